/*
 * Image view that fills itself with a flat colour until a bitmap is supplied, after which it draws
 * that bitmap through a stored matrix and paint. Both setters store their input and request a
 * redraw. They call invalidate on the main thread and postInvalidate otherwise, so either can be
 * called from a background thread. The view starts GONE, so callers must make it visible.
 */
package com.ralvifen.main.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

/**
 * description: 绘制纯色，或按给定的矩阵和画笔绘制图片
 */
class ColorImageView(context: Context, attrs: AttributeSet?) : androidx.appcompat.widget.AppCompatImageView(context, attrs) {

    private var bitmap: Bitmap? = null
    /**
     * Stays at 0 until setColor is called; it is drawn only while no bitmap is set.
     */
    private var color: Int = 0
    private var paint: Paint? = null
    private val matrix: Matrix = Matrix()

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        visibility = View.GONE
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        var bitmap = this.bitmap
        if (bitmap == null) {
            // setColor never clears a bitmap, so once setImage has run the colour is no longer
            // shown.
            canvas?.drawColor(color)
            return
        }
        // A recycled bitmap cannot be drawn, so it is skipped and nothing is painted over the base
        // image.
        if (bitmap != null && bitmap.isRecycled) {
            bitmap = null
        }
        bitmap?.also { bitmap ->
            canvas?.drawBitmap(bitmap, matrix, paint)
        }
    }

    fun setColor(color: Int) {
        this.color = color
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            invalidate()
        } else {
            postInvalidate()
        }
    }

    fun setImage(bitmap: Bitmap, matrix: Matrix, paint: Paint) {
        this.bitmap = bitmap
        this.matrix.reset()
        // The passed matrix's values are copied into the view's own matrix, so later changes to
        // the caller's matrix do not affect drawing; the paint, by contrast, is kept by reference.
        this.matrix.set(matrix)
        this.paint = paint
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            invalidate()
        } else {
            postInvalidate()
        }
    }
}
