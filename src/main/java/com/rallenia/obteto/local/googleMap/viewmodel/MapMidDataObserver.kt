/*
 * Resumes a suspended coroutine from network callbacks: success passes the place list through,
 * while failure yields null instead of an exception.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.local.googleMap.bean.MapMidPlaceList
import kotlinx.coroutines.CancellableContinuation

class MapMidDataObserver(private val coroutine: CancellableContinuation<MapMidPlaceList?>) : BaseObserver<MapMidPlaceList>() {

    override fun onSuccess(result: MapMidPlaceList?) {
        // Inactive means cancelled or already resumed, and resuming again would throw.
        if (!coroutine.isActive) return
        coroutine.resumeWith(Result.success(result))
    }

    override fun onFailure(errorMessage: String?) {
        super.onFailure(errorMessage)
        if (!coroutine.isActive) return
        coroutine.resumeWith(Result.success(null))
    }
}
