/*
 * Reports a completed delete as onSuccess(true) on an optional ResultCallback.
 */
package com.elvaren.improxy.compat.imlib

class DeleteMessagesOnSuccess(private val callback: RongIMClient.ResultCallback<Boolean>?) :
    () -> Unit {
    override fun invoke() {
        callback?.onSuccess(true)
    }
}
