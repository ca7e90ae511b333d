/*
 * Bridges the room invite URL request to a suspended coroutine by resuming it with a code and a
 * response that is null on failure.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.ApiRoomInfoInviteUrl
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 房间邀请URL
 */
class InviteUrlObserver(private val continuation: CancellableContinuation<Pair<@ParameterName(
    name = "code"
) Int, ApiRoomInfoInviteUrl.Response?>>) :
    BaseProtocolObserver<ApiRoomInfoInviteUrl.Response>() {
    override fun onSuccess(value: ApiRoomInfoInviteUrl.Response) {
        super.onSuccess(value)
        // After the base handler runs, success resumes with code 1.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        // The failure code goes back with null, and reason and msg are not passed on.
        continuation.resume(code to null)
    }

}
