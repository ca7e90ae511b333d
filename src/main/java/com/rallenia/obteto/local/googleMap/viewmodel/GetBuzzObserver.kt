/*
 * Adapts a buzz-list network callback to a suspended coroutine, which resumes once with either the
 * list or null.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.local.googleMap.bean.MapBuzzBean
import com.rallenia.obteto.local.googleMap.bean.MapBuzzList
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetBuzzObserver(
    private val continuation: CancellableContinuation<List<MapBuzzBean>?>
) : BaseObserver<MapBuzzList>() {

    override fun onSuccess(result: MapBuzzList?) {
        // A null response or a null list becomes an empty list, so an empty success differs from a
        // failure, which gives null.
        continuation.resume(result?.list ?: emptyList())
    }

    override fun onFailure(errorMessage: String?) {
        continuation.resume(null)
    }
}
