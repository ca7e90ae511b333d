/*
 * Turns the callback-style room block list request into a coroutine result by resuming the waiting
 * caller with a status code and a nullable response.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomUserActionForbitList
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 房间屏蔽列表观察者
 */
class BlockListObserver(private val continuation: CancellableContinuation<Pair<@JvmSuppressWildcards Int, ApiRoomUserActionForbitList.Response?>>) :
    BaseProtocolObserver<ApiRoomUserActionForbitList.Response>() {
    override fun onSuccess(value: ApiRoomUserActionForbitList.Response) {
        super.onSuccess(value)
        // The base handler runs first, then success resumes with code 1.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        // On failure the server code is passed on with a null response.
        continuation.resume(code to null)
    }

}
