/*
 * Signals a completed remote message delete to an optional OperationCallback through its
 * onSuccess.
 */
package com.elvaren.improxy.compat.imlib

class DeleteRemoteMessagesOnSuccess(
    private val callback: RongIMClient.OperationCallback?
) : Function0<Unit> {
    override fun invoke() {
        callback?.onSuccess()
    }
}
