package com.rallenia.obteto.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.exifinterface.media.ExifInterface
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Bitmap helpers for the editor, gallery and camera: EXIF orientation, crops and size limits.
 */
object BitmapUtils {

    /** Longest side a bitmap may have before [checkBitmapLimit] scales it down. */
    private const val MAX_BITMAP_SIDE = 4096

    /** The EXIF orientation of the image file, or ORIENTATION_NORMAL when it has none or cannot be read. */
    @JvmStatic
    fun getBitmapOrientation(context: Context?, path: String?): Int {
        if (path.isNullOrEmpty()) return ExifInterface.ORIENTATION_NORMAL
        return try {
            ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
    }

    /** Clockwise degrees for an EXIF orientation (6 → 90, 3 → 180, 8 → 270); anything else is 0. */
    @JvmStatic
    fun orientationToDegree(orientation: Int): Int = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }

    /** The part of the bitmap inside rect, clamped to the bitmap's bounds. */
    @JvmStatic
    fun cropBitmap(bitmap: Bitmap, rect: Rect): Bitmap {
        val left = rect.left.coerceIn(0, bitmap.width - 1)
        val top = rect.top.coerceIn(0, bitmap.height - 1)
        val width = min(rect.width(), bitmap.width - left).coerceAtLeast(1)
        val height = min(rect.height(), bitmap.height - top).coerceAtLeast(1)
        return Bitmap.createBitmap(bitmap, left, top, width, height)
    }

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, max(1, width), max(1, height), true)

    /** The same bitmap when both sides fit [MAX_BITMAP_SIDE], else a copy scaled down to fit. */
    @JvmStatic
    fun checkBitmapLimit(bitmap: Bitmap): Bitmap {
        val side = max(bitmap.width, bitmap.height)
        if (side <= MAX_BITMAP_SIDE) return bitmap
        val scale = MAX_BITMAP_SIDE.toFloat() / side
        return scaleBitmap(bitmap, (bitmap.width * scale).roundToInt(), (bitmap.height * scale).roundToInt())
    }

    /**
     * Crops a full-screen camera frame to the 9:16 preview, which starts topMargin + statusBarHeight
     * screen pixels below the top; screen pixels are mapped to the frame by its width. A frame too
     * short for a full-width 9:16 area is cropped to 9:16 around its horizontal centre instead.
     */
    @JvmStatic
    fun cropBitmapRatio9To16(context: Context, bitmap: Bitmap, topMargin: Int, statusBarHeight: Int): Bitmap {
        val targetHeight = (bitmap.width * 16f / 9f).roundToInt()
        if (targetHeight > bitmap.height) {
            val targetWidth = (bitmap.height * 9f / 16f).roundToInt()
            val left = (bitmap.width - targetWidth) / 2
            return Bitmap.createBitmap(bitmap, left, 0, targetWidth, bitmap.height)
        }
        val screenWidth = context.resources.displayMetrics.widthPixels.coerceAtLeast(1)
        val scale = bitmap.width.toFloat() / screenWidth
        val top = ((topMargin + statusBarHeight) * scale).roundToInt().coerceIn(0, bitmap.height - targetHeight)
        return Bitmap.createBitmap(bitmap, 0, top, bitmap.width, targetHeight)
    }

    /**
     * Decodes the image at [uri] scaled down to fit [maxWidth] x [maxHeight], writes it as JPEG into the app's cache
     * at falling quality until it is at most [maxBytes], and returns the file's path ("" when the image cannot be
     * read). Written from its caller, UploadCoverImageTask.
     */
    @JvmStatic
    fun compressImage(context: Context, uri: android.net.Uri, maxWidth: Int, maxHeight: Int, maxBytes: Long): String {
        val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return ""
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        val opts = android.graphics.BitmapFactory.Options().apply { inSampleSize = sample }
        val bitmap = context.contentResolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it, null, opts) } ?: return ""
        val out = java.io.ByteArrayOutputStream()
        var quality = 90
        do {
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (out.size() > maxBytes && quality > 10)
        val file = java.io.File(context.cacheDir, "compress_${System.currentTimeMillis()}.jpg")
        file.writeBytes(out.toByteArray())
        return file.absolutePath
    }
}
