/*
 * Crops a bitmap to a rectangle picked in view coordinates. crop() runs three steps in order, and
 * each one replaces imageBitmap and recycles the previous one: optional upscaling, then rotation
 * by currentAngle, then cutting the crop window. The constructor works on a mutable copy of the
 * bitmap it is given. The Boolean returned by resize() tells doCrop which scale the bitmap is at:
 * view scale, where crop coordinates are used as they are, or image scale, where they are divided
 * by currentScale. cropView() returns a copy and recycles imageBitmap, so the object can't be used
 * afterwards.
 */
package com.ralvifen.common.utils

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
    var imageBitmap = viewBitmap.copy(viewBitmap.config, true)
    private val tempMatrix = Matrix()

    private fun doCrop(isResize: Boolean) {
        // Offsets are measured from the displayed image's top-left corner: with cropRect.top 300,
        // image top 100 and scale 2, the crop starts at row 100 of the unscaled bitmap, or at row
        // 200 if the bitmap was upscaled.
        val cropY: Int = (if (isResize) {
            cropRect.top - currentImageRect.top
        } else {
            (cropRect.top - currentImageRect.top) / currentScale
        }).roundToInt()
        val cropX: Int = (if (isResize) {
            cropRect.left - currentImageRect.left
        } else {
            (cropRect.left - currentImageRect.left) / currentScale
        }).roundToInt()
        val cropWidth: Int =
            (if (isResize) cropRect.width() else (cropRect.width() / currentScale)).roundToInt()
        val cropHeight: Int =
            (if (isResize) cropRect.height() else (cropRect.height() / currentScale)).roundToInt()

        // Shifts the window back inside the bitmap when it would run past the edge; the size
        // is only shrunk when it exceeds the bitmap itself.
        val resultCropY = if (cropY + cropHeight > imageBitmap.height) {
            imageBitmap.height - cropHeight
        } else cropY

        val resultWidthX = if (cropX + cropWidth > imageBitmap.width) {
            imageBitmap.width - cropWidth
        } else cropX

        // Negative offsets are clamped to 0 and sizes to the bitmap's size to keep createBitmap
        // inside the source. For example, a 500-wide bitmap with cropX 450 and width 100 is cut
        // from x 400.
        val newBitmap = Bitmap.createBitmap(
            imageBitmap,
            if (resultWidthX < 0) 0 else resultWidthX,
            if (resultCropY < 0) 0 else resultCropY,
            minOf(cropWidth, imageBitmap.width),
            minOf(cropHeight, imageBitmap.height)
        )
        imageBitmap.recycle()
        imageBitmap = newBitmap
    }

    private fun resize(): Boolean {
        // Upscaling needs both the flag and a bitmap smaller than the crop window in at least one
        // dimension; a 400×300 bitmap at scale 2 becomes 800×600.
        if (isResizeSmall && (imageBitmap.width < cropRect.width() || imageBitmap.height < cropRect.height())) {
            val imageScaleBitmap = Bitmap.createScaledBitmap(
                imageBitmap,
                (imageBitmap.width * currentScale).roundToInt(),
                (imageBitmap.height * currentScale).roundToInt(),
                false
            )
            imageBitmap.recycle()
            imageBitmap = imageScaleBitmap
            return true
        }
        return false
    }

    private fun rotate() {
        // Rotation is about the bitmap's centre, and createBitmap sizes its output to the rotated
        // bounds, so a 90° turn of 800×600 gives 600×800.
        tempMatrix.reset()
        tempMatrix.setRotate(
            currentAngle,
            imageBitmap.width / 2f,
            imageBitmap.height / 2f
        )
        val newBitmap = Bitmap.createBitmap(
            imageBitmap,
            0,
            0,
            imageBitmap.width,
            imageBitmap.height,
            tempMatrix,
            true
        )
        imageBitmap.recycle()
        imageBitmap = newBitmap
    }

    fun crop(): Bitmap {
        val isResize = resize()
        // At 0° rotation is skipped, which avoids another full-size copy.
        if (currentAngle != 0f) {
            rotate()
        }
        doCrop(isResize)
        return imageBitmap
    }

    fun cropView(): Bitmap {
        val result = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.width, imageBitmap.height)
        imageBitmap.recycle()
        return result
    }
}
