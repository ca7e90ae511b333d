/*
 * A message input bar whose send control switches between an inline pill (sendTipsButton) and a
 * separate button (sendButton) once the text is wider than the first line or contains a line
 * break. Every edit runs adjustSendButtonPosition, which picks the visible control and greys both
 * when the input is blank and minLength is nonzero. afterTextChanged clamps the cursor and, 50 ms
 * later, reports newly appended text with its screen position to OnInputChangeListener. It also
 * sends the trimmed text and its length to UnityRequest.keyBoardInputSync, tagged with businessId.
 * Blank input is not sent while minLength is nonzero.
 */
package com.rallenia.obteto.local.showOff.view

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
import android.widget.TextView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.utils.TextFilterUtil
import org.json.JSONObject
import zap.unity.UnityRequest

class ShowOffCustomInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {
    private val extension: View
    private val editText: EditText
    private val sendButton: TextView
    private val sendTipsButton: TextView
    private var cursorDot: View? = null
    private var onInputChangeListener: OnInputChangeListener? = null
    /**
     * Sent as "id" with every keyboard sync; the exact value "ShowOff" selects a different button
     * label.
     */
    private var businessId = ""
    /**
     * Only compared with 0: any nonzero value makes blank input greyed out and unsendable.
     */
    private var minLength = 0;

    private val maxLength = 280

    private var isCustomLengthFilter: Boolean = false;

    private var onSendClickListener: OnClickListener? = null
    /**
     * Subtracted from the screen width in getFirstLineWidth.
     */
    private val paddingHorizontal = ScreenUtils.dp2px(context, 60.0f)

    /**
     * Text as of the last delayed callback, used to find the newly appended suffix; the tips
     * button resets it to "" on send.
     */
    private var preEditeTextValue = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_input_item, this, true)

        extension = findViewById(R.id.extension)
        editText = findViewById(R.id.edit_text_message1)
        sendButton = findViewById(R.id.btn_send1)
        sendTipsButton = findViewById(R.id.btn_send2)

        if (editText.id == NO_ID) {
            editText.id = generateViewId()
        }
        if (sendButton.id == NO_ID) {
            sendButton.id = generateViewId()
        }
        // Replaces any filters from the layout; setCustomLengthFilter may raise this limit later.
        editText.filters = arrayOf<InputFilter>(TextFilterUtil.getMaxLanguageFilter(maxLength))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adjustSendButtonPosition()
            }

            override fun afterTextChanged(s: Editable?) {

                val realValue = s.toString()
                val selectionStart = editText.selectionStart

                // Clamps the selection to the text length, for example a selection at 10 in a
                // 7-character text moves to 7.
                val realSelectionStart = if (selectionStart > realValue.length){
                    realValue.length
                }else{
                    selectionStart
                }

                // 修正光标位置，避免超出文本长度
                editText.setSelection(realSelectionStart.coerceAtMost(editText.length()))

                // Blank means nothing is left after removing \n and \r and trimming, so " \n "
                // counts as blank.
                if (realValue.replace("\n", "").replace("\r","").trim().isEmpty() && minLength != 0
                ) {
                    // 设置按钮为置灰状态
                    sendTipsButton.setBackgroundResource(
                        R.drawable.bg_232322_20_round_25
                    )
                } else {
                    // 设置按钮为可点击状态
                    sendTipsButton.setBackgroundResource(
                        R.drawable.bg_0b0b0b_round_25
                    )
                }

                // Only the part past the old length is reported. Old "ab" and new "abc" report
                // "c", while inserting in the middle ("ab" to "axb") reports "b". Deletions report
                // nothing but still update preEditeTextValue.
                editText.postDelayed({
                    if (realValue.length > preEditeTextValue.length){
                        val updateTextValue = realValue.substring(preEditeTextValue.length)

                        updateCursorLocation(updateTextValue)
                    }
                    preEditeTextValue = realValue
                }, 50)

                // Runs on every change, and its result callback is ignored.
                UnityRequest.api()
                    .keyBoardInputSync(
                        JSONObject().put("id", businessId)
                            .put("inputText", s.toString().trim())
                            .put("textCount", TextFilterUtil.getTextLength(s.toString().trim())),
                        { _, _, _, _ -> }
                    )
            }
        })
        // The tips button is wired here; sendButton is wired only in setOnSendClickListener. Both
        // share onSendClickListener.
        sendTipsButton.setOnSafeClickListener {
            if (editText.text.toString().replace("\n", "").replace("\r","").trim().isEmpty() && minLength != 0
            ) {
                return@setOnSafeClickListener
            }
            preEditeTextValue = ""
            onSendClickListener?.onClick(it)
        }
    }

    /**
     * Example: screen 1080px, 60dp padding at density 3 (180px) and a 200px tips button give a
     * 700px first line, so text measuring 720px switches to the separate button.
     */
    private fun adjustSendButtonPosition() {
        // 根据换行逻辑调整 sendButton 的位置
        val shouldShowNextLine =
            getEditTextDrawnLength() > getFirstLineWidth() || editText.text.toString()
                .contains("\n") || editText.text.toString().contains("\r")
        if (shouldShowNextLine) {
            sendTipsButton.visibility = View.GONE
            sendButton.visibility = View.VISIBLE
            extension.setBackgroundResource(R.drawable.bg_f6f6f6_20_solid)
        } else {
            sendTipsButton.visibility = View.VISIBLE
            sendButton.visibility = View.GONE
            extension.setBackgroundResource(R.drawable.bg_f6f6f6_40_solid)
        }

        // 处理输入为空的情况
        if (editText.text.toString().replace("\n", "").replace("\r","").trim()
                .isEmpty() && minLength != 0
        ) {
            // 设置按钮为置灰状态
            sendButton.setBackgroundResource(
                R.drawable.bg_232322_20_round_25
            )
            sendTipsButton.setBackgroundResource(
                R.drawable.bg_232322_20_round_25
            )
        } else {
            // 设置按钮为可点击状态
            sendButton.setBackgroundResource(
                R.drawable.bg_0b0b0b_round_25
            )
            sendTipsButton.setBackgroundResource(
                R.drawable.bg_0b0b0b_round_25
            )
        }

        // Re-runs layout after the visibility and background changes above.
        requestLayout()
    }

    private fun getEditTextDrawnLength(): Float {
        // Measures the whole text as one line and ignores wrapping, so it grows with the total
        // text width.
        return editText.paint.measureText(editText.text.toString())
    }

    private fun getFirstLineWidth(): Float {
        // Uses sendTipsButton's current width, which is 0 before its first layout.
        return (ScreenUtils.getScreenWidth(context) - paddingHorizontal - sendTipsButton.width).toFloat()
    }

    private fun updateCursorLocation(newText: String) {
        val cursorPosition = editText.selectionStart
        // Returns without notifying when the EditText has no layout yet.
        val layout = editText.layout ?: return

        val line = layout.getLineForOffset(cursorPosition)
        val x = layout.getPrimaryHorizontal(cursorPosition)
        // x is the cursor's offset inside the EditText and y is the bottom of its line; adding the
        // view's screen location turns them into screen coordinates.
        val y = layout.getLineBottom(line)

        val location = IntArray(2)
        editText.getLocationOnScreen(location)
        onInputChangeListener?.onInputChanged(
            location[0] + x,
            (location[1] + y).toFloat(),
            newText
        )
    }

    /**
     * Returns the raw text, not trimmed.
     */
    fun getEditText(): String {
        return editText.text.toString()
    }

    fun hideInputEditText() {
        val imm =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
    }

    fun setBusinessId(id: String) {
        this.businessId = id
        // Only the exact string "ShowOff" gets the first label; the text is set in a post so it
        // runs on a later main-thread pass.
        if (businessId == "ShowOff") {
            sendButton.post {
                sendButton.text = getStrRes(R.string.global_operate_general_top_that)
                sendTipsButton.text = getStrRes(R.string.global_operate_general_top_that)
            }
        } else {
            sendButton.post {
                sendButton.text = getStrRes(R.string.global_share_chat_popup_button_share)
                sendTipsButton.text = getStrRes(R.string.global_share_chat_popup_button_share)
            }
        }
    }

    /**
     * When true, the limit becomes the larger of 280 and the current text's language length, so
     * longer existing text is not cut (300 gives 300). When false, the current filter stays as it
     * is.
     */
    fun setCustomLengthFilter(isCustomLengthFilter: Boolean) {
        this.isCustomLengthFilter = isCustomLengthFilter
        if(isCustomLengthFilter) {
            editText.filters = arrayOf<InputFilter>(TextFilterUtil.getMaxLanguageFilter(maxLength.coerceAtLeast(
                TextFilterUtil.getLanguageLength(editText.text.toString()))))
        }
    }

    fun setEditText(text: String) {
        // Fires the TextWatcher, so this also syncs to UnityRequest and schedules a cursor report.
        editText.setText(text)

        val selectionStart = text.length
        // 设置光标位置为末尾
        editText.setSelection(selectionStart.coerceAtMost(editText.length()))
        // Re-checks the button placement after 50 ms, once the new text has been through layout.
        editText.postDelayed({
            adjustSendButtonPosition()
        }, 50)
    }

    fun setMinLengthValue(minLength: Int) {
        this.minLength = minLength
        // Repaints the buttons at once so the new minLength takes effect without waiting for an
        // edit.
        adjustSendButtonPosition()
    }

    fun setOnInputChangeListener(listener: OnInputChangeListener) {
        this.onInputChangeListener = listener
    }

    /**
     * Must be called for sendButton to respond at all. Unlike the tips button, it does not reset
     * preEditeTextValue.
     */
    fun setOnSendClickListener(listener: OnClickListener) {
        onSendClickListener = listener
        sendButton.setOnSafeClickListener {
            if (editText.text.toString().replace("\n", "").replace("\r","").trim()
                    .isEmpty() && minLength != 0
            ) {
                return@setOnSafeClickListener
            }
            onSendClickListener?.onClick(it)
        }
    }

    fun showInputEditText() {
        val imm =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first, because the input method shows only for the focused view.
        editText.requestFocus()
        imm.showSoftInput(editText, 0)
    }
}
