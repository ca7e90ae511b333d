/*
 * Top-level shortcut to the shared VipInfoCache instance for Kotlin callers.
 */
package com.ralvifen.local.purse

val vipInfoCache by lazy { VipInfoCache.instance }
