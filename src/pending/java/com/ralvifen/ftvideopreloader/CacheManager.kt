/*
 * Lazily built singleton that joins a video downloader and an HTTP caching proxy under one shared
 * loader config. attach must run before instance is first read, or construction throws. The proxy
 * server is only created by the first download or by a config update. Until then getProxyUrl
 * throws for any URL the config does not tell it to skip. The listener list held here is the same
 * list handed to the downloader.
 */
package com.ralvifen.ftvideopreloader

import android.annotation.SuppressLint
import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.CacheListener
import com.danikula.videocache.HttpProxyCacheServer
import unnamed.ImageLoaderConfig
import unnamed.UrlUtil

class CacheManager private constructor() {

    private val videoCacheListeners: CopyOnWriteArrayList<CacheListener> by lazy { CopyOnWriteArrayList() }

    private val download: VideoDownload by lazy { VideoDownload() }
    private lateinit var config: ImageLoaderConfig

    private var proxyServer: HttpProxyCacheServer? = null

    /**
     * Builds the default config from the attached context, then gives that config and the shared
     * listener list to the downloader.
     */
    init {
        checkInitialized()
        config = ImageLoaderConfig.ImageLoaderConfigBuilder(appContext!!).build()
        download.setConfig(config)
        download.setCacheListeners(videoCacheListeners)
    }

    private fun createProxyServer(): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(appContext)
            .c(config.b())
            .e(config.d())
            .d(config.c())
            .f(config.e())
            .build()
    }

    fun getProxyUrl(url: String): String {
        if (UrlUtil.shouldSkipProxy(url, config)) return url
        return proxyServer?.getProxyUrl(url) ?: throw RuntimeException("The HttpProxyCacheServer is not initialized")
    }

    /**
     * Reports false while no proxy server has been created yet.
     */
    fun isCached(url: String): Boolean = proxyServer?.isCached(url) ?: false

    fun updateConfig(config: ImageLoaderConfig) {
        // Does nothing while a download is running, so the config and proxy are never swapped in
        // the middle of one. Otherwise the old proxy is shut down and replaced, and any exception
        // is only printed.
        if (download.isDownloading()) return
        this.config = config
        try {
            proxyServer?.shutdown()
            download.setConfig(config)
            proxyServer = createProxyServer()
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun download(url: String, progress: (Int, Long, Boolean) -> Unit) {
        // Starts the proxy on first use, so that later getProxyUrl calls can return a proxied
        // address.
        if (proxyServer == null) proxyServer = createProxyServer()
        download.download(url, progress)
    }

    fun removeCache(url: String) {
        download.removeCache(url)
    }


    companion object {

        @JvmStatic
        fun attach(context: Context){
            appContext = context.applicationContext
        }

        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        /**
         * Synchronized lazy init, so concurrent first reads build only one instance.
         */
        val instance: CacheManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            checkInitialized()
            CacheManager()
        }

        private fun checkInitialized() {
            appContext ?: throw RuntimeException("Call the initialization function first to make sure the context is not empty")
        }

    }
}
