/*
 * Downloads a photo or video status into a cache folder and hands it to MediaSaver, reporting
 * through start and complete callbacks. downloadStatus resets state, opens a progress dialog for
 * non-photo items and calls downloadFileReal, which first queries the URL's headers and only then
 * starts a FileDownloader task on a file from initTargetFile. The completed, error and paused
 * callbacks each close the dialog, report through complete and clear isDownloading. Cancelling
 * sets cancelRequested and pauses the task; before the task exists, the head-query callback checks
 * that flag instead.
 */
package com.rallenia.obteto.local.post.util

import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.fragment.app.FragmentManager

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.MD5Utils
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.post.util.filedownload.FileDownloadManager
import com.rallenia.obteto.local.storyConsume.StoryType
import com.rallenia.obteto.local.storyConsume.fragment.DownloadLoadingFragment
import com.rallenia.obteto.news.util.ToastUtils

import java.io.File
import java.io.FileInputStream

import org.apache.commons.io.FileUtils

class StatusDownload(val fragmentManager: FragmentManager) {

    /**
     * initTargetFile builds every target path as this folder plus a slash plus the file name,
     * which the suffix extraction in completed relies on.
     */
    private val tempFileDir: String by lazy { MainApp.instance.externalCacheDir?.absolutePath + "/storyTemp" }
    /**
     * Extension given to targets whose URL path has no dot; completed later swaps it for one
     * derived from the Content-Type header.
     */
    private val TEMP_SUFFIX = "temp"

    //下载进度弹窗
    internal var downloadFragment: DownloadLoadingFragment? = null
        /**
         * Set only by showDownloadDialog and left null for photo downloads, so the dialog calls
         * below do nothing then.
         */
        private set

    /**
     * Destination folder for non-photo downloads; when null, completed copies nothing and still
     * reports success.
     */
    private var customizeDownLoadPath: String? = null

    /**
     * Created only after the head query succeeds, so it is null while that query is pending.
     */
    private var downloadTask: BaseDownloadTask? = null

    /**
     * Lets a cancel arriving before the task exists be honoured by the head-query callback; each
     * downloadStatus call resets it.
     */
    private var cancelRequested = false

    var isDownloading: Boolean = false


    private fun downloadFileReal(
        imgUrl: String?,
        videoUrl: String?,
        storyType: StoryType,
        complete: ((Boolean) -> Unit)? = null
    ) {
        // Photos use the image URL, everything else the video URL; a null URL becomes an empty
        // string passed to queryHead.
        var netUrl: String = (if(storyType == StoryType.PHOTO) imgUrl?: "" else videoUrl?: "")
        // The first lambda gets the head result, whose url and headers are used below; the second
        // handles a failed query.
        FileDownloadManager.queryHead(netUrl).subscribe({
            // Cancelled while the head request was pending: no task exists to pause.
            if (cancelRequested) {
                downloadFragment?.dismissAllowingStateLoss()
                complete?.invoke(false)
                isDownloading = false
                return@subscribe
            }
            // The file is named from the requested URL, while the task downloads from the url
            // returned by the head query.
            val targetFile = initTargetFile(netUrl)
            downloadTask = FileDownloader.getImpl()
                .create(it.url)
                .setPath(targetFile.absolutePath)
                .setListener(object : FileDownloadSampleListener() {

                    override fun completed(task: BaseDownloadTask?) {
                        // The first three bytes tell a GIF from other images: GIF goes to saveGif,
                        // anything else is decoded to a bitmap, and a read failure falls back to
                        // the bitmap route.
                        if(storyType == StoryType.PHOTO){
                            try {
                                val fis = FileInputStream(targetFile);
                                val byte = ByteArray(3);
                                fis.read(byte, 0, 3);
                                val head = String(byte);
                                fis.close();
                                if (arrayOf("GIF","gif","Gif").contains(head)) {
                                    MediaSaver.saveGif(MainApp.instance, targetFile.absolutePath);
                                } else {
                                    val bitmap = BitmapFactory.decodeFile(targetFile.absolutePath)
                                    MediaSaver.savePicture(MainApp.instance, bitmap, null, false);
                                }
                            } catch (e: Exception) {
                                val bitmap = BitmapFactory.decodeFile(targetFile.absolutePath)
                                MediaSaver.savePicture(MainApp.instance, bitmap, null, false);
                            }
                        }else{
                            // Inside run the receiver is the folder, but it still refers to the
                            // head result.
                            customizeDownLoadPath?.run {
                                try {
                                    // Strips the cache folder and its slash, e.g.
                                    // /c/storyTemp/ab.temp with folder /c/storyTemp leaves
                                    // ab.temp.
                                    val fileSuffix = targetFile.absolutePath.substring(tempFileDir.length + 1)
                                    val targetFileSuffix = if (fileSuffix.endsWith(TEMP_SUFFIX)) {
                                        // Header names are matched ignoring case, so Content-Type
                                        // and content-type both match.
                                        val key = it.headers.keys.find {
                                            it.equals(
                                                "content-type",
                                                true
                                            )
                                        }
                                        val contentType = key?.let { headerKey ->
                                            it.headers[headerKey]
                                        }
                                        // Without a content type no extension can be derived, so
                                        // the download is reported as failed; return leaves
                                        // completed entirely because run is inline.
                                        contentType ?: run {
                                            ToastUtils.show(
                                                YacBaseApplication.context.getString(R.string.download_fail_try_again)
                                            )
                                            downloadFragment?.dismissAllowingStateLoss()
                                            complete?.invoke(false)
                                            isDownloading = false
                                            return
                                        }
                                        val sb = StringBuilder()
                                        // Drops temp and appends the mapped extension, e.g.
                                        // ab.temp with video/mp4 becomes ab.mp4.
                                        sb.append(fileSuffix.substring(0, fileSuffix.length - TEMP_SUFFIX.length))
                                        sb.append(MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType))
                                        sb.toString()
                                    } else {
                                        fileSuffix
                                    }

                                    // The cached file is copied, not moved, into the chosen
                                    // folder, then registered through saveVideo.
                                    val mFile = File(customizeDownLoadPath, targetFileSuffix)
                                    FileUtils.copyFile(targetFile, mFile)
                                    MediaSaver.saveVideo(MainApp.instance,mFile.absolutePath)
                                } catch (throwable: Throwable) {
                                    //it == false是因为没有成功传入系统相册文件夹
                                    complete?.invoke(false)
                                    downloadFragment?.dismissAllowingStateLoss()
                                    isDownloading = false
                                    return
                                }
                            }
                        }
                        // Forces 100 because progress caps the bar at 95.
                        downloadFragment?.setProgress(100)
                        downloadFragment?.dismissAllowingStateLoss()
                        complete?.invoke(true)
                        isDownloading = false
                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        ToastUtils.show(YacBaseApplication.context.getString(R.string.download_fail_try_again))
                        downloadFragment?.dismissAllowingStateLoss()
                        complete?.invoke(false)
                        isDownloading = false
                    }

                    // In this class pause is called only on cancel, so a pause is reported as a
                    // user cancellation.
                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        downloadFragment?.dismissAllowingStateLoss()
                        complete?.invoke(false)
                        isDownloading = false
                        ToastUtils.show(YacBaseApplication.context.getString(R.string.cancelled))
                    }

                    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        // Integer percentage, e.g. 512 of 2048 bytes gives 25; with a totalBytes
                        // of 0 no progress is shown.
                        val percent = if (totalBytes > 0) (soFarBytes.toLong() * 100 / (totalBytes)).toInt() else 0
                        // Zero is skipped and values cap at 95, leaving 100 for completed; e.g.
                        // 2000 of 2048 bytes gives 97 but shows 95.
                        if(percent > 0)
                            downloadFragment?.setProgress(minOf(95,percent))
                    }

                })
            downloadTask?.start()
        }, {
            // A failed head query ends the download before any task is created.
            ToastUtils.show(YacBaseApplication.context.getString(R.string.download_fail_try_again))
            downloadFragment?.dismissAllowingStateLoss()
            complete?.invoke(false)
            isDownloading = false
        })


    }


    /**
     * Names the file with MD5Utils.encode of the full URL and takes the extension after the last
     * dot of the URL path, or temp if there is none; e.g. path /v/a.mp4 gives mp4. An existing
     * file of that name is deleted so each download starts fresh.
     */
    private fun initTargetFile(url: String): File {
        val path = Uri.parse(url).path
        val suffixPosition = path?.lastIndexOf(".") ?: -1
        val suffix = if (path != null && suffixPosition >= 0) path.substring(suffixPosition + 1) else TEMP_SUFFIX
        val fileName = MD5Utils.encode(url)
        val dir = File(tempFileDir)
        // mkdirs also creates missing parent folders.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File("$tempFileDir/$fileName" + "." + suffix)
        if (file.exists()) {
            file.delete()
        }
        return file
    }

    /**
     * 在下载的时候不让点击，
     */
    private fun showDownloadDialog(isShow: Boolean) {
        // Only the video route shows a dialog; the false branch just clears the reference.
        if (isShow) {
            downloadFragment = DownloadLoadingFragment.newInstance()
            // Cancelling marks the request and pauses the task if it exists; the paused callback
            // then closes the dialog and reports.
            downloadFragment?.setOnCancelListener {
                cancelRequested = true
                downloadTask?.pause()
            }
            // Keeps the dialog from being dismissed by back press or an outside touch.
            downloadFragment?.isCancelable = false
            downloadFragment?.show(fragmentManager, "downloadDialog")
        } else {
            downloadFragment = null
        }
    }

    /**
     * 下载逻辑
     */
    fun downloadStatus(itemType: Int, imageUrl: String?, videoUrl: String?,
                       start: ((Boolean) -> Unit)? = null,
                       complete: ((Boolean) -> Unit)? = null) {
        // Flags are set before any async work so stopDownload can act at once.
        isDownloading = true
        cancelRequested = false
        start?.invoke(true)
        // Only itemType 0 is treated as a photo; any other value is downloaded as a video with a
        // progress dialog.
        val storyType = if (itemType == 0) {
            showDownloadDialog(false)
            StoryType.PHOTO
        } else {
            showDownloadDialog(true)
            StoryType.VIDEO
        }
        downloadFileReal(imageUrl, videoUrl, storyType,complete)
    }

    /**
     * 自定义下载路径
     */
    fun setDownLoadDir(path: String) {
        // Must be set before a non-photo download finishes, or nothing is copied out of the cache.
        customizeDownLoadPath = path
    }

    /**
     * Does nothing unless a download is active; if no task exists yet only the flag is set, and
     * the head-query callback stops the download. Clearing the reference keeps a later dialog
     * cancel from pausing this task again.
     */
    fun stopDownload(){
        if(!isDownloading) return
        cancelRequested = true
        downloadTask?.pause()
        downloadTask = null
    }
}
