/*
 * Exposes the shared UnityFriendJsonCache singleton, resolved once on first call.
 */
package com.ralvifen.local.cache

private val friendDataCacheLazy = lazy { UnityFriendJsonCache.getInstance() }

/** 提供外部调用接口 */
fun getFriendDataCache(): UnityFriendJsonCache = friendDataCacheLazy.value
