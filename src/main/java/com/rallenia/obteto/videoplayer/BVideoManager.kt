/*
 * Schedules background preloading of video URLs through the player SDK's preload manager and keeps
 * at most MAX_CONCURRENT_PRELOADS downloads running at once. A URL entering startPreload is first
 * recorded in a small access-ordered LRU map. It is then skipped if already loaded or loading,
 * parked in holdUrls while the network is not WiFi, and otherwise either started at once or put in
 * pendingUrls. Each finished or failed download frees a slot and pulls the next pending URL, while
 * a switch to WiFi reported through onNetworkChange replays every held URL as one batch. init must
 * run before any download starts, because it assigns the download manager and network helper and
 * reads the initial WiFi state.
 */
package com.rallenia.obteto.videoplayer

import android.content.Context
import com.rallenia.obteto.common.utils.LogUtils
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.tencent.rtmp.downloader.ITXVodPreloadListener
import com.tencent.rtmp.downloader.TXVodPreloadManager
import java.util.LinkedList
import java.util.Queue

object BVideoManager : NetworkChangeListener {

    /** 视频预加载下载缓存目录 */
    private const val CACHE_PATH = "video_cache"

    /** 视频预加载下载缓存的最大大小（单位：字节） */
    private const val MAX_CACHE_SIZE = 512 * 1024 * 1024 // 512MB

    /** 视频预加载的默认大小（单位：MB） */
    private const val PRELOAD_SIZE_MB = 5f

    /** 最大并发预加载数量 */
    private const val MAX_CONCURRENT_PRELOADS = 3

    /** LRU 缓存最多保留的视频链接数 */
    private const val MAX_LRU_SIZE = 16

    /** 正在加载的视频链接 Set */
    internal val loadingUrls = mutableSetOf<String>()

    /** 已经加载好的视频链接 Set */
    internal val loadedUrls = mutableSetOf<String>()

    /** 正在等待加载的视频链接队列 */
    private val pendingUrls: Queue<String> = LinkedList<String>()

    /** 网络状态为非 WiFi 时，挂起等待加载的视频链接队列 */
    private val holdUrls: Queue<String> = LinkedList<String>()

    /** LRU 缓存，仅保留 MAX_LRU_SIZE 个视频，并暂时将这些视频的预下载链接保存在内存中 */
    private val lruCache = object : LinkedHashMap<String, Boolean>(MAX_LRU_SIZE, 0.75f, true) {
        // The true passed to the constructor makes the map access-ordered, so every put moves a
        // key to the end. When a seventeenth distinct URL is put, the least recently touched one
        // is dropped. Only lruCache loses it; the other sets keep it.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Boolean>?): Boolean {
            return size > MAX_LRU_SIZE
        }
    }

    private lateinit var downloadManager: TXVodPreloadManager
    private lateinit var networkHelper: VideoNetworkHelper
    /**
     * Starts false, so any URL requested before init, or before WiFi is detected, lands in
     * holdUrls.
     */
    private var isWifiNetwork = false

    /**
     * 添加到 LRU 后开始预下载视频
     */
    fun startPreload(url: String) {
        // The URL is touched in the LRU map even when it is skipped below, so repeated requests
        // keep it recent.
        addToLruCache(url)

        // 判断是否已经加载过或正在加载，如果是则不再重复加载
        if (isUrlAlreadyLoadedOrLoading(url)) {
            LogUtils.d(TAG, "Preload already done or in progress for url=$url")
            return
        }

        // 非 WiFi 网络，挂起待链接
        if (!isWifiNetwork) {
            synchronized(holdUrls) {
                if (!holdUrls.contains(url)) {
                    holdUrls.add(url)
                    LogUtils.d(TAG, "Network is not WIFI, hold url=$url, hold queue size=${holdUrls.size}")
                }
            }
            return
        }

        // 如果当前并行下载的文件数小于 MAX_CONCURRENT_PRELOADS，则开始下载，否则放入待下载队列
        synchronized(loadingUrls) {
            // The count is checked and the slot taken under one lock, so two callers cannot both
            // take the last slot. For example, with three URLs loading, a fourth goes to
            // pendingUrls, and a URL already queued is not added twice.
            if (loadingUrls.size >= MAX_CONCURRENT_PRELOADS) {
                synchronized(pendingUrls) {
                    if (!pendingUrls.contains(url)) {
                        pendingUrls.add(url)
                        LogUtils.d(TAG, "Preload queued: url=$url, current queue size=${pendingUrls.size}")
                    }
                }
                return
            }
            loadingUrls.add(url)
        }

        doStartPreload(url)
    }

    /**
     * 批量加入 LRU 队列中并预下载视频
     */
    fun startPreload(urls: ArrayList<String>) {
        urls.forEach { addToLruCache(it) }
        LogUtils.d(TAG, "startPreload  ${urls.size} urls")

        // 非 WiFi 网络，挂起待链接
        if (!isWifiNetwork) {
            synchronized(holdUrls) {
                urls.forEach { url ->
                    if (!isUrlAlreadyLoadedOrLoading(url)) {
                        if (!holdUrls.contains(url)) {
                            holdUrls.add(url)
                        }
                    }
                }
                LogUtils.d(TAG, "Network is not WIFI, hold ${urls.size} urls, hold queue size=${holdUrls.size}")
            }
            return
        }

        // 过滤掉已经加载或正在加载的视频链接
        val filteredUrls = urls.filter { url -> !isUrlAlreadyLoadedOrLoading(url) }

        // 处理是否加入待下载队列中等待下载
        val urlsToLoad = filteredUrls.take(MAX_CONCURRENT_PRELOADS)
        val urlsToQueue = filteredUrls.drop(MAX_CONCURRENT_PRELOADS)

        urlsToLoad.forEach { url ->
            synchronized(loadingUrls) {
                loadingUrls.add(url)
            }
            doStartPreload(url)
        }

        // 将需要排队的 URL 添加到等待队列
        synchronized(pendingUrls) {
            urlsToQueue.forEach { url ->
                if (!pendingUrls.contains(url)) {
                    pendingUrls.add(url)
                }
            }

            if (urlsToQueue.isNotEmpty()) {
                LogUtils.d(TAG, "Queued ${urlsToQueue.size} URLs for later preloading")
            }
        }
    }

    /**
     * 添加到 LRU 中，LRU 最多保留 MAX_LRU_SIZE 个视频
     */
    private fun addToLruCache(url: String) {
        synchronized(lruCache) {
            lruCache[url] = true
            LogUtils.d(TAG, "Added to LRU cache: url=$url, size=${lruCache.size}")
        }
    }

    /**
     * 开始下载视频
     */
    private fun doStartPreload(url: String) {
        LogUtils.d(TAG, "Preload startPreload: url=$url")
        // Every caller has already added the URL to loadingUrls before calling here, and the
        // listener below is what releases that slot.
        downloadManager.startPreload(url, PRELOAD_SIZE_MB, 1920L * 1080, object : ITXVodPreloadListener {
            override fun onComplete(taskId: Int, url: String?) {
                LogUtils.d(TAG, "Preload onComplete: taskId=$taskId, url=${url}")
                // With a null URL nothing is removed from loadingUrls and no pending URL is
                // started.
                url?.let {
                    // 从正在预加载的列表中删掉，把该视频加入到已经完成预加载的列表中
                    synchronized(loadingUrls) {
                        loadingUrls.remove(it)
                    }
                    synchronized(loadedUrls) {
                        loadedUrls.add(it)
                    }

                    // 完成预加载后，自动处理下一个待加载的视频
                    processNextPendingUrl()
                }
            }

            override fun onError(taskId: Int, url: String?, code: Int, msg: String?) {
                LogUtils.d(TAG, "Preload onError: taskId=$taskId, url=$url, code=$code, msg=$msg")
                // A failed URL is not put in loadedUrls, so a later startPreload for it downloads
                // it again.
                url?.let {
                    // 从正在预加载的列表中删掉
                    synchronized(loadingUrls) {
                        loadingUrls.remove(it)
                    }

                    // 处理下一个待加载的视频
                    processNextPendingUrl()
                }
            }
        })
    }

    /**
     * 检查 URL 是否已经加载或者正在加载中
     */
    private fun isUrlAlreadyLoadedOrLoading(url: String): Boolean {
        synchronized(loadedUrls) {
            if (loadedUrls.contains(url)) {
                return true
            }
        }

        synchronized(loadingUrls) {
            return loadingUrls.contains(url)
        }
    }

    /**
     * 处理因非 WiFi 网络而挂起的链接
     */
    private fun processHoldUrls() {
        LogUtils.d(TAG, "Process hold urls, size=${holdUrls.size}")
        // Drains holdUrls into a list and hands it to the batch startPreload. Because
        // onNetworkChange has just set isWifiNetwork to true, that call starts up to three URLs
        // and queues the rest. The holdUrls lock stays held for the whole call.
        synchronized(holdUrls) {
            if (holdUrls.isNotEmpty()) {
                val urlsToProcess = ArrayList<String>()
                while (holdUrls.isNotEmpty()) {
                    holdUrls.poll()?.let { urlsToProcess.add(it) }
                }
                startPreload(urlsToProcess)
            }
        }
    }

    /**
     * 处理正在等待的链接
     */
    internal fun processNextPendingUrl() {
        // Takes one URL under the pendingUrls lock and returns at once when the queue is empty.
        val nextUrl = synchronized(pendingUrls) {
            if (pendingUrls.isNotEmpty()) {
                val url = pendingUrls.poll()
                LogUtils.d(TAG, "Processing next queued URL: $url, remaining queue size=${pendingUrls.size}")
                url
            } else {
                null
            }
        } ?: return

        // If all slots are taken again, the URL goes back at the tail of pendingUrls, not the
        // head, so it loses its place. pendingUrls is locked inside loadingUrls here, the same
        // nesting as in the single-URL startPreload.
        var canStart = false
        synchronized(loadingUrls) {
            if (loadingUrls.size < MAX_CONCURRENT_PRELOADS) {
                loadingUrls.add(nextUrl)
                canStart = true
            } else {
                // 如果无法立即处理，将 URL 重新放回队列
                synchronized(pendingUrls) {
                    pendingUrls.add(nextUrl)
                }
                LogUtils.d(TAG, "Cannot start preload yet, adding back to queue: $nextUrl")
            }
        }
        if (canStart) {
            doStartPreload(nextUrl)
        }
    }

    /**
     * 清理缓存
     */
    fun clearCache() {
        // Empties only the in-memory bookkeeping. Downloads already started are not cancelled and
        // cache files are not deleted here, so callbacks from running tasks can still add URLs to
        // loadedUrls afterwards.
        synchronized(loadingUrls) {
            loadingUrls.clear()
        }
        synchronized(loadedUrls) {
            loadedUrls.clear()
        }
        synchronized(pendingUrls) {
            pendingUrls.clear()
        }
        synchronized(holdUrls) {
            holdUrls.clear()
        }
        synchronized(lruCache) {
            lruCache.clear()
        }
    }

    fun init(ctx: Context) {
        // Only when cacheDir exists is the video_cache subfolder created and set as the player's
        // cache folder with a 512 MB (536,870,912 byte) limit; otherwise the player settings are
        // left as they were.
        ctx.cacheDir?.takeIf { it.exists() }?.resolve(CACHE_PATH)?.also {
            if (!it.exists()) {
                it.mkdirs()
            }
            TXPlayerGlobalSetting.setCacheFolderPath(it.absolutePath)
            TXPlayerGlobalSetting.setMaxCacheSize(MAX_CACHE_SIZE)
        }

        downloadManager = TXVodPreloadManager.getInstance(ctx.applicationContext)
        networkHelper = VideoNetworkHelper()
        // Reads the network state once; later changes arrive through onNetworkChange after
        // register.
        isWifiNetwork = VideoNetworkHelper.isWifiNetwork(ctx)
        LogUtils.d(TAG, "Init with network status: isWifi=$isWifiNetwork")

        networkHelper.register(ctx.applicationContext, this)
    }

    fun isUrlLoaded(url: String): Boolean {
        synchronized(loadedUrls) {
            return loadedUrls.contains(url)
        }
    }

    override fun onNetworkChange(isWifi: Boolean) {
        LogUtils.d(TAG, "Network changed: isWifi=$isWifi, previous=$isWifiNetwork")
        // Acts only on a transition. WiFi appearing releases the held URLs. WiFi going away only
        // flips the flag, so running and pending preloads continue and only new requests are held.
        if (isWifi && !isWifiNetwork) {
            isWifiNetwork = true
            processHoldUrls()
        } else if (!isWifi && isWifiNetwork) {
            isWifiNetwork = false
        }
    }

    fun onPreloadVideoJSON(dataJson: String) {
        // Extracts each "video_url" value by text match rather than by parsing JSON. For example,
        // {"video_url":"a.mp4"} yields a.mp4. The pattern allows no space around the colon and
        // stops at the first quote, and escape sequences in the value are passed on unchanged.
        val regex = """"video_url":"(.*?)"""".toRegex()
        val videoUrls = regex.findAll(dataJson).map { it.groupValues[1] }.toList()
        if (videoUrls.isEmpty()) {
            LogUtils.d(TAG, "No video URLs found in JSON")
            return
        }
        startPreload(ArrayList(videoUrls))
    }

    /**
     * Stops network callbacks only; held, queued and running preloads stay as they are.
     */
    fun release(context: Context) {
        networkHelper.unregister(context)
    }

    private const val TAG = "BVideoManager"
}
