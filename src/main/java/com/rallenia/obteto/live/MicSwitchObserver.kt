/*
 * Lets a coroutine await the mic switch request, resuming it with a status code paired with the
 * response or with null.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicSwitch
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MicSwitchObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomMultiMicSwitch.Response?>>) :
    BaseProtocolObserver<ApiRoomMultiMicSwitch.Response>() {
    override fun onSuccess(value: ApiRoomMultiMicSwitch.Response) {
        super.onSuccess(value)
        // The base handler runs first, then success resumes with code 1.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        // On failure the server code comes back with null.
        continuation.resume(code to null)
    }

}
