/*
 * Caches converted results per zoom level, each level holding a map from a map centre to a
 * timestamped entry. put2 converts and stores data under the current centre; getCached looks for
 * any stored centre within range of the new one and, if that entry is younger than expireTime,
 * returns the union of every entry at that level.
 */
package com.ralvifen.local.googleMap.viewmodel

import android.util.SparseArray
import com.ralvifen.local.googleMap.manager.LRULinkedHashMap
import com.google.android.gms.maps.model.LatLng
import unnamed.CacheEntry
import unnamed.LatLngUtil

// 数据缓存管理
// 缓存类定义泛型类型用用于服务于某些具体类型数据的缓存用途
abstract class AMapDataCache<I,O> {
    // 120秒缓存有效期
    open val expireTime = 1000L * 60 * 2

    // 最大缓存的数量
    open val maxSize = 50

    // 数据缓存用于缓存不同缩放级别下的数据
    // 不同的缩放级别获取的数据总是不同
    private val cache by lazy {
        // Keyed by zoom level; a level's map is created on its first put2.
        SparseArray<LRULinkedHashMap<LatLng, CacheEntry<O>>>()
    }

    // 用于需要将原始数据转为缓存数据的操作
    abstract fun convert(input: I): Collection<O>

    @Synchronized
    fun put2(data: I, level: Int, c: LatLng) {
        var map = cache[level]
        if (map == null) {
            map = LRULinkedHashMap(maxSize)
        }
        // 地图当前中点c作为key缓存数据
        map[c] =  CacheEntry(data = HashSet(convert(data)))
        cache.put(level, map)
    }

    open fun collectValues(level: Int): Collection<O> {
        // 聚合地图上所有的数据
        val resultSet = HashSet<O>()
        cache[level]?.let { map ->
            map.entries.forEach {
                resultSet.addAll(it.value.data())
            }
        }
        return resultSet
    }

    @Synchronized
    fun getCached(c: LatLng, level: Int): Collection<O>? {
        val cached = cache[level]
        // 未找到找到缓存
        if (cached.isNullOrEmpty()) return null
        // 判断缓存是否超出有效期
        cached.keys.forEach { key ->
            if (!LatLngUtil.isOutOfRange(c, key)) {
                // With expireTime at 120000 ms, an entry stored 90 s ago is served, while one 130
                // s old is removed and null is returned without checking later keys.
                cached[key]?.let {
                    // 判断是否超过有效期
                    if (System.currentTimeMillis() - it.time() < expireTime) {
                        // 聚合地图上所有的数据
                        return collectValues(level)
                    } else {
                        // 超出数据有效期，清除数据
                        cached.remove(key)
                        return null
                    }
                }
            }
        }
        return null
    }

    fun clear2() {
        cache.clear()
    }
}
