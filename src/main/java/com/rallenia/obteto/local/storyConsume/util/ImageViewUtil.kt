/*
 * Kotlin extension helpers that start Glide image loads into an ImageView, or download a URL to a
 * file, through GlideModule builders. Each ImageView helper except the fallback one first looks up
 * the hosting Activity with findActivity and skips the load when isDestroy reports that Activity
 * destroyed; with no Activity found, the load still runs. The variants differ in the options they
 * chain on the builder: placeholders, listeners, crop, size overrides or cache bypass.
 * downloadByGlide bridges Glide's callback to a suspend function that resumes with a path string.
 */
package com.rallenia.obteto.local.storyConsume.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.local.glide.GlideModule
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

fun ImageView.loadByGlide(url: String?){
    val activity = context.findActivity()
    // A null Activity, as from an application context, still loads; only a destroyed Activity
    // stops the request.
    if (activity == null || !activity.isDestroy) {
        GlideModule.withView(this)
            .loadUrl(url)
            .into(this)
    }
}

@SuppressLint("CheckResult")
fun ImageView.loadByGlide(
    url: String?,
    @DrawableRes placeHolder: Int = 0,
    @DrawableRes error: Int = 0,
    listener: GlideLoadListener.() -> Unit = {}
) {
    val activity = context.findActivity()
    if (activity == null || !activity.isDestroy) {
        val request = GlideModule.withView(this)
            .loadUrl(url)

        // Zero is the default and never a valid resource id, so it means no placeholder or error
        // drawable is set.
        if (placeHolder != 0) {
            request.placeholder(placeHolder)
        }
        if (error != 0) {
            request.error(error)
        }
        // apply runs the caller's block on a fresh GlideLoadListener, so any callbacks it sets are
        // in place before into starts the load.
        request.listener(GlideLoadListener().apply { listener() })
        request.into(this)
    }
}

suspend fun Context.downloadByGlide(url: String?): String {
    return suspendCancellableCoroutine { cont ->
        // Glide reports a null model as a failed load, and onLoadFailed resumes too, so a null url
        // returns here to resume only once.
        if (url == null) {
            cont.resume("")
            return@suspendCancellableCoroutine
        }
        // Resumes with the downloaded file's absolute path on success and with an empty string on
        // failure, so callers test for an empty result rather than catching an exception.
        GlideModule.withContext(this)
            .downloadOnly(url)
            .listener(object : RequestListener<File> {
                override fun onResourceReady(
                    p0: File,
                    p1: Any,
                    p2: Target<File>?,
                    p3: DataSource,
                    p4: Boolean
                ): Boolean {
                    cont.resume(p0?.absolutePath ?: "")
                    return true
                }

                override fun onLoadFailed(
                    p0: GlideException?,
                    p1: Any?,
                    p2: Target<File>,
                    p3: Boolean
                ): Boolean {
                    cont.resume("")
                    return true
                }
            })
            .skipMemoryCache(true)
            .submit()
    }
}

/**
 * Unwraps ContextWrapper layers recursively: a ContextThemeWrapper around an Activity returns that
 * Activity, while an Application's base context is not a wrapper, so it yields null.
 */
private fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

fun ImageView.loadByGlideCenterCrop(url: String?) {
    val activity = context.findActivity()
    if (activity == null || !activity.isDestroy) {
        GlideModule.withView(this)
            .loadUrl(url)
            .centerCrop()
            .into(this)
    }
}

fun ImageView.loadByGlidePlaceHolder(url: String?, @DrawableRes placeHolder: Int) {
    val activity = context.findActivity()
    if (activity == null || !activity.isDestroy) {
        GlideModule.withView(this)
            .loadUrl(url)
            .placeholder(placeHolder)
            .error(placeHolder)
            .into(this)
    }
}

@SuppressLint("CheckResult")
fun ImageView.loadByGlideResize(
    url: String?,
    width: Int = -1,
    height: Int = -1,
    listener: GlideLoadListener.() -> Unit = {}
) {
    val activity = context.findActivity()
    if (activity == null || !activity.isDestroy) {
        val request = GlideModule.withView(this)
        val resizeRequest = request.loadUrl(url)
        // A side at zero or below keeps its original size: width 200 with height -1 gives
        // override(200, SIZE_ORIGINAL), and with both unset override is skipped entirely.
        if (width > 0 || height > 0) {
            resizeRequest.override(
                if (width > 0) width else Target.SIZE_ORIGINAL,
                if (height > 0) height else Target.SIZE_ORIGINAL
            )
        }
        resizeRequest.listener(GlideLoadListener().apply { listener() })
        resizeRequest.into(this)
    }
}

/**
 * The fallback request starts only after the primary fails, and the listener here belongs to the
 * primary request, so the log records the primary URL's failure.
 */
fun ImageView.loadByGlideWithFallback(primaryUrl: String?, fallbackUrl: String?) {
    GlideModule.withContext(context)
        .loadUrl(primaryUrl)  // 先尝试加载主URL
        .error(GlideModule.withContext(context).loadUrl(fallbackUrl))  // 如果失败，加载备用URL
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // 加载成功
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // 加载失败，记录日志
                MDLog.d("Glide", "loadByGlideWithFallback load fail: ${e?.message}")
                return false
            }
        })
        .into(this)
}

/**
 * override sizes are in pixels, so the default decodes at 24 by 24 pixels regardless of the view's
 * size.
 */
fun ImageView.loadByGlideWithFixedSize(
    url: String?,
    width: Int = 24,
    height: Int = 24
) {
    val activity = context.findActivity()
    if (activity == null || !activity.isDestroy) {
        GlideModule.withView(this)
            .loadUrl(url)
            .override(width, height)  // 关键：限制输出尺寸
            .into(this)
    }
}

/**
 * Bypassing both the memory and disk caches makes every call fetch the URL from its source and
 * leaves nothing cached.
 */
fun ImageView.loadByGlideWithoutCache(url: String?) {
    val activity = context.findActivity()
    if (activity == null || !activity.isDestroy) {
        GlideModule.withView(this)
            .loadUrl(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)  // 不缓存到磁盘
            .into(this)
    }
}
