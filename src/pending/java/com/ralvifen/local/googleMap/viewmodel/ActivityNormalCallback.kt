/*
 * Receives the normal-activity response and refreshes the view model's shared assetList, then
 * posts that list to activityFlow. loadMore decides whether the list is replaced or appended to.
 */
package com.ralvifen.local.googleMap.viewmodel

import com.ralvifen.local.googleMap.bean.MapAssetNormalListBean
import unnamed.ApiCallback

class ActivityNormalCallback(
    private val loadMore: Boolean,
    private val model: MapViewModel
) : ApiCallback<MapAssetNormalListBean>() {

    override fun onSuccess(t: MapAssetNormalListBean?) {
        // On a first load the old entries are dropped. On load-more the new activities are
        // appended.
        if (!loadMore) model.assetList.clear()
        t?.activities?.let { model.assetList.addAll(it) }
        model.postData(model.activityFlow, model.assetList)
    }

    /**
     * Failure re-posts the unchanged list, so collectors still get an emission.
     */
    override fun onFailure(p0: String?) = model.postData(model.activityFlow, model.assetList)
}
