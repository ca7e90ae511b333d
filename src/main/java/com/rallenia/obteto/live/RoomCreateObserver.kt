/*
 * Resumes a coroutine with the outcome of an ApiRoomBaseCreate request, and on failure also passes
 * the reason to LiveNetRequestManager.toastError.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomBaseCreate
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 创建房间
 */
class RoomCreateObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomBaseCreate.Response?>>) :
    BaseProtocolObserver<ApiRoomBaseCreate.Response>() {

    override fun onSuccess(result: ApiRoomBaseCreate.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
        // The toast is requested after the continuation is resumed, and it uses reason rather than
        // msg.
        LiveNetRequestManager.toastError(reason)
    }
}
