/*
 * Top-level shortcut to the CacheManager singleton, resolved on first access.
 */
package com.ralvifen.ftvideopreloader

val cacheManager: CacheManager by lazy { CacheManager.instance }
