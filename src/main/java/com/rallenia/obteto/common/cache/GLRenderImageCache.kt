/*
 * Keeps bitmaps in memory per key in two thread-safe maps, one for original images and one for
 * filtered results, plus one shared bitmap for the live filter. Entries hold soft references, so
 * the garbage collector may clear a bitmap while its entry stays in the map, and readers must
 * treat ref.get() returning null as a miss. getFinallyBitmap prefers the filtered entry over the
 * original.
 */
package com.rallenia.obteto.common.cache

import android.graphics.Bitmap
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

/**
 * 图片缓存对象
 */
object GLRenderImageCache {
    /**
     * The ref field defaults to null, so an entry stored through the first putFilterBitmap
     * overload may carry no bitmap at all.
     */
    data class FilterBitmap(
        val ref: SoftReference<Bitmap>? = null,
    )

    /** 实时滤镜的bitmap */
    @Volatile
    var realtimeRenderedBitmap: Bitmap? = null

    /** 原始图片缓存(url mapped) */
    private val sourceBitmapCache: ConcurrentHashMap<String, FilterBitmap> =
        ConcurrentHashMap<String, FilterBitmap>()

    /** 滤镜图片缓存(url mapped) */
    private val filterBitmapCache: ConcurrentHashMap<String, FilterBitmap> =
        ConcurrentHashMap<String, FilterBitmap>()

    @JvmStatic
    fun putFilterBitmap(key: String, filterBitmap: FilterBitmap?) {
        filterBitmap ?: return
        filterBitmapCache[key] = filterBitmap
    }

    /**
     * Wraps the bitmap in a new soft reference and replaces any filtered entry for the key; a null
     * or recycled bitmap is skipped and the old entry is kept.
     */
    @JvmStatic
    fun putFilterBitmap(key: String, bitmap: Bitmap?) {
        bitmap ?: return
        if (bitmap.isRecycled) return
        val source = getSourceBitmap(key)?.ref?.get()
        filterBitmapCache[key] = FilterBitmap(
            ref = SoftReference(bitmap)
        )
    }

    @JvmStatic
    fun getFilterCache(key: String): FilterBitmap? {
        return filterBitmapCache[key]
    }

    /**
     * 获取最终缓存的bitmap，能找到滤镜bitmap先找滤镜bitmap，找不到则找原始bitmap
     */
    @JvmStatic
    fun getFinallyBitmap(key: String): FilterBitmap? {
        val source = getSourceBitmap(key)
        val filter = getFilterCache(key)
        // A filtered entry wins even if its reference was already cleared; the original entry is
        // returned only when no filtered entry exists for the key.
        return filter ?: source
    }

    /**
     * @param key 原始图片url地址
     */
    @JvmStatic
    fun getSourceBitmap(key: String): FilterBitmap? {
        return sourceBitmapCache[key]
    }

    /**
     * @param key 原始图片url地址
     */
    @JvmStatic
    fun putSourceBitmap(key: String, bitmap: Bitmap?) {
        bitmap ?: return
        if (bitmap.isRecycled) return
        sourceBitmapCache[key] = FilterBitmap(SoftReference(bitmap))
    }

    /**
     * Drops both entries for the key and also clears the shared live-filter bitmap, whichever key
     * produced it.
     */
    @JvmStatic
    fun remove(key: String) {
        // 释放实时渲染的bitmap
        realtimeRenderedBitmap = null
        // 清除滤镜缓存
        removeFilterCache(key)
        // 清除原始图片缓存
        sourceBitmapCache.remove(key)
    }

    @JvmStatic
    fun removeFilterCache(key: String) {
        filterBitmapCache.remove(key)
    }


    /**
     * 清空所有图片缓存
     */
    fun clearAllImageCache() {
        // 清空原始bitmap缓存
        sourceBitmapCache.clear()
        // 清空滤镜缓存
        clearFilterCache()
    }

    /**
     * 清空滤镜缓存
     */
    fun clearFilterCache() {
        // 释放实时渲染的bitmap
        realtimeRenderedBitmap = null
        // 清空滤镜缓存
        filterBitmapCache.clear()
    }


}
