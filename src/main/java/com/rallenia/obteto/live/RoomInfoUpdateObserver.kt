/*
 * Turns the ApiRoomInfoUpdate callback into a coroutine result of code and response, and on
 * failure also hands the reason to LiveNetRequestManager.toastError.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomInfoUpdate
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 基本信息更新
 */
class RoomInfoUpdateObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomInfoUpdate.Response?>>) :
    BaseProtocolObserver<ApiRoomInfoUpdate.Response>() {
    override fun onSuccess(result: ApiRoomInfoUpdate.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    /**
     * Resuming comes before the toast, so the caller is released even if toastError throws.
     */
    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
        LiveNetRequestManager.toastError(reason)
    }
}
