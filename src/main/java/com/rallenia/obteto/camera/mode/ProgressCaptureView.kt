/*
 * Draws a round capture button: a ring split into maxProgress arcs around a filled disc. Arcs
 * below currentProgress use the main colour and the rest use the lighter secondary colour.
 * decrease, increase and setProgress keep the count within 0..maxProgress and redraw.
 * takeAnimation briefly shrinks the disc.
 */
package com.rallenia.obteto.camera.mode

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.rallenia.obteto.camera.R
import com.rallenia.obteto.common.utils.getDp
import kotlin.math.min

class ProgressCaptureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Computed once, at first use during drawing, from the size at that moment, and not recomputed
     * if the view is resized. It is half the shorter side minus two strokes; for example, 100x80
     * px with a 9 px stroke gives 40 - 18 = 22.
     */
    private val radius: Float by lazy {
        (min(width, height).toFloat() / 2) - progressStroke * 2
    }

    private var progressStroke = getDp(3)
    private var progressColor = Color.BLACK
    private var progressSecColor = context.resources.getColor(R.color.gray_0B0B0B_20)
    private var centerColor = Color.BLACK
    private var maxProgress = 1
    private var currentProgress = 1
    private var ovalRect = RectF()
    /**
     * Scales the centre disc: 1 is full size, and takeAnimation moves it down to 0.8 and back.
     */
    private var radiusProcess = 1f
    private var progressIntervalAngle = 0f

    private var ovalPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ProgressCaptureView)
        // Without attributes the ring has one segment and no gap.
        maxProgress = typedArray.getInteger(R.styleable.ProgressCaptureView_maxProgress, 1)
        progressIntervalAngle =
            typedArray.getFloat(R.styleable.ProgressCaptureView_progressIntervalAngle, 0f)
        typedArray.recycle()
    }

    fun decrease() {
        if (currentProgress - 1 < 0) return
        currentProgress -= 1
        invalidate()
    }

    fun increase() {
        if (currentProgress + 1 > maxProgress) return
        currentProgress += 1
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        ovalRect.set(
            width / 2f - radius,
            height / 2f - radius,
            width / 2f + radius,
            height / 2f + radius
        )
        // Each arc gets an equal share minus the gap; 4 segments with a 10° gap gives 80° arcs.
        val progressAngle = 360.toFloat() / maxProgress - progressIntervalAngle
        ovalPaint.style = Paint.Style.STROKE
        ovalPaint.strokeWidth = progressStroke.toFloat()
        for (step in 0 until maxProgress) {
            // With currentProgress 2 of 4, steps 0 and 1 use progressColor and steps 2 and 3 use
            // the secondary colour.
            if (currentProgress <= step) {
                ovalPaint.color = progressSecColor
            } else {
                ovalPaint.color = progressColor
            }
            // Starts at 12 o'clock (-90°) and goes clockwise, shifted by half the gap so the gaps
            // sit on segment borders; step 1 of 4 with a 10° gap starts at -90 + 90 + 5 = 5°.
            canvas.drawArc(
                ovalRect,
                -90 + 360 * step.toFloat() / maxProgress + (progressIntervalAngle / 2),
                progressAngle,
                false,
                ovalPaint
            )
        }
        ovalPaint.style = Paint.Style.FILL
        ovalPaint.color = centerColor
        ovalPaint.strokeWidth = 0f
        // The disc is 7 dp smaller than the scaled ring radius, which leaves a gap inside the
        // ring.
        canvas.drawCircle(
            width / 2f, height / 2f, radius * radiusProcess - getDp(7), ovalPaint
        )
    }

    fun setProgress(progress: Int) {
        if (progress < 0 || progress > maxProgress) return
        currentProgress = progress
        invalidate()
    }

    fun takeAnimation() {
        // Goes 1 → 0.8 → 1 over 200 ms and redraws on every frame. Calls that overlap run separate
        // animators that all write radiusProcess.
        val animator = ValueAnimator.ofFloat(1f, 0.8f, 1f)
        animator.duration = 200
        animator.addUpdateListener {
            radiusProcess = it.animatedValue as Float
            invalidate()
        }
        animator.start()
    }
}
