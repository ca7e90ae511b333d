/*
 * Reports a failed sent-status update as onSuccess(false) on an optional Boolean callback,
 * ignoring the error.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.IMError
import io.rong.imlib.RongIMClient

class SentStatusErrorCallback(private val callback: RongIMClient.ResultCallback<Boolean>?) :
    (IMError) -> Unit {
    override fun invoke(error: IMError) {
        callback?.onSuccess(false)
    }
}
