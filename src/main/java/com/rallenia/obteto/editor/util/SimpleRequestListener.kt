/*
 * Adapts Glide's RequestListener to two overridable callbacks that receive only the exception or
 * the loaded resource. The model, target, data source and first-resource flag are dropped.
 */
package com.rallenia.obteto.editor.util

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

abstract class SimpleRequestListener<T> : RequestListener<T> {
    /**
     * Returning false lets Glide continue its normal handling, such as delivering the error to the
     * target. Returning true marks the event as handled.
     */
    open fun onLoadFailed(e: GlideException?): Boolean {
        return false
    }

    open fun onResourceReady(resource: T): Boolean {
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>,
        isFirstResource: Boolean
    ): Boolean {
        return onLoadFailed(e)
    }

    override fun onResourceReady(
        resource: T & Any,
        model: Any,
        target: Target<T>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return onResourceReady(resource)
    }
}
