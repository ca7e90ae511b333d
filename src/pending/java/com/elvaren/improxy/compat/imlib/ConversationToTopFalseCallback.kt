/*
 * Reports false through onSuccess, never onError, to an optional Boolean result callback.
 */
package com.elvaren.improxy.compat.imlib

import io.rong.imlib.RongIMClient

/**
 *
 * @description 会话置顶操作失败回调
 */
class ConversationToTopFalseCallback(private val callback: RongIMClient.ResultCallback<Boolean>?) :
    () -> Unit {
    override fun invoke() {
        callback?.onSuccess(false)
    }
}
