package com.rallenia.obteto.local.unity.create.view

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Colour slider of the avatar editor: a bar filled with a gradient of the given colours and a
 * thumb at progress (0..1); the colour under the thumb is reported to the listener.
 */
class GradientColorPickBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnChangeListener {
        fun onProgressChanged(gradientColorPickBar: GradientColorPickBar, progress: Float, color: Int, isUser: Boolean)
        fun onStartTrackingTouch(gradientColorPickBar: GradientColorPickBar) {}
        fun onStopTrackingTouch(gradientColorPickBar: GradientColorPickBar) {}
    }

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val evaluator = ArgbEvaluator()
    private var colors: IntArray = IntArray(0)
    private var listener: OnChangeListener? = null

    var progress: Float = 0f
        private set

    fun setOnChangeListener(listener: OnChangeListener?) {
        this.listener = listener
    }

    fun hasColors(): Boolean = colors.isNotEmpty()

    fun setColor(colors: IntArray) {
        this.colors = colors
        barPaint.shader = null
        invalidate()
    }

    fun setProgress(progress: Float) {
        updateProgress(progress, false)
    }

    /** The colour at the given progress, interpolated between the neighbouring colours. */
    fun getColor(at: Float = progress): Int {
        if (colors.isEmpty()) return 0
        if (colors.size == 1) return colors[0]
        val pos = at.coerceIn(0f, 1f) * (colors.size - 1)
        val index = pos.toInt().coerceAtMost(colors.size - 2)
        return evaluator.evaluate(pos - index, colors[index], colors[index + 1]) as Int
    }

    private fun updateProgress(value: Float, isUser: Boolean) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
        listener?.onProgressChanged(this, progress, getColor(), isUser)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (colors.isEmpty()) return
        val radius = height / 2f
        if (barPaint.shader == null && width > 0) {
            barPaint.shader = if (colors.size > 1) {
                LinearGradient(radius, 0f, width - radius, 0f, colors, null, Shader.TileMode.CLAMP)
            } else null
            if (colors.size == 1) barPaint.color = colors[0]
        }
        canvas.drawRoundRect(0f, height / 4f, width.toFloat(), height * 3 / 4f, radius, radius, barPaint)
        thumbPaint.color = getColor()
        canvas.drawCircle(radius + progress * (width - 2 * radius), radius, radius, thumbPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        barPaint.shader = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val radius = height / 2f
        val span = (width - 2 * radius).coerceAtLeast(1f)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                updateProgress((event.x - radius) / span, true)
            }
            MotionEvent.ACTION_MOVE -> updateProgress((event.x - radius) / span, true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                updateProgress((event.x - radius) / span, true)
                listener?.onStopTrackingTouch(this)
            }
        }
        return true
    }
}
