/*
 * Delivers the ApiRoomBaseConfig response to a suspended caller through its continuation: 1 with
 * the response, or the failure code with null.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomBaseConfig
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 房间配置
 */
class RoomConfigObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomBaseConfig.Response?>>) :
    BaseProtocolObserver<ApiRoomBaseConfig.Response>() {
    /**
     * Calling super first keeps the base class's success handling ahead of the caller's
     * resumption.
     */
    override fun onSuccess(result: ApiRoomBaseConfig.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
    }
}
