/*
 * Acts as the single entry point for preloading videos. It owns a VideoDownload that does the
 * caching and an HttpProxyCacheServer that turns remote URLs into local proxy URLs. init(context)
 * must run before instance is first read, or checkInit throws. The config starts at the Builder
 * defaults and is handed to the downloader. The proxy server is created only by the first
 * videoCache or videoListCache call or by setVideoCacheConfig, and destroy clears it so the next
 * call builds a new one.
 */
package com.rallenia.obteto.ftvideopreloader

import android.annotation.SuppressLint
import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 管理视频缓存
 */
class CacheManager private constructor() : IPreLoader {

    companion object {
        /**
         * The initializer checks init first, so reading instance before init throws and creates
         * nothing.
         */
        val instance: CacheManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            checkInit()
            CacheManager()
        }

        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null

        internal fun checkInit() {
            if (context == null) throw RuntimeException("Call the initialization function first" +
                    " to make sure the context is not empty")
        }

        /**
         * 初始化全局变量，需在使用前调用
         */
        @JvmStatic
        fun init(context: Context) {
            // Only the application context is kept, so the static field does not hold an Activity.
            CacheManager.context = context.applicationContext
        }

        var showLog: Boolean = false
            set(value) {
                LogUtil.setShowLog(value)
                field = value
            }
    }

    /**
     * This list is passed by reference to the downloader in init, so listeners added or removed
     * here reach it directly, and the copy-on-write list allows changes while it is being
     * iterated.
     */
    private val videoCacheListeners: CopyOnWriteArrayList<VideoCacheListener> by lazy {
        CopyOnWriteArrayList<VideoCacheListener>()
    }

    private val download: VideoDownload by lazy {
        VideoDownload()
    }
    private var cacheSever: HttpProxyCacheServer?=null
    private var config: CacheConfig


    init{
        checkInit()
        config = CacheConfig.Builder(context!!).build()
        download.setCacheConfig(config)
        download.videoCacheListeners = videoCacheListeners
    }

    /**
     * 按当前config创建本地代理服务
     */
    private fun createLocalServer(): HttpProxyCacheServer {
        // Only these four settings reach the server; perVideoCache, cacheBlackList and
        // sourceInfoStorage are not passed here.
        val builder = HttpProxyCacheServer.Builder(context)
            .cacheDirectory(config.cacheRoot)
            .fileNameGenerator(config.fileNameGenerator)
            .diskUsage(config.diskUsage)
            .headerInjector(config.headerInjector)

        return builder.build()
    }

    /**
     * 添加回调
     * @param listener
     */
    override fun addOnVideoCacheListener(listener: VideoCacheListener) {
        videoCacheListeners.add(listener)
    }

    /**
     * 清理所有的缓存数据
     */
    @Throws(IOException::class)
    override fun clearAllCache() {
        checkInit()
        VideoCacheUtil.cleanVideoCacheDir(context!!)
        // This also deletes every entry under the configured root; if cacheRoot is missing,
        // listFiles gives null and nothing is removed.
        config.cacheRoot.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * 清理指定视频的缓存
     * @param url 视频的下载地址
     */
    override fun clearCache(url: String) {
        val configDirectory = config.cacheRoot
        // 从配置地址下获取检查视频是否存在
        val listFile = configDirectory.listFiles()
        // 生成的视频文件名称
        val cacheName = config.fileNameGenerator.generate(url)
        // Only top-level entries whose name exactly equals the generated name are deleted.
        val deleteList = listFile?.filter {
            return@filter it.name == cacheName
        }
        deleteList?.forEach {
            it.deleteRecursively()
        }
    }

    /**
     * 销毁
     */
    fun destroy() {
        stopAll()
        cacheSever?.shutdown()
        // Setting this to null lets the next videoCache call build a fresh server.
        cacheSever = null
    }

    override fun getCacheSize(): Long {
        // 从配置的地址下找到对应的视频文件
        val listFile = config.cacheRoot.listFiles()
        // 使用listFile.sumBy{it.length()}计算比较大小时sumBy得到的是个Int值，大的溢出.最大2G.所以选择下面的方法的
        return listFile?.let { s ->
            var sumBy: Long = 0
            // Only plain files directly under the root are counted, and the contents of
            // subdirectories are skipped.
            s.forEach { f ->
                if (f.isFile) {
                    sumBy += f.length()
                }
            }
            sumBy
        } ?: 0
    }

    /**
     * 获取本地视频地址
     * @param url
     * @return
     */
    fun getVideoPath(url: String): String {
        // The blacklist is checked before the server, so a blacklisted URL comes back unchanged
        // even when no server exists.
        if(VideoCacheUtil.checkVideoStyleInBlackList(url, config)){
            //如果视频格式在黑名单中，则不进行预加载
            return url
        }

        // Before the first videoCache or videoListCache call, or after destroy, this throws.
        return cacheSever?.getProxyUrl(url)
            ?: throw RuntimeException("The HttpProxyCacheServer is not initialized")
    }

    /**
     * Starts caching url and calls back once, on its first report: code 0 while the cache fills,
     * with cachePath the local path that plays it as it caches; code -1 when caching failed or the
     * format is not cached, with an empty cachePath. size is the bytes cached so far.
     */
    fun fetchUrl(url: String, callback: (code: Int, size: Long, cachePath: String) -> Unit) {
        // The flag lets only the first report through, even if videoCache calls back many times or
        // from several threads.
        val reported = AtomicBoolean(false)
        videoCache(url) { _, size, successful ->
            if (reported.compareAndSet(false, true)) {
                if (successful) callback(0, size, getVideoPath(url)) else callback(-1, size, "")
            }
        }
    }

    /**
     * 视频是否被缓存
     */
    fun isCached(url: String): Boolean {
        return cacheSever?.isCached(url) ?: false
    }

    /**
     * 移除所有回调
     */
    override fun removeVideoAllCacheListener() {
        videoCacheListeners.clear()
    }

    /**
     * 移除下载回调
     * @param listener
     */
    override fun removeVideoCacheListener(listener: VideoCacheListener) {
        videoCacheListeners.remove(listener)
    }

    /**
     * 设置视频代理缓存配置
     */
    fun setVideoCacheConfig(config: CacheConfig) {
        // 有缓存还在进行，则不设置
        if (download.isDownloading()) return
        // The new config is stored before the old server shuts down, and any failure while
        // rebuilding is printed and swallowed.
        this.config = config
        try {
            cacheSever?.shutdown()
            download.setCacheConfig(config)
            // 重新设置缓存配置则重置服务
            cacheSever = createLocalServer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止当前视频缓存 如果在列表 则停止后面的所有缓存
     * @param url
     */
    override fun stop(url: String) {
        download.stop(url)
    }

    /**
     * 停止所有的缓存
     */
    override fun stopAll() {
        download.stopAll()
    }

    /**
     * 开启视频缓存 可以是m3u8 hls视频
     * @param url 视频路径
     * @param callback 监听视频缓存状态 不需要可不设置
     */
    override fun videoCache(url: String, callback: DownloadCallbackFunction?) {
        // 为空则新建本地代理服务
        if (null == cacheSever) {
            // The proxy is created before downloading so that getVideoPath works once caching
            // starts.
            cacheSever = createLocalServer()
        }
        download.startDownload(url, callback)
    }

    /**
     * 开启视频列表缓存 可以是m3u8 hls视频
     * @param urls 视频路径数组
     * @param callback 监听视频缓存状态 不需要可不设置
     */
    override fun videoListCache(
        urls: ArrayList<String>,
        callback: com.rallenia.obteto.ftvideopreloader.ListDownloadCallbackFunction?
    ) {
        if (null == cacheSever) {
            cacheSever = createLocalServer()
        }
        download.startDownload(urls, callback)
    }

}

/**
 * Reading this before CacheManager.init throws, because it resolves the singleton.
 */
val cacheManager: CacheManager by lazy {
    CacheManager.instance
}
