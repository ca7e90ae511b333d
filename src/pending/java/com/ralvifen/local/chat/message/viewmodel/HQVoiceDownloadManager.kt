/*
 * Downloads high-quality voice files into a per-user cache folder and remembers one in-flight
 * download per remote URI. The first request for a URI fetches the file's headers, derives a local
 * path from the content type and starts a DownloadClient task. Any request made while that
 * download is running only adds its listener. All access to downloadListeners holds this object's
 * lock, including callbacks on other threads. findLocalVoice rebuilds the same folder path to find
 * a finished file without downloading.
 */
package com.ralvifen.local.chat.message.viewmodel

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.local.post.util.filedownload.FileDownloadManager
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.reactivex.schedulers.Schedulers
import io.rong.common.FileUtils
import io.rong.message.MediaMessageContent
import java.io.File
import unnamed.DownloadClient
import unnamed.DownloadTask
import unnamed.DownloadTaskListener
import unnamed.HQVoiceMessageDownloadListener
import unnamed.UiMessage

object HQVoiceDownloadManager {
    /**
     * An entry exists only while its download runs; completion or any error removes it, so a later
     * call starts a fresh download.
     */
    private val downloadListeners = HashMap<Uri, HQVoiceMessageDownloadListenerImpl>()

    private fun buildFilePath(context: Context, remoteUri: Uri, contentType: String): String {
        var extension: String =
            MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType) ?: ""
        // An unknown or unmapped content type gives an empty extension, so the file is saved as
        // voiceMessage.aac.
        if (extension.isEmpty()) {
            extension = "aac"
        }
        return getVoiceDirPath(context, remoteUri) + "voiceMessage." + extension
    }

    private fun getVoiceDirPath(context: Context, uri: Uri): String {
        // For a URI whose last segment is abc, this yields cacheDir/currentUserId/voice/abc/ with
        // a trailing separator, to which buildFilePath appends the file name.
        return "${context.cacheDir}${File.separator}${RongIMClient.getInstance().currentUserId}${File.separator}voice${File.separator}${uri.lastPathSegment}${File.separator}"
    }

    /**
     * A second call for the same URI returns after adding its listener, so callers share one
     * download and are notified together.
     */
    @Synchronized
    fun downloadHQVoiceMessage(context: Context, uri: Uri, listener: HQVoiceMessageDownloadListener) {
        if (downloadListeners.containsKey(uri)) {
            downloadListeners[uri]?.addListener(listener)
            return
        }
        downloadListeners[uri] = HQVoiceMessageDownloadListenerImpl().apply {
            addListener(listener)
        }
        // The result arrives on an io thread, which locks the same object this @Synchronized
        // method holds, so it waits until this call returns.
        FileDownloadManager.fetchFileInfo(uri.toString(), false)
            .observeOn(Schedulers.io())
            .subscribe { response, throwable ->
                synchronized(this@HQVoiceDownloadManager) {
                    // A failed or empty header fetch is reported to all waiting listeners before
                    // the entry is dropped.
                    if (throwable != null || response == null) {
                        downloadListeners[uri]?.let {
                            it.onError(uri, throwable)
                            downloadListeners.remove(uri)
                        }
                        return@subscribe
                    }

                    // Without a content type no file name can be built, so this is reported as an
                    // error with a null throwable.
                    if (response.headers["content-type"].isNullOrEmpty()) {
                        downloadListeners[uri]?.let {
                            it.onError(uri, throwable)
                            downloadListeners.remove(uri)
                        }
                        return@subscribe
                    }
                    val filePath = buildFilePath(
                        context,
                        uri,
                        response.headers["content-type"]!!
                    )
                    DownloadClient.getInstance().create(response.url).apply {
                        this.setPath(filePath)
                        this.setListener(object : DownloadTaskListener() {

                            override fun paused(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                            }

                            override fun pending(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                            }

                            // Uri.parse of the plain file path gives a URI without a file scheme,
                            // and that value is what listeners receive as localUri.
                            override fun completed(task: DownloadTask) {
                                synchronized(this@HQVoiceDownloadManager) {
                                    downloadListeners[uri]?.let {
                                        it.onCompleted(
                                            uri,
                                            Uri.parse(filePath)
                                        )
                                        downloadListeners.remove(uri)
                                    }
                                }
                            }

                            override fun progress(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                                synchronized(this@HQVoiceDownloadManager) {
                                    // Integer percentage: 512 of 2048 bytes gives 25.
                                    downloadListeners[uri]?.onProgress(
                                        uri,
                                        soFarBytes * 100 / totalBytes
                                    )
                                }
                            }

                            override fun error(task: DownloadTask, e: Throwable) {
                                synchronized(this@HQVoiceDownloadManager) {
                                    downloadListeners[uri]?.let {
                                        it.onError(
                                            uri,
                                            e
                                        )
                                        // Dropping the entry after notifying allows a retry to
                                        // start a new download for the URI.
                                        downloadListeners.remove(uri)
                                    }
                                }
                            }

                            override fun warn(task: DownloadTask) {
                            }
                        })
                        start()
                    }
                }
            }
    }


    /**
     * Returns null for non-media content, when nothing is found, or on any exception.
     */
    fun findLocalVoice(context: Context, uiMessage: UiMessage): Uri? {
        try {
            if (uiMessage.content != null && uiMessage.content is MediaMessageContent) {
                val content = uiMessage.content as MediaMessageContent
                val uri = content.localPath
                // A stored local path is used first, but only if the file it points to still
                // exists.
                if (uri != null && isNotNullOrEmpty(uri.toString())) {
                    val isFileExists = FileUtils.isFileExistsWithUri(context, uri)
                    if (isFileExists) {
                        return uri
                    }
                }
                val fileUri = (uiMessage.content as MediaMessageContent).mediaUrl
                // Rebuilds the folder that downloadHQVoiceMessage writes to, keyed by the media
                // URL's last segment.
                val dirPath = getVoiceDirPath(context, fileUri)
                val dirFile = File(dirPath)
                if (!dirFile.exists()) {
                    // Creates the folder as a side effect even when it ends up empty.
                    dirFile.mkdirs()
                }
                // Returns the first listed file whose name starts with voiceMessage, whatever its
                // extension.
                dirFile.listFiles()?.forEach {
                    if (it.name.startsWith("voiceMessage")) {
                        return Uri.fromFile(it)
                    }
                }
            }
        } catch (ex: Exception) {
            // any failure while looking up the local file means no local voice
        }
        return null
    }
}
