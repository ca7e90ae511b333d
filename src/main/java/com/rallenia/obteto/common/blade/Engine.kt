/*
 * Downscales and re-encodes an image from a SourceTypeProvider into an in-memory byte stream. The
 * constructor reads only the image bounds and MIME type. compress then picks a sample size from
 * those bounds and decodes the image. It rotates JPEGs by their orientation, then encodes as PNG
 * when Checker reports alpha, or as JPEG at a quality chosen by the quality string. The provider
 * is reopened for every read, so open must return a fresh stream each call.
 */
package com.rallenia.obteto.common.blade

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import com.rallenia.obteto.common.blade.provider.SourceTypeProvider

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class Engine @Throws(FileNotFoundException::class) constructor(
    val srcImg: SourceTypeProvider,
    val quality: String = "middle"
) {
    /**
     * Filled from the bounds decode in init; computeSize later rounds them up to even, so each can
     * grow by one once compress runs.
     */
    var srcWidth: Int = 0
    var srcHeight = 0
    var mimeType: String? = ""

    init {
        val opts = BitmapFactory.Options()
        // Bounds-only decode: no pixels are allocated, only outWidth, outHeight and outMimeType
        // are set.
        opts.inJustDecodeBounds = true
        opts.inSampleSize = 1

        srcImg.open().use {
            BitmapFactory.decodeStream(it, null, opts)
        }

        srcWidth = opts.outWidth
        srcHeight = opts.outHeight
        mimeType = opts.outMimeType
    }

    /**
     * Picks inSampleSize from the aspect ratio and the long side; e.g. 3000x4000 gives scale 0.75
     * and long side 4000, so 2, while 1000x3000 (scale under 0.5) gives ceil(3000/3840) = 1.
     */
    private fun computeSize(): Int {
        srcWidth = if (srcWidth % 2 == 1) srcWidth + 1 else srcWidth
        srcHeight = if (srcHeight % 2 == 1) srcHeight + 1 else srcHeight

        val longSide = max(srcWidth, srcHeight)
        val shortSide = min(srcWidth, srcHeight)

        val scale = shortSide.toFloat() / longSide
        return if (scale <= 1 && scale > 0.5625) {
            when (longSide) {
                in 0..1663 -> 1
                in 1664..4989 -> 2
                in 4991..10239 -> 4
                else -> (longSide / 1280).let { if (it == 0) 1 else it }
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            (longSide / 1280).let { if (it == 0) 1 else it }
        } else {
            ceil(longSide / (1280.0 / scale)).toInt()
        }
    }

    private fun rotatingImage(bitmap: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix().apply {
            postRotate(angle.toFloat())
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    @Throws(FileNotFoundException::class)
    fun compress(): ByteArrayOutputStream {
        val opts = BitmapFactory.Options()
        opts.inSampleSize = computeSize()
        var bitmap = srcImg.open().use { BitmapFactory.decodeStream(it, null, opts) }

        var outputStream = ByteArrayOutputStream()

        // Each Checker call opens its own stream, because every earlier stream was read and closed
        // by use.
        if (srcImg.open().use { Checker.isJPG(it) }) {
            bitmap = rotatingImage(bitmap!!, srcImg.open().use { Checker.getOrientation(it) })
        }

        val alpha = srcImg.open().use { Checker.isAlpha(it) }
        val compressFormat = if (alpha) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG

        val quality = if (compressFormat == Bitmap.CompressFormat.JPEG) {
            getCompressQuality()
        } else {
            100
        }

        Blade.log("Compress Info: a:$alpha, t:$compressFormat, s:${opts.inSampleSize}, q:${quality}")
        bitmap!!.compress(compressFormat, quality, outputStream)
        bitmap.recycle()
        return outputStream
    }

    private fun getCompressQuality(): Int {
        return when (quality) {
            "low" -> 60
            "middle" -> 80
            "high" -> 90
            else -> 80
        }
    }
}
