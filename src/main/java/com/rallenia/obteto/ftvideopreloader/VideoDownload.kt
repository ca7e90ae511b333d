/*
 * Downloads video data with OkHttp and reports progress for each URL to a per-call callback and to
 * registered listeners on the main thread. startDownload skips blacklisted URLs and reports at
 * once when the cache manager returns a non-http path. Otherwise it enqueues one call per URL and
 * keeps it in requestCalls until the call ends. CacheCallback reads the body in 512-byte chunks,
 * throttles its reports and sends them through updateHandler. setCacheConfig must run before any
 * download.
 */
package com.rallenia.obteto.ftvideopreloader

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.closeQuietly

class VideoDownload {
    companion object {
        private const val EVENT_UPDATE_PROGRESS: Int = 100
        private const val TAG: String = "VideoDownload"
    }

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }
    /**
     * This stays unset until setCacheConfig is called, so any download before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: CacheConfig

    class VideoCacheBean(
        var url: String,
        var progress: Int = 0,
        var size: Long = 0,
        var result: Boolean = false
    )

    /**
     * Runs on the main looper, so listeners are called on the main thread whatever thread sent the
     * message. A false result reaches them as onCacheFailed with no URL; otherwise the progress
     * and byte count are passed on.
     */
    internal val updateHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                EVENT_UPDATE_PROGRESS -> {
                    val video = msg.obj as VideoCacheBean
                    videoCacheListeners?.forEach {
                        if (!video.result) {
                            it.onCacheFailed()
                        } else {
                            it.onProgressChange(video.url, video.progress, video.size)
                        }
                    }
                }
                else -> super.handleMessage(msg)
            }
        }
    }
    /**
     * While this is null, progress messages reach no listener.
     */
    var videoCacheListeners: CopyOnWriteArrayList<VideoCacheListener>? = null
    // Shared by the network threads' callbacks and the callers, so it is a concurrent map.
    private val requestCalls: ConcurrentHashMap<String, Call> by lazy { ConcurrentHashMap<String, Call>() }

    inner class CacheCallback(
        private val url: String,
        var progressListener: ((Int, Long, Boolean) -> Unit)? = null
    ) :
        Callback {
        private var lastUpdateTime = 0L
        override fun onFailure(call: Call, e: IOException) {
            // A failed request is reported as progress 0 with result false, and the URL is freed
            // for a later retry.
            progressListener?.invoke(0, 0L, false)
            requestCalls.remove(url)
        }

        override fun onResponse(call: Call, response: Response) {
            var isSuccessful = true
            var current: Long = 0
            var progress = 0
            try {
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val inputStream = response.body!!.byteStream()
                val total = response.body!!.contentLength()

                val byteArray = ByteArray(512)
                while (true) {
                    val read: Int = inputStream.read(byteArray)
                    if (read != -1) {
                        current += read
                        // Percent of contentLength read so far; for example, 2560 of 10240 bytes
                        // gives 25.
                        progress = (current * 100.toFloat() / total).toInt()
                        LogUtil.d(TAG, "progress $progress , current $current , total $total")
                        // stop once the configured per-video cache amount is reached
                        if (config.perVideoCache.update(current, total)) {
                            progressListener?.invoke(progress, current, isSuccessful)
                            break
                        }
                        val currentTime = System.currentTimeMillis()
                        // While reading, this reports at most once per 500 ms to limit messages to
                        // the main thread.
                        if (currentTime - lastUpdateTime > 500) {
                            lastUpdateTime = currentTime
                            progressListener?.invoke(progress, current, isSuccessful)
                        }
                        continue
                    }
                    // End of stream is reported as 100 whatever the computed percentage was.
                    progress = 100
                    progressListener?.invoke(progress, current, isSuccessful)
                    break
                }
            } catch (e: Exception) {
                // Any error, an HTTP status outside 2xx included, reports the bytes read so far
                // with result false.
                isSuccessful = false
                progressListener?.invoke(progress, current, isSuccessful)
                LogUtil.i(TAG, "${if (e.message == null) "" else e.message}")
            } finally {
                // The URL is removed on every outcome, so isDownloading turns false once no URL is
                // left in requestCalls.
                requestCalls.remove(url)
                response.body?.let { it.closeQuietly() }
            }
        }
    }

    fun startDownload(url: String, callback: ((Int, Long, Boolean) -> Unit)?) {
        val cacheBlackList = config
        // Blacklisted URLs fail at once without any network call.
        if (VideoCacheUtil.checkVideoStyleInBlackList(url, cacheBlackList)) {
            callback?.invoke(0, 0, false)
            return
        }
        val videoProxy = cacheManager.getVideoPath(url)
        // A path not starting with http is treated as already cached. The file in cacheRoot named
        // by the file name generator gives the size, and completion is reported to both the
        // callback and the listeners.
        if (videoProxy.startsWith("http") == false) {
            //切换url后，要检查下proxy
            val dir = config.cacheRoot
            val cacheFile = File(dir, config.fileNameGenerator.generate(url))
            synchronized(this) {
                callback?.invoke(100, cacheFile.length(), true)
            }
            val message = Message.obtain()
            message.what = EVENT_UPDATE_PROGRESS
            message.obj = VideoCacheBean(url, 100, cacheFile.length(), true)
            updateHandler.sendMessage(message)
            return
        }

        //这里有并发的进入的可能性，但是目前认为后续进入的不会很快到这里，避免了过多的添加同步锁的情况出现
        if (requestCalls.get(url) != null) {
            LogUtil.e(TAG, "该条视频正在缓存中，请勿重复添加！")
            return
        }

        val request: Request = Request.Builder()
            .url(videoProxy)
            .build()

        val call: Call = client.newCall(request)
        requestCalls.put(url, call)

        // Wraps the caller's callback so that each report goes first to the listeners through
        // updateHandler and then to the callback on the network thread. Synchronizing on this
        // VideoDownload serializes callbacks coming from concurrent calls.
        val callbackIn: (Int, Long, Boolean) -> Unit = { i: Int, l: Long, b: Boolean ->
            val message = Message.obtain()
            message.what = EVENT_UPDATE_PROGRESS
            message.obj = VideoCacheBean(url, i, l, b)
            updateHandler.sendMessage(message)

            synchronized(this) {
                callback?.invoke(i, l, b)
            }
        }

        call.enqueue(CacheCallback(url, callbackIn))
    }

    /**
     * Starts each URL on its own and tags every report with its URL; a URL repeated while its
     * first call is still in flight is skipped by the in-flight check.
     */
    fun startDownload(urls: ArrayList<String>, callbackForUrl: ((String, Int, Long, Boolean) -> Unit)?) {
        for (url in urls) {
            startDownload(url) { i, l, b ->
                callbackForUrl?.invoke(url, i, l, b)
            }
        }
    }

    fun setCacheConfig(config: CacheConfig) {
        this.config = config
    }

    fun isDownloading(): Boolean {
        return requestCalls.size != 0
    }

    fun stop(url: String) {
        val call: Call? = requestCalls.get(url)
        if (call == null) {
            return
        }
        if (!call.isCanceled()) {
            call.cancel()
        }
        // The URL is removed here as well as in the callback, so it can be started again right
        // away.
        requestCalls.remove(url)
    }

    fun stopAll() {
        // Cancels every call of this client's dispatcher, whether queued or running.
        client.dispatcher.cancelAll()
        requestCalls.clear()
    }
}
