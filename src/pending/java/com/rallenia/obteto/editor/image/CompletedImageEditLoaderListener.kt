/*
 * Supplies a final image bitmap to the image-text compositing helper. The fragment's adapter loads
 * the bitmap in the caller's coroutine context, and any crop cached under the image's primary key
 * is applied to it.
 */
package com.rallenia.obteto.editor.image

import android.graphics.Bitmap
import com.rallenia.obteto.common.bean.PLogImage
import com.rallenia.obteto.editor.image.cache.CropData
import com.rallenia.obteto.editor.image.cache.CropImageCache
import kotlin.coroutines.coroutineContext

class CompletedImageEditLoaderListener(
    private val fragment: ImageListEditorFragment
) : ImageTextCompositeHelper.Companion.ImageLoaderListener {

    override suspend fun loadFinallyBitmap(data: PLogImage): Bitmap? {
        var bitmap: Bitmap?
        return data.let { pLogImage ->
            bitmap = null
            fragment.adapter?.loadFinallyBitmap(
                coroutineContext,
                data
            ) {
                var currentBitmap = it
                bitmap = currentBitmap
                // A null bitmap skips the crop lookup and is returned as null.
                if (currentBitmap == null) {
                    return@loadFinallyBitmap
                }
                val croppedData: CropData? =
                    CropImageCache.getCroppedData(pLogImage.primaryKey())

                // If cropping yields null, the uncropped bitmap is kept.
                croppedData?.let { cData ->
                    currentBitmap =
                        cData.getCroppedBitmap(currentBitmap) ?: currentBitmap
                }
                bitmap = currentBitmap
            }

            bitmap
        }
    }
}
