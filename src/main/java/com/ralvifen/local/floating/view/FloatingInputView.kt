/*
 * Floating comment input bar that checks user and module status before sending, passes trimmed
 * text to a registered callback, and lifts the input row above the soft keyboard. Text edits
 * enable or disable the send button through a TextWatcher. A lazily built GlobalLayoutListener,
 * handed out for a caller to register, reports keyboard height back through onKeyBoardShow and
 * onKeyBoardHide. That listener receives this view both as its KeyboardListener and as the
 * WindowApply that supplies the host Activity window. Until setSendCallback is called, a valid
 * send only clears the field.
 */
package com.ralvifen.local.floating.view

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.showKeyboard
import com.rallenia.obteto.databinding.ViewInputFloatingBinding
import com.rallenia.obteto.local.floating.GlobalLayoutListener
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.floating.WindowApply
import com.rallenia.obteto.news.util.ToastUtils

import utils.UserInfoServiceManager
import utils.getModuleStatusBean

class FloatingInputView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), KeyboardListener, WindowApply {

    private lateinit var binding: ViewInputFloatingBinding

    /**
     * Receives the trimmed text on a valid send; null until setSendCallback is called.
     */
    private var sendCallback: ((String) -> Unit)? = null

    /**
     * Built on the first getGlobalLayoutListener call, which then returns the same instance every
     * time.
     */
    private val globalLayoutListenerLazy: Lazy<GlobalLayoutListener> = lazy { GlobalLayoutListener(this, this) }

    private val mGlobalLayoutListener: GlobalLayoutListener
        get() = globalLayoutListenerLazy.value

    init {
        initBinding()
        bindListeners()
    }

    // close
    private fun onCloseClick(it: View) {
        hide()
    }

    // submit
    private fun onSendClick(it: View) {
        // User status is checked before the module switch, so at most one ban toast shows per tap;
        // input of only spaces trims to blank and gets the empty-content toast.
        if (!isUserStatusAllowed()) return
        if (!isFloatingEnabled()) return
        val content = binding.etInput.text.toString().trim()
        if (content.isBlank()) {
            ToastUtils.show(R.string.content_post_comment_toast_null)
            return
        }
        sendCallback?.invoke(content)
        // Clearing fires the TextWatcher with empty text, which greys out and disables the send
        // button again.
        binding.etInput.text.clear()
    }

    private fun setSendStatus(isEnable: Boolean) {
        // Skips work when the button already has the requested state, so repeated keystrokes do
        // not recolour it.
        if (isEnable != binding.tvSend.isEnabled) {
            if (isEnable) {
                binding.tvSend.setTextColor(ContextCompat.getColor(context, R.color.color_0b0b0b_80))
            } else if (!isEnable) {
                binding.tvSend.setTextColor(ContextCompat.getColor(context, R.color.color_0b0b0b_20))
            }
            binding.tvSend.isEnabled = isEnable
        }
    }

    override fun applyWindow(): Window? {
        // Returns null when the view was inflated with a non-Activity context.
        val activity: Activity? = context as? Activity
        return activity?.window
    }

    fun getGlobalLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener {
        return mGlobalLayoutListener
    }

    /**
     * 设置底部移动高度
     */
    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {
        // Casts to LinearLayout.LayoutParams; the cast fails if binding.llyInput's parent is not a
        // LinearLayout.
        val layoutParams = binding.llyInput.layoutParams as LayoutParams
        layoutParams.bottomMargin = totalBottom
        binding.llyInput.layoutParams = layoutParams
    }

    /**
     * 重置底部位移
     */
    override fun onKeyBoardHide() {
        val layoutParams = binding.llyInput.layoutParams as LayoutParams
        layoutParams.bottomMargin = 0
        binding.llyInput.layoutParams = layoutParams
    }

    private fun isFloatingEnabled(): Boolean {
        // A missing status bean or floating entry defaults to 100, which counts as enabled; for
        // example 150 passes, while 200 or 250 shows the banned toast and blocks the send.
        val limitType = UserInfoServiceManager.getModuleStatusBean()?.floating?.status ?: 100
        val isEnabled: Boolean = if (limitType < 200) {
            true
        } else {
            ToastUtils.show(R.string.content_shoting_square_toast_banned)
            false
        }
        return isEnabled
    }

    private fun isUserStatusAllowed(): Boolean {
        // Any status below 200 passes; 200 and 300 each show their own toast, and every other
        // value from 201 up blocks without a toast.
        return when (UserInfoServiceManager.getUserStatus()) {
            in Int.MIN_VALUE..199 -> true
            200 -> {
                ToastUtils.show(R.string.backend_content_shoting_square_toast_banned)
                false
            }
            300 -> {
                ToastUtils.show(R.string.content_shoting_square_toast_frozen)
                false
            }
            else -> false
        }
    }

    fun hide() {
        // Guarded by visibility so repeated calls do not clear the text or hide the keyboard
        // twice.
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
            binding.etInput.text.clear()
            binding.etInput.hideKeyboard()
        }
    }

    fun show() {
        if (visibility != View.VISIBLE) {
            // Focus is taken first so the keyboard request targets the input field.
            binding.etInput.requestFocus()
            visibility = View.VISIBLE
            binding.etInput.showKeyboard()
        }
    }

    fun setSendCallback(sendResult: (String) -> Unit) {
        sendCallback = sendResult
    }

    private fun initBinding() {
        // Attaches the inflated layout directly to this LinearLayout.
        binding = ViewInputFloatingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun bindListeners() {
        // Tapping the root area outside the input row closes the bar.
        binding.root.setOnClickListener { onCloseClick(it) }

        binding.tvSend.setOnClickListener { onSendClick(it) }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text, even whitespace, enables sending; onSendClick still rejects
                // blank content after trimming.
                setSendStatus(s?.isNotEmpty() ?: false)
            }
        })
    }

}
