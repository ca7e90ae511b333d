/*
 * Holds source and filtered bitmaps per string key in two concurrent maps, each bitmap wrapped in
 * a SoftReference so the garbage collector may reclaim it under memory pressure; callers must
 * therefore handle a cleared reference. Lookups through getFinallyBitmap prefer the filtered entry
 * and fall back to the source one. One volatile realtimeRenderedBitmap is shared across all keys
 * and is dropped by remove and by both clear methods.
 */
package com.ralvifen.common.cache

import android.graphics.Bitmap

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

object GLRenderImageCache {
    data class FilterBitmap(
        val ref: SoftReference<Bitmap>? = null
    )
    private val sourceBitmapCache = ConcurrentHashMap< String, FilterBitmap >()
    private val filterBitmapCache = ConcurrentHashMap< String, FilterBitmap >()

    @Volatile
    var realtimeRenderedBitmap = null as Bitmap?

    @JvmStatic
    fun getFilterCache(key: String) = filterBitmapCache[key]

    @JvmStatic
    fun getFinallyBitmap(key: String): FilterBitmap? {
        val sbitmap = getSourceBitmap(key)
        val rbitmap = getFilterCache(key)
        return rbitmap ?: sbitmap
    }

    @JvmStatic
    fun getSourceBitmap(key: String) = sourceBitmapCache[key]

    @JvmStatic
    fun putFilterBitmap(key: String, filterBitmap: FilterBitmap?) {
        if(null != filterBitmap) {
            filterBitmapCache[key] = filterBitmap
        }
    }

    @JvmStatic
    fun putSourceBitmap(key: String, bitmap: Bitmap?) {
        // Null or recycled bitmaps are skipped, leaving any earlier entry for the key in place.
        if(null != bitmap && !bitmap.isRecycled) {
            sourceBitmapCache[key] = FilterBitmap(SoftReference(bitmap))
        }
    }

    @JvmStatic
    fun remove(key: String) {
        // Cleared whatever the key, since this field is not tied to any one entry.
        realtimeRenderedBitmap = null
        this.removeFilterCache(key)
        sourceBitmapCache.remove(key)
    }

    @JvmStatic
    fun removeFilterCache(key: String) {
        filterBitmapCache.remove(key)
    }

    fun clearAllImageCache() {
        sourceBitmapCache.clear()
        this.clearFilterCache()
    }

    fun clearFilterCache() {
        realtimeRenderedBitmap = null
        filterBitmapCache.clear()
    }

    @JvmStatic
    fun putFilterBitmap(key: String, bitmap: Bitmap?) {
        if(null != bitmap && !bitmap.isRecycled) {
            val fbitmap = getSourceBitmap(key)
            val ref = fbitmap?.ref?.get()

            filterBitmapCache[key] = FilterBitmap(SoftReference(bitmap))
        }
    }
}
