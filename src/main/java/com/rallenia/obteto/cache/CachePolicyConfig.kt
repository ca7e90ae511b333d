/*
 * Cache size caps per StorageTier, red-dot thresholds in bytes and a cooldown in days.
 */
package com.rallenia.obteto.cache

data class CachePolicyConfig(
    val storageTierToMaxCacheBytes: Map<StorageTier, Long>,
    val freeSpaceRedDotThresholdBytes: Long,
    val appUsageRedDotThresholdBytes: Long,
    val redDotCooldownDays: Int
)
