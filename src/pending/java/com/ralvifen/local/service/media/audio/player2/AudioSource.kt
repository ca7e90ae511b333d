/*
 * Turns each music item into a copy whose url is the resolved path, and queues a download only for
 * items with a valid url.
 */
package com.ralvifen.local.service.media.audio.player2

import unnamed.AudioDownloadManager
import unnamed.AudioPathResolver
import unnamed.Checker
import unnamed.MusicItem

/**
 * Desc: 辅助类，用于简化加载路径
 */
 class AudioSource {
    private val downloader: AudioDownloadManager = AudioDownloadManager()

    fun resolveMusics(musics: List<MusicItem>, downloadSuccessCallbackT: (result: String, msg: String) -> Unit): MutableList<MusicItem> {
        val lazyDownloader = lazy { downloader.createDownloader() }
        val mutableList = musics.map { music ->
            val path = AudioPathResolver.resolvePath(music.url, block = {
                // 网络加载才需要下载
                if (Checker.isValidUrl(music.url)) lazyDownloader.value.download(music.url, it)
            })
            music.copy(url = path)
        }.toMutableList()
        // Reading value here creates the downloader even when no item queued a download, and the
        // callback is attached after the resolve loop.
        lazyDownloader.value.setDownloadSuccessCallback(downloadSuccessCallbackT)
        return mutableList
    }

}
