/*
 * Adapts an optional (Int?, String) error callback into a (Ret) -> Unit handler, passing null tips
 * as an empty string.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

/**
 * 从标签中移除会话失败
 */
class RemoveConvFromTagOnError(private val onError: ((Int?, String) -> Unit)?) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        this.onError?.invoke(ret.errorCode, ret.errorTips ?: "")
    }
}
