/*
 * Top-level lazy shortcut to the shared UnityFriendJsonCache instance.
 */
package com.rallenia.obteto.local.cache

public val friendDataCache by lazy { UnityFriendJsonCache.instance }
