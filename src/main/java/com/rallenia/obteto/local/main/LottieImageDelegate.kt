/*
 * Supplies bitmaps for a Lottie animation's image assets. The asset named img_0.png is decoded
 * from the snapshot file path and scaled to the asset's declared size. All other assets are read
 * from the app's bundled home_floating_item images folder. Both paths ask for ARGB_4444, and any
 * exception gives null instead of a bitmap.
 */
package com.rallenia.obteto.local.main

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieImageAsset

class LottieImageDelegate (private val snapshot: String,private val fragment: MainHomeFragment) : ImageAssetDelegate {
    val lowMemoryOptions = BitmapFactory.Options().apply {
        // Keeps colour and alpha; since KitKat the decoder gives ARGB_8888 for ARGB_4444.
        inPreferredConfig = Bitmap.Config.ARGB_4444
    }

    override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
        try {
            // Only this one asset name is replaced by the snapshot image.
            if (asset.fileName == "img_0.png") {
                val opts = BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.ARGB_4444
                }
                val unScaledBitmap = BitmapFactory.decodeFile(snapshot,opts)
                // If the snapshot cannot be decoded, unScaledBitmap is null, createScaledBitmap
                // throws, and the catch returns null.
                return Bitmap.createScaledBitmap(unScaledBitmap,asset.width,asset.height,false)
            }
            // A fragment without a context gives a null stream, and decodeStream then returns
            // null.
            val stream = fragment.context?.assets?.open("lottie_en_us/home_floating_item/images/" + asset.fileName)
            return BitmapFactory.decodeStream(stream, null, lowMemoryOptions)
        } catch (e: Exception) {
            return null
        }
    }
}
