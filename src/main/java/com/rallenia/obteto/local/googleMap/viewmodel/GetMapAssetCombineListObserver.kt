/*
 * Merges a combined asset-cluster response into the view model's shared assetList and posts that
 * list on assetListFlow. A first load replaces the contents and a load-more appends to them.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.local.googleMap.bean.MapAssetCombineListBean

class GetMapAssetCombineListObserver(
    private val isLoadMore: Boolean,
    private val viewModel: MapViewModel
) : BaseObserver<MapAssetCombineListBean>() {

    override fun onSuccess(result: MapAssetCombineListBean?) {
        // With 40 items held, a load-more page of 20 gives 60 items, while a fresh load of 20
        // gives 20.
        if (isLoadMore.not()) {
            viewModel.assetList.clear()
        }
        result?.activityClusters?.let { list ->
            viewModel.assetList.addAll(list)
        }
        viewModel.postData(viewModel.assetListFlow, viewModel.assetList)
    }

    override fun onFailure(errorMessage: String?) {
        // On failure the unchanged list is posted, so collectors still get a value.
        viewModel.postData(viewModel.assetListFlow, viewModel.assetList)
    }

}
