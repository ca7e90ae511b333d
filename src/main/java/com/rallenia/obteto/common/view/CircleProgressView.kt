/*
 * A round progress indicator built on an image view. With isProgressMode on, it draws a full
 * background ring, an arc for the progress and the number in the centre. With it off, it draws the
 * image and lays the arc over it. The paints are set from XML attributes in init. onMeasure then
 * works out drawRectF, the text size and any gradient shader, and drawing is skipped until that
 * has run. Each setter changes a paint or value and then invalidates.
 */
package com.rallenia.obteto.common.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.utils.getDp

class CircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val textPaint: Paint
    private val backPaint: Paint
    private val progressPaint: Paint
    /**
     * Gradient colours for the arc. When this is null the solid progressPaint colour is used.
     * Whenever it holds more than one colour, onMeasure rebuilds the shader from it.
     */
    private var colorArray: IntArray? = null

    /**
     * Stays null until the first onMeasure, so neither onDraw nor drawProgress draws anything
     * before layout.
     */
    private var drawRectF: RectF? = null
    var isProgressMode = false
        set(value) {
            // Redraws only when the mode really changes.
            if (value != field) {
                field = value
                invalidate()
            }
        }
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The value at which the arc is empty. Values above it sweep clockwise toward progressMax, and
     * values below it sweep the other way toward progressMin.
     */
    var progressOrigin = 0
    var progressMin = -50
    var progressMax = 50

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
            color = array.getColor(R.styleable.CircleProgressView_textColor, Color.BLACK)
        }

        backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isDither = true
            strokeWidth = array.getDimension(R.styleable.CircleProgressView_backWidth, 5F)
            color = array.getColor(R.styleable.CircleProgressView_backColor, Color.LTGRAY)
        }

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isDither = true
            strokeWidth = array.getDimension(R.styleable.CircleProgressView_progressWidth, 10F)
            color = array.getColor(R.styleable.CircleProgressView_progressColor, Color.BLUE)

            // If it has set a gradient color
            val progressStartColor =
                array.getColor(R.styleable.CircleProgressView_progressStartColor, -1)
            val progressEndColor =
                array.getColor(R.styleable.CircleProgressView_progressEndColor, -1)
            // A gradient is used only when both end colours are given. Its shader is built in
            // onMeasure, because the size is not known yet here.
            colorArray = if (progressStartColor != -1 && progressEndColor != -1) {
                intArrayOf(progressStartColor, progressEndColor) // Must have at least 2 colors
            } else null
        }

        progress = array.getInteger(R.styleable.CircleProgressView_progress, 0)
        array.recycle()


        getDp(15)
    }

    fun setProgress(progress: Int, animTime: Long) {
        if (animTime > 0) {
            // Animates from the current value. Each frame sets the property, which redraws the
            // view. The overshoot can carry frames past the target, and drawProgress clamps those
            // to the range.
            val animator = ValueAnimator.ofInt(this.progress, progress)
            animator.addUpdateListener { animation ->
                this.progress = animation.animatedValue as Int
            }
            animator.interpolator = OvershootInterpolator()
            animator.duration = animTime
            animator.start()
        } else {
            this.progress = progress
        }
    }

    /**
     * Clearing colorArray stops onMeasure from putting the gradient back.
     */
    fun setProgressColor(@ColorRes color: Int) {
        progressPaint.color = ContextCompat.getColor(context, color)
        colorArray = null
        progressPaint.shader = null
        invalidate()
    }

    fun setProgressColor(@ColorRes startColor: Int, @ColorRes firstColor: Int) {
        colorArray = IntArray(2)
        colorArray!![0] = ContextCompat.getColor(context, startColor)
        colorArray!![1] = ContextCompat.getColor(context, firstColor)
        // The gradient runs down the y axis from 0 to measuredWidth. Before measurement that width
        // is 0, but onMeasure rebuilds the shader with the real width because colorArray is kept.
        progressPaint.shader = LinearGradient(
            0F, 0F, 0F,
            this.measuredWidth.toFloat(), colorArray!!, null, Shader.TileMode.MIRROR
        )
        invalidate()
    }

    fun setProgressColor(@ColorRes colorArray: IntArray?) {
        // With fewer than two colours the call does nothing, and the earlier colouring stays.
        if (colorArray == null || colorArray.size < 2) {
            // A gradient needs at least two colors
            return
        }

        this.colorArray = IntArray(colorArray.size)
        for (i in colorArray.indices) {
            this.colorArray!![i] = ContextCompat.getColor(context, colorArray[i])
        }
        progressPaint.shader = LinearGradient(
            0F, 0F, 0F,
            this.measuredWidth.toFloat(), this.colorArray!!, null, Shader.TileMode.MIRROR
        )
        invalidate()
    }

    private fun drawProgress(canvas: Canvas) {
        if (drawRectF == null) return

        // The range is widened so that it always contains the origin. Because progress is clamped,
        // a zero denominator below is never reached with a non-zero numerator.
        val progressMin = if (progressMin > progressOrigin) progressOrigin else progressMin
        val progressMax = if (progressMax < progressOrigin) progressOrigin else progressMax
        val progress = if (progress > progressMax) progressMax
        else if (progress < progressMin) progressMin else progress
        // Example with origin 0, min -50 and max 50. Progress 25 gives 25/50 = 0.5, a 180° sweep.
        // Progress -10 gives 10/-50 = -0.2, a 72° sweep counterclockwise.
        val sweepAngle = when {
            progress == progressOrigin -> 0F
            progress > progressOrigin -> (progress - progressOrigin).toFloat() /
                    (progressMax - progressOrigin)
            else -> -(progress - progressOrigin).toFloat() /
                    (progressMin - progressOrigin)
        }
        // The arc starts at 270°, which is the top of the circle.
        canvas.drawArc(drawRectF!!, 270F, sweepAngle * 360, false, progressPaint)
    }

    private fun drawTextInCanvas(content: String, canvas: Canvas) {
        val metrics = textPaint.fontMetrics
        // This offset moves the baseline so the text's full height is centred on the view's
        // middle.
        val distance = (metrics.bottom - metrics.top) / 2 - metrics.bottom
        val y: Float = height / 2F + distance
        canvas.drawText(content, width / 2F, y, textPaint)
    }

    override fun onDraw(canvas: Canvas) {
        if (isProgressMode) {
            if (drawRectF == null) return
            canvas.drawArc(drawRectF!!, 0F, 360F, false, backPaint)
            drawProgress(canvas)
            // Shows the raw value, even when the arc is clamped.
            drawTextInCanvas(progress.toString(), canvas)
        } else {
            // Image mode draws only the image with the arc on top, with no background ring or
            // text.
            super.onDraw(canvas)
            drawProgress(canvas)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Calculate the bounds of the border
        val width = measuredWidth - paddingLeft - paddingRight
        val height = measuredHeight - paddingTop - paddingBottom
        var diameter = if (width > height) height else width // 正多边形,宽高按最小处理
        // A stroke is centred on its path, so half of it falls on each side. Removing one full
        // width of the wider stroke keeps both rings inside the content area. Example: a 100×80
        // content area with strokes of 5 and 10 gives a diameter of 70.
        diameter -= (
                if (backPaint.strokeWidth > progressPaint.strokeWidth)
                    backPaint.strokeWidth else progressPaint.strokeWidth
                ).toInt() // The wider of the two stroke widths

        // Calculate the upper left corner of the border
        val left = paddingLeft + (width - diameter) / 2F
        val top = paddingTop + (height - diameter) / 2F

        // Calculate the area to draw rectangle
        if (drawRectF == null) drawRectF = RectF()
        // The existing RectF is reused on later measures.
        drawRectF?.set(
            left, top, left + diameter, top + diameter
        )

        // Set circular progress text size
        textPaint.textSize = drawRectF!!.width() / 3

        // Set a vertical linear gradient spanning the measured width.
        if (colorArray != null && colorArray!!.size > 1) {
            progressPaint.shader = LinearGradient(
                0F, 0F, 0F, this.measuredWidth.toFloat(),
                colorArray!!, null, Shader.TileMode.MIRROR
            )
        }
    }

    fun setBackColor(@ColorRes color: Int) {
        backPaint.color = ContextCompat.getColor(context, color)
        invalidate()
    }

    /**
     * Width is in pixels. drawRectF is recomputed only in onMeasure, so the ring's inset follows
     * the new width only after the next layout.
     */
    fun setBackWidth(width: Int) {
        backPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setProgressWidth(width: Int) {
        progressPaint.strokeWidth = width.toFloat()
        invalidate()
    }


}
