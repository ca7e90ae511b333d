/*
 * Resumes a waiting coroutine with the result of an ApiRoomBaseClose request, pairing a status
 * code with the response or null.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomBaseClose
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 房间关闭
 */
class RoomCloseObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomBaseClose.Response?>>) :
    BaseProtocolObserver<ApiRoomBaseClose.Response>() {
    override fun onSuccess(result: ApiRoomBaseClose.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    /**
     * If the continuation was already cancelled, resume is ignored and the result is dropped.
     */
    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
    }
}
