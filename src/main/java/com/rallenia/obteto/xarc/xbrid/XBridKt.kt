/*
 * Exposes the XBrid singleton as a top-level value, reachable from Java through XBridKt.
 */
@file:JvmName("XBridKt")

package com.rallenia.obteto.xarc.xbrid

val XBridManager = XBrid.INSTANCE
