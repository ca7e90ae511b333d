/*
 * Glide listener that limits a loaded GIF to a single loop and leaves the rest of the loading to
 * Glide.
 */
package com.ralvifen.editor.image

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

private class GifLoopListener : RequestListener<GifDrawable> {
    override fun onResourceReady(resource: GifDrawable, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        resource.loopCount = 1
        // Returning false lets Glide still deliver the drawable to its target as usual.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
        // Returning false leaves the failure to Glide's default handling.
        return false
    }
}
