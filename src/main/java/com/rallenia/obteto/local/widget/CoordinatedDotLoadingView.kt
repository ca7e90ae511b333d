package com.rallenia.obteto.local.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Loading dots that run one after another along the view's rounded outline: each dot starts
 * [dotDelay] ms after the one before and takes [totalDuration] ms for a lap; [cycleCount] laps
 * (-1 for no end), starting [startOffsetDis] px along the outline.
 */
class CoordinatedDotLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var dotRadius = 3f
    private var dotCount = 3
    private var cornerRadius = 0
    private var startOffsetDis = 0
    private var totalDuration = 2000L
    private var dotDelay = 100L
    private var cycleCount = -1
    private var animator: ValueAnimator? = null
    private var elapsed = 0L
    private val outline = Path()
    private val measure = PathMeasure()
    private val pos = FloatArray(2)

    fun setDotColor(color: Int) { paint.color = color; invalidate() }

    fun setDotRadius(radius: Float) { dotRadius = radius; invalidate() }

    fun setDotCount(count: Int) { dotCount = count; invalidate() }

    fun setCornerRadius(radius: Int) { cornerRadius = radius; invalidate() }

    fun setStartOffsetDis(distance: Int) { startOffsetDis = distance; invalidate() }

    fun setTotalDuration(duration: Long) { totalDuration = duration }

    fun setDotDelay(delay: Long) { dotDelay = delay }

    fun setCycleCount(count: Int) { cycleCount = count }

    fun startAnimation() {
        stopAnimation()
        val lastDotStart = dotDelay * (dotCount - 1).coerceAtLeast(0)
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = totalDuration + lastDotStart
            interpolator = LinearInterpolator()
            repeatCount = if (cycleCount < 0) ValueAnimator.INFINITE else (cycleCount - 1).coerceAtLeast(0)
            addUpdateListener {
                elapsed = (it.animatedFraction * it.duration).toLong()
                invalidate()
            }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
        elapsed = 0L
        invalidate()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (animator == null || width == 0 || height == 0) return
        val inset = dotRadius
        outline.reset()
        outline.addRoundRect(RectF(inset, inset, width - inset, height - inset), cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        measure.setPath(outline, true)
        val length = measure.length
        if (length <= 0f || totalDuration <= 0L) return
        for (i in 0 until dotCount) {
            val t = elapsed - i * dotDelay
            if (t < 0 || t > totalDuration) continue
            val distance = (startOffsetDis + length * t / totalDuration) % length
            measure.getPosTan(distance, pos, null)
            canvas.drawCircle(pos[0], pos[1], dotRadius, paint)
        }
    }
}
