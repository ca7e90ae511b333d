/*
 * Coil Transformation that crops each loaded bitmap with BitmapUtils.cutStickerBitmap and keeps
 * the latest result in bitmap so callers can read it after loading.
 */
package com.rallenia.obteto.local.adapter

import android.graphics.Bitmap
import coil.bitmap.BitmapPool
import coil.size.Size
import coil.transform.Transformation
import utils.BitmapUtils

/**
 * Card Transformation
 *
 */
class CardTransformation : Transformation{

    var bitmap: Bitmap? = null
        private set

    override fun key(): String {
        return "com.rallenia.obteto.local.adapter.CardTransformation"
    }

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        // Overwritten on every transform; the pool and target size are not used.
        bitmap = BitmapUtils.cutStickerBitmap(input)
        return bitmap!!
    }
}
