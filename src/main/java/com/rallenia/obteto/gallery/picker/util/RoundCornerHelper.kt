/*
 * Draws content with rounded corners: the content goes into an offscreen layer, which is then
 * masked by a cached rounded-rectangle bitmap through DST_IN compositing. The mask and its bounds
 * are rebuilt only when the size changes.
 */
package com.rallenia.obteto.gallery.picker.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

class RoundCornerHelper(private val cornerRadius: Float) {

    private var maskBitmap: Bitmap? = null
    private var lastWidth = 0
    private var lastHeight = 0
    private var clipRect: RectF? = null
    private val clipPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    init {
        clipPaint.style = Paint.Style.FILL
    }

    fun delegateDraw(width: Int, height: Int, canvas: Canvas, drawAction: () -> Unit) {
        // A zero width or height skips everything, including drawAction, since a zero-sized mask
        // bitmap cannot be created.
        if (width != 0 && height != 0) {
            if (width != lastWidth || height != lastHeight) {
                clipRect = null
            }
            //确定裁剪区域
            if (clipRect == null) {
                lastWidth = width
                lastHeight = height
                //recaculate clipRect
                val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
                clipRect = rectF
                // Under DST_IN only the mask's alpha matters, so the lower-precision ARGB_4444
                // config is enough.
                maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
                val tempCanvas = Canvas(maskBitmap!!)
                tempCanvas.drawRoundRect(rectF, cornerRadius, cornerRadius, clipPaint)
            }

            //save original layer
            val saveCount = canvas.saveLayer(clipRect, clipPaint, Canvas.ALL_SAVE_FLAG)
            //do origin draw
            drawAction()
            //clip the area to round corner
            clipPaint.xfermode = xfermode
            // Under DST_IN the layer survives only where the mask is opaque, so the corners are
            // cut. The xfermode must be cleared next so that later uses of clipPaint draw
            // normally.
            if (maskBitmap != null && !maskBitmap!!.isRecycled) {
                canvas.drawBitmap(maskBitmap!!, 0f, 0f, clipPaint)
            }
            //取消区域裁剪
            clipPaint.xfermode = null
            //recover to the original layer
            canvas.restoreToCount(saveCount)
        }
    }
}
