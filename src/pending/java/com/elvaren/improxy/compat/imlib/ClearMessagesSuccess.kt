/*
 * Reports success as onSuccess(true) to the optional RongIMClient.ResultCallback. A null callback
 * does nothing.
 */
package com.elvaren.improxy.compat.imlib

class ClearMessagesSuccess(
    private val callback: RongIMClient.ResultCallback<Boolean?>?,
): () -> Unit {
        override fun invoke() {
            callback?.onSuccess(true)
        }

    }
