/*
 * Turns the callback-based request that cancels an application into a coroutine result, a status
 * code paired with a nullable response.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomMultiApplyCancel
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MultiApplyCancelObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomMultiApplyCancel.Response?>>) :
    BaseProtocolObserver<ApiRoomMultiApplyCancel.Response>() {
    override fun onSuccess(value: ApiRoomMultiApplyCancel.Response) {
        super.onSuccess(value)
        // Success is reported as code 1 with the response.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        // Failure forwards the server code with a null response.
        continuation.resume(code to null)
    }

}
