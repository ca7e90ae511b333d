/*
 * Reports a successful status update as onSuccess(true) on an optional Boolean callback.
 */
package com.elvaren.improxy.compat.imlib

import io.rong.imlib.RongIMClient

/**
 * 设置消息状态成功监听器
 */
class ReceivedStatusSuccessCallback(private val callback: RongIMClient.ResultCallback<Boolean>?) :
    () -> Unit {
    override fun invoke() {
        callback?.onSuccess(true)
    }
}
