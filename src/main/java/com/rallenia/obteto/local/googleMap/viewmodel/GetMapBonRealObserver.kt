/*
 * Sends a map bon response down one of two paths chosen by latLng. With no latLng, the result is
 * cached at its last bon's position and posted on mapBonFlow. With a latLng, loadingStateFlow gets
 * 2 and the result is cached at that point, then posted on mapBonMoreFlow. Failures post null to
 * the flow of the same path.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.local.googleMap.bean.MapBonList

class GetMapBonRealObserver(
    private val latLng: LatLng?,
    private val viewModel: MapViewModel,
    private val zoom: Int
) : BaseObserver<MapBonList>() {

    override fun onSuccess(result: MapBonList?) {
        result?.updateLastBon() // 更新缓存LastBon
        if (latLng == null) {
            // Caching is skipped if the result, its last bon or that bon's position is null, but
            // the result is still posted.
            result?.getLastBon()?.getPosition()?.let {
                viewModel.mapBonCache.saveMapData(result, zoom, it)
            }
            viewModel.postData(viewModel.mapBonFlow, result)
        } else {
            // 更新loading状态
            viewModel.postData(viewModel.loadingStateFlow, 2)
            // Here the cache key is the requested point, not the position of the last bon.
            viewModel.mapBonCache.saveMapData(result, zoom, latLng)
            viewModel.postData(viewModel.mapBonMoreFlow, result)
        }
    }

    override fun onFailure(errorMessage: String?) {
        // Failure keeps the same split, so whichever flow the caller collects receives null.
        if (latLng == null) {
            viewModel.postData(viewModel.mapBonFlow, null)
        } else {
            // 更新loading状态
            viewModel.postData(viewModel.loadingStateFlow, 2)
            viewModel.postData(viewModel.mapBonMoreFlow, null)
        }
    }

}
