/*
 * Turns any delete error into onSuccess(false) on an optional ResultCallback; the IMError itself
 * is discarded.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.IMError

class DeleteMessagesOnError(private val callback: RongIMClient.ResultCallback<Boolean>?) :
    (IMError) -> Unit {
    override fun invoke(it: IMError) {
        callback?.onSuccess(false)
    }
}
