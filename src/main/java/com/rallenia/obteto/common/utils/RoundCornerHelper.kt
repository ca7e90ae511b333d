/*
 * Clips whatever a caller draws to a rounded rectangle. The drawing goes into an offscreen layer,
 * which is then masked with a cached rounded-rect bitmap. The mask and its rect are rebuilt only
 * when the width or height passed in changes.
 */
package com.rallenia.obteto.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

class RoundCornerHelper(private val cornerRadius: Float) {

    private var clipPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private var clipRect: RectF? = null
    private var maskBitmap: Bitmap? = null

    private var lastWidth = 0
    private var lastHeight = 0
    private var xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    fun delegateDraw(width: Int, height: Int, canvas: Canvas, drawAction: () -> Unit) {
        // Bitmap.createBitmap rejects a zero width or height, so an empty area draws nothing.
        if (width == 0 || height == 0) return

        if (width != lastWidth || height != lastHeight) {
            clipRect = null
        }
        if (clipRect == null) {
            lastWidth = width
            lastHeight = height
            clipRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            // Only the mask's alpha is used, so a low-depth config is enough.
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444).apply {
                val mCanvas = Canvas(this)
                mCanvas.drawRoundRect(clipRect!!, cornerRadius, cornerRadius, clipPaint)
            }
        }
        val saveLayer = canvas.saveLayer(clipRect, clipPaint, Canvas.ALL_SAVE_FLAG)
        drawAction.invoke()
        // DST_IN keeps the layer's pixels only where the mask is opaque, which cuts away the
        // corners. The mode is cleared afterward because the same paint is passed to the next
        // saveLayer.
        clipPaint.xfermode = xfermode
        if (maskBitmap?.isRecycled == false) {
            canvas.drawBitmap(maskBitmap!!, 0f, 0f, clipPaint)
        }
        clipPaint.xfermode = null
        canvas.restoreToCount(saveLayer)
    }
}
