/*
 * A Glide request listener that carries a markerInfo value for subclasses to use. Both callbacks
 * return false, so Glide still delivers the loaded drawable or the error to its target as usual.
 */
package com.rallenia.obteto.local.googleMap.manager

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

open class MarkerRequestListener<T>(val markerInfo: T) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ) = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

}
