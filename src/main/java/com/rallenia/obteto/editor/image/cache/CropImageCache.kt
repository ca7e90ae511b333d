/*
 * Keeps one CropData per string key in a single shared ConcurrentHashMap, so crop state set by put
 * can later be read by getCroppedData and dropped by remove or clear.
 */
package com.rallenia.obteto.editor.image.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Description: 剪裁数据缓存
 *
 */
object CropImageCache {
    private val cropBitmapCache = ConcurrentHashMap<String, CropData>()

    fun getCroppedData(key: String): CropData? {
        return cropBitmapCache[key]
    }

    fun put(key: String, data: CropData?) {
        // ConcurrentHashMap 不接受 null 值，传入 null 时清除该项
        if (data == null) {
            cropBitmapCache.remove(key)
        } else {
            cropBitmapCache[key] = data
        }
    }

    fun remove(key: String) {
        cropBitmapCache.remove(key)
    }

    fun clear() {
        cropBitmapCache.clear()
    }
}
