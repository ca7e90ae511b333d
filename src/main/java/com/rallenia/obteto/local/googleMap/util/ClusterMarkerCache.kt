/*
 * Keeps one marker list for each zoom level. When a new batch arrives for a zoom, the list drops
 * every cached marker that shares an id with a new marker, or lies within a fixed on-screen pixel
 * distance of one, and then appends the batch. addMarkers runs this merge through updateMarkers
 * and the list-based findOverlappingMarkers, which computes distances with MapWrapper's screen
 * projection, so the outcome depends on the camera at call time. All lookups read the same
 * markerCache map: by zoom, by visible bounds, or by id across every zoom. deleteMarker strips a
 * marker instance from every zoom's list.
 */
package com.rallenia.obteto.local.googleMap.util

import com.google.android.gms.maps.model.LatLngBounds
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.local.footprints.viewmodel.FootprintsMark
import com.rallenia.obteto.local.googleMap.bean.MapPoiBean
import com.rallenia.obteto.local.googleMap.widget.IMarker

class ClusterMarkerCache(val mapWrapper : MapWrapper) {

    companion object {
        /**
         * 100 dp is converted to pixels once for the device density, and getMapDistanceForZoom
         * returns this value for every zoom.
         */
        private val distancepixels = DensityUtil.dp2px(100f)
        private val mapDistanceForZoom = HashMap<Int, Int>()
    }

    /**
     * Returns the cached markers to evict. It also removes id matches from the passed list itself,
     * so the caller's list is changed. A cached marker near several new markers is added once for
     * each of them.
     */
    private fun findOverlappingMarkers(
        cacheMarkers: MutableList<IMarker>,
        newMarkers: List<IMarker>
    ): List<IMarker> {
        val result = mutableListOf<IMarker>()

        // 1. First handle exact ID matches
        val idMatchedMarkers = cacheMarkers.filter { cacheItem ->
            newMarkers.any { newItem ->
                newItem.uniqueId() == cacheItem.uniqueId()
            }
        }

        result.addAll(idMatchedMarkers)
        // Taking the id matches out here keeps the distance pass from adding them a second time.
        cacheMarkers.removeAll(idMatchedMarkers)

        // 2. Then handle overlapping by distance
        cacheMarkers.forEach { cacheItem ->
            newMarkers.forEach { newItem ->
                val distance =
                mapWrapper.calculateScreenPixelDistance(cacheItem.getPosition(), newItem.getPosition())
                val mapDistance = getMapDistanceForZoom()
                // With a density of 2.0 the threshold is 200 px, so a cached marker drawn 150 px
                // from a new one is evicted.
                if (distance < mapDistance) { // Same position threshold
                    MapConst.log("  MarkerCache overlappingMarkers - distance: $distance, cacheItem: ${cacheItem} -> newItem: ${newItem} ")
                    result.add(cacheItem)
                }
            }
        }

        return result
    }

    /**
     * Unlike the list overload, this leaves the input untouched; matching the id or falling under
     * the pixel threshold each count as an overlap.
     */
    private fun findOverlappingMarkers(
        cacheMarkers: List<IMarker>,
        newItem: IMarker
    ): List<IMarker> {
        val result = mutableListOf<IMarker>()

        // 1. First handle exact ID matches
        cacheMarkers.forEach { cacheItem ->
            if(cacheItem.uniqueId() == newItem.uniqueId()) {
                result.add(cacheItem)
            }else {
                val distance =
                mapWrapper.calculateScreenPixelDistance(cacheItem.getPosition(), newItem.getPosition())
                if (distance < getMapDistanceForZoom()) { // Same position threshold
                    result.add(cacheItem)
                }
            }
        }

        return result
    }

    private fun getMapDistanceForZoom(): Int {
        return distancepixels
    }

    /**
     * Example: cache [A, B] and new [A2, C], where A2 has A's id and C sits 50 dp from B. Then A
     * and B are evicted and the result is [A2, C].
     */
    private fun updateMarkers(
        cacheMarkers: List<IMarker>,
        newMarkers: List<IMarker>
    ): MutableList<IMarker> {
        val result = cacheMarkers.toMutableList()
        // Only the size of traceList is read, for the log line.
        val traceList = mutableListOf<IMarker>()
        val overlappingMarkers = findOverlappingMarkers(result, newMarkers)
        if(overlappingMarkers.isNotEmpty()){
            result.removeAll(overlappingMarkers)
            traceList.addAll(overlappingMarkers)
        }
        result.addAll(newMarkers)
        
        MapConst.log("  MarkerCache updateMarkers - traces: ${traceList.size}")
        return result
    }

    fun addMarkers(zoom: Int, newMarkers: List<IMarker>){
        MapConst.log("MarkerCache addMarkers - Step 1, zoom: $zoom, newMarkers: ${newMarkers.size}")
        // A zoom with no list yet merges against an empty list, so the batch is stored as is.
        val currentList = markerCache[zoom]
        val updatedMarkers =
            updateMarkers(currentList?: mutableListOf(), newMarkers)
        markerCache[zoom] = updatedMarkers
        MapConst.log("MarkerCache addMarkers - Step 2, zoom: $zoom, updatedMarkers: ${updatedMarkers.size}")
    }

    fun clearCache(){
        markerCache.clear()
    }

    /**
     * Removal compares with equals on every zoom's list. The result is true only if the marker was
     * removed from the list stored under checkZoom, so with the default -1 it stays false unless a
     * list is stored under zoom -1.
     */
    fun deleteMarker(marker: IMarker, checkZoom: Int = -1): Boolean {
        var deleted = false
        markerCache.forEach{(zoom, markers) ->
            if (markers.remove(marker)) {
                if(checkZoom == zoom) {
                    deleted = true
                }
            }
        }
        return deleted
    }

    fun filterMarkerByScreen(zoom: Int, bounds: LatLngBounds) : List<IMarker> {
        val list = markerCache[zoom] ?: return emptyList()
        val resultList = mutableListOf<IMarker>()
        for (item in list) {
            if(bounds.contains(item.getPosition())) {
                resultList.add(item)
            }
        }
        return resultList
    }

    /**
     * HashMap iteration order is unspecified, so when several markers match, which one is returned
     * is not fixed. MapPoiBean also matches on poiSpaceId and FootprintsMark also matches on
     * showOffId; other markers match only on uniqueId.
     */
    fun findMarkerById(id: String): IMarker? {
        markerCache.forEach { (zoom, markers) ->
            markers.forEach {
                if (it is MapPoiBean) {
                    if (it.poiSpaceId == id || it.uniqueId() == id) {
                        return it
                    }
                }
                if (it is FootprintsMark) {
                    if(it.uniqueId() == id || it.showOff.showOffId == id ) {
                        return it
                    }
                }
                if(it.uniqueId() == id) {
                    return it
                }
            }
        }
        return null
    }

    fun findMarkerByZoom(zoom: Int): List<IMarker> {
        // This is the cache's own list rather than a copy, so later addMarkers or deleteMarker
        // calls are visible through it.
        return markerCache[zoom] ?: emptyList()
    }

    /**
     * Maps zoom level to markers. addMarkers replaces the whole list object for a zoom on each
     * call.
     */
    private val markerCache = HashMap<Int, MutableList<IMarker>>() //zoom -> data
}
