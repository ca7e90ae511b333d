package com.rallenia.obteto.local.glide.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Lays the image over a solid [color], so its transparent parts show that color.
 */
class ColorBgTransformation(private val color: Int) : BitmapTransformation() {

    private companion object {
        const val ID = "com.rallenia.obteto.local.glide.transformation.ColorBgTransformation"
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(color)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        return result
    }

    override fun equals(other: Any?): Boolean = other is ColorBgTransformation && other.color == color

    override fun hashCode(): Int = ID.hashCode() * 31 + color

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + color).toByteArray(Key.CHARSET))
    }
}
