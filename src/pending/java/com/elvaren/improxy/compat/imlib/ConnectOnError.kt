/*
 * Reports a connect failure by logging the IMError's code and message at error level.
 */
package com.elvaren.improxy.compat.imlib

import android.util.Log
import com.elvaren.improxy.compat.imlib.common.toRongConnectErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.utils.LogUtils

class ConnectOnError(private val connectCallback: RongIMClient.ConnectCallback?) :
    (IMError) -> Unit {
    override fun invoke(it: IMError) {
        LogUtils.printLogInfoToList(
            Log.ERROR, "SelfIMClientProxyImpl",
            "connect: error,code = ${it.code} ,msg = ${it.msg}"
        )
        // toRongConnectErrorCode converts the IMError into the error type that ConnectCallback
        // expects.
        connectCallback?.onError(it.toRongConnectErrorCode())
    }
}
