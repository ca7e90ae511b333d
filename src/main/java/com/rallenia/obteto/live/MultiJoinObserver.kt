/*
 * Resumes a coroutine waiting on the join request with a code and a nullable response, and shows
 * an error message when the request fails.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomMultiJoin
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MultiJoinObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomMultiJoin.Response?>>) :
    BaseProtocolObserver<ApiRoomMultiJoin.Response>() {
    override fun onSuccess(value: ApiRoomMultiJoin.Response) {
        super.onSuccess(value)
        // Success resumes with code 1.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        continuation.resume(code to null)
        // The toast runs after the caller is resumed and receives the reason unchanged, which may
        // be null.
        LiveNetRequestManager.toastError(reason)
    }
}
