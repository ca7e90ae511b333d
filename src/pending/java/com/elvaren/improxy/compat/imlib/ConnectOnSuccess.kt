/*
 * Reports a successful connect by logging the user id at verbose level. It then passes the same id
 * to an optional ConnectCallback's onSuccess.
 */
package com.elvaren.improxy.compat.imlib

import android.util.Log
import com.elvaren.momarsd.clientlike.utils.LogUtils

class ConnectOnSuccess(private val connectCallback: RongIMClient.ConnectCallback?) :
    (String) -> Unit {
    override fun invoke(it: String) {
        LogUtils.printLogInfoToList(
            Log.VERBOSE, "SelfIMClientProxyImpl",
            "connect: success,userId = $it"
        )
        connectCallback?.onSuccess(it)
    }
}
