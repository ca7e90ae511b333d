/*
 * A no-op ready callback that ignores the loaded Drawable, null included.
 */
package com.ralvifen.local.storyConsume.util

import android.graphics.drawable.Drawable

/**
 * 图片加载完成的默认空回调
 */
object EmptyLoadReadyCallback : (Drawable?) -> kotlin.Unit {
    override fun invoke(it: Drawable?) {
    }
}
