/*
 * Forwards a success with no result value to the optional core operation callback; a null callback
 * makes it a no-op.
 */
package com.elvaren.improxy.compat.imlib

import io.rong.imlib.IRongCoreCallback

class RemoveConversationsFromTagSuccessHandler(
    private val operationCallback: IRongCoreCallback.OperationCallback?
): () -> Unit {
    override fun invoke() {
        operationCallback?.onSuccess()
    }
}
