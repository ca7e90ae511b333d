/*
 * Serves as a disconnect error callback that logs the IMError's code and message at level 2 under
 * the SelfIMClientProxyImpl tag.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.utils.LogUtils

/**
 * Logs the error reported while disconnecting.
 */
internal class DisconnectErrorLogger : (IMError) -> Unit {
    override fun invoke(it: IMError) {
        LogUtils.printLogInfoToList(
            2,
            "SelfIMClientProxyImpl",
            "disconnect: code = ${it.code},msg = ${it.msg}"
        )
    }
}
