package service.media.audio.player2

import okhttp3.OkHttpClient
import service.media.audio.download.TinyDownloader

/**
 * Hands out downloaders that share one HTTP client.
 */
class TinyDownloaderManager {

    private val client by lazy { OkHttpClient() }

    fun downloader(): TinyDownloader = TinyDownloader(client)
}
