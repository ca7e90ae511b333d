/*
 * Receives the combined-activity response and refreshes the view model's shared assetList, then
 * posts that list to activityFlow. loadMore decides whether the list is replaced or appended to.
 */
package com.ralvifen.local.googleMap.viewmodel

import com.ralvifen.local.googleMap.bean.MapAssetCombineListBean
import unnamed.ApiCallback

class ActivityCombineCallback(
    private val loadMore: Boolean,
    private val model: MapViewModel
) : ApiCallback<MapAssetCombineListBean>() {

    override fun onSuccess(t: MapAssetCombineListBean?) {
        // On a first load the old entries are dropped. On load-more the new clusters are appended.
        if (!loadMore) model.assetList.clear()
        t?.activityClusters?.let { model.assetList.addAll(it) }
        model.postData(model.activityFlow, model.assetList)
    }

    /**
     * Failure re-posts the unchanged list, so collectors still get an emission.
     */
    override fun onFailure(p0: String?) = model.postData(model.activityFlow, model.assetList)
}
