/*
 * Draws the mask color only in the corners outside a rounded rectangle that spans the whole view,
 * so content underneath appears to have rounded corners. The constructor reads the color and
 * radius from XML attributes, and the setters change them and redraw. Each onDraw fills the bounds
 * inside an offscreen layer, then erases a rounded rect from that fill.
 */
package com.rallenia.obteto.local.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.rallenia.obteto.R

@SuppressLint("CustomViewStyleable")
class RoundMaskView : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private var maskColor = Color.WHITE
    private var cornerRadius = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundColor(Color.TRANSPARENT)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.RoundMaskView)
            maskColor = array.getColor(R.styleable.RoundMaskView_maskFgColor, Color.WHITE)
            cornerRadius = array.getDimension(R.styleable.RoundMaskView_cornerRadius, 0f)
            array.recycle()
        }
        paint.style = Paint.Style.FILL
        paint.color = maskColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The offscreen layer confines the DST_OUT erase to this view's own fill, so content the
        // parent drew underneath is not cleared.
        val saveLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        // With DST_OUT, the destination is erased wherever the source draws. On a 100x100 view
        // with radius 20, only the four corner slivers outside the curves keep the mask color.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(path, paint)

        // Clears the mode so the next onDraw's fill paints normally; left on DST_OUT, that fill
        // would erase an empty layer and draw nothing.
        paint.xfermode = null
        canvas.restoreToCount(saveLayer)
    }

    fun setCornerRadius(radius: Float) {
        this.cornerRadius = radius
        invalidate()
    }

    fun setMaskColor(color: Int) {
        this.maskColor = color
        paint.color = color
        invalidate()
    }
}
