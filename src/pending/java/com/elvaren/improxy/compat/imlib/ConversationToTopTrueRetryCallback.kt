/*
 * Reports true through onSuccess of an optional Boolean callback; null is skipped.
 */
package com.elvaren.improxy.compat.imlib

import io.rong.imlib.RongIMClient

class ConversationToTopTrueRetryCallback(private val callback: RongIMClient.ResultCallback<Boolean>?) :
    () -> Unit {
    override fun invoke() {
        callback?.onSuccess(true)
    }
}
