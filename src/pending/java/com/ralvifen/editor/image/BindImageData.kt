/*
 * Binds one image to its holder. A still-usable cached bitmap is used if there is one; otherwise
 * loadFinallyBitmap is asked for a rendered one on the main dispatcher. If no bitmap results,
 * Glide loads the modified image file straight into the crop view. The holder is then laid out and
 * given whatever bitmap was found, which may be null.
 */
package com.ralvifen.editor.image

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.bean.PLogImage
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import unnamed.ImageListGlideSizeReadyCallback

private suspend fun ImageListAdapter.bindImageData(cache: Any?, data: PLogImage, position: Int, holder: ImageListViewHolder) {
    var finallyBitmap: Bitmap? = null
    if (cache is Bitmap && !cache.isRecycled) {
        finallyBitmap = cache
    } else {
        loadFinallyBitmap(Dispatchers.Main, data) {
            finallyBitmap = it
        }
    }
    // A bitmap recycled after it was obtained is dropped, so the Glide path loads the image
    // instead.
    if (finallyBitmap != null && finallyBitmap!!.isRecycled) {
        finallyBitmap = null
    }

    if (finallyBitmap == null) {
        val imageWidth = recyclerView.width
        // The height follows the item's ratio; for example, width 1080 and ratio 1.5 give 1620.
        val imageHeight = (imageWidth * getItemRatio(position)).roundToInt()
        // Only images with a known size get a size-ready callback
        var listener: ImageListGlideSizeReadyCallback? = null
        if (imageSizes.containsKey(data.modifiedImagePath)) {
            holder.callback = ImageListGlideSizeReadyCallback(WeakReference(holder), position)
            listener = holder.callback
        }

        val requestOptions = RequestOptions()
                .override(imageWidth, imageHeight)
        context.applicationContext.let { ctx ->
            Glide.with(ctx)
                    .asBitmap()
                    .load(data.modifiedImagePath)
                    .apply(requestOptions)
                    .listener(listener)
                    .into(holder.cropView)
        }
    }

    if (selectedPosition == -1) {
        holder.cropView.let {
            it.scaleX = 1f
            it.scaleY = 1f
        }
    }

    layoutBindHolderAt(holder, position)
    // This runs with null when the Glide path was taken.
    applyBitmapToHolder(finallyBitmap, data, holder)
}
