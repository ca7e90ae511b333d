/*
 * Turns every request error into one generic network-failure message passed to onFailure. HTTP 499
 * responses are dropped without calling onFailure.
 */
package com.rallenia.obteto.local.unity.utils

import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.net.adapter.BaseObserver
import retrofit2.HttpException

abstract class UnityNetworkObserver<T> : BaseObserver<T>() {
    override fun onError(e: Throwable) {
        if (e is HttpException && e.code() == 499) return
        onFailure(YacBaseApplication.context.getString(R.string.global_toast_network_popup_error))
    }
}
