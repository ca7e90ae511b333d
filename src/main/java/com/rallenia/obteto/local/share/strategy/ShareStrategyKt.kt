@file:JvmName("ShareStrategyKt")

package com.rallenia.obteto.local.share.strategy

/**
 * Single ShareStrategy built on first access; lazy is synchronized by default.
 */
val shareStrategy: ShareStrategy by lazy { ShareStrategy() }

/** Function form of [shareStrategy] for callers that ask for it by call. */
@JvmName("obtainShareStrategy")
fun getShareStrategy(): ShareStrategy = shareStrategy
