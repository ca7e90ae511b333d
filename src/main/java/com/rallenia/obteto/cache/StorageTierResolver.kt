/*
 * Classifies the device into a StorageTier from the total size of the volume holding filesDir. The
 * measured size is first snapped to a standard capacity and then placed in a band.
 */
package com.rallenia.obteto.cache

import android.content.Context
import android.os.StatFs

import com.rallenia.obteto.common.utils.LogUtils

object StorageTierResolver {
    private const val TAG = "StorageTierResolver"

    // Snaps the reported size to the nearest common capacity, preferring the larger one on a tie.
    private fun adjustReportedGb(reportedGb: Long): Long {
        // Values above 1024 snap to 1024 and 0 snaps to 64, so the result is always one of these
        // capacities.
        val tiers = longArrayOf(64, 128, 256, 512, 1024)
        var best = reportedGb
        var bestDiff = Long.MAX_VALUE
        for (tier in tiers) {
            val diff = kotlin.math.abs(tier - reportedGb)
            if (diff < bestDiff) {
                bestDiff = diff
                best = tier
            } else if (diff == bestDiff && tier > best) {
                best = tier
            }
        }
        return best
    }

    fun resolve(context: Context): StorageTier {
        val statFs = StatFs(context.filesDir.absolutePath)
        val totalBytes = statFs.totalBytes
        // Integer division truncates, e.g. 119.6 GiB becomes 119, which is 9 from 128 and 55 from
        // 64, so it snaps to 128.
        val reportedGb = totalBytes / (1024L * 1024L * 1024L)
        val adjustedGb = adjustReportedGb(reportedGb)
        val tier = when {
            // adjustedGb is always a listed capacity, so 1024 also lands in this tier.
            adjustedGb >= 512L -> StorageTier.TIER_512_PLUS
            adjustedGb >= 256L -> StorageTier.TIER_256
            adjustedGb >= 128L -> StorageTier.TIER_128
            else -> StorageTier.TIER_64_MINUS
        }
        LogUtils.i(
            TAG,
            "resolve tier=$tier reportedGB=$reportedGb adjustedGB=$adjustedGb"
        )
        return tier
    }
}
