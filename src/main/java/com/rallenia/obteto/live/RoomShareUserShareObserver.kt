/*
 * Resumes a coroutine with the outcome of an ApiRoomUserInvite request, as 1 with the response on
 * success or the failure code with null.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.ApiRoomUserInvite
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 直播间分享
 */
class RoomShareUserShareObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomUserInvite.Response?>>) :
    BaseProtocolObserver<ApiRoomUserInvite.Response>() {
    /**
     * The response type here is ApiRoomUserInvite from the api package, not api.party.
     */
    override fun onSuccess(result: ApiRoomUserInvite.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
    }
}
