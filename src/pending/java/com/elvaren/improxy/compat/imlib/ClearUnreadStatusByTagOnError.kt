/*
 * Translates an IMError into a CoreErrorCode and reports it to an optional
 * ResultCallback<Boolean>. The code first becomes a RongIMClient.ErrorCode, and that constant's
 * number is then looked up again in IRongCoreEnum.CoreErrorCode.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

class ClearUnreadStatusByTagOnError(
    private val resultCallback: IRongCoreCallback.ResultCallback<Boolean>?
) : Function1<IMError, Unit> {
    override fun invoke(errorCode: IMError) {
        resultCallback?.onError(
            when (errorCode.code) {
                // A block relation is reported as REJECTED_BY_BLACKLIST instead of being looked up
                // by its number.
                ErrorCode.BLOCK_RELATION.code -> {
                    RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                }
                ErrorCode.BLOCK_RELATION.code -> {
                    RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                }
                else -> {
                    RongIMClient.ErrorCode.valueOf(errorCode.code)
                }
            }.code.let {
                IRongCoreEnum.CoreErrorCode.valueOf(it)
            }
        )
    }
}
