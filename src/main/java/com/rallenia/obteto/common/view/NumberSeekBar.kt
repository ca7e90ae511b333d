package com.rallenia.obteto.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.rallenia.obteto.extend.getDpToPx

/**
 * A seek bar that draws its value above the thumb and a mark at the default value.
 * With [setMaxAndMin] hasNegative the bar runs 0..(max - min) and reports and shows the value shifted by
 * half the range, e.g. min -100, max 100 gives a bar of 0..200 whose centre reports 0.
 */
class NumberSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    interface OnNumberSeekBarChangeListener {
        fun onProgressChanged(progress: Float, fromUser: Boolean)

        fun onStartTrackingTouch() {}

        fun onStopTrackingTouch() {}
    }

    private var listener: OnNumberSeekBarChangeListener? = null
    private var hasNegative = false
    private var defaultProgress: Int? = null
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 12.getDpToPx().toFloat()
    }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    init {
        // Room above the track for the number.
        setPadding(paddingLeft, maxOf(paddingTop, 18.getDpToPx()), paddingRight, paddingBottom)
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onProgressChanged(shownValue(progress).toFloat(), fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                listener?.onStartTrackingTouch()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.onStopTrackingTouch()
            }
        })
    }

    fun setOnNumberSeekBarChangeListener(l: OnNumberSeekBarChangeListener?) {
        listener = l
    }

    /**
     * Sets the range. With [hasNegative] the bar starts at 0 and its middle stands for 0; otherwise it runs
     * from [min] to [max]. [current] is the value in the caller's range.
     */
    fun setMaxAndMin(min: Int, max: Int, hasNegative: Boolean, current: Int = 0) {
        this.hasNegative = hasNegative
        if (hasNegative) {
            this.min = 0
            this.max = max - min
            progress = current + (max - min) / 2
        } else {
            this.min = min
            this.max = max
            progress = current
        }
        invalidate()
    }

    /** Marks [progress] (in the caller's range) on the track. */
    fun setDefaultProgress(progress: Int) {
        defaultProgress = progress
        invalidate()
    }

    private fun shownValue(progress: Int): Int = if (hasNegative) progress - max / 2 else progress

    private fun xOf(progress: Int): Float {
        val range = (max - min).takeIf { it > 0 } ?: return paddingLeft.toFloat()
        val track = width - paddingLeft - paddingRight
        return paddingLeft + track * (progress - min).toFloat() / range
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val trackY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        defaultProgress?.let {
            val p = if (hasNegative) it + max / 2 else it
            canvas.drawCircle(xOf(p), trackY, 2.getDpToPx().toFloat(), markPaint)
        }
        canvas.drawText(shownValue(progress).toString(), xOf(progress), paddingTop - 4.getDpToPx().toFloat(), textPaint)
    }
}
