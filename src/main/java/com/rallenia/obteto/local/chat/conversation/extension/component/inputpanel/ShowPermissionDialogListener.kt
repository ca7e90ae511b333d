/*
 * Reacts to the microphone permission outcome for a touch on the voice button. It logs the agree
 * or disagree choice and asks the InputPanel to show its dialog when a rationale is needed. On a
 * grant, it replays the touch against the panel's recording state, reading and writing
 * voiceBtnDownTime and checking isRecordMax and startRecord. On a qualifying release, it attaches
 * the shared click-record view from AudioRecordManager, starts recording and fades the panel out
 * until that view's cancel or send callback fades it back in.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.inputpanel

import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.ViewGroup

import com.rallenia.obteto.local.chat.conversation.utils.PermissionListener
import com.rallenia.obteto.local.chat.manager.AudioRecordManager
import com.rallenia.obteto.local.chat.widget.VoiceClickRecordView
import com.rallenia.obteto.track.LocalTrack

/**
 * 权限监听
 */
class ShowPermissionDialogListener(
    private val event: MotionEvent,
    private val inputPanel: InputPanel
) : PermissionListener {

    override fun onDenied(deniedPermission: MutableList<String>) {
        LocalTrack.clickDialog(
            LocalTrack.Builder()
                .addParams("card", "microphone_popup_card")
                .addParams("action_id", "disagree")
                .build()
        )
    }

    override fun onGranted() {
        LocalTrack.clickDialog(
            LocalTrack.Builder()
                .addParams("card", "microphone_popup_card")
                .addParams("action_id", "agree")
                .build()
        )
        // A press only stamps the down time; nothing else happens until a later event.
        if (event.action == MotionEvent.ACTION_DOWN) {
            inputPanel.voiceBtnDownTime = System.currentTimeMillis()
            return
        }
        // Once the recording limit is reached, every event except a release is dropped.
        if (inputPanel.isRecordMax && event.action != MotionEvent.ACTION_UP) return
        if (event.action == MotionEvent.ACTION_MOVE) {
            // Moves within 100 ms of the press are ignored; e.g. a move 80 ms after the down time
            // returns here.
            if (System.currentTimeMillis() - inputPanel.voiceBtnDownTime <= 100) return
            if (!inputPanel.startRecord) {
                // The event object itself is changed to ACTION_DOWN, so the release branch below
                // is skipped for it.
                event.action = MotionEvent.ACTION_DOWN
            }
        }
        if (event.action == MotionEvent.ACTION_UP && !inputPanel.startRecord) {
            val group = inputPanel.voiceParent
            if (group != null) {
                val clickRecordView = AudioRecordManager.getInstance().clickRecordView ?: return
                // If the record view is missing, or is already a child of the parent, the start is
                // skipped so recording is not set up twice.
                if (group.indexOfChild(clickRecordView) != -1) return
            }
            inputPanel.voiceParent?.addView(AudioRecordManager.getInstance().clickRecordView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            AudioRecordManager.getInstance().clickRecordView.setCallback(object : VoiceClickRecordView.RecordCallback {
                override fun onCancel() {
                    ObjectAnimator.ofFloat(inputPanel.rootView, "alpha", 0f, 1f).apply {
                        duration = 200
                        start()
                    }
                    inputPanel.mExtensionViewModel.voiceWhatsUpVisibleStatus.value = true
                }

                override fun onSend() {
                    ObjectAnimator.ofFloat(inputPanel.rootView, "alpha", 0f, 1f).apply {
                        duration = 200
                        start()
                    }
                    inputPanel.mExtensionViewModel.voiceWhatsUpVisibleStatus.value = true
                }

            })
            AudioRecordManager.getInstance().clickRecordView.startRecording(inputPanel.mConversationType, inputPanel.mTargetId)
            ObjectAnimator.ofFloat(inputPanel.rootView, "alpha", 1f, 0f).apply {
                duration = 100
                start()
            }
            // Sets voiceWhatsUpVisibleStatus to false while recording; both callbacks above set it
            // back to true.
            inputPanel.mExtensionViewModel.voiceWhatsUpVisibleStatus.value = false
        }
    }

    override fun onShouldShowRationale(deniedPermission: MutableList<String>) {
        inputPanel.showDialog()
    }

}
