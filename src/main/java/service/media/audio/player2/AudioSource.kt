package service.media.audio.player2

import service.media.audio.ObtetoAudioFileManager
import service.media.audio.download.TinyDownloader

/**
 * fromUrl  toLocal    pathName
 * http     true       uri/url
 * http     false      error
 * local    true       error
 * local    false      uri/path
 */
class AudioSource {

    private val downloadManager = TinyDownloaderManager()

    fun handle(
        musics: List<MusicInputInfo>,
        downloadSuccessCallbackT: (String, String) -> Unit
    ): MutableList<MusicInputInfo> {
        // created only when a remote file has to be downloaded
        val downloader by lazy<TinyDownloader> {
            downloadManager.downloader()
        }
        val list = musics.map {
            with(it) {
                copy(
                    cachePath = ObtetoAudioFileManager.checkCacheAndReturn(
                        originalUrl,
                        execWhenNotExist = {
                            if (isRemoteUrl(originalUrl)) {
                                // A remote URL that is not yet cached is queued for download,
                                // while a local path that misses the cache is not queued.
                                downloader.addTask(originalUrl, it)
                            }
                        })
                )
            }
        }.toMutableList()
        // Calling start here forces the lazy downloader into existence even when no task was
        // queued.
        downloader.start(downloadSuccessCallbackT)
        return list
    }


}
