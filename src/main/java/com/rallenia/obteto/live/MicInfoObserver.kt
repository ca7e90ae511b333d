/*
 * Converts the mic info request callbacks into a coroutine result by resuming the stored
 * continuation with a code and a nullable response.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicInfo
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MicInfoObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomMultiMicInfo.Response?>>) :
    BaseProtocolObserver<ApiRoomMultiMicInfo.Response>() {
    override fun onSuccess(value: ApiRoomMultiMicInfo.Response) {
        super.onSuccess(value)
        // Success resumes with code 1 after the base handler.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        // Failure resumes with the server code and null.
        continuation.resume(code to null)
    }

}
