/*
 * Reports the app's storage footprint and the free space on the volume holding filesDir. The
 * footprint is the LRU cache total plus the U3d total. Each call builds new controllers on the
 * shared directories provider.
 */
package com.rallenia.obteto.cache

import android.content.Context
import android.os.StatFs

import com.rallenia.obteto.common.utils.LogUtils

class StorageMonitor(private val directoriesProvider: CacheDirectoriesProvider){
    private val TAG = "StorageMonitor"
    fun calculateAppUsageBytes(context: Context): Long {
        val lru = CacheLruController(directoriesProvider)
        val u3d = U3dResourceController(directoriesProvider)
        val lruBytes = lru.getTotalCacheBytes(context)
        val u3dBytes = u3d.getU3dBytes(context)
        val total = lruBytes+u3dBytes
        LogUtils.i(TAG, "calculateAppUsageBytes=${total}")
        return total
    }

    fun getAvailableBytes(context: Context): Long {
        // StatFs on filesDir measures the internal-storage volume; availableBytes is the space
        // this app may still use there.
        val stat = StatFs(context.filesDir.absolutePath)
        val value = stat.availableBytes
        LogUtils.i(TAG, "getAvailableBytes=${value}")
        return value
    }
}
