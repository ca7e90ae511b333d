/*
 * Extension functions that load an image into an ImageView through ImageLoader. The request is
 * skipped when the view's context resolves to a destroyed Activity. findActivity unwraps
 * ContextWrapper layers to find that Activity, and a context with no Activity still loads.
 */
package com.ralvifen.local.storyConsume.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.ralvifen.common.utils.isDestroy
import unnamed.GlideLoadListener
import unnamed.ImageLoader

/**
 * 从Context中向上查找所属的Activity
 */
fun findActivity(context: Context): Activity? {
    // Recurses through baseContext until it reaches an Activity or a context that is not a
    // wrapper.
    return when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}

fun ImageView.loadImage(url: String?) {
    val activity = findActivity(this.context)
    if (activity != null && activity.isDestroy()) return
    ImageLoader.with(this)
        .load(url)
        .into(this)
}

@SuppressLint("CheckResult")
fun ImageView.loadByGlide(
        url: String?,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes error: Int = 0,
        listener: GlideLoadListener.() -> Unit = {}
) {
    val activity = findActivity(this.context)
    if (activity != null && activity.isDestroy()) return
    val builder = ImageLoader.with(this)
            .load(url)
    // Zero means no resource, so placeholder and error are set only when a resource id is given.
    if (placeholder != 0) {
        builder.placeholder(placeholder)
    }
    if (error != 0) {
        builder.error(error)
    }
    builder.listener(GlideLoadListener().apply(listener))
    builder.into(this)
}
