/*
 * A Glide bitmap transformation that center-crops the image to the requested size and then paints
 * a translucent white layer over the whole result. Glide compares transformations through equals
 * and hashCode and keys its disk cache through updateDiskCacheKey. All three ignore the
 * constructor arguments, so every instance counts as the same transformation.
 */
package com.rallenia.obteto.local.floating.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest
import jp.wasabeef.glide.transformations.BitmapTransformation

class FloatingInputTransformationBg(private val context: Context, private val radius: Int) :
    BitmapTransformation() {

    override fun equals(other: Any?): Boolean = other is FloatingInputTransformationBg

    override fun hashCode(): Int = 397630610

    override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val paint = Paint()
        paint.isAntiAlias = true
        // An alpha of 100 out of 255 makes the white about 39 percent opaque, so the picture still
        // shows through.
        paint.color = Color.argb(100, 255, 255, 255)

        val canvas = Canvas(source)
        canvas.drawRect(0f, 0f, source.width.toFloat(), source.height.toFloat(), paint)

        return source
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("WhiteBlurTransformation".toByteArray())
    }
}
