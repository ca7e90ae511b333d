/*
 * Runs the full-screen page of a one-to-one voice call: it reads the call's FloatInfo, sends
 * invite, accept, refuse, hang-up and cancel requests through VoiceCallViewModel, and switches
 * between pre-call and in-call controls. The call state itself lives in the FloatingWindowManager
 * singleton. The page reads that state, writes it on each transition and listens for its changes
 * to update the tip text. Call signals from ImCallManager and the view model's LiveData results
 * both lead to the same state switches or to handleCallTermination, which closes the page.
 * Minimizing shrinks the page away and shows the floating window in its place. onPause and
 * onResume make sure the page and that window are never on screen together.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.FragmentVoiceCallBinding
import com.rallenia.obteto.local.chat.manager.ImCallManager
import com.rallenia.obteto.local.chat.ui.viewmodel.VoiceCallViewModel
import com.rallenia.obteto.local.dialog.widget.PermissionWidget
import com.rallenia.obteto.local.floatcall.CallMessageType
import com.rallenia.obteto.local.floatcall.FloatInfo
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.local.floatcall.FloatingWindowState
import com.rallenia.obteto.local.floatcall.FloatingWindowStateListener
import com.rallenia.obteto.local.floatcall.GlobalCallTimer
import com.rallenia.obteto.local.floatcall.VoiceCallAction
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import service.banner.bannerManager
import utils.AppStateObservable
import zap.ZapTicket

/**
 * The listeners are registered when the object is constructed, not when the view is created, and
 * they are removed in onDestroy. Code that touches viewBind assumes the binding already exists
 * when a signal arrives.
 */
class VoiceCallFragment : BaseBindFragment<FragmentVoiceCallBinding>() {

    /**
     * Cleared by handleCallTermination so that minimizing after a call has ended no longer shows
     * the floating window. The overlay permission check in startFloatingService runs before this
     * flag is read.
     */
    private var showFloatingWindow: Boolean = true

    /**
     * Starts as an empty FloatInfo and is replaced in initView, first from the manager and then
     * from the arguments. initData and the permission paths read peerUid, name, profile and state
     * from it.
     */
    private var floatInfo = FloatInfo()

    /**
     * Scoped to this fragment through ViewModelProvider(this), so every observer and request below
     * uses the same instance.
     */
    private val voiceCallViewModel: VoiceCallViewModel by lazy {
        ViewModelProvider(this)[VoiceCallViewModel::class.java]
    }

    /**
     * Ignores newState and reads the manager's current value instead. The state's recipient text
     * is shown while the state is WAITING_ACCEPTING, and its normal full-screen text in every
     * other state.
     */
    private val floatingWindowStateListener = object : FloatingWindowStateListener {
        override fun onStateChanged(newState: FloatingWindowState) {
            if (isReceiver()) {
                viewBind.tvCallTip.text = FloatingWindowManager.getInstance(MainApp.getInstance())
                    .getCurrentStateValue().fullScreenRecipientText.getStrRes()
            } else {
                viewBind.tvCallTip.text = FloatingWindowManager.getInstance(MainApp.getInstance())
                    .getCurrentStateValue().fullScreenText.getStrRes()
            }
        }
    }

    /**
     * Maps call signals to page transitions. CALL_INITIATED moves to waiting, CALL_ACCEPTED moves
     * to in-call, and every rejection, end, cancel, busy, interruption, timeout or failure closes
     * the page as ENDED. Any other type is ignored.
     */
    private val messageStateChangeListener: (CallMessageType) -> Unit = {
        when (it) {
            CallMessageType.CALL_INITIATED -> {
                //呼叫已发出
                switchInitialToWaitingState()
            }

            CallMessageType.CALL_ACCEPTED -> {
                switchToInCallState()
            }

            CallMessageType.CALL_REJECTED, CallMessageType.CALL_ENDED, CallMessageType.CALL_CANCEL -> {
                endCall()
            }

            CallMessageType.BUSY_LINE -> {
                endCall()
            }

            CallMessageType.CALL_INTERRUPTED -> {
                //呼叫中断
                endCall()
            }

            CallMessageType.NO_RESPONSE -> {
                //长时间无响应
                endCall()
            }

            CallMessageType.CALL_FAILED -> {
                //呼叫失败
                endCall()
            }

            else -> {}
        }
    }

    /**
     * Marks the full call page as showing. onDestroy sets this back to false.
     */
    init {
        FloatingWindowManager.getInstance(MainApp.getInstance()).addStateListener(
            floatingWindowStateListener
        )
        ImCallManager.getInstance().addStateChangeListener(messageStateChangeListener)

        //通知悬浮窗UI已打开
        FloatingWindowManager.getInstance(MainApp.getInstance()).setShowingFullCallPage(true)
    }


    //呼叫取消
    private fun cancelCall() {
        handleCallTermination(FloatingWindowState.CANCEL)
    }

    //呼叫结束
    private fun endCall() {
        handleCallTermination(FloatingWindowState.ENDED)
    }

    /**
     * Shared by cancel, end, hang-up and refuse; only the state passed to the manager differs. The
     * flag is cleared first so nothing can reopen the floating window. The shared FloatInfo is
     * reset and the global timer stopped before the window is removed. The activity finishes one
     * second later, and only if the fragment is still attached.
     */
    private fun handleCallTermination(state: FloatingWindowState) {
        showFloatingWindow = false
        FloatingWindowManager.getInstance(MainApp.getInstance()).switchToState(state)
        FloatingWindowManager.getInstance(MainApp.getInstance()).resetFloatInfo()
        GlobalCallTimer.stop()
        removeFloatingWindow()
        // 1秒后关闭Activity
        viewBind.tvCallTip.postDelayed({
            activity?.finish()
        }, 1000)
    }


    //挂断
    private fun hangUpCall() {
        handleCallTermination(FloatingWindowState.HANG_UP)
    }

    /**
     * Checked against the application context, so the result does not depend on this fragment
     * being attached.
     */
    private fun hasRecordPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            MainApp.getInstance(), Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * True only while the shared state is WAITING_ACCEPTING. Once the callee answers and the state
     * moves on, this returns false.
     */
    private fun isReceiver(): Boolean {
        return FloatingWindowManager.getInstance(MainApp.getInstance())
            .getCurrentStateValue() == FloatingWindowState.WAITING_ACCEPTING
    }

    //拒绝呼叫
    private fun refuseCall() {
        handleCallTermination(FloatingWindowState.REFUSE)
    }

    private fun removeFloatingWindow() {
        FloatingWindowManager.getInstance(MainApp.getInstance()).removeFloatingWindow()
    }

    /**
     * Cross-fades to the in-call controls. Passing 0 switches instantly, which initView uses for
     * the first layout. The pre-call view is set to GONE only when its fade ends, so during the
     * fade both views are present.
     */
    private fun showInCallUI(duration: Long = 300L) {
        // 已经显示了，不需要重复动画
        if (viewBind.inCallControlView.visibility == View.VISIBLE) return

        viewBind.inCallControlView.apply {
            visibility = View.VISIBLE
            alpha = 0f
            animate().alpha(1f).setDuration(duration).start()
        }

        viewBind.preCallControlView.apply {
            animate().alpha(0f).setDuration(duration).withEndAction {
                visibility = View.GONE
            }.start()
        }
    }

    /**
     * Mirror of showInCallUI: fades the pre-call controls in and hides the in-call controls once
     * their fade ends.
     */
    private fun showPreCallUI(duration: Long = 300L) {
        // 已经显示了，不需要重复动画
        if (viewBind.preCallControlView.visibility == View.VISIBLE) return

        viewBind.preCallControlView.apply {
            visibility = View.VISIBLE
            alpha = 0f
            animate().alpha(1f).setDuration(duration).start()
        }

        viewBind.inCallControlView.apply {
            animate().alpha(0f).setDuration(duration).withEndAction {
                visibility = View.GONE
            }.start()
        }
    }

    /**
     * Asks for the "recording" permission in a bottom sheet on the top activity. A grant resumes
     * the same start or accept path that initView takes when permission already exists. A denial,
     * a settings result with both flags false, or a dismissal sends a refuse request and closes
     * the page as REFUSE.
     */
    private fun showPermissionDialog() {
        val customBottomSheetDialog2 = CustomBottomSheetDialog2.Companion.Builder()

        // 创建权限widget
        val permissionWidget = PermissionWidget(AppStateObservable.getTopActivity(), null)
        permissionWidget.page = ""
        permissionWidget.setData(listOf("recording"))

        // 设置权限回调监听器
        permissionWidget.onPermission { isGranted ->
            customBottomSheetDialog2.sheetDialog2.dismissAllowingStateLoss()
            if (isGranted) {
                // floatInfo.state decides the role. START_CALL sends an invite to peerUid and
                // enters the invite state, and ACCEPT_CALL accepts the incoming call. Any other
                // code does nothing.
                if (floatInfo.state == VoiceCallAction.START_CALL.actionCode) {
                    voiceCallViewModel.requestVoiceCallInvite(floatInfo.peerUid)
                    switchEndToInviteState()
                } else if (floatInfo.state == VoiceCallAction.ACCEPT_CALL.actionCode) {
                    voiceCallViewModel.requestVoiceCallInviteAccept()
                }
            } else {
                voiceCallViewModel.requestVoiceCallInviteRefuse()
                refuseCall()
            }
        }
        // A null settings result is ignored. The call is refused only when both returned flags are
        // false.
        permissionWidget.onSetting { result ->
            result?.let { (isAlstStatus, isRsbtStatus) ->
                if (!isAlstStatus && !isRsbtStatus) {
                    voiceCallViewModel.requestVoiceCallInviteRefuse()
                    refuseCall()
                }
            }
        }

        // 配置BottomSheetDialog
        customBottomSheetDialog2.childView = permissionWidget
        customBottomSheetDialog2.autoHeight = true
        // A dismissal by any means counts as a refusal. It sends the refuse request and ends the
        // page.
        customBottomSheetDialog2.mDismissListener = DialogInterface.OnDismissListener {
            voiceCallViewModel.requestVoiceCallInviteRefuse()
            refuseCall()
        }
        customBottomSheetDialog2.show(
            (AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager,
            "VoiceCallViewModel"
        )
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChatRing")
                .setCard("mic_permissions")
                .build()
        }
    }

    /**
     * Explains that the floating window needs overlay permission. The positive button opens the
     * system settings screen through requestOverlayPermission. Both buttons report a tracking
     * click with their own action_id, "set_up" or "get_it". The request code 1 is handed back to
     * each listener.
     */
    private fun showSystemDialog() {
        SystemDialog.create(requireActivity().supportFragmentManager)
            .setTitle(getString(com.rallenia.obteto.R.string.message_chat_voicecall_floatingwindowpermissions_title))
            .showCancelView(true)
            .setContent(getString(com.rallenia.obteto.R.string.message_chat_voicecall_floatingwindowpermissions_description))
            .setPositive(getString(com.rallenia.obteto.R.string.settings_setting_default_tosetting))
            .setNegative(getString(com.rallenia.obteto.R.string.global_popupbutton_general_center_cancel))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    requestOverlayPermission(requireContext())
                    LocalTrack.clickDialog {
                        LocalTrack.Builder()
                            .setPage("PagePrivateLetterChatRing")
                            .setCard("Pop-up_permissions")
                            .setPreviousPage("PageChooseFriend")
                            .addParams("action_id", "set_up")
                            .build()
                    }
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    LocalTrack.clickDialog {
                        LocalTrack.Builder()
                            .setPage("PagePrivateLetterChatRing")
                            .setCard("Pop-up_permissions")
                            .setPreviousPage("PageChooseFriend")
                            .addParams("action_id", "get_it")
                            .build()
                    }
                }
            })
            .show(requireActivity())
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChatRing")
                .setCard("Pop-up_permissions")
                .build()
        }
    }

    /**
     * Requires overlay permission. Without it the explanation dialog is shown and the page stays
     * open.
     */
    private fun startFloatingService(isOnPause: Boolean = false) {
        if (!hasOverlayPermission(MainApp.getInstance())) {
            showSystemDialog()
            return
        }
        if (!showFloatingWindow) return
        FloatingWindowManager.getInstance(MainApp.getInstance()).apply {
            // showFloatingWindow is called once right away and again after the delay: 250 ms on
            // the normal path and 0 ms when isOnPause is true.
            val delayMillis = if (isOnPause) 0L else 250L
            viewBind.tvName.postDelayed({
                (this@apply).showFloatingWindow(floatInfo)
            }, delayMillis)
            showFloatingWindow(floatInfo)

            // Shrinks and fades the top activity's content view to nothing in 500 ms toward the
            // pivot saved under "CenterX" and "CenterY". It then finishes the activity with no
            // transition. With nothing saved on a 1080 px wide screen, the pivot is (1080, 400),
            // so the page collapses toward the right edge at y 400.
            if (!isOnPause) {
                val decorView =
                    AppStateObservable.getTopActivity().findViewById<View>(android.R.id.content)
                decorView.pivotX =
                    SpUtil.with().getString(
                        "CenterX",
                        ScreenUtils.getScreenWidth(MainApp.getInstance()).toString()
                    )
                        .toFloat()
                decorView.pivotY =
                    SpUtil.with().getString("CenterY", "400").toFloat()
                val scaleX = ObjectAnimator.ofFloat(decorView, "scaleX", 1f, 0f)
                val scaleY = ObjectAnimator.ofFloat(decorView, "scaleY", 1f, 0f)
                val alpha = ObjectAnimator.ofFloat(decorView, "alpha", 1f, 0f)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(scaleX, scaleY, alpha)
                animatorSet.duration = 500
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        activity?.finish()
                        activity?.overridePendingTransition(0, 0)
                    }
                })
                animatorSet.start()
            }
        }
    }

    private fun switchEndToInviteState() {
        FloatingWindowManager.getInstance(MainApp.getInstance()).switchToInviteState()
    }

    //初始化状态：切换到等待接听状态
    private fun switchInitialToWaitingState() {
        FloatingWindowManager.getInstance(MainApp.getInstance()).switchToWaitingState()
    }

    //切换到通话中状态
    private fun switchToInCallState() {
        showInCallUI()
        FloatingWindowManager.getInstance(MainApp.getInstance()).switchToInCallState()
    }

    /**
     * Closes the page as ENDED and ships a "stopConference" action to LiveService with empty
     * params. Its response is ignored.
     */
    private fun terminateCallAndStopConference() {
        endCall()
        ZapTicket("LiveService")
            .withAction("stopConference")
            .withServiceParams(JSONObject())
            .onResult { resp -> }
            .ship()
    }

    //语音开关
    private fun toggleMic() {
        // Flips the view's mic flag and sends the new value as "mute". For example, when
        // isMicEnabled was true, it becomes false and the request carries mute=false.
        val micStatus = !viewBind.inCallControlView.isMicEnabled
        viewBind.inCallControlView.isMicEnabled = micStatus
        ZapTicket("LiveService")
            .withAction("muteAudio")
            .withServiceParams(JSONObject().apply {
                put("mute", micStatus)
            })
            .onResult {
            }
            .ship()
    }

    //扬声器开关
    private fun toggleSpeaker() {
        // The flag records the speaker state from before the tap: 1 if it was on, 0 if it was off.
        // The view is then flipped. Tapping with the speaker off sends audioRouteFlag=0 and shows
        // the speaker as enabled.
        val audioRouteFlag = if (viewBind.inCallControlView.isSpeakerEnabled) 1 else 0
        viewBind.inCallControlView.isSpeakerEnabled = audioRouteFlag != 1
        ZapTicket("LiveService")
            .withAction("setAudioRoute")
            .withServiceParams(JSONObject().apply {
                put("audioRouteFlag", audioRouteFlag)
            })
            .onResult {
            }
            .ship()
    }

    fun hasOverlayPermission(context: Context): Boolean {
        // Settings.canDrawOverlays is the platform check for drawing over other apps.
        return Settings.canDrawOverlays(context)
    }

    /**
     * Fills the name and avatar from floatInfo, with "Unknown" when the name or peerUid is empty.
     * The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        voiceCallViewModel.peerUid = floatInfo.peerUid.ifEmpty { "Unknown" }
        viewBind.tvName.text = floatInfo.name.ifEmpty { "Unknown" }
        val avatarBean = ImConversationsBean()
        avatarBean.conversationType = ImConversationsBean.ConversationType.PRIVATE.value
        avatarBean.cover = floatInfo.profile.ifEmpty { "" }
        viewBind.ivAvatar.setProfile(avatarBean)

        // A non-null invite result enters the invite state. A null result ends the call and stops
        // the conference.
        voiceCallViewModel.requestVoiceCallInviteeResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                switchEndToInviteState()
            } else {
                terminateCallAndStopConference()
            }
        }
        // 接听
        voiceCallViewModel.requestVoiceCallInviteeAccept.observe(viewLifecycleOwner) { result ->
            viewBind.preCallControlView.stopRotationAnimation()
            if (result) {
                switchToInCallState()
            } else {
                terminateCallAndStopConference()
            }
        }
        // 拒绝
        voiceCallViewModel.requestVoiceCallInviteeRefuse.observe(viewLifecycleOwner) { result ->
            if (result) {
                endCall()
            } else {
                terminateCallAndStopConference()
            }
        }
        // 挂断
        voiceCallViewModel.requestVoiceCallInviteeHangUp.observe(viewLifecycleOwner) { result ->
            if (result) {
                terminateCallAndStopConference()
            } else {
                terminateCallAndStopConference()
            }
        }
        // 取消
        voiceCallViewModel.requestVoiceCallInviteeCancel.observe(viewLifecycleOwner) { result ->
            if (result) {
                cancelCall()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Sizes the spacer view to the status bar height so the content starts below it.
        val statusBarHeight = ScreenUtils.getStatusBarHeight(MainApp.getInstance())
        viewBind.viewStatusBar.layoutParams.height = statusBarHeight
        viewBind.viewStatusBar.requestLayout()

        //==================控制条==================
        //接听
        viewBind.preCallControlView.setAcceptButtonClickListener {
            voiceCallViewModel.requestVoiceCallInviteAccept()

            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage("PagePrivateLetterChatRing")
                    .setCard("voice_call_card")
                    .addParams("action_id", "answer")
                    .addParams(
                        "voicecall_id",
                        FloatingWindowManager.getInstance(MainApp.getInstance())
                            .getCurrentVoiceCallIdValue()
                    )
                    .build()
            }
        }

        //拒绝
        viewBind.preCallControlView.setRejectButtonClickListener {
            // The page closes locally first, and the refuse request is then sent to the server.
            refuseCall()

            voiceCallViewModel.requestVoiceCallInviteRefuse()

            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage("PagePrivateLetterChatRing")
                    .setCard("voice_call_card")
                    .addParams("action_id", "ring_off")
                    .addParams(
                        "voicecall_id",
                        FloatingWindowManager.getInstance(MainApp.getInstance())
                            .getCurrentVoiceCallIdValue()
                    )
                    .build()
            }
        }

        //挂断\取消
        viewBind.inCallControlView.setEndCallButtonClickListener {
            // The same button hangs up when the shared state is IN_CALL and cancels the outgoing
            // call otherwise. Each branch closes the page before sending its request.
            if (FloatingWindowManager.getInstance(MainApp.getInstance())
                    .getCurrentStateValue() == FloatingWindowState.IN_CALL
            ) {
                hangUpCall()
                voiceCallViewModel.requestVoiceCallHangUp()
            } else {
                cancelCall()
                voiceCallViewModel.requestVoiceCallCancel()
            }
        }

        //静音（打开、关闭）
        viewBind.inCallControlView.setMicButtonClickListener {
            toggleMic()
        }

        //扬声器（打开、关闭）
        viewBind.inCallControlView.setSpeakerButtonClickListener {
            toggleSpeaker()
        }

        // Minimizing goes through onBackPressed, so it takes the same floating-window path as back
        // navigation.
        viewBind.minimize.setOnSafeClickListener {
            onBackPressed()
        }
        // 全局状态中没有通话信息时，从参数中读取
        floatInfo =
            FloatingWindowManager.getInstance(MainApp.getInstance()).getFloatInfoValue()
        // An empty peerUid means the manager holds no call. The info is then read from the
        // "float_call_info" argument, falling back to an empty FloatInfo, and written back so the
        // manager shares it.
        if (floatInfo.peerUid.isEmpty()) {
            floatInfo = arguments?.getParcelable<FloatInfo>("float_call_info")
                ?: FloatInfo()
            FloatingWindowManager.getInstance(MainApp.getInstance())
                .setFloatInfoValue(floatInfo)
        }

        // Skipped when the fragment is not added. During the last 60 seconds, the tip shows a
        // countdown in the alert colour; for example, 45 remaining fills the message with "45". At
        // 0 remaining, the call is hung up and the hang-up request is sent.
        GlobalCallTimer.addListener { formattedTime, isLast60Seconds, remainingSeconds ->
            if (!isAdded) return@addListener
            if (isLast60Seconds) {
                viewBind.tvCallTip.text =
                    getString(R.string.message_chat_voicecall_60s_end).format(remainingSeconds.toString())
                viewBind.tvCallTip.setTextColor(resources.getColor(R.color.content_alert, null))
            } else {
                viewBind.tvCallTip.text = formattedTime.toString()
                viewBind.tvCallTip.setTextColor(resources.getColor(R.color.content_1_p100, null))
            }
            if (remainingSeconds == 0) {
                hangUpCall()
                voiceCallViewModel.requestVoiceCallHangUp()
            }
        }

        // With the record permission already granted, the role from floatInfo.state starts
        // immediately. Without it, nothing is sent until the permission sheet reports back.
        if (hasRecordPermission()) {
            if (floatInfo.state == VoiceCallAction.START_CALL.actionCode) {
                voiceCallViewModel.requestVoiceCallInvite(floatInfo.peerUid)
                switchEndToInviteState()
            } else if (floatInfo.state == VoiceCallAction.ACCEPT_CALL.actionCode) {
                voiceCallViewModel.requestVoiceCallInviteAccept()
            }
        } else {
            // 没有录音权限时唤起权限弹框
            viewBind.tvCallTip.post {
                showPermissionDialog()
            }
            // Also shows an in-app calling banner for peerUid with the CALL_ACCEPTED code.
            bannerManager.showBanner { factory ->
                factory.createImCallingBanner(
                    floatInfo.peerUid,
                    CallMessageType.CALL_ACCEPTED.code
                )
            }
        }

        // The callee sees the pre-call answer and reject controls together with the recipient
        // text. Everyone else sees the in-call controls. Both switches use 0 ms, so nothing
        // animates on first display.
        if (isReceiver()) {
            showPreCallUI(0)
            viewBind.tvCallTip.text =
                FloatingWindowManager.getInstance(MainApp.getInstance())
                    .getCurrentStateValue().fullScreenRecipientText.getStrRes()
        } else {
            showInCallUI(0)
        }
    }

    fun onBackPressed() {
        // Passes false, so a back press always takes the animated shrink-and-finish path.
        startFloatingService(false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes both listeners added in init and clears the showing flag set there.
        FloatingWindowManager.getInstance(MainApp.getInstance())
            .removeStateListener(floatingWindowStateListener)
        ImCallManager.getInstance().removeStateChangeListener(messageStateChangeListener)

        //通知悬浮窗UI已关闭
        FloatingWindowManager.getInstance(MainApp.getInstance())
            .setShowingFullCallPage(false)
    }

    override fun onPause() {
        super.onPause()

        // The floating window is shown while the page is paused and hidden again in onResume.
        FloatingWindowManager.getInstance(MainApp.getInstance()).visibleFloatingWindow()

    }

    override fun onResume() {
        super.onResume()

        FloatingWindowManager.getInstance(MainApp.getInstance()).goneFloatingWindow()

        // If the shared state is back at INIT on resume, no call is active and the page closes at
        // once.
        if (FloatingWindowManager.getInstance(MainApp.getInstance())
                .getCurrentStateValue() == FloatingWindowState.INIT
        ) {
            activity?.finish()
            return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Opens the system overlay-permission screen for this app through a "package:" URI. The
     * context passed in must be able to start activities.
     */
    fun requestOverlayPermission(context: Context) {
        val intent = Intent().apply {
            action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
            data = Uri.parse("package:${context.packageName}")
        }
        context.startActivity(intent)
    }

    companion object {
        const val PAGE_NAME = "VoiceCallFragment"
        /**
         * The bundle becomes the arguments that initView reads under "float_call_info".
         */
        fun newInstance(bundle: Bundle?): VoiceCallFragment {
            return VoiceCallFragment().apply {
                this.arguments = bundle
            }
        }
    }
}
