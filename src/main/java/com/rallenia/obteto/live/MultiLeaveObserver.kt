/*
 * Bridges the leave request to a suspended coroutine by resuming it with a status code paired with
 * the response, or null on failure.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomMultiLeave
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MultiLeaveObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomMultiLeave.Response?>>) :
    BaseProtocolObserver<ApiRoomMultiLeave.Response>() {
    override fun onSuccess(value: ApiRoomMultiLeave.Response) {
        super.onSuccess(value)
        // The base handler runs first, then success resumes with code 1.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        // The failure code is returned with a null response.
        continuation.resume(code to null)
    }

}
