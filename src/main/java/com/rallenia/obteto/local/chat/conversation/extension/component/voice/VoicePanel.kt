/*
 * Builds the voice-input panel for a chat conversation's extension board. Construction inflates
 * the layout and sets up two Lottie views that play an intro and then loop a middle frame range.
 * After 200 ms it attaches AudioRecordManager to the container and installs the touch listener.
 * Every touch on the voice input area first goes through a RECORD_AUDIO permission request, and
 * only onGranted forwards the MotionEvent to AudioRecordManager.handleTouch. Denial or a rationale
 * sets the shared mNotAllow flag, and onDestroy tears down the recorder, the animations and the
 * permission helper.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.voice

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.lottie.LottieAnimationView
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionViewModel
import com.rallenia.obteto.local.chat.conversation.utils.PermissionListener
import com.rallenia.obteto.local.chat.conversation.utils.RecordPermission
import com.rallenia.obteto.local.chat.manager.AudioRecordManager
import com.rallenia.obteto.local.view.cancelLottieAnimation
import com.rallenia.obteto.track.LocalTrack
import utils.PermissionUtils

class VoicePanel(
    private val mContext: Context,
    private val mStoreOwner: ViewModelStoreOwner,
    mRoot: ViewGroup,
    private val mConversationType: Conversation.ConversationType,
    private val mTargetId: String
) {
    private lateinit var mContainer: View
    /**
     * Created lazily and scoped to mStoreOwner, so panels built with the same owner share one
     * RongExtensionViewModel instance.
     */
    private val mRongExtensionViewModel by lazy {
        ViewModelProvider(mStoreOwner).get(RongExtensionViewModel::class.java)
    }
    private lateinit var mVoiceInputLayout: ConstraintLayout
    private lateinit var ivClose: ImageView
    var permissionUtil: RecordPermission? = null
    /**
     * Frames 18 to 78 are the looped section; the frames before 18 play only once, as an intro.
     */
    private var lottieLoopStartFrame = 18
    private var lottieLoopEndFrame = 78
    private lateinit var lottieVoiceLeft: LottieAnimationView
    /**
     * Cleared by the first animation update at or past the loop start, so the range and repeat
     * setup runs once per view; nothing in this class sets it back to true.
     */
    private var leftShouldResetMinAndMaxFrame = true
    private lateinit var lottieVoiceRight: LottieAnimationView
    private var rightShouldResetMinAndMaxFrame = true

    /**
     * The timer is built on first use in startTimer and counts down 5000 ms, ticking every 1000
     * ms.
     */
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
            }
        }
    }

    init {
        initView(mRoot)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(parent: ViewGroup) {
        // Because attachToRoot is false, parent only supplies layout params, and the caller must
        // add the view returned by getView itself.
        mContainer = LayoutInflater.from(mContext)
            .inflate(R.layout.rc_ext_voice_tab_container_default, parent, false)
        mVoiceInputLayout = mContainer.findViewById(R.id.voice_input)
        ivClose = mContainer.findViewById(R.id.iv_close)

        lottieVoiceLeft = mContainer.findViewById(R.id.lottie_voice_left)
        lottieVoiceRight = mContainer.findViewById(R.id.lottie_voice_right)
        lottieVoiceLeft.setAnimation(LottiePathUtil.getAnimationPath("voice/voice_default.json"))
        // Once the intro reaches the loop start, keep looping only the middle section
        lottieVoiceLeft.addAnimatorUpdateListener {
            if (lottieVoiceLeft.frame >= lottieLoopStartFrame && leftShouldResetMinAndMaxFrame) {
                leftShouldResetMinAndMaxFrame = false
                lottieVoiceLeft.setMinAndMaxFrame(lottieLoopStartFrame, lottieLoopEndFrame)
                // A repeatCount of -1 repeats forever, and playAnimation restarts playback inside
                // the new 18 to 78 range.
                lottieVoiceLeft.repeatCount = -1
                lottieVoiceLeft.playAnimation()
            }
        }

        lottieVoiceRight.setAnimation(LottiePathUtil.getAnimationPath("voice/voice_default.json"))
        // Same intro-then-loop setup as the left view, with its own one-shot flag so the two views
        // switch independently.
        lottieVoiceRight.addAnimatorUpdateListener {
            if (lottieVoiceRight.frame >= lottieLoopStartFrame && rightShouldResetMinAndMaxFrame) {
                rightShouldResetMinAndMaxFrame = false
                lottieVoiceRight.setMinAndMaxFrame(lottieLoopStartFrame, lottieLoopEndFrame)
                lottieVoiceRight.repeatCount = -1
                lottieVoiceRight.playAnimation()
            }
        }

        // Until this delayed block runs, the voice input has no touch listener and the recorder is
        // not attached to the container.
        mContainer.postDelayed({
            AudioRecordManager.getInstance().attach(mContainer, mConversationType, mTargetId)
            voiceInputTouchListener(mContext)
            // Passes recordTime and cancelToSend from the recorder to the view model's
            // localTrackCallBack; when that callback is null the report is dropped.
            AudioRecordManager.getInstance().setVoiceSpeakListener { recordTime, cancelToSend ->
                val localTrackCallBack = mRongExtensionViewModel.localTrackCallBack
                localTrackCallBack?.onVoiceSpeakClick(recordTime, cancelToSend)
            }
        }, 200)

        ivClose.setOnClickListener {
            mRongExtensionViewModel.collapseExtensionBoard()
        }
    }

    /**
     * The positive button, tagged with request code 1, opens the app's permission settings.
     * Casting mContext to FragmentActivity throws ClassCastException if the panel was built with
     * any other kind of context.
     */
    internal fun showDialog(){
        SystemDialog.create((mContext as FragmentActivity).supportFragmentManager)
            .setTitle(mContext.resources.getString(R.string.record_dialog_microphone))
            .showCancelView(false)
            .setContent(mContext.resources.getString(R.string.record_dialog_content))
            .setPositive(
                mContext
                    .getString(com.rallenia.obteto.R.string.settings_privacy_push_cell_button1)
            )
            .setNegative(
                mContext
                    .getString(R.string.virtual_dialog_not_allow)
            )
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    PermissionUtils.gotoPermission(mContext)
                }
            }).show(mContext)
    }

    /**
     * Runs for each MotionEvent on the voice input, so DOWN, MOVE and UP each create a
     * RecordPermission and issue a request. The event reaches the recorder only through onGranted.
     */
    private fun showPermissionDialog(context: Context, event: MotionEvent) {
        val ss = arrayOf(Manifest.permission.RECORD_AUDIO)
        // Read before requesting, so onGranted can tell an already-granted permission apart from
        // one granted by this request.
        val grantedBefore = PermissionUtils.hasPermissionGroup(context, *ss)
        // Every call replaces permissionUtil, so onDestroy releases only the most recent helper.
        permissionUtil = RecordPermission(context as FragmentActivity).apply {
            request(ss, object : PermissionListener {
                override fun onDenied(deniedPermission: List<String>) {
                    mNotAllow = true
                    LocalTrack.clickDialog(
                        LocalTrack.Builder()
                            .addParams("card", "microphone_popup_card")
                            .addParams("action_id","disagree")
                            .build()
                    )
                }

                override fun onGranted() {
                    mNotAllow = false
                    // The agree click is tracked only when this request showed the dialog.
                    if (!grantedBefore) {
                        LocalTrack.clickDialog(
                            LocalTrack.Builder()
                                .addParams("card", "microphone_popup_card")
                                .addParams("action_id","agree")
                                .build()
                        )
                    }
                    // The event captured when the request was made is forwarded here, after the
                    // grant callback.
                    AudioRecordManager.getInstance().handleTouch(event)
                }

                override fun onShouldShowRationale(deniedPermission: List<String>) {
                    // The dialog is shown before mNotAllow is set, and both happen on every
                    // rationale callback.
                    showDialog()
                    mNotAllow = true
                }
            })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun voiceInputTouchListener(context: Context) {
        mVoiceInputLayout.setOnTouchListener { _, event ->
            showPermissionDialog(context, event)
            // Returning true consumes every event, so the layout keeps receiving the rest of the
            // gesture after DOWN.
            return@setOnTouchListener true
        }
    }

    fun getView(): View {
        return mContainer
    }

    /**
     * Update listeners are removed before cancelling, so the loop-setup callbacks cannot restart
     * playback during teardown. The speak listener is then cleared so the recorder no longer
     * reaches the view model.
     */
    fun onDestroy() {
        AudioRecordManager.getInstance().release()
        lottieVoiceLeft.removeAllUpdateListeners()
        lottieVoiceLeft.cancelLottieAnimation()
        lottieVoiceRight.removeAllUpdateListeners()
        lottieVoiceRight.cancelLottieAnimation()
        AudioRecordManager.getInstance().setVoiceSpeakListener(null)
        permissionUtil?.release()
    }

    companion object {
        /**
         * Shared by every VoicePanel instance and writable from outside. It is true after the last
         * request was denied or needed a rationale, and false after a grant.
         */
        var mNotAllow = false
    }

    private var mCanShowToast = false

    fun startTimer(){
        countDownTimer.start()
    }
}
