/*
 * Hands the result of an ApiRoomUserKick request back to a suspended coroutine, pairing 1 with the
 * response or the failure code with null.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomUserKick
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 踢出房间
 */
class UserKickObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomUserKick.Response?>>) :
    BaseProtocolObserver<ApiRoomUserKick.Response>() {
    /**
     * The base onSuccess runs before resuming, so its work comes before the caller continues.
     */
    override fun onSuccess(result: ApiRoomUserKick.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
    }
}
