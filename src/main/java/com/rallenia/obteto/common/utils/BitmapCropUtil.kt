/*
 * Builds a cropped bitmap from a copy of a displayed image. It takes the crop rectangle and the
 * image rectangle in view coordinates, plus the view's scale and rotation angle. crop runs three
 * steps in a fixed order: an optional upscale, a rotation about the centre when the angle is
 * non-zero, and then doCrop. How doCrop converts coordinates depends on whether the upscale
 * happened. Each step replaces imageBitmap and recycles the previous bitmap, so only one bitmap is
 * held at a time.
 */
package com.rallenia.obteto.common.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import kotlin.math.roundToInt

class BitmapCropUtil(
    viewBitmap: Bitmap,
    private val cropRect: RectF,
    private val currentImageRect: RectF,
    private val currentScale: Float,
    private val currentAngle: Float,
    private val isResizeSmall: Boolean = false
) {
    /**
     * Working on a mutable copy means the recycle calls in later steps never touch the caller's
     * viewBitmap.
     */
    private var imageBitmap: Bitmap = viewBitmap.copy(viewBitmap.config, true)
    private val tempMatrix: Matrix

    init {
        tempMatrix = Matrix()
    }

    private fun doCrop(isResize: Boolean) {
        // Offsets are measured in view pixels and divided by currentScale to reach bitmap pixels,
        // so a view offset of 150 at scale 1.5 becomes 100. When resize has already scaled the
        // bitmap to view size, no division is needed.
        var cropTop = (cropRect.top - currentImageRect.top).let {
            (if (isResize) it else it / currentScale).roundToInt()
        }
        var cropLeft = (cropRect.left - currentImageRect.left).let {
            (if (isResize) it else it / currentScale).roundToInt()
        }
        val cropWidth = (if (isResize) cropRect.width() else cropRect.width() / currentScale.toFloat()).roundToInt()
        val cropHeight = (if (isResize) cropRect.height() else cropRect.height() / currentScale.toFloat()).roundToInt()
        // Shifts the crop back inside the bitmap; clamping to zero afterwards keeps the origin
        // valid, and the size is only shrunk when it exceeds the bitmap itself.
        if ((cropTop + cropHeight) > imageBitmap.height) {
            // For example, with a bitmap height of 500, a crop top of 450 and a crop height of
            // 100, the top becomes 400.
            cropTop = imageBitmap.height - cropHeight
        }
        if (cropTop < 0) {
            cropTop = 0
        }
        if ((cropLeft + cropWidth) > imageBitmap.width) {
            cropLeft = imageBitmap.width - cropWidth
        }
        if (cropLeft < 0) {
            cropLeft = 0
        }

        imageBitmap.let {
            // minOf caps the region at the bitmap size, because createBitmap throws when the
            // region runs past the source edges.
            val cropped = Bitmap.createBitmap(it, cropLeft, cropTop, minOf(cropWidth, it.width), minOf(cropHeight, it.height))
            it.recycle()
            imageBitmap = cropped
        }
    }

    private fun resize(): Boolean {
        // The upscale happens only when isResizeSmall is set and the bitmap is smaller than the
        // crop in either dimension. For example, a 400-px-wide bitmap at scale 2 with a 600-wide
        // crop is scaled to 800. Returning true tells doCrop to skip dividing by the scale.
        if (isResizeSmall) {
            if (imageBitmap.width < cropRect.width() || imageBitmap.height < cropRect.height()) {
                imageBitmap.let {
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        it,
                        (it.width * currentScale).roundToInt(),
                        (it.height * currentScale).roundToInt(),
                        false
                    )
                    it.recycle()
                    imageBitmap = scaledBitmap
                }
                return true
            }
        }
        return false
    }

    /** 设置角度与转中心 */
    private fun rotate() = tempMatrix.run {
        reset()
        // When a matrix is passed, createBitmap sizes the result to the bounding box of the
        // rotated image, so at 90° the width and height swap.
        setRotate(currentAngle, imageBitmap.width / 2.0f, imageBitmap.height / 2.0f)
        imageBitmap.let {
            val rotateBitmap = Bitmap.createBitmap(it, 0, 0, it.width, it.height, this, true)
            it.recycle()
            imageBitmap = rotateBitmap
        }
        Unit
    }

    fun crop(): Bitmap {
        val isResize = resize()
        if (currentAngle != 0f) {
            rotate()
        }
        doCrop(isResize)
        return imageBitmap
    }

    /**
     * Returns an uncropped copy of the bitmap this instance holds, then recycles the held bitmap.
     */
    fun cropView(): Bitmap {
        imageBitmap.also {
            val viewBitmap = Bitmap.createBitmap(it, 0, 0, it.width, it.height)
            it.recycle()
            return viewBitmap
        }
    }
}
