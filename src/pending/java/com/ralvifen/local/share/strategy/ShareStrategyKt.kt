/*
 * Holds one ShareStrategy, created on the first call to getShareStrategy and reused by every later
 * call.
 */
package com.ralvifen.local.share.strategy

import com.ralvifen.local.share.strategy.ShareStrategy

private val shareStrategyLazy = lazy { ShareStrategy() }

/**
 * 全局共享策略入口，首次访问时懒加载 [ShareStrategy]
 */
fun getShareStrategy(): ShareStrategy = shareStrategyLazy.value
