/*
 * Overlay shown while Unity loads, which also drives the first resource download of the process.
 * Construction inflates the layout, swallows touches and loops a Lottie animation. Only the first
 * instance, guarded by the companion flag, creates a ResourceLoadingManager with progress,
 * completion and failure callbacks, and it starts the download only when enough storage is free. A
 * failure brings up a retry dialog. Low storage sends the user to system settings, and the check
 * runs again when the view reattaches or becomes visible. hideWhenReady stores a callback and
 * hides once no download is running. Hiding first shows a cover image, then removes the view from
 * its parent and posts LoadingRealHideEvent.
 */
package com.ralvifen.local.unity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.unity.bean.SpaceOnRefreshBean
import com.ralvifen.local.unity.bean.SpaceOnRefreshType
import com.ralvifen.local.unity.event.LoadingRealHideEvent
import com.ralvifen.local.unity.material.ResourceLoadingManager
import com.rallenia.obteto.R
import com.unity3d.player.UnityPlayer
import org.greenrobot.eventbus.EventBus
import unnamed.CommonDialog
import unnamed.ImageSaver
import utils.LRUCacheMap

class UnityLoadingView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * True while the download runs; while it is true and a manager exists, hideWhenReady stores
     * its callback but does not hide.
     */
    private var isLoading = false
    private var onRemovedCallback: (() -> Unit)? = null

    /**
     * The one retry dialog; the progress callback dismisses it once the download moves again.
     */
    private var failDialog: CommonDialog? = null
    private val loadingAnimation: LottieAnimationView
    private val coverImage: AppCompatImageView
    private val progressBar: ProgressBar
    private val percentText: AppCompatTextView
    private var isAttachedToWindow: Boolean = false

    private var hideCallback: (() -> Unit)? = null
    private var resourceLoadingManager: ResourceLoadingManager? = null

    /**
     * Set once, when NET_NO_GOOD is posted while the fail dialog is showing; after that,
     * completion neither posts DOWNLOAD_COMPLETE nor marks resources ready.
     */
    private var isReportedNetError = false

    // 是否从存储空间不足弹窗跳转到了系统设置
    private var isCareDownloadError = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_unity_loadiing, this, true)
        loadingAnimation = findViewById(R.id.player_unity_loading)
        coverImage = findViewById(R.id.player_unity_loading_cover)
        progressBar = findViewById(R.id.progress_loading)
        percentText = findViewById(R.id.tv_loading_percent)

        // Returning true consumes every touch, so nothing beneath the overlay receives input.
        setOnTouchListener { _, _ ->
            true
        }
        loadingAnimation.setAnimation(LottiePathUtil.getAnimationPath("launch_loading.json"))
        loadingAnimation.repeatCount = LottieDrawable.INFINITE
        loadingAnimation.C()
        isLoading = false
        // Later instances keep a null manager, so their hideWhenReady hides at once.
        if (isFirstCreate) {
            isFirstCreate = false
            resourceLoadingManager = ResourceLoadingManager(context, { progress ->
                if (progress % 10 == 0) {
                    LogUtils.d(TAG, "progress: $progress")
                }
                // The dialog is dismissed only if its activity still exists.
                if (failDialog?.context is Activity) {
                    if (!(failDialog?.context as Activity).isDestroyed) {
                        failDialog?.dismiss()
                    }
                }
            }, {
                setLoading(false)
                // Runs before the success post, so a fail dialog still showing at completion turns
                // the outcome into NET_NO_GOOD instead of DOWNLOAD_COMPLETE.
                reportNetError()
                if (!isReportedNetError) {
                    EventBus.getDefault().post(SpaceOnRefreshBean(SpaceOnRefreshType.DOWNLOAD_COMPLETE))
                    LRUCacheMap.getInstance().setResourceReady(true)
                }
                LogUtils.d(TAG, "completed: ")
                resourceLoadingManager?.stopNetworkListening()
                // Clearing the manager lets later hideWhenReady calls hide immediately and makes
                // retry a no-op.
                resourceLoadingManager = null
            }, {
                showFailDialog()
            })
            // If space is short, a dialog appears instead and isLoading stays false.
            if (checkEnoughMemory()) {
                isLoading = true
                resourceLoadingManager?.startDownload()
            }
        }
    }

    fun setOnRemovedCallback(callback: (() -> Unit)?) {
        onRemovedCallback = callback
    }

    companion object {
        private const val TAG = "UnityLoadingView"

        /**
         * App是否第一次启动
         *
         * 在这里定义是方便在UnityLoadingView初始化时初始化文件检测功能，并且不会被
         * UnityLoadingView的重复生成影响。
         */
        var isFirstCreate: Boolean = true
    }

    /**
     * 检查是否有足够的存储空间供下载
     *
     * @return 是否有充足的存储空间
     */
    fun checkEnoughMemory(): Boolean {
        val avaiableSpace = ImageSaver.instance.getAvailableSpace()
        LogUtils.d(TAG, "checkEnoughMemory: $avaiableSpace")
        // The threshold is 50 * 1024 * 1024 = 52,428,800, which is 50 MiB if the value is in
        // bytes.
        if (avaiableSpace > 50 * 1024 * 1024) {
            return true
        }
        val builder = CommonDialog.Builder()
        builder.setTitle(context.getString(R.string.not_enough_storage_space))
        builder.setContent(context.getString(R.string.phone_storage_space_low))
        builder.setConfirmText(context.getString(R.string.clear_now))
        // Confirm is the only exit, and it opens settings; the dialog is built on
        // UnityPlayer.currentActivity, not on this view's context.
        builder.setCancelable(false)
        builder.setOnClickListener(object : CommonDialog.OnClickListener {
            override fun onConfirm(dialog: Dialog) {
                openStorageSettings()
            }

            override fun onCancel(dialog: Dialog) {}
        })
        builder.build(UnityPlayer.currentActivity).show()
        return false
    }

    private fun showCoverAndHide() {
        coverImage.makeVisible()
        // Posting delays removal by at least one message-loop turn, so the cover has a chance to
        // draw first.
        coverImage.post {
            realHide()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateProgress(progress: Int) {
        // Clamped, so a reported 120 shows as 100%.
        progressBar.progress = minOf(100, progress)
        percentText.text = "${minOf(100, progress)}%"
    }

    private fun showFailDialogNow() {
        // A dialog that is already visible is left alone; a hidden old one is dismissed and
        // replaced.
        if (failDialog == null || !failDialog!!.isShowing) {
            LogUtils.d(TAG, "showFailDialog: currentActivity=" + UnityPlayer.currentActivity)
            if (failDialog != null) {
                failDialog!!.dismiss()
            }
            val builder = CommonDialog.Builder()
            builder.setContent(getContext().getString(R.string.content_shoting_camera_toast_networkerror))
            builder.setConfirmText(getContext().getString(R.string.system_popup_retry_faceid))
            builder.setCancelable(false)
            builder.setOnClickListener(RetryDialogCallback(this))
            failDialog = builder.build(UnityPlayer.currentActivity)
            failDialog?.show()
        }
    }

    private fun openStorageSettings() {
        // Set before leaving the app, so the storage check repeats when the view returns.
        isCareDownloadError = true
        val intent = Intent(Settings.ACTION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun reportNetError() {
        if (failDialog?.isShowing == true && !isReportedNetError) {
            isReportedNetError = true
            EventBus.getDefault().post(SpaceOnRefreshBean(SpaceOnRefreshType.NET_NO_GOOD))
        }
    }

    /**
     * If condition is false, nothing happens and complete is not stored.
     */
    fun hideWhenReady(condition: () -> Boolean, complete: () -> Unit) {
        if (condition()) {
            hideCallback = complete
            if (!isLoading || resourceLoadingManager == null) {
                hideView()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttachedToWindow = true
        // Attach and visibility both trigger the recheck; the flag is cleared first, so the second
        // call does nothing.
        recheckAfterSettings()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            recheckAfterSettings()
        }
    }

    private fun recheckAfterSettings() {
        LogUtils.d(TAG, "onResume: ")
        if (isCareDownloadError) {
            isCareDownloadError = false
            // If space is still short, the dialog reappears, and the flag is set again only if the
            // user confirms again.
            if (checkEnoughMemory()) {
                isLoading = true
                resourceLoadingManager?.startDownload()
            }
        }
    }

    fun isAttached(): Boolean = isAttachedToWindow

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttachedToWindow = false

        onDetachCleanup()

        // The manager is only stopped from listening here, not cleared.
        resourceLoadingManager?.stopNetworkListening()
    }

    fun onDetachCleanup() {
    }

    fun hideView() {
        // When detached, only the callback runs and no removal takes place.
        if (!this.isAttachedToWindow()) {
            hideCallback?.invoke()
            return
        }
        LogUtils.d(TAG, "realHide: ")
        post {
            showCoverAndHide()
        }
    }

    private fun realHide() {
        val parent = this.parent
        if (parent != null) {
            // Removal, onRemovedCallback and LoadingRealHideEvent depend on a ViewGroup parent,
            // but hideCallback runs either way.
            if (parent is ViewGroup) {
                LogUtils.d(TAG, "realHide: remove")
                parent.removeView(this@UnityLoadingView)
                onRemovedCallback?.invoke()
                EventBus.getDefault().post(LoadingRealHideEvent())
            }
        }
        hideCallback?.invoke()
    }

    @SuppressLint("SetTextI18n")
    fun setDownloadProgress(progress: Int) {
        // 保证在主线程更新进度条
        if (Looper.myLooper() == Looper.getMainLooper()) {
            progressBar.progress = minOf(100, progress)
            percentText.text = "${minOf(100, progress)}%"
        } else {
            post { updateProgress(progress) }
        }
    }

    fun isLoading(): Boolean {
        return isLoading
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun showFailDialog() {
        // Posting lets the manager's failure callback call this from any thread.
        post { showFailDialogNow() }
    }

    class RetryDialogCallback(private val loadingView: UnityLoadingView) : CommonDialog.OnClickListener {
        override fun onConfirm(dialog: Dialog) {
            // This reaches the outer view's private manager; once the download has completed the
            // manager is null and retry does nothing.
            loadingView.resourceLoadingManager?.tryDownloadAgain()
        }

        override fun onCancel(dialog: Dialog) {
        }
    }
}
