/*
 * Draws a ring split into maxProgress equal segments, with the first progress segments in
 * progressColor and the rest in inactiveColor, around a filled centre dot. setProgress sets how
 * many segments are active, and startPulseAnimation briefly shrinks the dot. Both end in
 * invalidate, so onDraw repaints from the current fields.
 */
package com.ralvifen.camera.mode

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ralvifen.camera.R
import com.ralvifen.common.utils.getDp
import kotlin.math.min

class ProgressCaptureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var strokeWidth = getDp(3)
    var progressColor = Color.BLACK
    var inactiveColor = context.resources.getColor(R.color.gray_0B0B0B_20)
    var centerColor = Color.BLACK
    var maxProgress = 1
    private var progress = 1
    var arcBounds = RectF()

    /**
     * Evaluated once, on the first draw, from the size at that moment. A 100 px square with
     * strokeWidth 6 gives 50 - 12 = 38, and this value is kept even if the size or strokeWidth
     * later changes.
     */
    private val radiusLazy = lazy {
        min(
            width.toFloat(),
            height.toFloat()
        ) / 2 - strokeWidth * 2
    }
    private val radius
        get() = radiusLazy.value
    var animScale = 1f
    var progressIntervalAngle = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ProgressCaptureView).run {
            maxProgress = getInteger(R.styleable.ProgressCaptureView_maxProgress, 1)
            progressIntervalAngle =
                getFloat(R.styleable.ProgressCaptureView_progressIntervalAngle, 0f)
            recycle()
        }

    }

    private fun updateScale(animation: ValueAnimator) {
        animScale = animation.animatedValue as Float
        invalidate()
    }

    fun startPulseAnimation() {
        // Scale goes 1 → 0.8 → 1 over 200 ms. Each frame feeds animScale, which only scales the
        // centre dot's radius.
        val anim = ValueAnimator.ofFloat(1f, 0.8f, 1f)
        anim.duration = 200
        anim.addUpdateListener { updateScale(it) }
        anim.start()
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        arcBounds.set(
            width / 2f - radius,
            height / 2f - radius,
            width / 2f + radius,
            height / 2f + radius,
        )
        // With maxProgress 4 and a 10° interval, each arc sweeps 80° and the arcs start at -85°,
        // 5°, 95° and 185°, leaving 10° gaps centred on the quarter marks from 12 o'clock. With
        // progress 2, indexes 0 and 1 are active.
        val sweepAngle = (360f / maxProgress - progressIntervalAngle)
        // Style and width are set on every pass because the previous draw leaves the shared paint
        // in FILL mode.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        repeat(maxProgress) { index ->
            if (progress <= index) {
                paint.color = inactiveColor
            } else {
                paint.color = progressColor
            }
            canvas?.drawArc(
                arcBounds,
                -90f + 360 * index.toFloat() / maxProgress + progressIntervalAngle / 2,
                sweepAngle,
                false,
                paint
            )
        }
        paint.style = Paint.Style.FILL
        paint.color = centerColor
        paint.strokeWidth = 0f
        canvas?.drawCircle(
            width / 2f,
            height / 2f,
            radius * animScale - getDp(7),
            paint
        )
    }

    fun setProgress(progress: Int) {
        // Only values from 0 to maxProgress inclusive are stored. Any other value is ignored
        // without a redraw.
        if (progress < 0 || progress > maxProgress) {
            return
        }
        this.progress = progress
        invalidate()
    }


}
