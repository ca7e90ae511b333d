/*
 * Turns the callback-based kick request into a coroutine result by resuming the waiting caller
 * with a status code and a nullable response.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomMultiKick
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MultiKickObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomMultiKick.Response?>>) :
    BaseProtocolObserver<ApiRoomMultiKick.Response>() {
    override fun onSuccess(value: ApiRoomMultiKick.Response) {
        super.onSuccess(value)
        // Code 1 marks success, after the base handler.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        // Failure forwards the server code with null.
        continuation.resume(code to null)
    }

}
