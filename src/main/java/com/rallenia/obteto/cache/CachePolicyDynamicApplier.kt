/*
 * Merges a remote JSON object into a CachePolicyConfig and returns an updated copy; fields whose
 * keys are absent keep their current values. One key carries per-tier maximum cache sizes, given
 * either as an object keyed by tier name or as an array of disk-size and limit entries. The other
 * key carries the red-dot thresholds and cooldown. Remote sizes are in megabytes and are converted
 * to bytes, and defaults come from converting the current bytes back to megabytes.
 */
package com.rallenia.obteto.cache

import com.rallenia.obteto.common.utils.LogUtils
import org.json.JSONArray
import org.json.JSONObject

object CachePolicyDynamicApplier {

    private const val TAG = "CachePolicyDynamicApplier"
    private const val KEY_LEVEL_REPO = "performance_max_cache_setting"
    private const val KEY_CACHE_REPO = "config_resource_cache_repo"

    /**
     * Picks the highest tier whose lower bound the size reaches: 300 gives TIER_256, and 100, zero
     * or negative all give TIER_64_MINUS.
     */
    private fun mapDiskSpaceToTier(gb: Long): StorageTier {
        return when {
            gb >= 512L -> StorageTier.TIER_512_PLUS
            gb >= 256L -> StorageTier.TIER_256
            gb >= 128L -> StorageTier.TIER_128
            else -> StorageTier.TIER_64_MINUS
        }
    }

    private fun mbToBytes(mb: Long): Long = mb * 1024 * 1024

    /**
     * Integer division truncates, so a current value that is not a whole number of megabytes loses
     * its remainder when it is used as a default and converted back.
     */
    private fun bytesToMb(bytes: Long): Long = bytes / (1024 * 1024)

    /**
     * Returns an empty map for null or for any node that is neither an object nor an array, so the
     * caller keeps the current tiers; otherwise all four tiers are filled.
     */
    private fun parseLevelRepo(node: Any?, current: CachePolicyConfig): Map<StorageTier, Long> {
        val result = mutableMapOf<StorageTier, Long>()
        if (node == null) return result
        if (node is JSONObject) {
            val tiers = listOf(
                StorageTier.TIER_64_MINUS,
                StorageTier.TIER_128,
                StorageTier.TIER_256,
                StorageTier.TIER_512_PLUS
            )
            tiers.forEach { tier ->
                val mb = node.optLong(tier.name, bytesToMb(current.storageTierToMaxCacheBytes[tier] ?: 0L))
                result[tier] = mbToBytes(mb)
            }
        } else if (node is JSONArray) {
            val temp = mutableMapOf<StorageTier, Long>()
            for (i in 0 until node.length()) {
                val item = node.optJSONObject(i) ?: continue
                val gb = item.optLong("systemDiskSpace", -1L)
                val mb = item.optLong("maxCacheSize", -1L)
                // Entries with a non-positive disk size or a negative limit are skipped; when two
                // entries fall in the same tier, the later one wins, and tiers with no entry keep
                // their current value.
                if (gb > 0 && mb >= 0) {
                    temp[mapDiskSpaceToTier(gb)] = mbToBytes(mb)
                }
            }
            listOf(
                StorageTier.TIER_64_MINUS,
                StorageTier.TIER_128,
                StorageTier.TIER_256,
                StorageTier.TIER_512_PLUS
            ).forEach { tier ->
                val fallback = current.storageTierToMaxCacheBytes[tier] ?: 0L
                result[tier] = temp[tier] ?: fallback
            }
        }
        return result
    }

    fun applyFromRemote(current: CachePolicyConfig, remote: JSONObject?): CachePolicyConfig {
        if (remote == null) return current
        var updated = current
        try {
            if (remote.has(KEY_LEVEL_REPO)) {
                val levelRepo = parseLevelRepo(remote.opt(KEY_LEVEL_REPO), current)
                if (levelRepo.isNotEmpty()) {
                    updated = updated.copy(storageTierToMaxCacheBytes = levelRepo)
                    LogUtils.i(TAG, "apply level repo -> $levelRepo")
                }
            }
            if (remote.has(KEY_CACHE_REPO)) {
                // A value that is not an object becomes an empty object, so every field falls back
                // to its current value while the copy and log still run.
                val cfg = remote.optJSONObject(KEY_CACHE_REPO) ?: JSONObject()
                val freeMb = cfg.optLong("freeSpaceRedDotThreshold", bytesToMb(current.freeSpaceRedDotThresholdBytes))
                val usageMb = cfg.optLong("appUsageRedDotThresholdBytes", bytesToMb(current.appUsageRedDotThresholdBytes))
                val cooldownDays = cfg.optInt("redDotCooldownDays", current.redDotCooldownDays)
                updated = updated.copy(
                    freeSpaceRedDotThresholdBytes = mbToBytes(freeMb),
                    appUsageRedDotThresholdBytes = mbToBytes(usageMb),
                    redDotCooldownDays = cooldownDays
                )
                LogUtils.i(TAG, "apply cache repo -> free=$freeMb usage=$usageMb cooldownDays=$cooldownDays")
            }
        } catch (t: Throwable) {
            LogUtils.e(TAG, "applyFromRemote error: ${t.message}")
        }
        return updated
    }
}
