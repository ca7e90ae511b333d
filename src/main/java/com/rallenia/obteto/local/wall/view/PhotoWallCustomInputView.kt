/*
 * A compound text-input bar inflated from a layout, with a compact "tips" send button that swaps
 * for a separate send button once the text no longer fits on one line or contains a line break.
 * Each edit goes through the TextWatcher: onTextChanged swaps the buttons, and afterTextChanged
 * reinstalls the filters, restores the cursor and recolours the tips button. It then reports the
 * screen position of any appended text to the OnInputChangeListener and pushes the trimmed text
 * through UnityRequest. preEditeTextValue holds the last seen text so that appended characters can
 * be isolated. The multi-line send button gets its click handler only in setOnSendClickListener.
 */
package com.rallenia.obteto.local.wall.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.utils.TextFilterUtil
import org.json.JSONObject
import zap.unity.UnityRequest
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

class PhotoWallCustomInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    /**
     * Background element whose drawable switches between the 20 and 40 variants, following
     * single-line or multi-line mode.
     */
    private val extension: View
    private val editText: EditText
    private val sendButton: View
    private val sendTipsButton: View
    /**
     * Limit passed to TextFilterUtil's language-aware max filter; setCustomLengthFilter may raise
     * it for the current text.
     */
    private val maxLength = 30
    private var businessId = ""
    /**
     * Text as of the last afterTextChanged; the tips send path resets it to "", and no other code
     * clears it.
     */
    private var preEditeTextValue = ""
    private var onInputChangeListener: OnInputChangeListener? = null
    private var onSendClickListener: OnClickListener? = null

    /**
     * Horizontal space in pixels kept out of the first-line width check.
     */
    private val paddingHorizontal = ScreenUtils.dp2px(context, 60f)

    private var isCustomLengthFilter = false


    init {
        LayoutInflater.from(context).inflate(R.layout.photo_wall_custom_input_item, this, true)
        extension = findViewById(R.id.extension)
        editText = findViewById(R.id.edit_text_message1)
        sendButton = findViewById(R.id.btn_send1)
        sendTipsButton = findViewById(R.id.btn_send2)

        if (editText.id == View.NO_ID) {
            editText.id = View.generateViewId()
        }
        if (sendButton.id == View.NO_ID) {
            sendButton.id = View.generateViewId()
        }
        // Until the first edit, only the length filter is active; the line-break filter is added
        // in afterTextChanged.
        editText.filters = arrayOf(
            TextFilterUtil.getMaxLanguageFilter(
                maxLength, getString(R.string.space_edit_toast_max)
            )
        )
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adjustSendButtonPosition()
            }

            override fun afterTextChanged(s: Editable?) {
                val inputText = s.toString()
                val rawCursorPos = editText.selectionStart
                // Clamped so that setSelection gets an offset within the text, since out-of-range
                // offsets throw.
                val cursorPosition = rawCursorPos.coerceAtMost(inputText.length)
                editText.filters = arrayOf(
                    TextFilterUtil.getMaxLanguageFilter(
                        maxLength, getString(R.string.space_edit_toast_max)
                    ),
                    // Reject any inserted text containing line breaks
                    InputFilter { source, _, _, _, _, _ ->
                        val s = source.toString()
                        // Drops the whole inserted chunk when it contains a line break, so pasting
                        // "a\nb" inserts nothing rather than "ab".
                        if (s.contains("\n") || s.contains("\r")) {
                            ""
                        } else {
                            source
                        }
                    }
                )
                val safePos = cursorPosition.coerceAtMost(editText.length())
                editText.setSelection(safePos)
                // Line breaks removed and trimmed, so whitespace-only text counts as empty and
                // gets the dim background.
                val pureText = inputText.replace("\n", "").replace("\r", "").trim()
                if (pureText.isEmpty()) {
                    sendTipsButton.setBackgroundResource(R.drawable.bg_232322_20_round_25)
                } else {
                    sendTipsButton.setBackgroundResource(R.drawable.bg_0b0b0b_round_25)
                }
                // Only growth reports a cursor position; for example, "hi" becoming "hi yo" yields
                // newText " yo". Deletions only update preEditeTextValue.
                if (inputText.length > preEditeTextValue.length) {
                    val newText = inputText.substring(preEditeTextValue.length)
                    updateCursorLocation(newText)
                }
                preEditeTextValue = inputText

                // Sent on every change, deletions included, with the trimmed text and its
                // TextFilterUtil length; the result callback is ignored.
                UnityRequest.api().keyBoardInputSync(
                    JSONObject()
                        .put("id", businessId)
                        .put("inputText", s.toString().trim())
                        .put("textCount", TextFilterUtil.getTextLength(s.toString().trim()))
                ) { _, _, _, _ -> }
            }
        })

        // Whitespace-only text is not sent; preEditeTextValue is cleared first, so the next edit's
        // text is measured against an empty string.
        sendTipsButton.setOnSafeClickListener {
            val pureText = editText.text.toString().replace("\n", "").replace("\r", "").trim()
            if (pureText.isEmpty()) return@setOnSafeClickListener
            preEditeTextValue = ""
            onSendClickListener?.onClick(it)
        }
    }

    private fun adjustSendButtonPosition() {
        // Compares the text's unwrapped width with the room beside the tips button. For example, a
        // 1080 px screen with 180 px padding and a 200 px button leaves 700 px, so text measuring
        // 750 px switches to multi-line mode.
        if (getEditTextDrawnLength() > getFirstLineWidth() || editText.text.toString()
                .contains("\n") || editText.text.toString().contains("\r")
        ) {
            sendTipsButton.visibility = GONE
            sendButton.visibility = VISIBLE
            extension.setBackgroundResource(R.drawable.bg_f6f6f6_20_solid)
        } else {
            sendTipsButton.visibility = VISIBLE
            sendButton.visibility = GONE
            extension.setBackgroundResource(R.drawable.bg_f6f6f6_40_solid)

        }
        // The send button follows the same empty or non-empty colouring as the tips button in
        // afterTextChanged.
        val pureText = editText.text.toString().replace("\n", "").replace("\r", "").trim()
        if (pureText.isEmpty()) {
            sendButton.setBackgroundResource(R.drawable.bg_232322_20_round_25)
        } else {
            sendButton.setBackgroundResource(R.drawable.bg_0b0b0b_round_25)
        }
        requestLayout()
    }

    private fun getEditTextDrawnLength(): Float {
        // Measures the whole text as one line with the EditText's paint, ignoring wrapping.
        return editText.paint.measureText(editText.text.toString())
    }

    private fun getFirstLineWidth(): Float {
        return (ScreenUtils.getScreenWidth(context) - paddingHorizontal - sendTipsButton.width).toFloat()
    }

    /**
     * setText fires the TextWatcher, so listeners and UnityRequest see this text as an edit.
     */
    fun setEditText(text: String) {
        editText.setText(text)
        val cursorPosition = text.length
        val safePos = cursorPosition.coerceAtMost(editText.length())
        editText.setSelection(safePos)

        // The button layout is recomputed again 50 ms later, after the watcher's own call.
        editText.postDelayed({
            adjustSendButtonPosition()
        }, 50)
    }

    fun hideInputEditText() {
        val inputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
    }

    fun showInputEditText() {
        val inputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested before showSoftInput, which acts on the focused view.
        editText.requestFocus()
        inputMethodManager.showSoftInput(editText, 0)
    }

    fun getEditText(): String {
        return editText.text.toString()
    }

    private fun updateCursorLocation(newText: String) {
        val cursorPosition = editText.selectionStart
        // Returns without reporting when the EditText has no text layout yet.
        val layout = editText.layout ?: return
        val line = layout.getLineForOffset(cursorPosition)
        val lineBottom = layout.getLineBottom(line)

        // 获取光标在屏幕上的绝对位置
        val location = IntArray(2)
        editText.getLocationOnScreen(location)
        // Screen position is the EditText's screen origin plus the cursor's offset in its line.
        // For example, an origin of (40, 1500) with the cursor at 120 px on a line whose bottom is
        // 60 gives (160, 1560).
        val x = location[0] + layout.getPrimaryHorizontal(cursorPosition)
        val y = (location[1] + lineBottom).toFloat()
        onInputChangeListener?.onInputChanged(x, y, newText)
    }


    fun setOnInputChangeListener(listener: OnInputChangeListener) {
        onInputChangeListener = listener
    }

    fun setOnSendClickListener(listener: OnClickListener) {
        onSendClickListener = listener
        // Same empty check as the tips button, but this path leaves preEditeTextValue unchanged.
        sendButton.setOnSafeClickListener {
            val pureText = editText.text.toString().replace("\n", "").replace("\r", "").trim()
            if (pureText.isEmpty()) return@setOnSafeClickListener

            onSendClickListener?.onClick(it)
        }
    }

    fun setCustomLengthFilter(isCustomLengthFilter: Boolean) {
        this.isCustomLengthFilter = isCustomLengthFilter
        // Sets a single max filter whose limit is the larger of 30 and the current text's language
        // length; for example, existing text of length 42 gives a limit of 42. The next
        // afterTextChanged replaces it with the default filters again, and passing false changes
        // only the flag.
        if (isCustomLengthFilter) editText.filters = arrayOf(
            TextFilterUtil.getMaxLanguageFilter(maxLength.coerceAtLeast(TextFilterUtil.getLanguageLength(editText.text.toString())))
        )

    }
}
