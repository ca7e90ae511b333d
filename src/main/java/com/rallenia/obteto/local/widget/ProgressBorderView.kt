/*
 * Draws only part of a rounded-rectangle border, as a progress track. Each onDraw rebuilds the
 * full clockwise outline, inset by half the stroke, and measures its length. It then cuts out the
 * segment that starts at startOffset and runs for the share of the length given by
 * animatedProgress, read as 0 to 100. setProgress animates animatedProgress from its current value
 * to the clamped target and redraws on every frame, while the style setters store their value and
 * invalidate. XML attributes seed the colour, width, radius and starting progress.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.rallenia.obteto.R

class ProgressBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private val borderPath = Path()
    private val dstPath = Path()
    private val pathMeasure = PathMeasure()
    private var borderColor: Int = Color.RED
    /**
     * Defaults are converted from dp to pixels by density; at density 3, 4dp becomes 12px.
     */
    private var borderWidth: Float = 4f.getDp()
    private var cornerRadius: Float = 8f.getDp()
    private var progress: Float = 0f
    /**
     * This is the value onDraw reads; progress only keeps the last requested target.
     */
    private var animatedProgress: Float = 0f // 用于动画
    private var animator: android.animation.ValueAnimator? = null // 动画器
    /**
     * Measured in pixels along the path and not converted by density.
     */
    private var startOffset = 25F // 沿路径的起始偏移距离

    private fun Float.getDp(): Float {
        return this * context.resources.displayMetrics.density
    }

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.ProgressBorderView)
            borderColor = a.getColor(R.styleable.ProgressBorderView_borderColor, borderColor)
            borderWidth = a.getDimension(R.styleable.ProgressBorderView_borderWidth, borderWidth)
            cornerRadius = a.getDimension(R.styleable.ProgressBorderView_progressCornerRadius, cornerRadius)
            // Clamped because onDraw treats the value as a percentage of the path length.
            progress = a.getFloat(R.styleable.ProgressBorderView_boardProgress, 0f).coerceIn(0f, 100f)
            // Copied so the first draw shows the XML value without any animation.
            animatedProgress = progress
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The stroke is centred on the path, so insetting by half of it keeps the outer half of
        // the line inside the view bounds.
        val halfStroke = borderWidth / 2
        val right = width - halfStroke
        val bottom = height - halfStroke

        // 设置画笔属性
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth

        // 构造完整圆角矩形路径
        borderPath.reset()
        borderPath.addRoundRect(
            RectF(halfStroke, halfStroke, right, bottom),
            cornerRadius, cornerRadius,
            Path.Direction.CW
        )

        // 设置路径测量器
        pathMeasure.setPath(borderPath, true)

        dstPath.reset()
        val pathLength = pathMeasure.length
        val start = startOffset
        // Worked example: with a path length of 400, progress 50 and offset 25, end = 25 + 400 *
        // 0.5 = 225.
        val end = startOffset + (pathLength * (animatedProgress / 100f))
        // At 100 the end would be 425; clamping to 400 stops the segment at the path end, so it
        // never wraps back over the first 25 px.
        val validEnd = end.coerceAtMost(pathLength)

        // 提取进度路径段，startOffset为沿路径的起始距离
        pathMeasure.getSegment(start, validEnd, dstPath, true)

        // 绘制部分路径
        canvas.drawPath(dstPath, borderPaint)
    }

    // 设置边框颜色
    fun setBorderColor(color: Int) {
        borderColor = color
        invalidate()
    }

    // 设置边框宽度
    fun setBorderWidth(width: Float) {
        borderWidth = width
        invalidate()
    }

    // 设置圆角半径
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    // 设置进度(带动画)
    fun setProgress(target: Float, duration: Long = 300L) {
        // Cancelling first stops an older animator from writing animatedProgress at the same time
        // as the new one.
        animator?.cancel()
        val targetValue = target.coerceIn(0f, 100f)

        // Starting from animatedProgress rather than progress keeps the motion continuous when an
        // animation is interrupted mid-way.
        animator = android.animation.ValueAnimator.ofFloat(animatedProgress, targetValue).apply {
            this.duration = duration
            addUpdateListener {
                animatedProgress = it.animatedValue as Float
                invalidate()
            }
            start()
        }

        progress = target
    }

    fun setStartOffset(offset: Float) {
        startOffset = offset
    }
}
