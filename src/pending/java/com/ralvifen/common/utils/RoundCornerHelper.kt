/*
 * Builds a mask bitmap once per size and reuses it until width or height changes. Each
 * delegateDraw sends drawAction's output into an offscreen layer, draws the mask over it with
 * DST_IN so only pixels inside the rounded shape keep their alpha, then restores the layer onto
 * the canvas. The canvas must be non-null.
 */
package com.ralvifen.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

/**
 * Clips drawing to a rounded rectangle using a mask bitmap.
 * */
class RoundCornerHelper(
    val cornerRadius: Float
) {
    private var maskBitmap: Bitmap? = null
    private var clipPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    private var clipRect: RectF? = null
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0

    init {
        clipPaint.style = Paint.Style.FILL
    }

    fun delegateDraw(width: Int, height: Int, canvas: Canvas?, drawAction: () -> Unit) {
        // A zero dimension returns early, since Bitmap.createBitmap rejects zero sizes.
        if (width == 0 || height == 0) return

        // A new size clears clipRect, so the block below rebuilds the rect and the mask.
        if (width != lastWidth || height != lastHeight) {
            clipRect = null
        }
        if (clipRect == null) {
            this.lastWidth = width
            this.lastHeight = height
            clipRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            maskBitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_4444
            )
            val maskCanvas = Canvas(maskBitmap!!)
            maskCanvas.drawRoundRect(clipRect!!, cornerRadius, cornerRadius, clipPaint)
        }
        val saveCount = canvas!!.saveLayer(clipRect, clipPaint, Canvas.ALL_SAVE_FLAG)
        drawAction()
        // The paint that saveLayer also uses gets DST_IN only for the mask draw and is reset at
        // once, so the next call's layer and mask are drawn without it.
        clipPaint.xfermode = xfermode
        maskBitmap?.let {
            if (!it.isRecycled) {
                canvas.drawBitmap(it, 0f, 0f, clipPaint)
            }
        }
        clipPaint.xfermode = null
        canvas.restoreToCount(saveCount)
    }
}
