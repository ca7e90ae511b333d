/*
 * An EditText that cuts its content to maxCharacterLength after each edit and can show a toast
 * when it does. It reports changes to an optional TextChangeListener. It registers itself as its
 * own TextWatcher in init, removes itself on detach and re-adds itself on attach. Limits come from
 * the WatcherMaxLengthView attributes, and maxWordsLength defaults to half the character limit.
 */
package com.ralvifen.local.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.ralvifen.common.utils.orDefault
import com.rallenia.obteto.R
import unnamed.ColorResourceUtil
import unnamed.ResourceUtils
import unnamed.ToastUtils
import kotlin.math.roundToInt

/**
 * attrs must be non-null. defStyleAttr defaults to the WatcherMaxLengthStyle theme attribute.
 */
@SuppressLint("CustomViewStyleable")
class LimitLengthEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = R.attr.WatcherMaxLengthStyle
) : AppCompatEditText(context, attrs, defStyleAttr), TextWatcher {

    // 保存改变前的字符串
    var beforeText = ""

    // 允许输入的字符数
    var maxCharacterLength = -1

    // 输入的字数
    var inputCharacterLength = -1

    // 允许输入的最大长度
    var maxWordsLength = -1

    //是否不需要超出限制的提示
    var noRequiredPrompt = false

    /**
     * While this is null, edits and lengths are not reported.
     */
    private var editTextChangedListener: TextChangeListener? = null

    fun setEditTextChangedListener(mSingleTextNullWatcher: TextChangeListener) {
        editTextChangedListener = mSingleTextNullWatcher
    }

    init {
        // Attributes missing from XML read as 0, which replaces the -1 initial values.
        context.obtainStyledAttributes(attrs, R.styleable.WatcherMaxLengthView).apply {
            maxWordsLength = getInt(R.styleable.WatcherMaxLengthView_maxWordsLength, 0)
            maxCharacterLength = getInt(R.styleable.WatcherMaxLengthView_maxCharacterLength, 0)
            noRequiredPrompt =
                getBoolean(R.styleable.WatcherMaxLengthView_noRequiredPrompt, false)
            if (maxWordsLength <= 0) {
                if (maxCharacterLength > 0) {
                    // Example: a maxCharacterLength of 21 gives 21 / 2 = 10 in integer division,
                    // and rounding keeps 10.
                    maxWordsLength = (maxCharacterLength / 2).toDouble().roundToInt()
                }
            }
        }.also { it.recycle() }
        isFocusable = true
        isEnabled = true
        isFocusableInTouchMode = true
        // A cursor drawable already supplied by the theme or XML is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && textCursorDrawable == null) {
            textCursorDrawable = ColorResourceUtil.getDrawable(
                resources, R.drawable.edittext_cursor_black, null
            )
        }
        addTextChangedListener(this)
    }

    // 改变之前会被调用的方法
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeText = s.toString()
    }

    /**
     * This also fires for the truncating setText in afterTextChanged.
     */
    override fun onTextChanged(s: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        editTextChangedListener?.onTextChanged(s, start, lengthBefore, lengthAfter)
    }

    // 改变之后会调用这个
    override fun afterTextChanged(s: Editable) {
        // A limit of 0 or less disables truncation and also skips onInputLengthChanged.
        if (maxCharacterLength <= 0) {
            return
        }
        val textIndex = s.length - 1
        // s.length counts UTF-16 units, so one Chinese character counts as 1.
        val textLength = s.length

        // 作用: 拦截不正常的输入, 设置最大输入字节为maxCharacterLength
        if (textLength <= maxCharacterLength) {
            // 正常的输入, 记录一下
            inputCharacterLength = textLength
        }
        if (textLength > maxCharacterLength && textIndex > 0) {
            // Example: with a limit of 5, pasting "abcdefgh" calls setText("abcde"). The nested
            // watcher pass records 5 and notifies the listener, then this pass reports 5 again.
            val stringBuilder = s.toString().substring(0, maxCharacterLength)
            // 字符截取
            setText(stringBuilder)
            // 重新设置当前光标位置
            setSelection(text?.length.orDefault())
            // The toast appears only when noRequiredPrompt is false.
            if (!noRequiredPrompt) {
                ToastUtils.show(ResourceUtils.getString(R.string.settings_setting_toast_exceeded))
            }
        }
        // 将输入的字节数传给外界
        editTextChangedListener?.onInputLengthChanged(text, inputCharacterLength)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Remove first so the watcher added in init is not registered twice.
        removeTextChangedListener(this)
        addTextChangedListener(this)
    }

    /**
     * 手动添加的watcher在这里手动移除
     **/
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with addTextChangedListener in init; the watcher is re-added in onAttachedToWindow
        // if the view is attached again.
        removeTextChangedListener(this)
    }

    interface TextChangeListener {
        fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int)
        /**
         * inputLength is the last length seen within the limit. It stays -1 until such an edit
         * occurs.
         */
        fun onInputLengthChanged(text: Editable?, inputLength: Int)
    }

}
