/*
 * Shrinks the text through size tiers until it fits the view's content box: one line at fontsize1,
 * then two lines at fontsize2, then three lines at fontsize3, then three lines stepping down by
 * 0.5 dp toward the minimum. onMeasure records the content width and height inside the padding.
 * setText and setFontSizes run the search again on later changes. canFitInLines tests each
 * candidate size by laying the text out off-screen with a copy of the view's paint, so the live
 * paint is not changed.
 */
package com.rallenia.obteto.local.unity.widget

import android.content.Context
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.rallenia.obteto.extend.getDpToPx

/**
 * 多级字号模式 —— 自动寻找最大可用字体（1行→2行→3行）
 * - fontsize1/2/3/min 可自由配置
 * - 当所有尺寸都不适配时，继续缩小直到 min
 */
class AutoFitFontTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 默认字号（dp）
    private var fontsize1 = 10f
    private var fontsize2 = 8f
    private var fontsize3 = 6f
    private var minFontSize = 4f

    /**
     * Last text passed to setText; every fitting pass measures this value.
     */
    private var originalText: CharSequence = text ?: ""
    private var contentWidth = 0
    private var containerHeight = 0

    init {
        ellipsize = TextUtils.TruncateAt.END
    }

    /** 核心逻辑：按 fontsize1 → 2 → 3 → min 递减测试 */
    private fun adjustTextSize() {
        // 第一级：1行
        if (canFitInLines(originalText, fontsize1, 1)) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontsize1)
            maxLines = 1
            return
        }

        // 第二级：2行
        if (canFitInLines(originalText, fontsize2, 2)) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontsize2)
            maxLines = 2
            return
        }
        // 第三级：3行
        if (canFitInLines(originalText, fontsize3, 3)) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontsize3)
            maxLines = 3
            return
        }
        // 所有档位都放不下 -> 逐级下降
        maxLines = 3
        // With the default sizes, if tiers 10, 8 and 6 all fail, trials run at 5.5, 5.0, 4.5 and
        // 4.0 dp. If none of these fits, the last line sets 4 dp.
        var testSize = fontsize3
        while (testSize > minFontSize) {
            testSize -= 0.5f // 每次缩小0.5dp
            if (canFitInLines(originalText, testSize, 3)) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, testSize)
                return
            }
        }
        // 如果还放不下，就使用最小字号
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, minFontSize)
    }

    /** 判断在给定字号下是否能放入指定行数 */
    private fun canFitInLines(text: CharSequence, textSizeSp: Float, maxLines: Int): Boolean {
        val textPaint = TextPaint(paint)
        // The size is treated as dp and converted to pixels here, matching the COMPLEX_UNIT_DIP
        // unit that adjustTextSize passes to setTextSize.
        textPaint.textSize = textSizeSp.getDpToPx()

        val layout = StaticLayout.Builder.obtain(
            text, 0, text.length, textPaint, contentWidth
        )
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setEllipsize(TextUtils.TruncateAt.END)
            .build()

        // Both the line count and the pixel height must fit, so line spacing can reject a size
        // even when the line count is within the limit.
        return layout.lineCount <= maxLines && layout.height <= containerHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The sizes are read after super.onMeasure, and padding is subtracted so only the text
        // area is fitted.
        contentWidth = measuredWidth - paddingLeft - paddingRight
        containerHeight = measuredHeight - paddingTop - paddingBottom

        if (originalText.isNotEmpty() && contentWidth > 0 && containerHeight > 0) {
            adjustTextSize()
        }
    }

    /** 设置各级字号 */
    fun setFontSizes(size1: Float, size2: Float, size3: Float, min: Float) {
        fontsize1 = size1
        fontsize2 = size2
        fontsize3 = size3
        minFontSize = min
        if (originalText.isNotEmpty()) adjustTextSize()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        originalText = text ?: ""
        super.setText(text, type)
        // Before the first measure both sizes are 0, so fitting waits until onMeasure has run.
        if (contentWidth > 0 && containerHeight > 0) adjustTextSize()
    }
}
