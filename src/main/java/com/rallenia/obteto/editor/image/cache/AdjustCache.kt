package com.rallenia.obteto.editor.image.cache

import com.rallenia.obteto.editor.image.bean.ImageAdjustInfo

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Description: 图片调节参数缓存
 *
 */
object AdjustCache {
    private val adjustCache = ConcurrentHashMap<String, ArrayList<ImageAdjustInfo>>()

    /**
     * Returns the cached list itself, or null when the key has never been put or was removed.
     */
    fun getAdjustCache(key: String): ArrayList<ImageAdjustInfo>? {
        return adjustCache[key]
    }

    /**
     * The stored list is target, never data itself; later changes to data do not reach the cache
     * until the next put. A first put for a key starts from ImageAdjustInfo.getAdjustInfoList().
     */
    fun putAdjustCache(key: String, data: ArrayList<ImageAdjustInfo>) {
        var target = adjustCache[key]
        if (target == null) {
            target = ImageAdjustInfo.getAdjustInfoList()
        }
        // 将数值拷贝到缓存持有的列表中
        ImageAdjustInfo.copyValue(data, target)
        adjustCache[key] = target
    }

    fun removeAdjustCache(key: String) {
        adjustCache.remove(key)
    }

    fun clear() {
        adjustCache.clear()
    }
}
