/*
 * Turns a Ret into a call to an optional (Int?, String) callback with its code and tips.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

/**
 * 删除标签失败
 */
class RemoveTagOnError(private val onError: ((Int?, String) -> Unit)?) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        this.onError?.invoke(ret.errorCode, ret.errorTips ?: "")
    }
}
