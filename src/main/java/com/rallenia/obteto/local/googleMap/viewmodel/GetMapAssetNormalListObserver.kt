/*
 * Merges a normal asset-list response's activities into the view model's shared assetList and
 * posts that list on assetListFlow. A first load clears the list and a load-more appends to it.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.local.googleMap.bean.MapAssetNormalListBean

class GetMapAssetNormalListObserver(
    private val isLoadMore: Boolean,
    private val viewModel: MapViewModel
) : BaseObserver<MapAssetNormalListBean>() {

    override fun onSuccess(result: MapAssetNormalListBean?) {
        // With 10 items held, a fresh page of 5 leaves 5 and a load-more page of 5 gives 15.
        if (isLoadMore.not()) {
            viewModel.assetList.clear()
        }
        result?.activities?.let { list ->
            viewModel.assetList.addAll(list)
        }
        viewModel.postData(viewModel.assetListFlow, viewModel.assetList)
    }

    override fun onFailure(errorMessage: String?) {
        // On failure the current list is posted again, so the screen can leave its waiting state.
        viewModel.postData(viewModel.assetListFlow, viewModel.assetList)
    }

}
