package com.rallenia.obteto.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import kotlin.math.max
import kotlin.math.min

/**
 * An image view drawn as a centre-cropped circle, with an optional fill behind the image and a border ring
 * ([setBorderColor], [setBorderWidth] in px, [setFillColorResource]).
 */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val shaderMatrix = Matrix()
    private var borderColor = Color.BLACK
    private var borderWidth = 0
    private var fillColor = Color.TRANSPARENT

    fun setBorderColor(color: Int) {
        borderColor = color
        invalidate()
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width
        invalidate()
    }

    fun setFillColorResource(@ColorRes colorRes: Int) {
        fillColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        if (w <= 0 || h <= 0) return
        val cx = paddingLeft + w / 2f
        val cy = paddingTop + h / 2f
        val outer = min(w, h) / 2f
        // The image sits inside the border ring.
        val radius = outer - borderWidth
        if (fillColor != Color.TRANSPARENT) {
            fillPaint.color = fillColor
            canvas.drawCircle(cx, cy, radius, fillPaint)
        }
        val bitmap = toBitmap(drawable)
        if (bitmap != null) {
            val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            // Centre crop: scale the bitmap so it covers the circle's square, then centre it.
            val size = radius * 2
            val scale = max(size / bitmap.width, size / bitmap.height)
            shaderMatrix.setScale(scale, scale)
            shaderMatrix.postTranslate(cx - bitmap.width * scale / 2f, cy - bitmap.height * scale / 2f)
            shader.setLocalMatrix(shaderMatrix)
            bitmapPaint.shader = shader
            canvas.drawCircle(cx, cy, radius, bitmapPaint)
        }
        if (borderWidth > 0) {
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth.toFloat()
            canvas.drawCircle(cx, cy, outer - borderWidth / 2f, borderPaint)
        }
    }

    private fun toBitmap(d: Drawable?): Bitmap? {
        if (d == null) return null
        if (d is BitmapDrawable) return d.bitmap
        val bw = if (d is ColorDrawable || d.intrinsicWidth <= 0) 2 else d.intrinsicWidth
        val bh = if (d is ColorDrawable || d.intrinsicHeight <= 0) 2 else d.intrinsicHeight
        val bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        d.setBounds(0, 0, c.width, c.height)
        d.draw(c)
        return bitmap
    }
}
