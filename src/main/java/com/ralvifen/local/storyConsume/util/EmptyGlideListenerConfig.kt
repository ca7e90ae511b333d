/*
 * A no-op configuration that leaves the given GlideLoadListener unchanged, used when no listener
 * setup is needed.
 */
package com.ralvifen.local.storyConsume.util

import com.rallenia.obteto.local.storyConsume.util.GlideLoadListener

/**
 * 默认不对GlideLoadListener做额外配置
 */
object EmptyGlideListenerConfig : (GlideLoadListener) -> kotlin.Unit {
    override fun invoke(it: GlideLoadListener) {
    }
}
