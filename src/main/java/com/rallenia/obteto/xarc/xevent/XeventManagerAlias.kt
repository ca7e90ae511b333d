package com.rallenia.obteto.xarc.xevent

/**
 * The XeventManager singleton under the other names its callers use (XeventManagerKt holds
 * XEventManager).
 */
@JvmField
val xEventManager: XeventManager = XeventManager.INSTANCE

fun getXEventManager(): XeventManager = xEventManager
