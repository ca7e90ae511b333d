/*
 * Handles the callbacks of one file download started by StatusDownload and reports the outcome
 * through the optional complete callback. Pause and error dismiss the loading dialog, report false
 * and clear the shared downloading flag, while progress drives the dialog's percentage. On
 * completion a photo is decoded and saved to the gallery, and a video is renamed if needed and
 * copied into the save path. The listener reads and writes StatusDownload's loadingFragment,
 * downloading, savePath, tempFileDir and defaultExtension, so it depends on that object's current
 * state.
 */
package com.ralvifen.local.post.util

import android.graphics.BitmapFactory
import android.webkit.MimeTypeMap
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.MediaSaver
import com.ralvifen.local.MainApp
import com.ralvifen.local.storyConsume.StoryType
import com.rallenia.obteto.R
import java.io.File
import unnamed.DownloadInfo
import unnamed.DownloadTask
import unnamed.FileDownloadListener
import unnamed.FileUtils
import unnamed.ToastUtils

class DownloadStatusListener(
    private val download: StatusDownload,
    private val storyType: StoryType,
    private val file: File, private val complete: ((Boolean) -> Unit)?,
    private val downloadInfo: DownloadInfo
) :
    FileDownloadListener() {
    /**
     * Both cancel paths in StatusDownload pause the task, so a pause is treated as a user
     * cancellation and reported as a failure.
     */
    override fun paused(task: DownloadTask?, soFar: Int, total: Int) {
        download.loadingFragment?.dismissAllowingStateLoss()
        complete?.invoke(false)
        download.downloading = false

        ToastUtils.showToast(YacBaseApplication.context.getString(R.string.cancelled))
    }

    override fun error(task: DownloadTask?, e: Throwable?) {
        ToastUtils.showToast(YacBaseApplication.context.getString(R.string.download_fail_try_again))
        download.loadingFragment?.dismissAllowingStateLoss()
        complete?.invoke(false)
        download.downloading = false
    }

    override fun progress(task: DownloadTask?, soFar: Int, total: Int) {
        // With total 0 no progress is shown. As an example, 512 of 2048 bytes gives 25.
        val progress = if (total > 0) (soFar.toLong() * 100 / total).toInt() else 0
        if (progress > 0) {
            //Set loading progress only after it has at least began downloading.
            download.loadingFragment?.setProgress(minOf(95, progress))
        }
    }

    override fun completed(task: DownloadTask) {
        // Photos go straight to the gallery from the decoded temp file and ignore savePath.
        if (storyType == StoryType.PHOTO) {
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            MediaSaver.savePicture(MainApp.instance, bitmap, null, false)
        } else if (download.savePath != null) {
            try {
                // Strips the temp directory and its separator, leaving "hash.ext".
                val tempFileName = file.absolutePath.substring(download.tempFileDir.length + 1)
                // A "temp" suffix means the URL had no extension, so one is taken from the
                // Content-Type header, found without regard to case.
                val fileName = if (tempFileName.endsWith(download.defaultExtension)) {
                    val contentHeader =
                        downloadInfo.headers.keys.find { it.equals("content-type", ignoreCase = true) }
                    // The header value is looked up under the key found above, so a key written as
                    // "Content-Type" or "content-type" both match.
                    val contentType = downloadInfo.headers[contentHeader]

                    if (contentType == null) {
                        ToastUtils.showToast(YacBaseApplication.context.getString(R.string.download_fail_try_again))
                        download.loadingFragment?.dismissAllowingStateLoss()
                        complete?.invoke(false)
                        download.downloading = false

                        return
                    }

                    // Keeps "hash." and appends the MIME extension; if the MIME type is not known,
                    // this appends the text "null".
                    tempFileName.substring(
                        0,
                        tempFileName.length - download.defaultExtension.length
                    ) +
                            MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)
                } else
                    tempFileName

                // The copy keeps the hashed temp name, so downloading the same URL again writes to
                // the same target file.
                val targetFile = File(download.savePath!!, fileName)
                FileUtils.copy(file, targetFile)
                MediaSaver.saveVideo(MainApp.instance, targetFile.absolutePath)
            } catch (e: Throwable) {
                complete?.invoke(false)
                download.loadingFragment?.dismissAllowingStateLoss()
                download.downloading = false
                return
            }
        }
        // Reached on success for both types: the dialog shows 100 before it is dismissed.
        download.loadingFragment?.setProgress(100)
        download.loadingFragment?.dismissAllowingStateLoss()
        complete?.invoke(true)
        download.downloading = false

    }
}
