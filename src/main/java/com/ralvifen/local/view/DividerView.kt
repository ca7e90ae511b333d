/*
 * Draws one dashed line through the middle of the view: horizontal when the orientation attribute
 * is 0, vertical for any other value. The constructor reads the dash sizes, color and orientation
 * from the DividerView styleable attributes and builds a single stroke Paint with a
 * DashPathEffect. onDraw reuses that paint on every frame, and setBgColor swaps its color and
 * redraws.
 */
package com.ralvifen.local.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.rallenia.obteto.R

class DividerView : View {
    private val paint: Paint
    private var orientation = 0

    companion object {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val dashGap: Int
        val dashLength: Int
        val dashThickness: Int
        val color: Int
        val tintArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.DividerView, 0, 0
        )
        // The values are read inside try so that recycle in finally returns the TypedArray to its
        // pool even if a read throws; without an attribute the dash sizes fall back to 5, 5 and 3
        // pixels.
        try {
            dashGap = tintArray.getDimensionPixelSize(R.styleable.DividerView_dashGap, 5)
            dashLength = tintArray.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5)
            dashThickness = tintArray.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3)
            color = tintArray.getColor(R.styleable.DividerView_divider_line_color, Color.BLACK)
            orientation = tintArray.getInt(R.styleable.DividerView_divider_orientation, 0)
        } finally {
            tintArray.recycle()
        }
        paint = Paint()
        paint.isAntiAlias = true
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dashThickness.toFloat()
        paint.pathEffect = DashPathEffect(
            floatArrayOf(dashGap.toFloat(), dashLength.toFloat()),
            0f
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The value 0 selects horizontal, and every other stored value falls to the vertical
        // branch.
        if (orientation == 0) {
            // Half the height centres the stroke, so a height of 10 px gives y = 5.
            val y = 0.5f * height
            canvas.drawLine(0f, y, width.toFloat(), y, paint)
        } else {
            val x = 0.5f * width
            canvas.drawLine(x, 0f, x, height.toFloat(), paint)
        }
    }

    /**
     * This changes the dash color, not the view background; invalidate schedules onDraw to repaint
     * with the new paint color.
     */
    fun setBgColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }
}
