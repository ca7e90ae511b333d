/*
 * For each item, reuses or creates and caches its view generator. In the lifecycle scope it then
 * updates the marker, rendering a new icon only when updateView reports a change.
 */
package com.rallenia.obteto.local.googleMap.widget

import kotlinx.coroutines.launch

fun <T : IMarker> showMarker(
    dataCache: HashSet<IMarker>,
    marker: BaseClusterMarker<T>
) {
    for (item in dataCache) {
        val view = marker.markerViewCache[item]
            ?: marker.createViewGenerator(item)
        marker.markerViewCache[item] = view
        val shouldRecreateBitmap = view.updateView(item)
        marker.lifecycle.getLifecycleScope().launch {
            val bitmap = if (shouldRecreateBitmap) view.makeMarkerIcon() else null
            marker.updateMarker(item, bitmap)
            if (marker.needsRefresh) {
                marker.updateVisibleMarkers()
            }
        }
    }
}
