/*
 * Masks the list's drawn children to its bounds, rounding the bottom two corners by ROUND_PX
 * pixels while the top corners stay square. The mask bitmap is built once per measured size and
 * then reused. Each draw renders the children into an offscreen layer and keeps only the pixels
 * under the mask.
 */
package com.rallenia.obteto.gallery.picker.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class RoundCornerRecycleView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) : RecyclerView(context, attr, defaultStyleAttr) {

    companion object {
        const val ROUND_PX = 30.0f
    }

    private var lastWidth: Int = 0
    private var lastHeight: Int = 0
    private var maskBitmap: Bitmap? = null

    private val clipPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var clipRect: RectF? = null

    init {
        clipPaint.style = Paint.Style.FILL  //仅仅填充内部
    }

    override fun dispatchDraw(canvas: Canvas) {
        // With a zero measured width or height nothing is drawn at all, children included.
        if (measuredHeight != 0 && measuredWidth != 0) {
            // A size change drops the rect, so the mask is rebuilt below; at an unchanged size the
            // cached mask is reused.
            if (measuredWidth != lastWidth || measuredHeight != lastHeight) {
                clipRect = null
            }
            if (clipRect == null) {
                clipRect = RectF(0.0f, 0.0f, measuredWidth.toFloat(), measuredHeight.toFloat())
                lastWidth = measuredWidth
                lastHeight = measuredHeight
                // The mask takes the canvas size, not the view size, and ARGB_4444 uses two bytes
                // per pixel; DST_IN reads only its alpha.
                maskBitmap =
                    Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_4444)
                val maskCanvas = Canvas(maskBitmap!!)
                maskCanvas.drawRoundRect(clipRect!!, ROUND_PX, ROUND_PX, clipPaint)
                //绘制非圆角
                maskCanvas.drawRect(0.0f, 0.0f, ROUND_PX, ROUND_PX, clipPaint)
                maskCanvas.drawRect(clipRect!!.right - ROUND_PX, 0.0f, clipRect!!.right, ROUND_PX,
                    clipPaint
                )
            }
            val layerId = canvas.saveLayer(clipRect, clipPaint, Canvas.ALL_SAVE_FLAG)
            super.dispatchDraw(canvas)
            // DST_IN keeps layer pixels only where the mask is opaque. The xfermode is cleared
            // afterwards so the next saveLayer, which uses the same paint, composites normally.
            clipPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawBitmap(maskBitmap!!, 0.0f, 0.0f, clipPaint)
            clipPaint.xfermode = null
            canvas.restoreToCount(layerId)
        }
    }
}
