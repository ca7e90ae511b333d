/*
 * Horizontal call-control bar with mic, speaker and end-call buttons inflated from a layout.
 * Clicks only forward to listeners set by the owner, and the view never flips its own state. The
 * owner must write isMicEnabled or isSpeakerEnabled, whose setters refresh the icon and label and
 * send a LocalTrack click event. The mic setter also copies the value into the ImCallManager
 * instance, while the speaker setter changes nothing outside the view.
 */
package com.rallenia.obteto.local.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.manager.ImCallManager
import com.rallenia.obteto.track.LocalTrack

class InCallControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Properties to change button states programmatically
    var isMicEnabled: Boolean = false
        set(value) {
            field = value
            // Keeps ImCallManager's flag equal to what the mic button shows.
            ImCallManager.getInstance().isMicEnabled = value
            updateMicButtonState()
        }

    var isSpeakerEnabled: Boolean = false
        set(value) {
            field = value
            updateSpeakerButtonState()
        }

    init {
        // Inflate the layout
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's children become children of this LinearLayout and
        // the findViewById calls below can reach them.
        inflater.inflate(R.layout.view_in_call_control, this, true)

        // Set up the layout programmatically
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Set listeners
        btnMic.setOnClickListener {
            // Listener fields are read at click time, so setting them after construction still
            // works; with none set, a click does nothing.
            micButtonClickListener?.invoke()
        }

        btnSpeaker.setOnClickListener {
            speakerButtonClickListener?.invoke()
        }

        btnEndCall.setOnClickListener {
            endCallButtonClickListener?.invoke()
        }

        // Update button states
        updateMicButtonState()
        // Together with the mic call above, this draws the default false states and so also sends
        // one tracking event for each button during construction.
        updateSpeakerButtonState()
    }

    // Click listeners
    private var micButtonClickListener: (() -> Unit)? = null
    /**
     * These initializers run after the init block, which works because init only reads them inside
     * click lambdas.
     */
    private var speakerButtonClickListener: (() -> Unit)? = null
    private var endCallButtonClickListener: (() -> Unit)? = null

    /**
     * Getters, not cached fields: each access runs findViewById again.
     */
    private val btnMic: View get() = findViewById(R.id.mic)
    private val btnSpeaker: View get() = findViewById(R.id.speaker)
    private val btnEndCall: View get() = findViewById(R.id.end_call)

    private fun updateMicButtonState() {
        val icBtnMic = findViewById<ImageView>(R.id.image_mic)
        val tvMicTip = findViewById<TextView>(R.id.tv_mic_tip)

        // The mapping is inverted: enabled shows the mic_off icon and the microphone_off string,
        // whereas the speaker below maps enabled to the speaker-on resources.
        icBtnMic.setImageResource(
            if (isMicEnabled) R.drawable.chat_call_mic_off_icon
            else R.drawable.chat_call_mic_icon
        )

        tvMicTip.text = if (isMicEnabled) {
            context.getString(R.string.message_chat_voicecall_microphone_off)
        } else {
            context.getString(R.string.message_chat_voicecall_microphone_on)
        }

        // Runs on every state write, including the initial draw and a repeat of the same value, so
        // events follow writes rather than only user taps.
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChatVoice")
                .addParams("action_id", if (isMicEnabled) "mic_off" else "mic_on")
                .build()
        }
    }

    private fun updateSpeakerButtonState() {
        val icBtnSpeaker = findViewById<ImageView>(R.id.image_speaker)
        val tvSpeakerTip = findViewById<TextView>(R.id.tv_speaker_tip)

        icBtnSpeaker.setImageResource(
            if (isSpeakerEnabled) R.drawable.chat_call_speaker_icon
            else R.drawable.chat_call_speaker_off_icon
        )

        tvSpeakerTip.text = if (isSpeakerEnabled) {
            context.getString(R.string.message_chat_voicecall_speaker_on)
        } else {
            context.getString(R.string.message_chat_voicecall_speaker_off)
        }

        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChatVoice")
                .addParams("action_id", if (isSpeakerEnabled) "speaker_on" else "speaker_off")
                .build()
        }
    }

    // Methods to set listeners
    fun setMicButtonClickListener(listener: () -> Unit) {
        this.micButtonClickListener = listener
    }

    fun setSpeakerButtonClickListener(listener: () -> Unit) {
        this.speakerButtonClickListener = listener
    }

    fun setEndCallButtonClickListener(listener: () -> Unit) {
        this.endCallButtonClickListener = listener
    }
}
