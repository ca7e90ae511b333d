/*
 * Supplies Glide with its disk cache: build finds or creates a fixed subdirectory of the app cache
 * directory and wraps it in S3DiskLruCacheWrapper.
 */
package com.rallenia.obteto.local.glide.diskcache

import android.content.Context
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

class S3DiskCacheFactory @JvmOverloads constructor(
    val context : Context
) : DiskCache.Factory {
    private val diskCacheName = "image_manager_disk_cache"
    /**
     * 1024 * 1024 * 250 = 262,144,000 bytes (250 MiB); the L suffix makes the product a Long.
     */
    private val diskCacheSize = 1024 * 1024 * 250L

    override fun build(): DiskCache? {
        val cacheDir = context.cacheDir ?: return null
        val cacheFile = File(cacheDir, diskCacheName)
        // If the directory neither exists nor can be created, null is returned and Glide gets no
        // disk cache.
        return if (cacheFile.isDirectory || cacheFile.mkdirs()) {
            S3DiskLruCacheWrapper.create(cacheFile, diskCacheSize)
        } else {
            null
        }
    }
}
