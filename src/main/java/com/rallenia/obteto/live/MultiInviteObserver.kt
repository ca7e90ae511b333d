/*
 * Lets a coroutine await the invite request, resuming it with a status code paired with the
 * response or with null.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomMultiInvite
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MultiInviteObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomMultiInvite.Response?>>) :
    BaseProtocolObserver<ApiRoomMultiInvite.Response>() {
    override fun onSuccess(value: ApiRoomMultiInvite.Response) {
        super.onSuccess(value)
        // Success is reported as code 1 after the base handler.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        // On failure the server code comes back with null.
        continuation.resume(code to null)
    }

}
