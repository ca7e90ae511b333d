/*
 * Routes a bon-list response by whether a position was given. Without one, the list goes to
 * mapBonFlow and is cached under lastBon's position. With one, loading ends with 2 on
 * bonStatusFlow, and the list is cached under that position and sent to mapBonDetailFlow.
 */
package com.ralvifen.local.googleMap.viewmodel

import com.ralvifen.local.googleMap.bean.MapBonList
import com.google.android.gms.maps.model.LatLng
import unnamed.ApiCallback

class MapBonCallback(
    private val p: LatLng?,
    private val viewModel: MapViewModel,
    private val zoomLevel: Int
) : ApiCallback<MapBonList>() {

    override fun onSuccess(t: MapBonList?) {
        // updateLastBon must run before lastBon is read below.
        t?.updateLastBon()
        if (p == null) {
            t?.lastBon?.position?.let { pos ->
                viewModel.mapBonCache.put(t, zoomLevel, pos)
            }
            viewModel.postData(viewModel.mapBonFlow, t)
        } else {
            viewModel.postData(viewModel.bonStatusFlow,2)

            viewModel.mapBonCache.put(t, zoomLevel, p)

            viewModel.postData(viewModel.mapBonDetailFlow, t)
        }
    }

    /**
     * Failure posts null to the same flow that success would use, and still ends loading with 2
     * when a position was given.
     */
    override fun onFailure(msg: String?) {
        if (p == null) {
            viewModel.postData(viewModel.mapBonFlow, null)

        } else {
            viewModel.postData(viewModel.bonStatusFlow,2)
            viewModel.postData(viewModel.mapBonDetailFlow, null)
        }
    }
}
