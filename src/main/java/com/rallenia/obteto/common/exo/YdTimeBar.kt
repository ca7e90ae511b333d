package com.rallenia.obteto.common.exo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The time bar of the playback controls: a thin track with the buffered part and the played
 * part drawn over it, and a round scrubber at the play position.
 */
class YdTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val barHeight = 2 * density
    private val scrubberRadius = 6 * density
    private val unplayedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    private val bufferedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xCCFFFFFF.toInt() }
    private val playedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    var position: Long = 0
        set(value) {
            field = value
            invalidate()
        }

    var bufferedPosition: Long = 0
        set(value) {
            field = value
            invalidate()
        }

    var duration: Long = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (2 * scrubberRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft + scrubberRadius
        val right = width - paddingRight - scrubberRadius
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val top = cy - barHeight / 2
        val bottom = cy + barHeight / 2
        canvas.drawRect(left, top, right, bottom, unplayedPaint)
        if (duration <= 0) return
        val bufferedX = left + (right - left) * (bufferedPosition.coerceIn(0, duration).toFloat() / duration)
        val playedX = left + (right - left) * (position.coerceIn(0, duration).toFloat() / duration)
        canvas.drawRect(left, top, bufferedX, bottom, bufferedPaint)
        canvas.drawRect(left, top, playedX, bottom, playedPaint)
        canvas.drawCircle(playedX, cy, scrubberRadius, playedPaint)
    }
}
