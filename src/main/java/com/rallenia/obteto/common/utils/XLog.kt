/*
 * Holds one shared logger tagged "yac", created lazily on first use.
 */
package com.rallenia.obteto.common.utils

import com.rallenia.obteto.xarc.xbase.utils.XLogger

import kotlin.LazyThreadSafetyMode

class XLog {
    companion object{
        @JvmStatic
        val INSTANCE: XLogger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { XLogger("yac") }
    }
}
