/*
 * Runs at most one voice-audio download per remote Uri and fans its outcome out to every listener
 * registered for that Uri. downloadHQVoiceMessage records an HQVoiceMessageDownloadListenerImpl in
 * downloadCache, or joins one already there. It then queries the response headers on the io
 * scheduler, picks a file extension from the content type, and hands the transfer to
 * FileDownloader. Progress, success and error are forwarded to the cached entry, and the entry is
 * removed on success or error. Every read and write of downloadCache holds the lock of this
 * object. checkAndGetLocalUriFromMessage finds an earlier result on disk by the same folder
 * layout.
 */
package com.rallenia.obteto.local.chat.message.viewmodel

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.md.common.FileUtils
import com.md.message.MediaMessageContent
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.local.chat.entity.EchoMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.post.util.filedownload.FileDownloadManager
import io.reactivex.schedulers.Schedulers
import java.io.File
import utils.UserInfoServiceManager

private const val VOICE_FILE_NAME = "voiceMessage"
private const val VOICE_FILE_SUFFIX = ".aac"
private const val TAG = "HQVoiceDownloadManager"

object HQVoiceDownloadManager {

    /**
     * Holds an entry only while a download for that Uri is in flight; success or any error removes
     * it, so a later call starts a new download.
     */
    private val downloadCache = hashMapOf<Uri, HQVoiceMessageDownloadListenerImpl>()

    /**
     * Falls back to the extension aac when MimeTypeMap has no extension for the content type,
     * giving cacheDir/<userId>/voice/<lastPathSegment>/voiceMessage.aac.
     */
    private fun getHQVoiceMessageSavePath(context: Context, uri: Uri, contentType: String): String {
        val fileName = "aac"

        var extFileName = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)

        if (extFileName.isNullOrEmpty()) extFileName = fileName

        return getVoiceParentPath(context, uri) + VOICE_FILE_NAME + "." + extFileName
    }

    private fun getVoiceParentPath(context: Context, uri: Uri): String {
        // Ends with a separator so a file name can be appended directly; a null lastPathSegment
        // becomes the text "null" in the path.
        return context.cacheDir.toString() +
            File.separator + UserInfoServiceManager.getUserId() + File.separator +
            "voice" + File.separator + uri.lastPathSegment + File.separator
    }

    @Synchronized
    fun addListenerIfNeed(uri: Uri, block: () -> HQVoiceMessageDownloadListener) {
        if (downloadCache.containsKey(uri)) {
            downloadCache[uri]?.addListener(block())
        }
    }


    /**
     * Checks the EchoMessage local path, then the MediaMessageContent local path, then the per-Uri
     * voice folder; it creates that folder as a side effect, and any exception yields null.
     */
    fun checkAndGetLocalUriFromMessage(context: Context, uiMessage: UiMessage): Uri? {
        try {
            if (uiMessage.getContent() is EchoMessage) {
                val localPath = (uiMessage.getContent() as EchoMessage).getLocalPath()
                if (localPath != null && localPath.toString().isNotNullOrEmpty() &&
                    FileUtils.isFileExistsWithUri(context, localPath)) {
                    return localPath
                }
            }

            if (uiMessage.getContent() != null && uiMessage.getContent() is MediaMessageContent) {
                val localPath =
                    (uiMessage.getContent() as MediaMessageContent).getLocalPath()
                if (localPath != null && localPath.toString().isNotNullOrEmpty() &&
                    FileUtils.isFileExistsWithUri(context, localPath)) {
                    return localPath
                }

                val saveDir =
                    File(getVoiceParentPath(context, (uiMessage.getContent() as MediaMessageContent).getMediaUrl()))

                if (!saveDir.exists()) {
                    saveDir.mkdirs()
                }

                val files = saveDir.listFiles()

                // listFiles gives null when the path is not a readable directory.
                files ?: return null

                // Any file named voiceMessage.<ext> in the URI's folder counts as already
                // downloaded, whatever its extension.
                for (file in files) {
                    // Any file named voiceMessage.<ext> in the folder counts as already
                    // downloaded, whatever its extension.
                    if (file.nameWithoutExtension == VOICE_FILE_NAME) {
                        return Uri.fromFile(file)
                    }
                }

                return null
            }

            return null
        } catch (e: Exception) {
            return null
        }
    }

    @Synchronized
    fun downloadHQVoiceMessage(
        context: Context,
        uri: Uri,
        listener: HQVoiceMessageDownloadListener
    ) {
        // A second request for a Uri already downloading only adds its listener and starts
        // nothing.
        if (downloadCache.containsKey(uri)) {
            downloadCache[uri]?.addListener(listener)
            return
        }

        val impl = HQVoiceMessageDownloadListenerImpl()

        impl.addListener(listener)

        // Stored before the asynchronous header query so concurrent calls for the same Uri join
        // this entry instead of starting another.
        downloadCache[uri] = impl

        //请求头信息
        val singleObservable =
            FileDownloadManager.queryHead(uri.toString(), false).observeOn(Schedulers.io())

        // The callback runs on an io thread; inside this lambda this still refers to
        // HQVoiceDownloadManager, so it takes the same lock as the @Synchronized methods.
        singleObservable.subscribe { fileDownloadResponseInfo, throwable ->

            synchronized(this) {
                // A failed or empty header reply reports the error and drops the entry.
                if (throwable != null || fileDownloadResponseInfo == null) {
                    downloadCache[uri]?.apply {
                        this.onDownloadError(uri, throwable)
                        downloadCache.remove(uri)
                    }

                    return@subscribe
                }

                // A missing content type is also reported as an error, with a null throwable,
                // since the save path needs it.
                if (fileDownloadResponseInfo.headers.get("content-type").isNullOrEmpty()) {
                    downloadCache[uri]?.apply {
                        this.onDownloadError(uri, throwable)
                        downloadCache.remove(uri)
                    }

                    return@subscribe
                }

                val savePath = getHQVoiceMessageSavePath(
                    context,
                    uri,
                    (fileDownloadResponseInfo.headers.get("content-type")) as String
                )

                // Downloads from the URL given in the header response rather than from the Uri
                // key.
                FileDownloader.getImpl()
                    .create(fileDownloadResponseInfo.url)
                    .setPath(savePath)
                    .setListener(
                        object : FileDownloadListener() {
                            override fun warn(task: BaseDownloadTask?) {

                            }

                            override fun completed(task: BaseDownloadTask?) {
                                // Locks the manager by name because inside this anonymous listener
                                // this would be the listener object.
                                synchronized(this@HQVoiceDownloadManager) {
                                    downloadCache[uri]?.let {
                                        // The local Uri is Uri.parse of the bare file path,
                                        // without a file scheme.
                                        it.onDownloadSuccess(uri, Uri.parse(savePath))
                                        downloadCache.remove(uri)
                                    }
                                }
                            }

                            override fun pending(
                                task: BaseDownloadTask?,
                                soFarBytes: Int,
                                totalBytes: Int
                            ) {
                            }

                            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                                synchronized(this@HQVoiceDownloadManager) {
                                    downloadCache[uri]?.let {
                                        it.onDownloadError(uri, e)
                                        downloadCache.remove(uri)
                                    }
                                }
                            }

                            override fun paused(
                                task: BaseDownloadTask?,
                                soFarBytes: Int,
                                totalBytes: Int
                            ) {
                            }

                            override fun progress(
                                task: BaseDownloadTask?,
                                soFarBytes: Int,
                                totalBytes: Int
                            ) {
                                synchronized(this@HQVoiceDownloadManager) {
                                    downloadCache[uri]?.let {
                                        // Converts bytes to a percentage with integer math, for
                                        // example 512 of 2048 bytes gives 51200 / 2048 = 25.
                                        it.onDownloadProgress(uri, soFarBytes * 100 / totalBytes)
                                    }
                                }
                            }
                        }
                    )
                    .start()
            }
        }
    }


    @Synchronized
    fun removeListenerIfNeed(uri: Uri, listener: HQVoiceMessageDownloadListener) {
        // Does nothing when no download for the Uri is in flight.
        downloadCache[uri]?.removeListener(listener)
    }

}
