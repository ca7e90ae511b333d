package com.rallenia.obteto.common.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Draws a watermark bitmap onto a copy of a source bitmap, at a corner (offset in px from the two
 * sides of that corner) or centred.
 */
object ImageWaterMarkUtil {
    const val WATERMARK_LEFT_TOP = 1
    const val WATERMARK_LEFT_BOTTOM = 2
    const val WATERMARK_RIGHT_TOP = 3
    const val WATERMARK_RIGHT_BOTTOM = 4
    const val WATERMARK_CENTER = 5

    @JvmStatic
    fun createWaterMaskLeftTop(context: Context, src: Bitmap?, mark: Bitmap?, paddingLeft: Int, paddingTop: Int): Bitmap? {
        if (src == null || mark == null) return null
        return draw(src, mark, paddingLeft.toFloat(), paddingTop.toFloat())
    }

    @JvmStatic
    fun createWaterMaskLeftBottom(context: Context, src: Bitmap?, mark: Bitmap?, paddingLeft: Int, paddingBottom: Int): Bitmap? {
        if (src == null || mark == null) return null
        return draw(src, mark, paddingLeft.toFloat(), (src.height - mark.height - paddingBottom).toFloat())
    }

    @JvmStatic
    fun createWaterMaskRightTop(context: Context, src: Bitmap?, mark: Bitmap?, paddingRight: Int, paddingTop: Int): Bitmap? {
        if (src == null || mark == null) return null
        return draw(src, mark, (src.width - mark.width - paddingRight).toFloat(), paddingTop.toFloat())
    }

    @JvmStatic
    fun createWaterMaskRightBottom(context: Context, src: Bitmap?, mark: Bitmap?, paddingRight: Int, paddingBottom: Int): Bitmap? {
        if (src == null || mark == null) return null
        return draw(src, mark, (src.width - mark.width - paddingRight).toFloat(), (src.height - mark.height - paddingBottom).toFloat())
    }

    @JvmStatic
    fun createWaterMaskCenter(src: Bitmap, mark: Bitmap): Bitmap =
        draw(src, mark, (src.width - mark.width) / 2f, (src.height - mark.height) / 2f)

    private fun draw(src: Bitmap, mark: Bitmap, left: Float, top: Float): Bitmap {
        val out = src.copy(src.config ?: Bitmap.Config.ARGB_8888, true)
        Canvas(out).drawBitmap(mark, left, top, null)
        return out
    }
}
