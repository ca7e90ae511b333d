/*
 * Caches map data per zoom level, where each level maps to an LRU map keyed by LatLng whose values
 * wrap a set of items and a load time. Subclasses turn a payload into items through
 * getListFromOrigin, and saveMapData stores them under the given point. getData looks for a stored
 * point for which HeatMapUtil.needLoadData is false, then returns every item at that level if the
 * entry is fresh, or drops a stale entry.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import android.util.SparseArray
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.local.googleMap.bean.MapDataWrapper
import com.rallenia.obteto.local.googleMap.manager.LRULinkedHashMap
import com.rallenia.obteto.local.googleMap.util.HeatMapUtil

abstract class AMapDataCache<I, O> {
    open val maxCacheCount = 50
    open val cacheDuration = 2 * 60 * 1000L
    val cacheBean: SparseArray<LRULinkedHashMap<LatLng, MapDataWrapper<O>>> by lazy {
        createCacheBean()
    }


    private fun createCacheBean() = SparseArray<LRULinkedHashMap<LatLng, MapDataWrapper<O>>>()

    fun clearCache() {
        cacheBean.clear()
    }

    abstract fun getListFromOrigin(origin: I?): Collection<O>

    /**
     * Merges the data sets of all entries at the level into one hash set, so an item present in
     * several entries appears once.
     */
    open fun convertCacheData(level: Int): Collection<O> = hashSetOf<O>().apply {
        cacheBean[level]?.forEach { entry ->
            val valueWrapper: MapDataWrapper<O> =
                entry.value
            addAll(valueWrapper.dataSet)
        }
    }

    @Synchronized
    fun getData(
        latLng: LatLng,
        level: Int
    ): Collection<O>? {
        val round = cacheBean[level]
        if (round.isNullOrEmpty()) {
            return null
        } else {
            // Only the first matching key decides the result; a stale match is removed and null is
            // returned without checking the remaining keys.
            round.forEach { entry ->
                if (!HeatMapUtil.needLoadData(
                        latLng,
                        entry.key
                    )
                ) {
                    val valueWrapper =
                        round[entry.key]
                            ?: return@forEach
                    // Cached data is valid while its age is below cacheDuration
                    return if (System.currentTimeMillis()
                            .minus(valueWrapper.loadTime) < cacheDuration
                    ) {
                        convertCacheData(level)
                    } else {
                        round.remove(entry.key)
                        null
                    }
                }
            }
        }
        return null
    }

    @Synchronized
    fun saveMapData(
        rect: I?,
        level: Int,
        latLng: LatLng
    ) {
        // On the first save for a level, a new LRU map capped at maxCacheCount is created.
        val round = cacheBean[level] ?: LRULinkedHashMap(maxCacheCount)
        round[latLng] = MapDataWrapper(
            dataSet = getListFromOrigin(rect).toHashSet()
        )
        cacheBean.put(level, round)
    }
}
