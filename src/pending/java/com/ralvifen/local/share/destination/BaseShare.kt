/*
 * Base class for share destinations: share() asks pkgManager to resolve a handler for this
 * destination, and dispatch() routes on a type string to the image, video, message, event or link
 * handler, using the current activity. The image and video handlers show a loading dialog and
 * download the file on a background coroutine. They check its MIME prefix, add a watermark if
 * shareInfo has one, dismiss the dialog on the main dispatcher, then send an ACTION_SEND intent
 * with a FileProvider URI aimed at targetPackage. shareInfo is the shared state read by every
 * getter, and createShareInfo replaces it.
 */
package com.ralvifen.local.share.destination

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import com.ralvifen.common.utils.toJson
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.share.helper.getShareImHelper
import com.rallenia.obteto.R
import java.io.File
import org.json.JSONObject
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers
import unnamed.FragmentLifecycleScopes
import unnamed.LoadingUtils
import unnamed.PkgManager
import unnamed.ShareDestination
import unnamed.ShareInfo
import unnamed.ShareMessager
import unnamed.ToastUtils
import utils.AppStateObservable

abstract class BaseShare : ShareDestination {

    abstract var shareInfo: ShareInfo
    abstract val isAvailable: Boolean
    /**
     * All three helpers are lazy, so loadingDialog is bound to whichever activity is current when
     * it is first used, and later calls reuse that same dialog.
     */
    val pkgManager by lazy { PkgManager() }
    val shareMessager by lazy { ShareMessager() }
    val loadingDialog by lazy {
        LoadingDialog(AppStateObservable.getCurrentActivity())
    }

    override fun share(type: String, url: String, extra: String) {
        dispatchShare(type, url, extra)
    }

    /**
     * The copy is written back to shareInfo, so the getters below and later share calls see the
     * new isShare and rtgtStr values.
     */
    fun createShareInfo(share: Boolean, mark: String): ShareInfo {
        val info = shareInfo.copy(isShare = share, rtgtStr = mark)
        shareInfo = info
        return info
    }

    val sourceType get() = shareInfo.type
    val isEnabled get() = shareInfo.enable
    val targetPackage get() = shareInfo.target
    val platform get() = shareInfo.platform
    val maxCount get() = shareInfo.max
    val minCount get() = shareInfo.min

    /**
     * If resolveShare returns null, the safe call makes the whole share a silent no-op.
     */
    fun dispatchShare(type: String, url: String, extra: String) {
        pkgManager.resolveShare(this)?.dispatch(type, url, extra)
    }

    /** @Summary 分享到其他渠道与应用的消息通道 **/
    open fun sendMessage(extra: String) {
        // The payload carries two keys, "Platform" from shareInfo and "extra" passed through
        // toJson.
        val json = JSONObject().put("Platform", platform).put("extra", toJson(extra)).toString()
        shareMessager.send(json)
    }

    open fun reset() {
        shareMessager.reset()
    }

    /** @Summary 获取当前渠道分享图片 **/
    open fun shareImageAction(activity: Activity, filePath: String, extra: String) {
        // The dialog is shown before the coroutine starts, and each exit path below dismisses it
        // on the main dispatcher.
        LoadingUtils.show(loadingDialog)
        // The cast throws ClassCastException for any activity that is not a ComponentActivity.
        val loadingLife = FragmentLifecycleScopes.lifecycleScope(activity as ComponentActivity)
        CoroutineBuilders.launch(loadingLife, CoroutineDispatchers.background()) {
            val (path, mimeType) = getShareImHelper().prepareDownload(filePath)
            // A MIME type such as "image/png" passes, while anything else just closes the dialog
            // and returns with no toast.
            if (!mimeType.startsWith("image")) {
                CoroutineBuilders.withContext(CoroutineDispatchers.main()) { LoadingUtils.dismiss(loadingDialog) }
                return@launch
            }
            // The watermark step runs only when shareInfo.watermark is non-empty; otherwise the
            // downloaded path is shared as is.
            val shareImePath = if (shareInfo.watermark.isNotEmpty()) {
                getShareImHelper().watermarkImage(path, shareInfo.watermark)
            } else path
            CoroutineBuilders.withContext(CoroutineDispatchers.main()) { LoadingUtils.dismiss(loadingDialog) }
            try {
                val authority = "com.rallenia.obteto.ImagePickerProvider"
                val file = File(shareImePath)
                // FileProvider throws IllegalArgumentException when the file lies outside the
                // paths configured for this authority, and the catch below turns that into a
                // failure toast.
                val shareImgUri = FileProvider.getUriForFile(activity.applicationContext, authority, file)
                val packageName = targetPackage
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    // Setting the package limits delivery to the target app, so if that app is
                    // missing, startActivity throws and the toast is shown.
                    `package` = packageName
                    putExtra(Intent.EXTRA_STREAM, shareImgUri)
                }
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show(R.string.mine_sharecard_sharecard_toast_failedtoshare)
            }
        }
    }

    /**
     * This mirrors shareImageAction but needs a "video" MIME prefix and uses watermarkVideo.
     */
    open fun shareVideoAction(activity: Activity, videoPath: String, extra: String) {
        LoadingUtils.show(loadingDialog)
        val loadingLife = FragmentLifecycleScopes.lifecycleScope(activity as ComponentActivity)
        CoroutineBuilders.launch(loadingLife, CoroutineDispatchers.background()) {
            val (path, mimeType) = getShareImHelper().prepareDownload(videoPath)
            if (!mimeType.startsWith("video")) {
                CoroutineBuilders.withContext(CoroutineDispatchers.main()) { LoadingUtils.dismiss(loadingDialog) }
                return@launch
            }
            val shareImePath = if (shareInfo.watermark.isNotEmpty()) {
                getShareImHelper().watermarkVideo(path, shareInfo.watermark)
            } else path
            CoroutineBuilders.withContext(CoroutineDispatchers.main()) { LoadingUtils.dismiss(loadingDialog) }
            try {
                val shareVideoUri = FileProvider.getUriForFile(
                    activity, "com.rallenia.obteto.ImagePickerProvider", File(shareImePath)
                )
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "video/*"
                    putExtra(Intent.EXTRA_STREAM, shareVideoUri)
                    `package` = targetPackage
                }
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show(R.string.mine_sharecard_sharecard_toast_failedtoshare)
            }
        }
    }

    /** @Summary 分享到其他应用的Intent **/
    open fun shareLink(activity: Activity, shareUrl: String, extra: String) {
        // Link sharing runs synchronously with no loading dialog, and a failure only shows the
        // toast.
        val packageName = targetPackage
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, shareUrl)
            type = "text/plain"
            `package` = packageName
        }
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.show(R.string.mine_sharecard_sharecard_toast_failedtoshare)
        }
    }

    /**
     * These are empty hooks, so event and message types do nothing unless a subclass overrides
     * them.
     */
    open fun shareEvent(extra: String) {}
    open fun shareMessage(activity: Activity, filePath: String, extra: String) {}

    /**
     * An unknown type matches no branch and is ignored, and for "message" the url is passed as the
     * file path.
     */
    fun dispatch(type: String, url: String, extra: String) {
        val activity = AppStateObservable.getCurrentActivity()
        when (type) {
            "image" -> shareImageAction(activity, url, extra)
            "video" -> shareVideoAction(activity, url, extra)
            "message" -> shareMessage(activity, url, extra)
            "event" -> shareEvent(extra)
            "link" -> shareLink(activity, url, extra)
        }
    }
}
