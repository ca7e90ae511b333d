/*
 * Downloads a story photo or video into a temp folder in the external cache. startDownload sets
 * the state flags, picks the type and, for video only, shows a cancellable loading dialog.
 * downloadFileReal then looks up the file info and starts a FileDownloader task that writes to a
 * temp file named by hash, with DownloadStatusListener receiving the task's events. Cancelling
 * sets cancelRequested and pauses the task. If cancel happens before the file info returns, the
 * download ends with false and no task is started.
 */
package com.ralvifen.local.post.util

import android.annotation.SuppressLint
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.MD5Utils
import com.ralvifen.local.MainApp
import com.ralvifen.local.post.util.filedownload.FileDownloadManager
import com.ralvifen.local.storyConsume.StoryType
import com.ralvifen.local.storyConsume.fragment.DownloadLoadingFragment
import com.rallenia.obteto.R
import java.io.File
import unnamed.DownloadTask
import unnamed.FileDownloader
import unnamed.ToastUtils

class StatusDownload(private val fragmentManager: FragmentManager) {
    val tempFileDir: String by lazy {
        MainApp.instance.externalCacheDir?.absolutePath +
                "/storyTemp"
    }
    val defaultExtension = "temp"
    var savePath: String? = null
        private set
    var downloading = false
    private var downloadTask: DownloadTask? = null
    private var cancelRequested = false
    var loadingFragment: DownloadLoadingFragment? = null
        private set

    // Downloads into the temp directory; when complete, a photo is saved to the gallery
    // and a video is copied into the save path.
    @SuppressLint("CheckResult")
    private fun downloadFileReal(
        urlPhoto: String?,
        urlVideo: String?,
        type: StoryType,
        complete: ((Boolean) -> Unit)?
    ) {
        // A null URL for the chosen type becomes an empty string before the lookup.
        val url = if (type == StoryType.PHOTO) {
            urlPhoto ?: ""
        } else {
            urlVideo ?: ""
        }

        FileDownloadManager.fetchFileInfo(url).subscribe({ info ->
            if (cancelRequested) {
                loadingFragment?.dismissAllowingStateLoss()
                complete?.invoke(false)
                downloading = false
                return@subscribe
            }
            val file = buildTempFile(url)
            val task = FileDownloader.instance
                .create(info.url)
            task.setPath(file.absolutePath)
            task.setListener(DownloadStatusListener(this, type, file, complete, info))
            downloadTask = task
            downloadTask?.start()
        }, {
            ToastUtils.showToast(YacBaseApplication.context.getString(R.string.download_fail_try_again))
            loadingFragment?.dismissAllowingStateLoss()
            complete?.invoke(false)
            downloading = false
        })
    }

    fun startDownload(
        type: Int,
        urlPhoto: String?,
        urlVideo: String?,
        start: ((Boolean) -> Unit)? = null,
        complete: ((Boolean) -> Unit)? = null
    ) {
        downloading = true
        cancelRequested = false
        start?.invoke(true)
        // Type 0 is a photo with no dialog, and showLoadingDialog(false) only clears the
        // reference. Any other value is a video and shows the dialog.
        val stype: StoryType = if (type == 0) {
            showLoadingDialog(false)
            StoryType.PHOTO
        } else {
            showLoadingDialog(true)
            StoryType.VIDEO
        }
        downloadFileReal(urlPhoto, urlVideo, stype, complete)
    }

    private fun buildTempFile(url: String): File {
        // Get file extension.
        val uri = Uri.parse(url)
        val fileName = uri.path
        val index = fileName?.lastIndexOf(".") ?: -1
        val fileExt = if (index >= 0) {
            fileName!!.substring(index + 1)
        } else
            defaultExtension

        val fileNameHash = MD5Utils.encode(url)
        val dir = File(tempFileDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File("$tempFileDir/$fileNameHash.$fileExt")
        if (file.exists()) {
            file.delete()
        }
        return file
    }

    fun updateSavePath(path: String) {
        savePath = path
    }

    fun showLoadingDialog(show: Boolean) {
        if (show) {
            loadingFragment = DownloadLoadingFragment.newInstance().apply {
                // The dialog is not cancelable, so this callback is the only way to cancel from
                // the UI.
                setCancelCallback {
                    cancelRequested = true
                    downloadTask?.pause()
                }
                setCancelable(false)
                show(fragmentManager, "downloadDialog")
            }
        } else {
            loadingFragment = null
        }
    }

    /**
     * Does nothing when no download is running; otherwise it pauses and drops the task but does
     * not itself clear downloading.
     */
    fun cancelDownload() {
        if (!downloading) return
        cancelRequested = true
        downloadTask?.pause()
        downloadTask = null
    }
}
