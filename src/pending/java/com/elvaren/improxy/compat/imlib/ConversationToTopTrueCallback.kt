/*
 * Reports true through onSuccess to an optional Boolean result callback; a null callback is
 * skipped.
 */
package com.elvaren.improxy.compat.imlib

import io.rong.imlib.RongIMClient

/**
 *
 * @description 会话toTop操作成功的回调
 */
class ConversationToTopTrueCallback(private val callback: RongIMClient.ResultCallback<Boolean>?) :
    () -> Unit {
    override fun invoke() {
        callback?.onSuccess(true)
    }
}
