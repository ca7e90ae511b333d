/*
 * Glide bitmap listener for one list position. When a load finishes, it caches the bitmap through
 * the holder, which is held weakly so a discarded holder is not kept alive.
 */
package com.rallenia.obteto.editor.image

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.ref.WeakReference

@Deprecated("Deprecated")
class ImageLoaderListener(
    private val holder: WeakReference<ImageListViewHolder>,
    private val position: Int
) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        holder.get()?.let {
            // Nothing is cached for a negative position or a null bitmap, or when the holder is
            // now bound to a different position than the one given at construction.
            if (position <= -1 || it.adapterPosition != position || resource == null) return false
            it.initGLRender(position, resource)
        }
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ) = false
}
