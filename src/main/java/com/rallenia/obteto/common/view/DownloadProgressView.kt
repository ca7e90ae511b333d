/*
 * Circular download indicator: a full background ring with a progress arc on top that starts at
 * twelve o'clock and sweeps clockwise in proportion to progress out of 100. Sizes and colors are
 * read from XML attributes once in init, and setProgress stores the value and schedules a redraw.
 */
package com.rallenia.obteto.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.utils.dp

class DownloadProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var radius = 0f
    private var strokeWidth = 0f
    private var bgRingColor: Int = Color.GRAY
    private var progressColor: Int = Color.BLACK

    private val totalProgress = 100
    private lateinit var progressPaint: Paint
    private lateinit var ringPaint: Paint
    private var currentProgress = 0

    /**
     * Built on first access in onDraw, so it uses the view size at that moment. The circle of the
     * given radius around the view center is inset by one stroke width, e.g. a 100 px view with
     * radius 30 and stroke 6 gives 26..74.
     */
    private val oval: RectF by lazy {
        RectF(
            width.shr(1) - radius + strokeWidth,
            height.shr(1) - radius + strokeWidth,
            width.shr(1) + radius - strokeWidth,
            height.shr(1) + radius - strokeWidth
        )
    }

    init {
        initAttrs(context, attrs)
        initVariable()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.DownloadProgressView, 0, 0)
        radius = typedArray.getDimension(R.styleable.DownloadProgressView_pb_radius, 10f.dp)
        strokeWidth = typedArray.getDimension(R.styleable.DownloadProgressView_pb_strokeWidth, 2f.dp)
        bgRingColor = typedArray.getColor(R.styleable.DownloadProgressView_pb_bgColor, bgRingColor)
        progressColor =
            typedArray.getColor(R.styleable.DownloadProgressView_pb_progressColor, progressColor)

    }

    private fun initVariable() {
        ringPaint = Paint().apply {
            isAntiAlias = true
        }
        ringPaint.isDither = true
        ringPaint.color = bgRingColor
        // 设置绘制的样式：空心，实心，以及实心+边框线
        ringPaint.style = Paint.Style.STROKE
        // 设置线帽为圆形
        ringPaint.strokeCap = Paint.Cap.ROUND
        // 设置画笔粗细
        ringPaint.strokeWidth = strokeWidth
        // Copies every setting of ringPaint, so ringPaint must be fully set up first; only the
        // color differs.
        progressPaint = Paint(ringPaint).apply {
            color = progressColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        // A negative progress draws nothing at all; a progress of 25 sweeps 25 / 100 × 360 = 90
        // degrees.
        if (currentProgress >= 0) {
            canvas.drawArc(oval, 0f, 360f, false, ringPaint)
            val sweepAngle = currentProgress.toFloat() / totalProgress * 360
            canvas.drawArc(oval, -90f, sweepAngle, false, progressPaint)
        }
    }

    /**
     * 用于更新当前的下载进度
     */
    fun setProgress(progress: Int) {
        currentProgress = progress
        // postInvalidate lets this be called from a background thread.
        postInvalidate()
    }
}
