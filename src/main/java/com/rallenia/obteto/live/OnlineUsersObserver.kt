/*
 * Resumes a suspended coroutine with the outcome of an ApiRoomOnlineUsers request, as a pair of
 * status and response.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomOnlineUsers
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 在线用户列表
 */
class OnlineUsersObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomOnlineUsers.Response?>>) :
    BaseProtocolObserver<ApiRoomOnlineUsers.Response>() {
    /**
     * A second resume throws IllegalStateException, so the base class must call only one of these
     * callbacks per request.
     */
    override fun onSuccess(result: ApiRoomOnlineUsers.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
    }
}
