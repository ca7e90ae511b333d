/*
 * Records a "story"/"end" analytics mark whenever a Glide drawable load finishes, on success and
 * on failure alike, without changing how Glide delivers the result.
 */
package com.ralvifen.local.post.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import unnamed.Analytics

class ImageLoadListener : RequestListener<Drawable?> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        Analytics.get().mark("story", "end")
        // Returning false leaves the event unhandled here, so Glide still sets the drawable on the
        // target as it normally would.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean
    ): Boolean {
        Analytics.get().mark("story", "end")
        return false
    }


}
