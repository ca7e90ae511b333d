/*
 * Shows a formatted amount on one line and shrinks its text until it fits the view's inner width.
 * setAmount formats the value and shows it at once, then posts resizeToFit to run later on the
 * view's message queue. resizeToFit starts at 32 and steps down one unit at a time until the
 * measured text fits or 14 is reached.
 */
package com.rallenia.obteto.local.purse.purse2.purse.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.rallenia.obteto.common.utils.dp
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.formatter.NumberFormatter

/**
 * 自动调节字体大小以适应容器宽度的TextView
 * 支持最大32sp、最小14sp的字体大小自适应
 */
class AutoResizeAmountTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val maxTextSizeSp = 32f  // 最大字体大小（sp）
    private val minTextSizeSp = 14f  // 最小字体大小（sp）

    init {
        // 设置最大行数为1，确保不会因内容过长而换行
        maxLines = 1
        // 在编辑模式下显示示例金额
        if (isInEditMode) {
            text = NumberFormatter.format(1234567890.3)
        }
    }

    /**
     * 格式化金额数值
     * @param value 要格式化的数值
     * @return 格式化后的字符串
     */
    private fun formatAmount(value: Double): String {
        return NumberFormatter.format(value)
    }

    /**
     * 调整字体大小以适应宽度
     * @param textValue 要显示的文本内容
     */
    private fun resizeToFit(textValue: String) {
        if (TextUtils.isEmpty(textValue)) return

        val availableWidth = width - paddingLeft - paddingRight
        // With no usable width yet, nothing is resized and the text keeps its current size.
        if (availableWidth <= 0) return

        var currentTextSizeSp = maxTextSizeSp
        paint.textSize = spToPx(currentTextSizeSp)

        // 测量文本宽度并逐步减小字体直到适合容器
        var textWidth = paint.measureText(textValue)
        // Example: text too wide at 32 but fitting at 29 takes three passes. At 14 the loop stops
        // even if the text is still wider than the space.
        while (textWidth > availableWidth && currentTextSizeSp > minTextSizeSp) {
            currentTextSizeSp -= 1f
            paint.textSize = spToPx(currentTextSizeSp)
            textWidth = paint.measureText(textValue)
            LogUtils.d("AutoResizeAmountTextView", "textWidth: $textWidth, size: $currentTextSizeSp, textValue: $textValue")
        }
        // Setting the size in pixels keeps the view's text size equal to the size just measured.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.textSize)
        text = textValue
        invalidate()
    }

    /**
     * 将数值按dp换算为像素值
     * @param sp 字体大小数值
     * @return 对应的像素值
     */
    private fun spToPx(sp: Float): Float {
        return sp.dp
    }

    /**
     * 设置金额值并调整字体大小
     * @param value 金额值
     */
    fun setAmount(value: Double) {
        val formattedValue = formatAmount(value)
        text = formattedValue
        // 在布局完成后调整字体大小
        post {
            resizeToFit(formattedValue)
        }
    }
}
