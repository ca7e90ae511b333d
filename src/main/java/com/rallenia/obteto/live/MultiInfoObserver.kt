/*
 * Converts the room info request callbacks into a coroutine result, resuming the stored
 * continuation with a code and a nullable response.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomMultiInfo
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MultiInfoObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomMultiInfo.Response?>>) :
    BaseProtocolObserver<ApiRoomMultiInfo.Response>() {
    override fun onSuccess(value: ApiRoomMultiInfo.Response) {
        super.onSuccess(value)
        // Success resumes with code 1 and the response.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        // Failure resumes with the server code and null.
        continuation.resume(code to null)
    }

}
