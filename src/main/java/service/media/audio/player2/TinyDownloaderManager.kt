package service.media.audio.player2

import okhttp3.OkHttpClient
import service.media.audio.download.TinyDownloader
import java.util.concurrent.Executors

/**
 * Hands out TinyDownloaders that share one http client and one small download thread pool.
 */
class TinyDownloaderManager {

    fun downloader(): TinyDownloader = TinyDownloader(client, executor)

    companion object {
        private val client by lazy { OkHttpClient() }
        private val executor by lazy { Executors.newFixedThreadPool(2) }
    }
}
