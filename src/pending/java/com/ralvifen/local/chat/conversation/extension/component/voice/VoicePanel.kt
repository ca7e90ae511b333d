/*
 * Builds the voice input panel of the conversation extension: it inflates the panel layout, loads
 * the same wave animation into two views, and connects the voice area to the shared
 * AudioRecordManager. Construction runs initViews at once, but the recorder, the touch listener
 * and the result listener are attached only 200 ms later through the container's postDelayed.
 * Every touch on the voice area first goes through a RECORD_AUDIO permission request, and only the
 * granted callback hands the event to the recorder. Finished recordings are forwarded to the
 * extension listener held by RongExtensionViewModel, and the owner calls release() to tear these
 * down.
 */
package com.ralvifen.local.chat.conversation.extension.component.voice

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.conversation.extension.RongExtensionViewModel
import com.ralvifen.local.chat.manager.AudioRecordManager
import com.ralvifen.track.LocalTrack
import io.rong.imlib.model.Conversation
import unnamed.LottieUtil
import unnamed.PermissionHelper
import unnamed.PermissionListener
import unnamed.PermissionSettingsLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * RongCloud 语音输入面板组件。
 *
 * 负责管理语音输入面板的 UI 初始化、动画效果及音频录制逻辑。
 *
 * **主要功能：**
 * 1. 动画展示：管理左右声波动画的启动与循环播放。
 * 2. 语音录制：将触摸事件交给 [AudioRecordManager] 处理录音。
 * 3. 权限申请：触摸录音区域时申请 `Manifest.permission.RECORD_AUDIO` 权限。
 * 4. 资源管理：在组件销毁时释放录制及动画资源。
 *
 * @param mContext 宿主环境的 [Context] 引用。
 * @param mRoot 语音面板的父布局容器。
 */

class VoicePanel(
    private val mContext: Context,
    private val mStoreOwner: ViewModelStoreOwner,
    mRoot: ViewGroup,
    private val mConversationType: Conversation.ConversationType,
    private val mTargetId: String
) {
    // 语音面板容器视图
    lateinit var mContainer: View

    // 语音输入布局
    lateinit var mVoiceInputLayout: ConstraintLayout

    // 关闭按钮
    lateinit var ivClose: ImageView

    // 左右声波动画
    lateinit var lottieVoiceLeft: LottieAnimationView
    lateinit var lottieVoiceRight: LottieAnimationView

    /**
     * Resolved from mStoreOwner on first use, so the panel gets the same RongExtensionViewModel
     * instance as other code using that store owner.
     */
    private val mRongExtensionViewModel by lazy {
        ViewModelProvider(mStoreOwner).get(RongExtensionViewModel::class.java)
    }
    /**
     * Loop range for both animations: once playback reaches frame 18 the views replay frames 18
     * through 78 and frames below 18 are not replayed.
     */
    private var startFrame: Int = 18
    private var endFrame: Int = 78

    private var permissionHelper: PermissionHelper? = null

    // 控制动画播放时机的标志位
    private var leftStartPending = true
    /**
     * One flag per view, so each view's loop range is applied only once; they are declared above
     * the init block so they already hold true when initViews registers the callbacks.
     */
    private var rightStartPending = true


    /**
     * Runs after the properties declared above it are initialized; countDownTimer below is lazy,
     * so its position after this block does not affect construction.
     */
    init {
        initViews(mRoot)
    }

    private val countDownTimer by lazy {
        object : CountDownTimer(5000L, 1000L) {
            override fun onFinish() {
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
    }

    /**
     * 初始化视图并绑定逻辑。
     *
     * **流程逻辑：**
     * 1. 填充并定位面板视图内的各组件（输入区、关闭按钮、动画视图）。
     * 2. 初始化左右动画资源，播放到起始帧后在 [startFrame] 与 [endFrame] 之间循环。
     * 3. **录制绑定**：延迟 200ms 后初始化 [AudioRecordManager]，并部署触摸监听。
     * 4. **结果分发**：绑定录制结果回调，将音频文件路径及其时长分发至 `extensionListener`。
     * 5. **交互响应**：配置关闭按钮点击事件，调用 `collapseBoard()` 收起面板。
     *
     * @param mRoot 语音面板的父布局。
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews(mRoot: ViewGroup) {
        // 初始化布局
        mContainer =
            LayoutInflater.from(mContext).inflate(R.layout.rc_ext_voice_tab_container_default, mRoot, false)

        // The inflated layout must contain all four ids; a missing view assigned to these non-null
        // properties fails during construction.
        mVoiceInputLayout = mContainer.findViewById(R.id.voice_input)
        ivClose = mContainer.findViewById(R.id.iv_close)
        lottieVoiceLeft = mContainer.findViewById(R.id.lottie_voice_left)
        lottieVoiceRight = mContainer.findViewById(R.id.lottie_voice_right)

        // 设置动画
        lottieVoiceLeft.setAnimation(LottiePathUtil.getAnimationPath("voice/voice_default.json"))
        lottieVoiceLeft.m { _ ->
            if (lottieVoiceLeft.frame >= startFrame && leftStartPending) {
                // Clearing the flag first means later callbacks skip this block, so the range and
                // repeat count are set at most once for this view.
                leftStartPending = false
                // Example: with startFrame 18 and endFrame 78, the first reported frame at or past
                // 18 limits the view to 18..78, and the infinite repeat count keeps cycling that
                // 61-frame span.
                lottieVoiceLeft.setMinAndMaxFrame(startFrame, endFrame)
                lottieVoiceLeft.setRepeatCount(LottieDrawable.INFINITE)
                lottieVoiceLeft.C()
            }
        }

        // Same setup as the left view, guarded by its own flag so the two views enter their loop
        // independently.
        lottieVoiceRight.setAnimation(LottiePathUtil.getAnimationPath("voice/voice_default.json"))
        lottieVoiceRight.m { _ ->
            if (lottieVoiceRight.frame >= startFrame && rightStartPending) {
                rightStartPending = false
                lottieVoiceRight.setMinAndMaxFrame(startFrame, endFrame)
                lottieVoiceRight.setRepeatCount(LottieDrawable.INFINITE)
                lottieVoiceRight.C()
            }
        }

        // 延迟初始化录音功能
        mContainer.postDelayed({
            // The recorder is a shared singleton bound here to this panel's container and
            // conversation; touches in the first 200 ms after construction reach no listener from
            // this class.
            AudioRecordManager.getInstance().init(
                mContainer,
                mConversationType,
                mTargetId
            )
            // The touch listener is attached only after init, so handleTouch never reaches the
            // recorder before it is bound.
            setVoiceTouchListener(mContext)
            // Results go to extensionListener through a safe call, so a recording that finishes
            // while no listener is set is dropped.
            AudioRecordManager.getInstance().setAudioRecordListener { audioUrl, duration ->
                mRongExtensionViewModel.extensionListener?.onSendVoice(audioUrl, duration)
            }
        }, 200)


        // 设置关闭按钮点击事件
        ivClose.setOnClickListener {
            // Closing is delegated to the shared view model instead of hiding mContainer here.
            mRongExtensionViewModel.collapseBoard()
        }

    }

    /**
     * 权限申请回调监听。
     * 定义麦克风权限的分级处理：彻底拒绝、拒绝、授权成功。
     *
     * @param event 触发权限检查时的原始触摸事件，用于权限通过后传递给录制管理器。
     */
    private inner class PermissionCallback(private val event: MotionEvent) : PermissionListener {
        /**
         * Evaluated when the callback is constructed, which happens in requestPermission just
         * before request() runs, so it reflects whether the permission was held before this
         * touch's request.
         */
        private val grantedBeforeRequest = ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        /**
         * 权限被永久拒绝，弹出前往设置的说明弹窗。
         */
        override fun onPermanentlyDenied(permission: List<String?>?) {
            // The settings dialog appears only on permanent denial; a plain denial only reports
            // state and logs the disagree click.
            showPermissionDeniedDialog()
            notifyState(true)
        }

        /**
         * 权限被拒绝（用户点击拒绝）。
         */
        override fun onDenied(permission: List<String?>?) {
            notifyState(true)
            // Logs a click on the microphone dialog card with action disagree.
            val pageParams = LocalTrack.PageParams()
            pageParams.withParam("card", "microphone_popup_card")
            pageParams.withParam("action_id", "disagree")
            LocalTrack.clickDialog(pageParams.toJson())
        }

        /**
         * 权限授予成功。
         */
        override fun onGranted() {
            // Reports the non-denied state before any tracking or forwarding.
            notifyState(false)
            // Records an "agree" click for the same dialog card before the event is handed to the
            // recorder, only when the permission was not already held before this request.
            if (!grantedBeforeRequest) {
                val pageParams = LocalTrack.PageParams()
                pageParams.withParam("card", "microphone_popup_card")
                pageParams.withParam("action_id", "agree")
                LocalTrack.clickDialog(pageParams.toJson())
            }
            // 获权后将触摸事件交给录音管理器
            AudioRecordManager.getInstance().handleTouch(event)
        }
    }

    /**
     * 向系统申请录音所需的 `RECORD_AUDIO` 权限，委派至具体的回调处理。
     *
     * @param context FragmentActivity，负责提供权限弹层所需的宿主。
     * @param event 触发申请的触摸事件。
     */
    private fun requestPermission(context: Context, event: MotionEvent) {
        // A new helper and callback are created for every touch event, and the helper is kept in
        // permissionHelper so release() can free it.
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        // The cast requires context to be a FragmentActivity; any other Context throws
        // ClassCastException here.
        permissionHelper = PermissionHelper(context as FragmentActivity)

        // 请求权限并处理所有回调结果
        permissionHelper?.request(permissions, PermissionCallback(event))
    }

    /**
     * 当录音权限被永久拒绝时，弹出引导用户前往设置的弹窗说明。
     */
    private fun showPermissionDeniedDialog() {
        // Same requirement as requestPermission: mContext must be a FragmentActivity or this cast
        // throws.
        SystemDialog.create((mContext as FragmentActivity).supportFragmentManager)
            .setTitle(mContext.resources.getString(R.string.record_dialog_microphone))
            .showCancelView(false)
            .setContent(mContext.resources.getString(R.string.record_dialog_content))
            .setPositive(mContext.getString(com.rallenia.obteto.R.string.settings_privacy_push_cell_button1))
            .setNegative(mContext.getString(R.string.virtual_dialog_not_allow))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                // Only the positive button is handled; it hands mContext to
                // PermissionSettingsLauncher.open.
                override fun onPositiveButtonClicked(i: Int) {
                    PermissionSettingsLauncher.open(mContext)
                }
            })
            .show(mContext)
    }

    /**
     * 配置录音区域的触摸处理。
     * 每次触摸都先走 [requestPermission]，授权后由回调将事件转交给录制管理器。
     *
     * @param context 传给 [requestPermission] 用于触发系统弹窗。
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setVoiceTouchListener(context: Context) {
        // Every MotionEvent of a gesture, not only the first press, goes through
        // requestPermission, so down, move and up each reach the recorder only via onGranted.
        mVoiceInputLayout.setOnTouchListener { _, event ->
            requestPermission(context, event)
            // Returning true consumes the event, which keeps the layout receiving the rest of the
            // gesture.
            true
        }
    }

    /**
     * 资源与事件生命周期清理。
     * 供外部容器在销毁时释放相关资源。
     */
    fun release() {
        // 释放资源
        AudioRecordManager.getInstance().destroy()
        // Animations are stopped and released after the recorder is destroyed.
        lottieVoiceLeft.E()
        LottieUtil.release(lottieVoiceLeft)
        lottieVoiceRight.E()
        LottieUtil.release(lottieVoiceRight)
        // Clearing the listener leaves the singleton recorder with no callback into this panel's
        // view model.
        AudioRecordManager.getInstance().setAudioRecordListener(null)
        // Only the most recently created helper is held, so this releases that one.
        permissionHelper?.release()
    }

    companion object {
        /**
         * Called with true from both denial callbacks and with false on grant.
         */
        fun notifyState(isDenied: Boolean) {
        }
    }
}
