package com.rallenia.obteto.xarc.xbrid

/**
 * The XBrid singleton under the name most callers use (XBridKt holds XBridManager).
 */
@JvmField
val xBridManager: XBrid = XBrid.INSTANCE
