/*
 * Suspends a coroutine until an ApiRoomMultiRefuse request answers, then resumes its continuation
 * once with a status and response pair.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomMultiRefuse
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 多人拒绝
 */
class MultiRefuseObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomMultiRefuse.Response?>>) :
    BaseProtocolObserver<ApiRoomMultiRefuse.Response>() {
    /**
     * The base handling runs first, and success is reported as 1 paired with the response.
     */
    override fun onSuccess(result: ApiRoomMultiRefuse.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
    }
}
