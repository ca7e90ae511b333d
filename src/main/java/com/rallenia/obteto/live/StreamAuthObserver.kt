/*
 * Resumes a coroutine suspended on an ApiRoomUserStreamAuth request with a code and a nullable
 * response once the base observer reports back.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomUserStreamAuth
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 流授权
 */
class StreamAuthObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomUserStreamAuth.Response?>>) :
    BaseProtocolObserver<ApiRoomUserStreamAuth.Response>() {
    override fun onSuccess(result: ApiRoomUserStreamAuth.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    /**
     * A failure is recognised by the null response, and the code is whatever the failure callback
     * received.
     */
    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
    }
}
