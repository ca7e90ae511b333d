/*
 * Reports a finished removal by passing true to the optional callback.
 */
package com.elvaren.improxy.compat.imlib

class RemoveConversationSuccessHandler(
    private val callback: RongIMClient.ResultCallback<Boolean>?
): () -> Unit {
    override fun invoke() {
        callback?.onSuccess(true)
    }
}
