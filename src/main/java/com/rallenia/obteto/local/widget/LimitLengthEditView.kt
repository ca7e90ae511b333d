/*
 * An EditText that watches its own text and cuts it back to maxCharacterLength, read from the
 * styled attributes. Registered as its own TextWatcher in init and re-registered on attach, it
 * truncates over-long text in afterTextChanged, optionally shows a toast, and passes each change
 * with the last in-limit length to one EditTextChangedListener.
 */
package com.rallenia.obteto.local.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util

import kotlin.math.roundToInt

@SuppressLint("CustomViewStyleable")
class LimitLengthEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.WatcherMaxLengthStyle
) : AppCompatEditText(context, attrs, defStyleAttr), TextWatcher {
    var maxWordsLength = -1
    var maxCharacterLength = -1
    var inputCharacterLength = -1
    var beforeText: String = ""
    private var singleTextWatcher: EditTextChangedListener? = null
    var noRequiredPrompt: Boolean = false

    init {
        // Absent attributes give 0, replacing the -1 field defaults; a maxCharacterLength of 0 or
        // less turns truncation off.
        val array = context.obtainStyledAttributes(attrs, R.styleable.WatcherMaxLengthView)
        this.maxWordsLength = array.getInt(R.styleable.WatcherMaxLengthView_maxWordsLength, 0)
        this.maxCharacterLength =
            array.getInt(R.styleable.WatcherMaxLengthView_maxCharacterLength, 0)
        this.noRequiredPrompt =
            array.getBoolean(R.styleable.WatcherMaxLengthView_noRequiredPrompt, false)
        if (this.maxWordsLength <= 0 && this.maxCharacterLength > 0) {
            // Integer division happens before rounding, so 11 characters gives 5 words, not 6.
            this.maxWordsLength = (this.maxCharacterLength / 2).toDouble().roundToInt()
        }
        array.recycle()
        isFocusable = true
        isEnabled = true
        isFocusableInTouchMode = true
        // 未设置光标时使用默认黑色光标
        if (Build.VERSION.SDK_INT >= 29 && textCursorDrawable == null)
            textCursorDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.edittext_cursor_black,
                null
            )
        addTextChangedListener(this)
    }

    /**
     * 超出最大字符数时截断文本并提示
     */
     override fun afterTextChanged(s: Editable) {
        // With no character limit set, neither inputCharacterLength nor the listener's
        // onExistEditTextChanged is updated here.
        if (maxCharacterLength <= 0) {
            return
        }

        val changedTextSize = s.length
        val changedTextLastPosition = s.length - 1

        if (changedTextSize <= maxCharacterLength) {
            // Holds the last length seen within the limit; it stays -1 until the first such
            // change.
            inputCharacterLength = changedTextSize
        }
        if (changedTextSize > maxCharacterLength && changedTextLastPosition > 0) {
            val realText = s.toString().substring(0, maxCharacterLength)
            // setText fires this watcher again; that nested pass sees exactly maxCharacterLength,
            // records it and notifies the listener, so one truncation notifies twice. Example:
            // limit 10, pasting to 14 chars leaves the first 10 UTF-16 units.
            setText(realText)
            setSelection(getText()?.length.orDefault())
            if (!noRequiredPrompt){
                ToastUtils.show(Util.f(R.string.global_toast_content_general_characterexceed))
            }
        }
        singleTextWatcher?.let {
            it.onExistEditTextChanged(text, inputCharacterLength)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeText = s.toString()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a single registration, since init already added this watcher.
        removeTextChangedListener(this)
        addTextChangedListener(this)
    }

    /**
     * The watcher is removed on detach and added back on reattach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTextChangedListener(this)
    }

    /**
     * 需要处理表情符号
     * 截取表情字符串按codePoint截取(codePoint[]数组下标)
     * @param source 源字符串
     * @param end 结束位置
     */
    fun substring(source: String, end: Int): String {
        // Indices count code points, so a surrogate-pair emoji counts once: for "a", one emoji,
        // "b" with end 2, codeEnd is 3 and the emoji stays whole; an end beyond the code point
        // count throws IndexOutOfBoundsException.
        val codeStart = source.offsetByCodePoints(0, 0)
        val codeEnd = source.offsetByCodePoints(codeStart, end)
        return source.substring(codeStart, codeEnd)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        singleTextWatcher?.let {
            it.onTextChanged(s, start, before, count)
        }
    }

    fun setEditTextChangedListener(mSingleTextNullWatcher: EditTextChangedListener) {
        singleTextWatcher = mSingleTextNullWatcher
    }

    interface EditTextChangedListener {

        /**
         * Receives the current text and the last in-limit length, which is -1 if none was recorded
         * yet.
         */
        fun onExistEditTextChanged(s: Editable?, characterLength: Int)

        fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
    }

}
