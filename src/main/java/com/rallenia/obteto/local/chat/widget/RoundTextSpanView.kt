/*
 * Shows a label on a rounded, coloured background followed by plain text, all in one TextView.
 * Attribute values are read once at construction, and setTexts copies them into a
 * RoundBackgroundSpan that covers only the first text. During layout the span's getSize reports
 * the label width plus the inner paddings and outer margins. draw then fills a rounded rect inside
 * that width and paints the label over it, restoring the paint and canvas afterwards.
 */
package com.rallenia.obteto.local.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.local.chat.R

/**
 * 可显示圆角背景文字的TextView
 * outerLeftMargin：圆角背景跟前一个文字的间隔
 * outerRightMargin：圆角背景跟后一个文字的间隔
 * innerLeftPadding：圆角背景边沿与文字之间的间隔（左）
 * innerRightPadding：圆角背景边沿与文字之间的间隔（右）
 * innerTopPadding：圆角背景边沿与文字之间的间隔（上）
 * innerBottomPadding：圆角背景边沿与文字之间的间隔（下）
 * cornerRadius：圆角背景的圆角大小
 * foreTextColor：圆角背景里的文字颜色
 * bgColor：圆角背景的颜色
 * firstTextSize：圆角背景的文本的字体大小
 */
class RoundTextSpanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var foreTextColor = Color.BLACK     // 默认黑色字体
    private var cornerRadius = 0f       // 圆角大小
    var bgColor = 0                     // 圆角背景颜色
    private var innerLeftPadding = 0    // 圆角背景边沿与文字之间的间隔（左）
    private var innerRightPadding = 0   // 圆角背景边沿与文字之间的间隔（右）
    private var outerLeftMargin = 0     // 圆角背景与TextView边沿的间隔（左）
    private var outerRightMargin = 0    // 圆角背景与TextView边沿的间隔（右）
    private var innerTopPadding = 0     // 圆角背景边沿与文字之间的间隔（上）
    private var innerBottomPadding = 0  // 圆角背景边沿与文字之间的间隔（下）
    private var firstTextSize = 0f      // 圆角背景默认的字体大小

    init {
        // 获取自定义属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundTextSpanView)
        cornerRadius = array.getDimension(R.styleable.RoundTextSpanView_cornerRadius, 0f)
        bgColor = array.getColor(R.styleable.RoundTextSpanView_backgroundColor, 0)
        foreTextColor = array.getColor(R.styleable.RoundTextSpanView_foreTextColor, Color.BLACK)
        innerLeftPadding = array.getDimensionPixelSize(R.styleable.RoundTextSpanView_innerLeftPadding, 0)
        innerRightPadding = array.getDimensionPixelSize(R.styleable.RoundTextSpanView_innerRightPadding, 0)
        outerLeftMargin = array.getDimensionPixelSize(R.styleable.RoundTextSpanView_outerLeftMargin, 0)
        outerRightMargin = array.getDimensionPixelSize(R.styleable.RoundTextSpanView_outerRightMargin, 0)
        innerTopPadding = array.getDimensionPixelSize(R.styleable.RoundTextSpanView_innerTopPadding, 0)
        innerBottomPadding = array.getDimensionPixelSize(R.styleable.RoundTextSpanView_innerBottomPadding, 0)
        // firstTextSize falls back to the view's current text size, so the label matches the plain
        // text unless the attribute is set.
        firstTextSize = array.getDimension(R.styleable.RoundTextSpanView_firstTextSize, textSize)
        // Releases the TypedArray, so every attribute has to be read before this call.
        array.recycle()
    }

    // 外部调用的设置文本方法，firstText为圆角背景内的文字，secondText为圆角背景外的文字
    fun setTexts(firstText: String, secondText: String) {
        // 合并两个文字，然后针对第一个文字的部分设置圆角背景Span
        val builder = BoundsSafeSpannableStringBuilder(firstText + secondText)
        // The span gets copies of the current field values, so later changes to bgColor or
        // foreTextColor only affect text set by a later setTexts call.
        builder.setSpan(
            RoundBackgroundSpan(
                bgColor, foreTextColor, cornerRadius, innerLeftPadding, innerRightPadding,
                outerLeftMargin, outerRightMargin, innerTopPadding, innerBottomPadding, firstTextSize
            ), 0, firstText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Assigning the builder replaces any earlier text and spans.
        text = builder
    }

    // 自定义圆角背景的replacement Span，ReplacementSpan可以自定义Span的排版
    inner class RoundBackgroundSpan(
        private val bgColor: Int,
        private val foreTextColor: Int,
        private val radius: Float,
        private val innerLeftPadding: Int,
        private val innerRightPadding: Int,
        private val outerLeftMargin: Int,
        private val outerRightMargin: Int,
        private val innerTopPadding: Int,
        private val innerBottomPadding: Int,
        private val firstTextSize: Float
    ) : ReplacementSpan() {

        // 绘制一个圆角背景
        override fun draw(
            canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
            top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            // 保存画布
            val save = canvas.save()
            // 字体颜色和大小
            val textColor = paint.color
            // The paint is shared with the rest of the line, so its colour and size are saved here
            // and put back at the end of draw.
            val textSize = paint.textSize
            // 设置圆角背景颜色和字体大小
            paint.color = bgColor
            // Setting firstTextSize before getSize is called below keeps the rect width in step
            // with the measured span: with a 40px label, inner paddings of 6 and outer margins of
            // 4, the rect runs from x + 4 to x + 56. Vertically it reaches innerTopPadding above
            // the line top and innerBottomPadding below the line bottom.
            paint.textSize = firstTextSize
            val height = paint.fontMetricsInt.bottom
            // 计算背景圆角矩形位置和大小
            val rect = RectF(
                x + outerLeftMargin, top.toFloat() - innerTopPadding, x + this.getSize(
                    paint, text, start, end, null
                ) - outerRightMargin, bottom.toFloat() + innerBottomPadding
            )
            // 绘制圆角矩形
            canvas.drawRoundRect(rect, radius, radius, paint)
            // 绘制圆角背景上的文字
            paint.color = foreTextColor // 使用圆角背景里的文字颜色
            // y为文字基线坐标，按上下内边距之差的一半偏移；x从矩形左边沿偏移innerLeftPadding
            canvas.drawText(
                text, start, end,
                x + outerLeftMargin + innerLeftPadding,
                (y + (innerTopPadding - innerBottomPadding) / 2).toFloat(), // y 坐标大致居中
                paint
            )
            // 恢复文字颜色
            paint.color = textColor
            paint.textSize = textSize
            canvas.restoreToCount(save)// 恢复画布
        }

        // 测量自定义Span的长度
        override fun getSize(
            paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
        ): Int {
            // Measuring at firstTextSize makes the reported width follow the label's own font, and
            // the paint keeps this size after the call. With a 40px label, inner paddings of 6 and
            // outer margins of 4, the result is 60. fm is left untouched, so the line height comes
            // from the surrounding text and the background can extend past the line by the inner
            // top and bottom paddings.
            paint.textSize = firstTextSize
            // 自定义span的内容宽度
            val textWidth = paint.measureText(text, start, end).toInt()
            // 测量圆角矩形的宽度长度
            return textWidth + this.innerLeftPadding + this.innerRightPadding + this.outerLeftMargin + this.outerRightMargin
        }
    }
}
