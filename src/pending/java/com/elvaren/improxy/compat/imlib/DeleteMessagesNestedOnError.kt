/*
 * Reports a nested delete failure as onSuccess(false) on an optional ResultCallback and drops the
 * IMError.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.IMError

class DeleteMessagesNestedOnError(private val callback: RongIMClient.ResultCallback<Boolean>?) :
    (IMError) -> Unit {
    override fun invoke(it: IMError) {
        callback?.onSuccess(false)
    }
}
