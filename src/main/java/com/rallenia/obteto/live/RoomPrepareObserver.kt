/*
 * Resumes a suspended coroutine with the result of an ApiRoomBasePrepare request: 1 and the
 * response on success, the code and null on failure.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomBasePrepare
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 房间准备
 */
class RoomPrepareObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomBasePrepare.Response?>>) :
    BaseProtocolObserver<ApiRoomBasePrepare.Response>() {
    override fun onSuccess(result: ApiRoomBasePrepare.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    /**
     * This observer shows nothing itself on failure; it only returns the code with a null
     * response.
     */
    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
    }
}
