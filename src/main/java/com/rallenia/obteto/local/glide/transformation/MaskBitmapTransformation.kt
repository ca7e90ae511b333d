package com.rallenia.obteto.local.glide.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.rallenia.obteto.common.YacBaseApplication
import java.security.MessageDigest

/**
 * Cuts the image to the shape of the [maskId] drawable: only where the mask is drawn the image
 * stays (SRC_IN over the mask, both scaled to the output size).
 */
class MaskBitmapTransformation(@DrawableRes private val maskId: Int) : BitmapTransformation() {

    private companion object {
        const val ID = "com.rallenia.obteto.local.glide.transformation.MaskBitmapTransformation"
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        ContextCompat.getDrawable(YacBaseApplication.context, maskId)?.let { mask ->
            mask.setBounds(0, 0, outWidth, outHeight)
            mask.draw(canvas)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        val scaled = Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true)
        canvas.drawBitmap(scaled, 0f, 0f, paint)
        return result
    }

    override fun equals(other: Any?): Boolean = other is MaskBitmapTransformation && other.maskId == maskId

    override fun hashCode(): Int = ID.hashCode() * 31 + maskId

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + maskId).toByteArray(Key.CHARSET))
    }
}
