package com.rallenia.obteto.local.floating.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.rallenia.obteto.R
import com.rallenia.obteto.utils.TextFilterUtil

/**
 * Input bar of the floating chat: one edit field and a send button. The host decides what a send
 * does and clears the field itself.
 */
class FloatingCustomInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    val editText: EditText
    private val sendButton: TextView

    /** The business that opened the input, e.g. "Ludo". */
    private var businessId = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_input_item2, this, true)
        editText = findViewById(R.id.edit_text_message1)
        sendButton = findViewById(R.id.btn_send1)
    }

    fun getEditTextStr(): String = editText.text.toString()

    /** Caps the text at [maxLength], counted by TextFilterUtil's language length rule. */
    fun setMaxLength(maxLength: Int) {
        editText.filters = arrayOf<InputFilter>(TextFilterUtil.getMaxLanguageFilter(maxLength))
    }

    fun setOnSendClickListener(listener: OnClickListener) {
        sendButton.setOnClickListener(listener)
    }

    fun setBusinessId(id: String) {
        businessId = id
    }

    fun showInputEditText() {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.requestFocus()
        imm.showSoftInput(editText, 0)
    }

    fun hideInputEditText() {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
    }
}
