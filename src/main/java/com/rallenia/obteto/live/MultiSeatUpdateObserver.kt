/*
 * Hands the answer to an ApiRoomMultiSeatUpdate request back to a waiting coroutine by resuming
 * the continuation with a code and an optional response.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomMultiSeatUpdate
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 座位更新
 */
class MultiSeatUpdateObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomMultiSeatUpdate.Response?>>) :
    BaseProtocolObserver<ApiRoomMultiSeatUpdate.Response>() {
    override fun onSuccess(result: ApiRoomMultiSeatUpdate.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    /**
     * Failure yields the server code and null, so callers should test the response, not the code,
     * to detect failure.
     */
    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
    }
}
