/*
 * Adapts a battery-list network callback to a suspended coroutine, which resumes once with either
 * the list or null.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.local.googleMap.bean.MapBatteryBean
import com.rallenia.obteto.local.googleMap.bean.MapBatteryList
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetBatteryObserver(
    private val continuation: CancellableContinuation<List<MapBatteryBean>?>
) : BaseObserver<MapBatteryList>() {

    override fun onSuccess(result: MapBatteryList?) {
        // A null response or a null list becomes an empty list, so an empty success differs from a
        // failure, which gives null.
        continuation.resume(result?.list ?: emptyList())
    }

    override fun onFailure(errorMessage: String?) {
        continuation.resume(null)
    }
}
