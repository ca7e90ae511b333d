/*
 * Bridges the ApiRoomUserQuit callback to a coroutine by resuming its continuation once with a
 * status and a nullable response.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomUserQuit
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 退出房间
 */
class RoomQuitObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomUserQuit.Response?>>) :
    BaseProtocolObserver<ApiRoomUserQuit.Response>() {
    override fun onSuccess(result: ApiRoomUserQuit.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    /**
     * The continuation must not have been resumed elsewhere, or this resume throws
     * IllegalStateException.
     */
    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
    }
}
