/*
 * A ReplacementSpan that fills a rounded background of its own colour behind a text range, then
 * draws the text over it at a fixed size. getSize sets the paint to mTextSize, measures the range
 * and stores the padded width in mSize, and draw uses that stored width for the background, so
 * getSize has to run before draw.
 */
package com.rallenia.obteto.local.chat.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class BgTextSpan(
    private val mColor: Int,
    private val mPadding: Int,
    private val mTextSize: Float
) : ReplacementSpan() {

    /**
     * Padded width from the last getSize call; it stays 0 until getSize runs.
     */
    private var mSize = 0
    /**
     * Raises the background top by this amount and the text baseline by half of it.
     */
    private var mPaddingTop = 0

    constructor(color: Int, padding: Int, textSize: Float, paddingTop: Int) : this(
        color,
        padding,
        textSize
    ) {
        mPaddingTop = paddingTop
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val oldColor = paint.color  // 保存原颜色
        paint.color = mColor
        paint.isAntiAlias = true
        // The background spans from ascent minus mPaddingTop down to descent, with width mSize;
        // for example, mPaddingTop 8 lifts the top by 8 and the text by 4.
        val rect = RectF(
            x, y + paint.ascent() - mPaddingTop,
            x + mSize, y + paint.descent()
        )
        canvas.drawRoundRect(rect, paint.textSize, paint.textSize, paint)
        paint.textSize = mTextSize
        paint.color = oldColor  // 恢复原颜色
        // The text starts mPadding in from the left. Integer division halves the lift, so 5
        // becomes 2, and a null text throws here.
        canvas.drawText(text!!, start, end, x + mPadding, (y - mPaddingTop / 2).toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        paint.textSize = mTextSize
        val measureText = paint.measureText(text, start, end)
        // Example: 40.5 measured plus padding 6 on each side gives 52.5, truncated to 52. fm is
        // left alone, so the line height does not change.
        mSize = (measureText + mPadding * 2).toInt()
        return mSize
    }

}
