/*
 * Reports a completed nested delete as onSuccess(true) on an optional ResultCallback.
 */
package com.elvaren.improxy.compat.imlib

class DeleteMessagesNestedOnSuccess(private val callback: RongIMClient.ResultCallback<Boolean>?) :
    () -> Unit {
    override fun invoke() {
        callback?.onSuccess(true)
    }
}
