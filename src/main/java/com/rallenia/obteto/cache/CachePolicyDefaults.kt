/*
 * Builds the fixed default CachePolicyConfig and logs its creation; each build call returns a new
 * instance.
 */
package com.rallenia.obteto.cache

import com.rallenia.obteto.common.utils.LogUtils

object CachePolicyDefaults {
    fun build(): CachePolicyConfig {
        // Sizes are MiB expressed in bytes, so 200L * 1024 * 1024 = 209,715,200; TIER_128 and
        // TIER_256 share the 300 MiB cap.
        val policy =  CachePolicyConfig(
            storageTierToMaxCacheBytes = mapOf(
                StorageTier.TIER_64_MINUS to 200L * 1024L * 1024L,
                StorageTier.TIER_128 to 300L * 1024L * 1024L,
                StorageTier.TIER_256 to 300L * 1024L * 1024L,
                StorageTier.TIER_512_PLUS to 500L * 1024L * 1024L
            ),
            freeSpaceRedDotThresholdBytes = 200L * 1024L * 1024L,
            appUsageRedDotThresholdBytes = 600L * 1024L * 1024L,
            redDotCooldownDays = 7
        )
        LogUtils.i(TAG, "Default cache policy created")
        return policy
    }

    private const val TAG = "CachePolicyDefaults"
}
