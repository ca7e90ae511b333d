/*
 * Splits heat map data for a zoom level, caches the pieces under that zoom and point, and then
 * posts the cache's converted data for that zoom on heatMapFlow.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.local.googleMap.bean.HeatMapBean

private fun MapViewModel.saveHeatData(result: HeatMapBean, zoom: Int, latLng: LatLng) {
    val list = heatSplit.splitData(result, zoom)
    heatCache.saveMapData(list, zoom, latLng)
    postData(heatMapFlow, heatCache.convertCacheData(zoom))
}
