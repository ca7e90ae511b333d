/*
 * A single-line text view that scrolls overflowing text as a marquee. It always reports itself as
 * focused and selected, so the scroll runs even without real focus.
 */
package com.ralvifen.local.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 跑马灯
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attributeSet, defStyle) {
    /** 跑马灯循环次数 */
    private var repeatLimit = -1
    /**
     * A repeatLimit of -1 means the marquee repeats forever.
     */
    private var maxLines = 1

    /**
     * LayoutInflater calls onFinishInflate, so a view built in code never gets these settings.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = repeatLimit
        setMaxLines(maxLines)
        setSelected(true)
        isFocusable = true
        setSingleLine()
        isFocusableInTouchMode = true
        isEnabled = true
    }

    override fun isFocused(): Boolean = true
    override fun isSelected(): Boolean = true
}
