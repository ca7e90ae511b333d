/*
 * Dims everything outside a crop rectangle and outlines it in white. The rectangle is recomputed
 * on every measure and is public, so other code can read it or change it in place. A change only
 * shows after the next draw. Until the first measure, the rectangle is empty.
 */
package com.rallenia.obteto.editor.image.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.rallenia.obteto.extend.getDpToPx

import kotlin.math.min

/**
 * 裁剪图片四周的区域覆盖
 */
class CropImageCoverView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val maskPaint: Paint
    private val borderPaint: Paint
    val cropRect = RectF()

    /**
     * Four rectangles cover the top band, the left and right sides, and the bottom band. Together
     * they leave exactly cropRect undimmed.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), cropRect.top, maskPaint)
        canvas.drawRect(0f, cropRect.top, cropRect.left, cropRect.bottom, maskPaint)
        canvas.drawRect(cropRect.right, cropRect.top, width.toFloat(), cropRect.bottom, maskPaint)
        canvas.drawRect(0f, cropRect.bottom, width.toFloat(), height.toFloat(), maskPaint)
        canvas.drawRect(cropRect, borderPaint)
    }

    /**
     * The shorter side sets a centred square, which is then inset 20dp horizontally. For example,
     * 1080×1920 gives top 420, bottom 1500, and left and right at 20dp and 1080 minus 20dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        val cropOri = min(width, height)
        val left = (width - cropOri) / 2f + getDpToPx(20)
        val top = (height - cropOri) / 2f
        val right = left + cropOri - getDpToPx(40)
        val bottom = top + cropOri
        cropRect[left, top, right] = bottom
    }

    init {
        maskPaint = Paint()
        maskPaint.color = Color.parseColor("#CC0B0B0B")
        borderPaint = Paint()
        borderPaint.color = Color.WHITE
        borderPaint.style = Paint.Style.STROKE
        // The 1dp stroke is centred on the rectangle's edges.
        borderPaint.strokeWidth = getDpToPx(1).toFloat()
    }
}
