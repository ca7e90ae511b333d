/*
 * Saves a shared image or video into the device's save directory after a storage-permission
 * request, optionally stamping the configured watermark first. Both share actions go through
 * saveStorage, which asks for permission and calls localSave only when it is granted. localSave
 * runs preparation, watermarking and the copy on the IO dispatcher inside the activity's
 * lifecycleScope, then invokes the callback with the copied file's absolute path. Images are then
 * passed to notifyImageToGallery and videos to saveVideo, and a saved toast follows.
 */
package com.rallenia.obteto.local.share.destination

import android.app.Activity
import android.graphics.BitmapFactory
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.R
import com.rallenia.obteto.common.Const
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.extend.safeDismiss
import com.rallenia.obteto.extend.safeShow
import com.rallenia.obteto.local.share.helper.shareImHelper
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.io.FileUtils
import utils.permission.PermissionDialogUtil

class LocalShare : BaseShare() {

    override var shareConfig: ShareConfig = ShareConfig(
        platformName = "save",
        platformActionId = "save",
        shareItemName = R.string.global_share_popup_operation_save,
        imageShareIconId = R.drawable.icon_common_share_download,
        pkgName = "save"
    )

    override fun shareImageAction(activity: Activity, filePath: String, extra: String) {
        // The lambda's receiver is the absolute path of the saved copy, so this here is that path,
        // not the LocalShare instance.
        saveStorage(activity, filePath) {
            MediaSaver.notifyImageToGallery(activity, this)
        }
    }

    override fun shareVideoAction(activity: Activity, shareUrl: String, extra: String) {
        // shareUrl is passed on as the file path that localSave hands to prepareDownload.
        saveStorage(activity, shareUrl) {
            MediaSaver.saveVideo(activity, this)
        }
    }

    /**
     * 保存至手机
     * */
    private fun localSave(
        activity: Activity,
        filePath: String,
        callback: (String.() -> Unit)? = null
    ) {
        // The dialog is dismissed on the main thread after processing; a failure in preparation or
        // watermarking yields an empty path, which shows the save-failed toast.
        loadingDialog.safeShow()
        // The cast throws if the activity is not a ComponentActivity; because the work is launched
        // in its lifecycleScope, it is cancelled when that activity is destroyed.
        val lifecycleOwner = activity as ComponentActivity
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // newFile ends up as the watermarked path, the prepared path unchanged when there is
            // no mark bitmap, or an empty string when the type is neither video nor image or any
            // step throws.
            val newFile = try {
                // 预处理
                val (targetPath, targetType) = shareImHelper.prepareDownload(filePath)

                // 文件处理
                val markBitmap = shareConfig.markBitmap
                // The branch is chosen by prefix, so a type such as "video/mp4" takes the video
                // branch and "image/png" the image branch.
                if (targetType.startsWith("video")) {
                    if (markBitmap != null) {
                        // 对视频加上水印
                        shareImHelper.videoWaterMark(targetPath, markBitmap, shareConfig.markRect)
                    } else targetPath
                } else if (targetType.startsWith("image")) {
                    if (markBitmap != null) {
                        // 对图片加上水印
                        val sourceBitmap = BitmapFactory.decodeFile(targetPath)
                        // decodeFile returns null for an unreadable file; imageWaterMark then
                        // throws, and the catch below gives an empty path.
                        shareImHelper.imageWaterMark(sourceBitmap, markBitmap, shareConfig.markRect)
                    } else targetPath
                } else ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // 业务处理
            withContext(Dispatchers.Main) { loadingDialog.safeDismiss() }
            try {
                val file = File(newFile)
                // Prefixing the current millisecond time keeps repeated saves of the same source
                // from sharing a name, e.g. a.jpg becomes <millis>_a.jpg.
                val fileName = "${System.currentTimeMillis()}_" + file.name
                val toFile = File(Const.savePictureRootPath + Const.getSaveDir(), fileName)
                FileUtils.copyFile(file, toFile)
                // The callback runs on the IO dispatcher, so everything it does, including the
                // work chained in saveStorage, happens off the main thread.
                callback?.invoke(toFile.absolutePath)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show(R.string.global_toast_content_savefailed)
            }
        }
    }

    /**
     * 申请存储权限
     * */
    private fun saveStorage(activity: Activity, filePath: String, callback: (String.() -> Unit)?) {
        // Only permissionGranted acts; the denial and dialog callbacks are empty, so a refused
        // permission ends the flow with nothing saved.
        PermissionDialogUtil.requestStoragePermission(activity,
            object : IPermissionResultCallback {
                override fun hintDialogCallback(isShow: Boolean, isAgree: Boolean) {
                }

                override fun permissionGranted() {
                    localSave(activity, filePath) {
                        callback?.invoke(this)
                        // The saved toast comes after the caller's callback and is reached only
                        // after the copy succeeded.
                        ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
                    }
                }

                override fun permissionDenied(never: Boolean) {
                }

                override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {
                }
            })
    }

    override fun needInstall(): Boolean {
        return false
    }
}
