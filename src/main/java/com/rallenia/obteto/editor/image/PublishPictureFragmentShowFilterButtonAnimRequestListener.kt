/*
 * A Glide request listener for the filter button GIF. Once the drawable is ready, it sets the
 * animation to play a single loop.
 */
package com.rallenia.obteto.editor.image

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 显示过滤器按钮动画简单的监听
 * 就是为了GifDrawable加载完成回调设置循环一次
 */
class PublishPictureFragmentShowFilterButtonAnimRequestListener :
    RequestListener<GifDrawable> {
    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The loop count is set on the drawable as soon as it is delivered, so the GIF plays
        // through once and then stops.
        resource.setLoopCount(1)
        // Returning false from either callback lets Glide carry on with its normal handling. It
        // then puts the resource, or the error drawable, on the target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
