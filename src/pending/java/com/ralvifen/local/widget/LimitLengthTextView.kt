/*
 * A TextView that limits any text passed to setText when maxCharacterLength is above 0.
 * TextLimitCounter gives a count and a cut index; the text is cut there and a toast formatted with
 * maxWordsLength is shown. The result is always set as SPANNABLE.
 */
package com.ralvifen.local.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.rallenia.obteto.R
import kotlin.math.roundToInt
import unnamed.ResourceUtils
import unnamed.TextLimitCounter
import unnamed.ToastUtils

/**
 * 作用: 限制文本显示的长度
 */
class LimitLengthTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = R.attr.WatcherMaxLengthStyle
) : AppCompatTextView(context, attrs, defStyleAttr){

    /**
     * This is not read from XML. It is set to half of maxCharacterLength and used only in the
     * toast text.
     */
    var maxWordsLength = -1
    //字节长度
    var maxCharacterLength = -1

    init {
        context.obtainStyledAttributes(attrs, R.styleable.WatcherMaxLengthView).apply {
            maxCharacterLength = getInt(R.styleable.WatcherMaxLengthView_maxCharacterLength, 0)
            if (maxWordsLength <= 0) {
                if (maxCharacterLength > 0) {
                    maxWordsLength = (maxCharacterLength / 2).toDouble().roundToInt()
                }
            }
        }.also { it.recycle() }
        isFocusable = true
        isEnabled = true
        isFocusableInTouchMode = true
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        var stringBuilder = text.toString()
        // If maxCharacterLength is 0 or less, text passes through uncut.
        if (maxCharacterLength > 0) { //以中文一个汉字能够编码为2个字节为准
            val result: TextLimitCounter.Result = TextLimitCounter.Result.of(text.toString(), maxCharacterLength)
            val length = result.count()
            val index = result.cutIndex()
            // The text is cut only when the count exceeds the limit and the cut index is positive.
            if (length > maxCharacterLength && index > 0) {
                stringBuilder = text.toString().substring(0, index)
                ToastUtils.show(String.format(ResourceUtils.getString(R.string.message_chat_text_limited_toast), maxWordsLength))
            }
        }
        // The type argument is ignored. Because the input goes through toString, any spans it
        // carried are dropped.
        super.setText(stringBuilder, BufferType.SPANNABLE)
    }

}
