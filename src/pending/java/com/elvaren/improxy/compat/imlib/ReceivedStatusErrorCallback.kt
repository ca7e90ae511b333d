/*
 * Reports a failed status update as onSuccess(false) on an optional Boolean callback, ignoring the
 * IMError's content.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.IMError
import io.rong.imlib.RongIMClient

/**
 * 设置消息状态失败监听器
 */
class ReceivedStatusErrorCallback(private val callback: RongIMClient.ResultCallback<Boolean>?) :
    (IMError) -> Unit {
    override fun invoke(error: IMError) {
        callback?.onSuccess(false)
    }
}
