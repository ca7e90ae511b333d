/*
 * Combines a code input field, a clear icon and a send button that gives way to a seconds
 * countdown. The widget is always in one of two states. applyState records the state, swaps the
 * button and countdown views, starts or cancels the CountDownTimer and reports the state to
 * callback. Timer ticks store the remaining seconds, refreshDeleteAndText writes them to the
 * label, and onFinish returns to the send state. Text edits and send clicks reach the host only
 * after setCallback has been called.
 */
package com.rallenia.obteto.local.view

import android.content.Context
import android.content.res.TypedArray
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.refreshVisible

/**
 * Code input field with a send button that turns into a 60 second countdown after
 * onStartCountdown().
 */
class VerifyCodeEdit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds CODE_STATE_SEND_CODE or CODE_STATE_COUNTDOWN. onAllowSend and refreshDeleteAndText
     * both branch on it.
     */
    private var state = CODE_STATE_SEND_CODE
    private lateinit var etInputView: EditText
    private lateinit var tvSendCode: TextView
    private lateinit var ivEditDel: ImageView
    private lateinit var tvCodeCountdown: TextView
    private lateinit var layoutCountdown: View
    private var countdownTimer: CountDownTimer? = null
    /**
     * The number of seconds shown on the countdown label. It is reset to 60 whenever the timer
     * starts.
     */
    private var countdownSeconds: Long = 60
    private var callback: IVerifyCodeCallback? = null
    init {
        inflate(context, R.layout.widget_verify_code_edit, this)
        loadAttributes(context, attrs)
        initViews()
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.VerifyCodeEdit, 0, 0
        )
        typedArray.recycle()
    }

    private fun initViews() {
        etInputView = findViewById(R.id.etVerifyCode)
        tvSendCode = findViewById(R.id.tvSendCode)
        layoutCountdown = findViewById(R.id.layoutCountdown)
        ivEditDel = findViewById(R.id.ivVerifyDel)
        tvCodeCountdown = findViewById(R.id.tvCodeCountdown)

        ivEditDel.setOnClickListener {
            etInputView.setText("")
        }

        etInputView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshDeleteAndText()
                callback?.onTextChanged()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        tvSendCode.setOnClickListener {
            callback?.onSendCodeClick()
        }

        refreshDeleteAndText()
        // callback is still null during construction, so this first state report reaches no
        // listener.
        showSendCode()
    }

    fun getInputText(): String {
        return etInputView.text.toString()
    }

    /**
     * state is assigned before the branch for two reasons: onAllowSend must see the send state to
     * enable the button, and the label refresh done while starting the timer must see the
     * countdown state.
     */
    private fun applyState(newState: Int) {
        state = newState
        when(newState) {
            CODE_STATE_SEND_CODE -> {
                onAllowSend(true)
                layoutCountdown.refreshVisible(false)
                tvSendCode.makeVisible()
                countdownTimer?.cancel()
            }
            CODE_STATE_COUNTDOWN -> {
                setSendCodeEnabled(false)
                tvSendCode.makeGone()
                layoutCountdown.refreshVisible(true)
                startTimer()
            }
        }
        // Reports 0 for the send state and 1 for the countdown.
        callback?.onStateChanged(state)
    }

    /**
     * During the countdown the button stays disabled, whatever value is passed.
     */
    fun onAllowSend(on: Boolean) {
        if (state == CODE_STATE_SEND_CODE) {
            setSendCodeEnabled(on)
        } else {
            setSendCodeEnabled(false)
        }
    }

    fun onStartCountdown() {
        applyState(CODE_STATE_COUNTDOWN)
    }

    fun showSendCode() {
        applyState(CODE_STATE_SEND_CODE)
    }

    fun setSendCodeEnabled(on: Boolean) {
        tvSendCode.isEnabled = on
    }

    private fun refreshDeleteAndText() {
        // The clear icon shows only while the field holds text. The label is rewritten only during
        // the countdown.
        ivEditDel.refreshVisible(etInputView.text.isNotEmpty())
        if (state == CODE_STATE_COUNTDOWN) {
            tvCodeCountdown.text = "${countdownSeconds}s"
        }
    }

    private fun startTimer() {
        countdownTimer?.cancel()
        countdownSeconds = 60
        // Runs for 59 seconds, with a tick each second.
        countdownTimer = object : CountDownTimer(countdownSeconds * 1000 - 1000, 1000) {
            override fun onTick(p0: Long) {
                // Rounds the remaining time up to whole seconds: with 58,400 ms left, 58 + 1 gives
                // "59s".
                countdownSeconds = p0 / 1000 + 1
                refreshDeleteAndText()
            }

            override fun onFinish() {
                // Going back to the send state cancels the timer, shows and enables the button
                // again, and notifies callback.
                applyState(CODE_STATE_SEND_CODE)
                refreshDeleteAndText()
            }
        }
        countdownTimer?.start()
        // Shows "60s" at once, before the first tick arrives.
        refreshDeleteAndText()
    }

    /**
     * Stops the timer without changing the state or the views.
     */
    fun tryClean() {
        countdownTimer?.cancel()
    }

    fun setCallback(cb: IVerifyCodeCallback) {
        callback = cb
    }

    companion object {
        private const val CODE_STATE_SEND_CODE = 0
        private const val CODE_STATE_COUNTDOWN = 1
    }
}
