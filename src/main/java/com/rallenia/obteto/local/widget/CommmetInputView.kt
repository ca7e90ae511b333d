/*
 * Provides a text entry bar with an EditText and two send buttons. sendTipsButton sits beside
 * short single-line text, and sendButton replaces it once the text is wider than the first line or
 * contains a line break. Every edit passes through the TextWatcher. It re-runs
 * adjustSendButtonPosition, keeps the selection inside the text and recolors the buttons for blank
 * or non-blank text. Then, 50 ms later, it reports the newly appended tail and the cursor's screen
 * position to OnInputChangeListener. Both send paths ignore text that is empty after removing line
 * breaks and trimming.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.utils.TextFilterUtil

import kotlin.jvm.JvmOverloads

class CommmetInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Limit handed to TextFilterUtil.getMaxLanguageFilter; setCustomLengthFilter can raise it to
     * the current text's language length.
     */
    private val maxLength = 300

    private var isCustomLengthFilter = false

    private var cursorDot: View? = null

    private var businessId = ""
    /**
     * Text as of the previous delayed report; its length marks where the newly appended tail
     * starts. Only sendTipsButton's click clears it.
     */
    private var preEditeTextValue = ""
    private var onInputChangeListener: OnInputChangeListener? = null
    private var onSendClickListener: OnClickListener? = null

    /**
     * 60dp subtracted from the screen width in getFirstLineWidth.
     */
    private val paddingHorizontal = ScreenUtils.dp2px(context, 60f)

    private val extension: View
    internal val editText: EditText
    private val sendButton: TextView
    internal val sendTipsButton: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_input_item2, this, true)
        extension = findViewById(R.id.extension)
        editText = findViewById(R.id.edit_text_message1)
        sendButton = findViewById(R.id.btn_send1)
        sendTipsButton = findViewById(R.id.btn_send2)

        if (editText.id == View.NO_ID) {
            editText.id = generateViewId()
        }
        if (sendButton.id == View.NO_ID) {
            sendButton.id = generateViewId()
        }
        // Replaces any filters from the layout with the single length filter, passing the exceed
        // message string.
        editText.filters = arrayOf(
            TextFilterUtil.getMaxLanguageFilter(
                maxLength,
                context.getString(
                    R.string.global_toast_content_general_characterexceed
                )
            )
        )



        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Runs for every change, including setText from setEditText, so the visible button
                // always follows the current text.
                adjustSendButtonPosition()
            }

            override fun afterTextChanged(s: Editable?) {
                val pre = s.toString()
                val index = editText.selectionStart
                //process cursor location
                val cursorIndex = if (index > pre.length) {
                    pre.length
                } else {
                    index
                }
                //keep the cursor inside the text
                editText.setSelection(cursorIndex.coerceAtMost(editText.length()))
                // change color after blank filter
                if (pre.replace("\n", "").replace("\r", "").trim().isEmpty()) {
                    sendTipsButton.setBackgroundResource(R.drawable.bg_232322_20_round_25)
                } else {
                    sendTipsButton.setBackgroundResource(R.drawable.bg_0b0b0b_round_25)
                }


                //delay for 50ms wait for textview update
                editText.postDelayed(
                    {

                        // Only growth is reported; deletions just update the stored text. The tail
                        // is cut by length, e.g. "ab" then "abcd" reports "cd". pre is the text
                        // captured when the edit happened, not 50 ms later.
                        if (pre.length > preEditeTextValue.length) {
                            val newText = pre.substring(preEditeTextValue.length)
                            updateCursorLocation(newText) // get cursor position
                        }
                        preEditeTextValue = pre

                    }, 50
                )
            }
        })

        // Blank text is swallowed. Otherwise preEditeTextValue is cleared, so the next typing is
        // reported from the start, and the listener from setOnSendClickListener runs; until that
        // setter is called, this click does nothing.
        sendTipsButton.setOnSafeClickListener(onSafeClick = {
            //blank filtered
            if (editText.text.toString()
                    .replace("\n", "").replace("\r", "")
                    .trim().isEmpty()
            ) {

                return@setOnSafeClickListener
            }
            preEditeTextValue = ""
            onSendClickListener?.onClick(it)
        })

    }

    /**
     * Shows sendButton with the other extension background when the one-line width exceeds
     * getFirstLineWidth or the text has \n or \r; e.g. a 1080px screen, 180px padding and a 200px
     * tips button give a 700px threshold.
     */
    private fun adjustSendButtonPosition() {
        if (getEditTextDrawnLength() > getFirstLineWidth() || editText.text.toString()
                .contains("\n") || editText.text.toString().contains("\r")
        ) {

            sendTipsButton.visibility = GONE
            sendButton.visibility = VISIBLE
            extension.setBackgroundResource((R.drawable.bg_f6f6f6_20_solid))
        } else {
            sendTipsButton.visibility = VISIBLE
            sendButton.visibility = GONE
            extension.setBackgroundResource((R.drawable.bg_f6f6f6_40_solid))
        }

        // change color after blank filter
        if (editText.text.toString()
                .replace("\n", "").replace("\r", "")
                .trim().isEmpty()
        ) {
            sendButton.setBackgroundResource(R.drawable.bg_232322_20_round_25)
        } else {
            sendButton.setBackgroundResource(R.drawable.bg_0b0b0b_round_25)
        }
        requestLayout() // require to re-layout the whole view
    }

    /**
     * Get the length of text which has been typed in editText
     */
    private fun getEditTextDrawnLength(): Float {
        // Measures the whole text as one unbroken line with the EditText's paint, so wrapping does
        // not affect the result.
        return editText.paint.measureText(editText.text.toString())
    }

    /**
     * Get the length of first line of editText before send button show
     */
    private fun getFirstLineWidth(): Float {
        // Based on the screen width, not this view's width, minus the padding and the current
        // width of sendTipsButton.
        return ScreenUtils.getScreenWidth(context).minus(paddingHorizontal).minus(sendTipsButton.width)
            .toFloat()
    }

    /**
     * update cursor location
     */
    private fun updateCursorLocation(newText: String) {
        //get cursor index
        val selectionStart = editText.selectionStart
        // Before the EditText has a layout, nothing is reported.
        val layout = editText.layout ?: return  // get layout

        // get cursor index in which line
        val lineIndex = layout.getLineForOffset(selectionStart)
        // get cursor index length in x axis
        val cursorX = layout.getPrimaryHorizontal(selectionStart)
        // get cursor index length in y axis
        val cursorY = layout.getLineBottom(lineIndex)

        // get the location of editText on screen
        val startOnScreen = IntArray(2)
        editText.getLocationOnScreen(startOnScreen)
        // Adds the in-layout offsets to the EditText's screen origin; cursorY is the bottom of the
        // cursor's line, so the reported point lies just under that line.
        val absCursorX = startOnScreen[0] + cursorX
        val absCursorY = (startOnScreen[1] + cursorY).toFloat()

        onInputChangeListener?.onInputChanged(absCursorX, absCursorY, newText)
    }

    /**
     * Get the text which is in editText
     */
    fun getEditText(): String = editText.text.toString()

    /**
     * Get editText
     */
    fun getEditTextView(): EditText = editText

    /**
     * Hide the soft keyboard
     */
    fun hideInputEditText() {
        // Does nothing when no insets controller is returned for the EditText.
        ViewCompat.getWindowInsetsController(editText)?.hide(WindowInsetsCompat.Type.ime())
    }

    fun setCustomLengthFilter(isCustomLengthFilter: Boolean) {
        this.isCustomLengthFilter = isCustomLengthFilter
        // With true, the limit becomes the larger of 300 and the current text's language length,
        // e.g. 320 existing units give 320, and no message string is passed; false only stores the
        // flag.
        if (isCustomLengthFilter) {
            editText.filters = arrayOf(
                TextFilterUtil.getMaxLanguageFilter(
                    maxLength.coerceAtLeast(
                        TextFilterUtil.getLanguageLength(
                            editText.text.toString()
                        )
                    )
                )
            )
        }
    }

    /**
     * Set editText
     */
    fun setEditText(text: String) {
        // setText fires the TextWatcher; the cursor then moves to the end, and the button layout
        // is checked again 50 ms later.
        editText.setText(text)
        val cursorIndex = text.length
        editText.setSelection(cursorIndex.coerceAtMost(editText.length()))
        editText.postDelayed({ adjustSendButtonPosition() }, 50)
    }

    fun setHintText(text: String) {
        // Runs once, just before the next draw, when the widths below are measured.
        OneShotPreDrawListener.add(editText) {
            try {
                val editTextWidth = editText.width
                val textView2Width = sendTipsButton.width
                val paint: Paint = editText.getPaint()

                // Room for the hint: EditText width minus the tips button and a 50dp margin.
                val maxTextWidth = editTextWidth - textView2Width - DensityUtil.dp2px(50f)
                // binary search for the longest prefix that fits
                var low = 0
                var high = text.length
                //是否需要多出一个结尾的符号
                var needEndSymbol = false
                // Finds the longest fitting prefix. E.g. "abcdefghij" at 10px per char with 45px
                // room: mid 5 (50px) sets high 4; mid 2 and mid 3 fit; the result is "abcd...".
                // Fully fitting text keeps high at its length and gets no "...".
                while (low < high) {
                    val mid = (low + high) / 2
                    if (paint.measureText(text.substring(0, mid)) > maxTextWidth) {
                        high = mid - 1
                        needEndSymbol = true
                    } else {
                        low = mid + 1
                    }
                }
                val str = text.substring(0, high)
                val resultText = if (needEndSymbol) {
                    str + "..."
                } else str
                editText.hint = resultText
            }catch (e:Exception) {
                // If measuring throws, falls back to the first 10 characters plus "...".
                editText.hint = if (text.length>10) text.take(10) + "..." else text
            }
        }
    }

    /**
     * Add listener
     */
    fun setOnInputChangeListener(listener: OnInputChangeListener) {
        this.onInputChangeListener = listener
    }

    /**
     * Add listener
     */
    fun setOnSendClickListener(listener: OnClickListener) {
        this.onSendClickListener = listener
        // Each call replaces sendButton's handler. Unlike sendTipsButton, this path leaves
        // preEditeTextValue unchanged.
        sendButton.setOnSafeClickListener(onSafeClick = {
            //Text content is blank after filter ,not allow to click send button
            if (editText.text.toString()
                    .replace("\n", "").replace("\r", "")
                    .trim().isEmpty()
            ) {
                return@setOnSafeClickListener
            }
            onSendClickListener?.onClick(it)
        })
    }


    /**
     * Show the soft keyboard
     */
    fun showInputEditText() {
        // Focus is requested first so that showSoftInput targets the focused EditText.
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //request for focus
        editText.requestFocus()
        //show keyboard
        imm.showSoftInput(editText, 0)
    }
}
