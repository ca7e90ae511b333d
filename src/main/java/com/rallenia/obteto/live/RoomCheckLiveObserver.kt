/*
 * Converts the ApiRoomBaseCheckLive callback into a resumed coroutine value, so a caller suspended
 * on the continuation receives a code and a nullable response.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomBaseCheckLive
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 房间检查
 */
class RoomCheckLiveObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomBaseCheckLive.Response?>>) :
    BaseProtocolObserver<ApiRoomBaseCheckLive.Response>() {
    override fun onSuccess(result: ApiRoomBaseCheckLive.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    /**
     * Success always reports 1, but failure passes on whatever code this callback receives.
     */
    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
    }
}
