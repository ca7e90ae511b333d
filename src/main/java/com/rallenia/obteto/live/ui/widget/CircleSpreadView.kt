package com.rallenia.obteto.live.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.min

/**
 * Pulse rings: while animating, a ring of circleColor spreads from startRadius out to the edge of
 * the view and fades as it goes, once per duration, over and over.
 */
class CircleSpreadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var startRadius = 0f
    private var circleColor = Color.WHITE
    private var duration = 1000L
    private var progress = 0f
    private var animator: ValueAnimator? = null

    fun setStartRadius(radius: Float) {
        startRadius = radius
    }

    fun setCircleColor(color: Int) {
        circleColor = color
    }

    fun setCircleWidth(width: Float) {
        paint.strokeWidth = width
    }

    fun setDuration(duration: Int) {
        this.duration = duration.toLong()
    }

    fun startAnimation() {
        stopAnimation()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@CircleSpreadView.duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
        progress = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (animator == null) return
        val maxRadius = min(width, height) / 2f - paint.strokeWidth / 2
        if (maxRadius <= startRadius) return
        paint.color = circleColor
        paint.alpha = ((1 - progress) * Color.alpha(circleColor)).toInt()
        canvas.drawCircle(width / 2f, height / 2f, startRadius + (maxRadius - startRadius) * progress, paint)
    }
}
