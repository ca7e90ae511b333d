/*
 * Adapts Glide's RequestListener<Drawable> callbacks to a LoadResultListener: a failed load
 * forwards its GlideException to onError, and a ready resource goes to onSuccess. Set the target
 * with either listener overload before the request runs; with none set, both callbacks do nothing.
 */
package com.rallenia.obteto.local.storyConsume.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 原生 Listener 转 Lambda 监听
 */
class GlideLoadListener: RequestListener<Drawable> {
    private var resultListener: LoadResultListener? = null

    /**
     * Wraps the two lambdas in an anonymous LoadResultListener and replaces any earlier one;
     * returning Unit suits the configuration blocks that the loadByGlide helpers take.
     */
    fun listener(onError: (Throwable?) -> Unit = {}, onSuccess: (Drawable?) -> Unit = {}) {
        listener(object : LoadResultListener {
            override fun onError(throwable: Throwable?) {
                onError.invoke(throwable)
            }

            override fun onSuccess(drawable: Drawable?) {
                onSuccess.invoke(drawable)
            }
        })
    }

    fun listener(listener: LoadResultListener): GlideLoadListener {
        this.resultListener = listener
        return this
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        resultListener?.onError(e)

        // False leaves Glide free to update the target itself.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        resultListener?.onSuccess(resource)

        return false
    }
}
