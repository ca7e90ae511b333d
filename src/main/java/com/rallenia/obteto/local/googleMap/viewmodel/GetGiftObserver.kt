/*
 * Resumes a suspended gift request with the response's activity clusters, using an empty list for
 * a null response, or with null on failure.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster
import com.rallenia.obteto.local.googleMap.bean.MapAssetNormalListBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetGiftObserver(
    private val continuation: CancellableContinuation<List<ActivityCluster>?>,
    private val viewModel: MapViewModel,
) : BaseObserver<MapAssetNormalListBean>() {

    override fun onSuccess(result: MapAssetNormalListBean?) {
        continuation.resume(result?.activities ?: emptyList())
    }

    override fun onFailure(errorMessage: String?) {
        // Only the failure path sets buzzLoading to false here; onSuccess leaves it as it is.
        viewModel.buzzLoading = false
        continuation.resume(null)
    }
}
