/*
 * Saves a shared image or video into the app's local save directory once storage permission is
 * granted. Either share action goes through saveStorage, which asks for permission and, on grant,
 * runs localSave. localSave prepares the file, optionally filters it, and copies it under a
 * timestamped name. It then hands the new path to the caller's callback, which registers it with
 * the gallery or saves the video, and a success toast follows.
 */
package com.ralvifen.local.share.destination

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralvifen.common.Const
import com.ralvifen.common.utils.MediaSaver
import com.ralvifen.local.share.helper.getShareImHelper
import com.ralvifen.zheli.uitls.IPermissionResultCallback
import com.rallenia.obteto.R
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutineDispatchers2
import unnamed.FileUtils
import unnamed.PermissionHelper
import unnamed.ShareAction
import unnamed.ShareTracker
import unnamed.ToastUtils

/**
 * 本地保存
 */
class LocalShare: BaseShare() {
    override var action: ShareAction = ShareAction(
        type = 1,
        id = "save",
        nameId = R.string.global_share_popup_operation_save,
        resId = R.drawable.icon_common_share_download,
        packageName = "save",
        false
    )

    override fun shareImageAction(activity: Activity, filePath: String, extra: String) {
        saveStorage(activity, filePath) { MediaSaver.notifyImageToGallery(activity, it) }
    }

    override fun shareVideoAction(activity: Activity, shareUrl: String, extra: String) {
        saveStorage(activity, shareUrl) { MediaSaver.saveVideo(activity, it) }
    }

    private fun localSave(activity: Activity, filePath: String, callback: ((String) -> Unit)?) {
        ShareTracker.trackClick(trackInfo())

        (activity as ComponentActivity).lifecycleScope.launch(CoroutineDispatchers2.main()) {
            // The helper returns the path to save and a MIME-style type string, and that type
            // picks the branch below.
            val pair = getShareImHelper().prepareSharedFile(filePath)
            var path = pair.first
            val type = pair.second

            if (type.startsWith("video")) {
                // A non-empty action.extra is treated as a filter spec for the matching media
                // kind; with an empty extra the prepared file is saved unchanged.
                if (action.extra.isNotEmpty()) {
                    path = getShareImHelper().applyVideoFilter(path, action.extra)
                }
            } else if (type.startsWith("image")) {
                if (action.extra.isNotEmpty()) {
                    path = getShareImHelper().applyImageFilter(path, action.extra)
                }
            } else {
                // Any type that is neither video nor image leaves an empty path for the copy step
                // below.
                path = ""
            }

            withContext(CoroutineDispatchers2.background()) {
                ShareTracker.trackSaved(trackInfo())
            }

            try {
                val oldFile = File(path)
                // Prefixing the current millis makes clip.mp4 become <millis>_clip.mp4, so saves
                // made at different milliseconds get different names.
                val fileName = "${System.currentTimeMillis()}_${oldFile.name}"
                val newFile = File(Const.savePictureRootPath + Const.saveDir, fileName)
                withContext(CoroutineDispatchers2.background()) {
                    FileUtils.copy(oldFile, newFile)
                }
                // This runs back on the main dispatcher, and only after the copy returns. An
                // exception thrown by the callback is also caught below and shows the failure
                // toast.
                callback?.invoke(newFile.absolutePath)
            } catch (e: Exception) {
                e.printStackTrace()

                ToastUtils.showToast(R.string.mine_sharecard_sharecard_toast_failedtosave)
            }
        }
    }

    private fun saveStorage(activity: Activity, filePath: String, callback: ((String) -> Unit)?) {
        // Only the granted branch acts. A denial or either dialog outcome does nothing and shows
        // no message.
        PermissionHelper.requestStorage(activity, object : IPermissionResultCallback {
            override fun permissionGranted() {
                localSave(activity, filePath) {
                    callback?.invoke(it)
                    ToastUtils.showToast(activity.getString(R.string.mine_settings_setting_editprofile_toast_savesuccessfully))
                }
            }

            override fun hintDialogCallback(isShow: Boolean, isAgree: Boolean) {}

            override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {}

            override fun permissionDenied(never: Boolean) {}
        })
    }

    /**
     * Marks this destination as on-device rather than a remote app or service.
     */
    override fun isRemote(): Boolean {
        return false
    }
}
