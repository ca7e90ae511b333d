/*
 * Forwards completion to the optional RongIMClient.OperationCallback. A null callback does
 * nothing.
 */
package com.elvaren.improxy.compat.imlib

class CleanHistoryMessagesSuccess(
    private val callback: RongIMClient.OperationCallback?,
): () -> Unit{
    override fun invoke() {
        callback?.onSuccess()
    }
}
