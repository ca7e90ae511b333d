/*
 * Supplies the bitmaps that a Lottie animation asks for as image assets. setupAnimation fills
 * cardMap once. image_0 comes from the first-day asset, a bundled card asset or a downloaded file,
 * as PacketCardManager reports, and image_1 to image_3 come from fixed photo assets. It then
 * installs a delegate that looks up cardMap on each request. clearCache recycles and empties the
 * map, so the next setupAnimation rebuilds it.
 */
package com.ralvifen.main.anim

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.ArrayMap
import com.airbnb.lottie.LottieAnimationView
import com.ralvifen.common.base.BaseContext
import java.io.File
import unnamed.BitmapCacheUtil

class UnpackAnimHelper(private val context: Activity) {

    /**
     * Keys are image_0 to image_3. The bitmaps are held until clearCache recycles them.
     */
    private val cardMap = ArrayMap<String, Bitmap>()
    private val backgroundMatrix by lazy { Matrix() }

    private val newUserBgImagePaint by lazy {

        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
        }
    }
    private val backgroundBitmap by lazy {
        context.assets.open("bg_first_day.jpeg").run {
            BitmapFactory.decodeStream(this)
        }
    }

    fun getDurationMillis(): Long {
        return 200L
    }

    fun onPlayStateChanged(isPlay: Boolean) {
    }

    /**
     * Already recycled bitmaps are skipped so none is recycled twice. Afterwards the delegate
     * finds nothing in cardMap until setupAnimation refills it.
     */
    fun clearCache() {
        if (cardMap.isNotEmpty()) {
            for (entry in cardMap) {
                if (!entry.value.isRecycled) {
                    entry.value.recycle()
                }
            }
        }
        cardMap.clear()
        BitmapCacheUtil.clearCache(BaseContext.getContext())
    }

    private var lottieView: LottieAnimationView? = null

    fun setupAnimation(
        isFirstDayPicture: Boolean, lottieAnimationView: LottieAnimationView
    ) {
        // Filled only when empty, so later calls reuse the existing bitmaps. A different
        // isFirstDayPicture on a later call has no effect until clearCache runs.
        if (cardMap.isEmpty()) {
            // When isFromApk is true, cardPath is an asset index: "3" becomes images/3.png.
            // Otherwise it is a path to a downloaded file.
            val (cardPath, isFromApk) = PacketCardManager.getCardPath()
            var cardBitmap: Bitmap? = null
            try {
                if (isFirstDayPicture) {
                    cardBitmap =
                        BaseContext.getContext().assets.open("images/FirstDay.png").let {
                            BitmapFactory.decodeStream(it)
                        }
                } else {
                    if (isFromApk) {
                        cardBitmap =
                            BaseContext.getContext().assets.open("images/$cardPath.png").let {
                                BitmapFactory.decodeStream(it)
                            }
                    } else {
                        cardBitmap = BitmapFactory.decodeFile(File(cardPath).path)
                    }
                }

            } catch (error: OutOfMemoryError) {

            }

            // An OutOfMemoryError or a failed decode leaves cardBitmap null. The photo assets are
            // then not loaded either, and the empty map makes the next call retry.
            if (cardBitmap != null && !cardBitmap.isRecycled) {
                with(cardMap) {
                    put("image_0", cardBitmap)
                    BaseContext.getContext().assets.open("images/photo_1.png").let {
                        put(
                            "image_1", BitmapFactory.decodeStream(it)
                        )
                    }

                    BaseContext.getContext().assets.open("images/photo_2.png").let {
                        put(
                            "image_2", BitmapFactory.decodeStream(it)
                        )
                    }

                    BaseContext.getContext().assets.open("images/photo_3.png").let {
                        put("image_3", BitmapFactory.decodeStream(it))
                    }
                }
            }

        }
        // Installed even when cardMap stayed empty. A request with no matching entry gets null
        // from the map.
        lottieAnimationView.setImageAssetDelegate {
            cardMap[it.d()]
        }
    }

    fun setLottieView(lottieView: LottieAnimationView?) {
        this.lottieView = lottieView
    }

}
