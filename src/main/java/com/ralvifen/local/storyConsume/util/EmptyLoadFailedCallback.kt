/*
 * A no-op failure callback that ignores any Throwable, null included.
 */
package com.ralvifen.local.storyConsume.util

/**
 * 加载失败的默认空回调
 */
object EmptyLoadFailedCallback : (Throwable?) -> kotlin.Unit {
    override fun invoke(it: Throwable?) {
    }
}
