/*
 * Paints a pixelated copy of an image only where brush paths have been drawn. Recorded paths are
 * stroked into an offscreen layer, and then a coarse, downscaled copy of the image is stretched
 * over the frame with SRC_IN, so blocks show only under the strokes. onDrawMosaicsPath must run
 * first; its returned save count is passed to onDrawMosaic, which draws the blocks and restores
 * the layer. makeMosaicBitmap or setBitmap must have built the coarse bitmap before onDrawMosaic
 * runs. onDrawImage strokes the pen that is still being drawn with the same brush.
 */
package com.rallenia.obteto.editor.layer.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import kotlin.math.max
import kotlin.math.roundToInt

class LayerMosaic {

    /**
     * Shared brush for recorded paths and the live pen: a round 72px stroke, used only for its
     * coverage.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mosaics = mutableListOf<LayerPath>()
    private var mosaicPaint: Paint? = null
    private var mosaicImage: Bitmap? = null

    init {
        // Initial paint
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 72f
        paint.color = Color.BLACK
        paint.pathEffect = CornerPathEffect(72f)
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
    }

    fun addPath(path: LayerPath) {
        mosaics.add(path)
    }

    fun isMosaicEmpty(): Boolean {
        return mosaics.isEmpty()
    }

    fun makeMosaicBitmap(mode: LayerMode, image: Bitmap?) {
        // The coarse bitmap is built only once; setBitmap clears it so it is built again.
        if (mosaicImage == null && image != null && !image.isRecycled && mode == LayerMode.MOSAIC) {
            // Each side becomes about 64 blocks: a 1080x1920 image gives 17x30 blocks, and a 300px
            // side gives 5, which is raised to 8.
            var mosaicW = (image.width / 64f).roundToInt()  // Mosaic pixel size
            var mosaicH = (image.height / 64f).roundToInt()
            mosaicW = max(mosaicW, 8)
            mosaicH = max(mosaicH, 8)
            if (mosaicPaint == null) {
                mosaicPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                // Without filtering, each pixel stretches into a hard-edged block instead of a
                // blur.
                mosaicPaint!!.isFilterBitmap = false
                // SRC_IN keeps the blocks only where the layer already has stroke alpha.
                mosaicPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            }
            mosaicImage = Bitmap.createScaledBitmap(image, mosaicW, mosaicH, false)
        }
    }

    fun onDrawImage(
        canvas: Canvas,
        mode: LayerMode,
        pen: LayerPen,
        frame: RectF,
        scale: Float,   // Canvas scale size
        rotate: Float,  // Canvas rotate angle
        scrollX: Float, // Scroll offset X
        scrollY: Float // Scroll offset Y
    ) {
        if (mode != LayerMode.MOSAIC || pen.isEmpty()) return
        paint.strokeWidth = 72f
        canvas.save()
        canvas.rotate(-rotate, frame.centerX(), frame.centerY()) // Rotate angle
        canvas.translate(scrollX, scrollY)
        canvas.drawPath(pen.path, paint)
        canvas.restore()
    }

    fun onDrawMosaic(canvas: Canvas, layerCount: Int, frame: RectF) {
        // Fails if no coarse bitmap has been built. Restoring to layerCount composites the
        // offscreen layer onto the canvas.
        canvas.drawBitmap(mosaicImage!!, null, frame, mosaicPaint)
        canvas.restoreToCount(layerCount)
    }

    fun onDrawMosaicsPath(canvas: Canvas, scale: Float, frame: RectF): Int {
        // The layer is saved even when there are no paths, so the count returned for onDrawMosaic
        // is always valid.
        val layerCount = canvas.saveLayer(frame, null, Canvas.ALL_SAVE_FLAG)
        if (!isMosaicEmpty()) {
            canvas.save()
            // Stored path coordinates are moved to the frame origin and scaled to match the frame.
            canvas.translate(frame.left, frame.top) // RectF left and top
            canvas.scale(scale, scale)   // Canvas scale size
            for (path in mosaics) {
                path.onDrawMosaic(canvas, paint)
            }
            canvas.restore()
        }
        return layerCount
    }

    fun setBitmap(image: Bitmap) {
        // The old bitmap is recycled, and the mode is forced to MOSAIC so a new one is built from
        // this image.
        mosaicImage?.recycle()
        mosaicImage = null
        makeMosaicBitmap(LayerMode.MOSAIC, image)
    }

    fun undoMosaic() {
        if (!mosaics.isEmpty()) {
            // Undo drops the most recently added path; nothing happens when the list is empty.
            mosaics.removeAt(mosaics.size - 1)
        }
    }

}
