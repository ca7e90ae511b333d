/*
 * Glide counterpart of the Coil card transformation: it crops with BitmapUtils.cutStickerBitmap,
 * ignoring the pool and output size, and feeds a fixed ID into Glide's disk cache key.
 */
package com.rallenia.obteto.local.adapter

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import utils.BitmapUtils

/**
 * Glide transformation that crops the image with BitmapUtils.cutStickerBitmap.
 */
class CardTransformationGlide : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
       return BitmapUtils.cutStickerBitmap(toTransform)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The cache key comes only from the ID string, so a change to the crop result needs a new
        // ID or previously cached crops would still be served.
        messageDigest.update(ID_BYTES)
    }

    private companion object {
        @Deprecated("")
        const val ID = "com.rallenia.obteto.local.adapter.ImageCropTransformation"
        val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
