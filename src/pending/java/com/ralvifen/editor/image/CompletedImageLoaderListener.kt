/*
 * Supplies the final bitmap for image-text compositing. It loads the image through the adapter in
 * the caller's coroutine context. If a crop state is cached under the image's primary key, that
 * state's crop replaces the loaded bitmap.
 */
package com.ralvifen.editor.image

import android.graphics.Bitmap
import com.ralvifen.common.bean.PLogImage
import kotlin.coroutines.coroutineContext
import unnamed.CropStateCache

class CompletedImageLoaderListener(private val fragment: ImageListEditorFragment) :
        ImageTextCompositeHelper.Companion.BitmapLoaderListener {
    override suspend fun loadFinallyBitmap(image: PLogImage): Bitmap? {
        var bitmap: Bitmap? = null
        // Null is returned when adapter is null or the loaded bitmap is null.
        fragment.adapter?.loadBitmap(coroutineContext, image) {
            bitmap = it
            if (it != null) {
                // Apply the cached crop state of this image, if there is one
                CropStateCache.getCropState(image.primaryKey())?.apply {
                    val cropped = cropBitmap(it)
                    // A null crop result keeps the uncropped bitmap.
                    if (cropped != null) bitmap = cropped
                }
            }
        }
        return bitmap
    }
}
