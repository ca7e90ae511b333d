package com.rallenia.obteto.local.spaceprop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.rallenia.obteto.R

/**
 * A round colour swatch; when selected it is drawn with a ring around it.
 */
class CircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var mcSelected = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView, defStyleAttr, 0)
        fillPaint.color = typedArray.getColor(R.styleable.CircleView_circle_color, Color.WHITE)
        ringPaint.color = typedArray.getColor(R.styleable.CircleView_ring_color, Color.BLACK)
        typedArray.recycle()
        ringPaint.strokeWidth = 2 * resources.displayMetrics.density
    }

    fun setMcSelected(selected: Boolean) {
        mcSelected = selected
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(cx, cy)
        if (mcSelected) {
            // The ring takes the outer edge and the swatch shrinks inside it.
            canvas.drawCircle(cx, cy, radius - ringPaint.strokeWidth / 2, ringPaint)
            canvas.drawCircle(cx, cy, radius - ringPaint.strokeWidth * 2, fillPaint)
        } else {
            canvas.drawCircle(cx, cy, radius, fillPaint)
        }
    }
}
