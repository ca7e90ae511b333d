/*
 * A Glide request listener that makes each loaded GIF play a single loop and leaves the rest of
 * the load to Glide.
 */
package com.ralvifen.editor.image

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

private class GifLoopListener : RequestListener<GifDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide handle the failure on the target as usual.
        return false
    }

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any?,
        target: Target<GifDrawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // This runs before the drawable reaches the target, so playback starts with one loop
        // already set.
        resource.setLoopCount(1)
        return false
    }
}
