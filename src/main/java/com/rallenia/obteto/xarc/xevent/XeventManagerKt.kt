/*
 * Top-level shortcut to the singleton, seen from Java as XeventManagerKt.getXEventManager().
 */
@file:JvmName("XeventManagerKt")

package com.rallenia.obteto.xarc.xevent

val XEventManager: XeventManager = XeventManager.INSTANCE
