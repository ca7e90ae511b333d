/*
 * Base class for share destinations. It keeps a mutable ShareConfig and exposes its fields as
 * getters. share() first passes this object to the package manager's install check. The instance
 * that check returns then picks an action by type and acts on the activity that is on top at that
 * moment. Image and video shares show a loading dialog and download the file on the IO dispatcher.
 * They add a watermark when the config has a mark bitmap, dismiss the dialog on Main, and send an
 * ACTION_SEND intent to pkgName with a FileProvider content URI. Click and completion events go to
 * ShareMessager.
 */
package com.rallenia.obteto.local.share.destination

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.annotation.CallSuper
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.safeDismiss
import com.rallenia.obteto.extend.safeShow
import com.rallenia.obteto.local.share.helper.OffsitePackageManager
import com.rallenia.obteto.local.share.helper.shareImHelper
import com.rallenia.obteto.share.annotation.IShare

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import utils.AppStateObservable

abstract class BaseShare : IShare, IShareMessager {
    abstract var shareConfig: ShareConfig

    /**
     * Built on first use with whichever activity is on top then; later shares reuse that same
     * dialog even if the top activity has changed.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(AppStateObservable.getTopActivity()) }

    val pkgManager: OffsitePackageManager by lazy { OffsitePackageManager() }

    val shareMessager: ShareMessager by lazy { ShareMessager() }

    /**
     * Copies the config with the new needEdit and mask values and stores the copy, so every getter
     * below sees them from then on. It returns the same copy.
     */
    fun config(edit: Boolean, mark: String) = shareConfig.copy(
        needEdit = edit,
        mask = mark
    ).also { shareConfig = it }

    /**
     * These getters read shareConfig on each access, so they follow any reassignment made by
     * config or by a subclass.
     */
    val shareLinkId: Int get() = shareConfig.shareLinkId

    val needEdit: Boolean get() = shareConfig.needEdit

    val shareItemName: Int get() = shareConfig.shareItemName

    val imageShareIconId: Int get() = shareConfig.imageShareIconId

    val pkgName: String get() = shareConfig.pkgName

    val platformActionId: String get() = shareConfig.platformActionId

    val platformName: String get() = shareConfig.platformName

    // Shares through the instance returned by the package check, if there is one
    fun dispatchShare(type: String, paths: String, content: String) {
        val checkInstall = pkgManager.checkInstall(this)
        checkInstall?.performShareByType(type, paths, content)
    }

    /**
     * The top activity is fetched before matching. Any type other than these five does nothing,
     * and "event" ignores both the activity and the paths.
     */
    fun performShareByType(type: String, paths: String, content: String) {
        val activity = AppStateObservable.getTopActivity()
        when (type) {
            "image" -> shareImageAction(activity, paths, content)
            "video" -> shareVideoAction(activity, paths, content)
            "link" -> shareLinkAction(activity, paths, content)
            "message" -> shareMessageAction(activity, paths, content)
            "event" -> shareEventAction(content)
        }
    }

    /**
     * The url becomes the paths argument and extra becomes the content argument.
     */
    override fun share(type: String, url: String, extra: String) = dispatchShare(type, url, extra)

    open fun shareEventAction(extra: String) {}

    open fun shareMessageAction(activity: Activity, filePath: String, extra: String) {}

    /**
     * The activity must be a ComponentActivity. The cast runs after the dialog is already shown.
     */
    open fun shareImageAction(activity: Activity, filePath: String, extra: String) {
        loadingDialog.safeShow()
        (activity as ComponentActivity).lifecycleScope.launch(Dispatchers.IO) {
            val (localImgPath, fileType) = shareImHelper.prepareDownload(filePath)
            // A type that is not an image ends the share quietly: the dialog is closed and no
            // toast is shown.
            if (!fileType.startsWith("image")) {
                withContext(Dispatchers.Main) {
                    loadingDialog.safeDismiss()
                }
                return@launch
            }
            // A watermark is added only when markBitmap is set; otherwise the downloaded file is
            // shared as is.
            // A failed watermark gives an empty path, which the catch below turns into a toast.
            val newImgPath = try {
                // The config is read once here, so the non-null assertion below relies on the
                // takeIf check made on that same copy.
                shareConfig.takeIf { it.markBitmap != null }
                    ?.let { config ->
                        val bitmap = BitmapFactory.decodeFile(localImgPath)
                        shareImHelper.imageWaterMark(bitmap, config.markBitmap!!, config.markRect)
                    } ?: localImgPath
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // The dialog is closed on Main before the intent is built, whether or not the
            // watermark step succeeded.
            withContext(Dispatchers.Main) {
                loadingDialog.safeDismiss()
            }
            try {
                val file = File(newImgPath)
                val authority = "com.rallenia.obteto.ImagePickerProvider"
                // getUriForFile throws if the authority has no matching provider or the file lies
                // outside its configured paths. The catch below turns that into the share-failed
                // toast.
                val imageUri: Uri = FileProvider.getUriForFile(activity.applicationContext, authority, file)
                Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    // The send is restricted to pkgName. If no activity there handles it,
                    // startActivity throws and the same toast appears.
                    setPackage(pkgName)
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                }.also(activity::startActivity)
            } catch (e: Exception) {
                e.printStackTrace()
                com.rallenia.obteto.news.util.ToastUtils.show(R.string.global_toast_content_sharefailed)
            }
        }
    }

    /**
     * Runs synchronously with no dialog and sends the URL as plain text. The extra argument is not
     * used.
     */
    open fun shareLinkAction(activity: Activity, shareUrl: String, extra: String) {
        val appName = pkgName
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, shareUrl)
            setType("text/plain")
            setPackage(appName)
        }
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            com.rallenia.obteto.news.util.ToastUtils.show(R.string.global_toast_content_sharefailed)
        }
    }

    /**
     * Follows the same flow as shareImageAction, except the watermark step takes the file path
     * instead of a decoded bitmap. The URI is also built from the activity rather than the
     * application context.
     */
    open fun shareVideoAction(activity: Activity, videoPath: String, extra: String) {
        loadingDialog.safeShow()
        (activity as ComponentActivity).lifecycleScope.launch(Dispatchers.IO) {
            val (localVideoPath, fileType) = shareImHelper.prepareDownload(videoPath)
            if (!fileType.startsWith("video")) {
                withContext(Dispatchers.Main) {
                    loadingDialog.safeDismiss()
                }
                return@launch
            }
            val newVideoPath = try {
                shareConfig.takeIf { it.markBitmap != null }
                    ?.let { config ->
                        shareImHelper.videoWaterMark(localVideoPath, config.markBitmap!!, config.markRect)
                    } ?: localVideoPath
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            withContext(Dispatchers.Main) {
                loadingDialog.safeDismiss()
            }
            try {
                val file = File(newVideoPath)
                val authority = "com.rallenia.obteto.ImagePickerProvider"
                val videoUri: Uri = FileProvider.getUriForFile(activity, authority, file)
                Intent(Intent.ACTION_SEND).apply {
                    type = "video/*"
                    putExtra(Intent.EXTRA_STREAM, videoUri)
                    setPackage(pkgName)
                }.also(activity::startActivity)
            } catch (e: Exception) {
                e.printStackTrace()
                com.rallenia.obteto.news.util.ToastUtils.show(R.string.global_toast_content_sharefailed)
            }
        }
    }

    abstract fun needInstall(): Boolean

    /**
     * Overrides must call super, or the messager never receives the click.
     */
    @CallSuper
    override fun shareClickEvent(extra: String?) {
        // For example, platformActionId "bon" yields a JSON string with "Platform" set to "bon"
        // and "extra" set to the toJson form of extra.
        shareMessager.shareClickEvent(JSONObject().put("Platform", platformActionId).put("extra", extra.toJson()).toString())
    }

    /**
     * Overrides must call super so that completion still reaches the messager.
     */
    @CallSuper
    override fun shareCompletedEvent() {
        shareMessager.shareCompletedEvent()
    }
}
