/*
 * Declares the package-level holder for the XBridApp instance; Java reaches it as
 * AppHolderKt.getAPP().
 */
@file:JvmName("AppHolderKt")

package com.rallenia.obteto.xarc.xbrid

import com.rallenia.obteto.xarc.xbase.AppHolder

val APP: AppHolder<XBridApp> = AppHolder()
