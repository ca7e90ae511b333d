package com.rallenia.obteto.editor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import com.rallenia.obteto.common.utils.ScreenUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * The trim range bar: two handles over the thumbnail strip that select a range of
 * [absoluteMinValue]..[absoluteMaxValue] (ms). The handles stay at least the minimum cut time
 * apart; the parts outside the range are shaded.
 */
class RangeSeekBar(
    context: Context,
    private val absoluteMinValue: Long,
    private val absoluteMaxValue: Long
) : View(context) {

    enum class Thumb { MIN, MAX }

    fun interface OnRangeSeekBarChangeListener {
        fun onRangeSeekBarValuesChanged(
            bar: RangeSeekBar,
            minValue: Long,
            maxValue: Long,
            action: Int,
            isMin: Boolean,
            pressedThumb: Thumb?
        )
    }

    private val thumbWidth = ScreenUtils.dp2px(context, 12f).toFloat()
    private val lineWidth = ScreenUtils.dp2px(context, 2f).toFloat()
    private val defaultHeight = ScreenUtils.dp2px(context, 62f)

    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val shadePaint = Paint().apply { color = 0x99000000.toInt() }
    private val thumbRect = RectF()

    private var normalizedMinValue = 0.0
    private var normalizedMaxValue = 1.0
    private var minCutTime = 0L
    private var notifyWhileDragging = false
    private var pressedThumb: Thumb? = null
    private var listener: OnRangeSeekBarChangeListener? = null

    var selectedMinValue: Long
        get() = normalizedToValue(normalizedMinValue)
        set(value) {
            normalizedMinValue = min(valueToNormalized(value), normalizedMaxValue)
            invalidate()
        }

    var selectedMaxValue: Long
        get() = normalizedToValue(normalizedMaxValue)
        set(value) {
            normalizedMaxValue = max(valueToNormalized(value), normalizedMinValue)
            invalidate()
        }

    fun setMin_cut_time(minCutTime: Long) {
        this.minCutTime = minCutTime
    }

    fun setNotifyWhileDragging(notifyWhileDragging: Boolean) {
        this.notifyWhileDragging = notifyWhileDragging
    }

    fun setOnRangeSeekBarChangeListener(listener: OnRangeSeekBarChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            resources.displayMetrics.widthPixels
        }
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            defaultHeight
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val minX = normalizedToScreen(normalizedMinValue)
        val maxX = normalizedToScreen(normalizedMaxValue)
        val h = height.toFloat()
        // The shaded parts left and right of the selected range.
        canvas.drawRect(thumbWidth, 0f, minX, h, shadePaint)
        canvas.drawRect(maxX, 0f, width - thumbWidth, h, shadePaint)
        // Top and bottom edges of the range.
        canvas.drawRect(minX, 0f, maxX, lineWidth, thumbPaint)
        canvas.drawRect(minX, h - lineWidth, maxX, h, thumbPaint)
        // The two handles, outside the range.
        thumbRect.set(minX - thumbWidth, 0f, minX, h)
        canvas.drawRoundRect(thumbRect, lineWidth, lineWidth, thumbPaint)
        thumbRect.set(maxX, 0f, maxX + thumbWidth, h)
        canvas.drawRoundRect(thumbRect, lineWidth, lineWidth, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressedThumb = evalPressedThumb(event.x)
                if (pressedThumb == null) return super.onTouchEvent(event)
                isPressed = true
                parent?.requestDisallowInterceptTouchEvent(true)
                trackTouchEvent(event)
                notifyChange(MotionEvent.ACTION_DOWN)
            }
            MotionEvent.ACTION_MOVE -> {
                if (pressedThumb != null) {
                    trackTouchEvent(event)
                    if (notifyWhileDragging) notifyChange(MotionEvent.ACTION_MOVE)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pressedThumb != null) {
                    trackTouchEvent(event)
                    isPressed = false
                    notifyChange(MotionEvent.ACTION_UP)
                    pressedThumb = null
                    invalidate()
                }
            }
        }
        return true
    }

    private fun notifyChange(action: Int) {
        listener?.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue, action,
            pressedThumb == Thumb.MIN, pressedThumb)
    }

    private fun evalPressedThumb(touchX: Float): Thumb? {
        val minX = normalizedToScreen(normalizedMinValue) - thumbWidth / 2
        val maxX = normalizedToScreen(normalizedMaxValue) + thumbWidth / 2
        val minInRange = abs(touchX - minX) <= thumbWidth * 1.5f
        val maxInRange = abs(touchX - maxX) <= thumbWidth * 1.5f
        return when {
            minInRange && maxInRange -> if (touchX / width > 0.5f) Thumb.MIN else Thumb.MAX
            minInRange -> Thumb.MIN
            maxInRange -> Thumb.MAX
            else -> null
        }
    }

    private fun trackTouchEvent(event: MotionEvent) {
        val value = screenToNormalized(event.x)
        val minGap = if (absoluteMaxValue > absoluteMinValue) {
            minCutTime.toDouble() / (absoluteMaxValue - absoluteMinValue)
        } else 0.0
        when (pressedThumb) {
            Thumb.MIN -> normalizedMinValue = max(0.0, min(value, normalizedMaxValue - minGap))
            Thumb.MAX -> normalizedMaxValue = min(1.0, max(value, normalizedMinValue + minGap))
            null -> return
        }
        invalidate()
    }

    private fun normalizedToValue(normalized: Double): Long {
        return (absoluteMinValue + normalized * (absoluteMaxValue - absoluteMinValue)).roundToLong()
    }

    private fun valueToNormalized(value: Long): Double {
        if (absoluteMaxValue == absoluteMinValue) return 0.0
        return ((value - absoluteMinValue).toDouble() / (absoluteMaxValue - absoluteMinValue)).coerceIn(0.0, 1.0)
    }

    private fun normalizedToScreen(normalized: Double): Float {
        return (thumbWidth + normalized * (width - 2 * thumbWidth)).toFloat()
    }

    private fun screenToNormalized(screenX: Float): Double {
        val range = width - 2 * thumbWidth
        if (range <= 0) return 0.0
        return ((screenX - thumbWidth) / range).toDouble().coerceIn(0.0, 1.0)
    }
}
