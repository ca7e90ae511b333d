package com.rallenia.obteto.local.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * QR codes with zxing: drawing a code (plain squares, or rounded "ins style" dots) and reading the
 * code in a picture file.
 */
object QRCodeUtil {

    fun generateBitmap(content: String, width: Int, height: Int, foreColor: Int, backColor: Int): Bitmap? =
        generateBitmapWithInsStyle(content, width, height, foreColor, backColor, 0f, 1)

    /**
     * @param cornerRatio rounding of each module, 0 (square) to 0.5 (dot)
     * @param margin quiet-zone width in modules
     */
    fun generateBitmapWithInsStyle(
        content: String, width: Int, height: Int, foreColor: Int, backColor: Int,
        cornerRatio: Float, margin: Int
    ): Bitmap? {
        if (content.isEmpty() || width <= 0 || height <= 0) return null
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to margin
        )
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0, hints)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(backColor)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = foreColor }
        val cellW = width.toFloat() / matrix.width
        val cellH = height.toFloat() / matrix.height
        val radius = minOf(cellW, cellH) * cornerRatio.coerceIn(0f, 0.5f)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                if (matrix.get(x, y)) {
                    canvas.drawRoundRect(x * cellW, y * cellH, (x + 1) * cellW, (y + 1) * cellH, radius, radius, paint)
                }
            }
        }
        return bitmap
    }

    /** Reads the QR code in the picture at [path]; the listener gets null when there is none. */
    fun decodeQR(path: String, listener: OnScannerCompletionListener) {
        val bitmap = BitmapFactory.decodeFile(path)
        if (bitmap == null) {
            listener.onScannerCompletion(null, null)
            return
        }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val result = try {
            MultiFormatReader().decode(
                BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
                mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE))
            )
        } catch (e: Exception) {
            null
        }
        listener.onScannerCompletion(result, bitmap)
    }
}
