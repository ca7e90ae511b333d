/*
 * Bridges the auto switch request to a suspended coroutine by resuming it with a status code
 * paired with the response or null.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomMultiAutoSwitch
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MultiAutoSwitchObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomMultiAutoSwitch.Response?>>) :
    BaseProtocolObserver<ApiRoomMultiAutoSwitch.Response>() {
    override fun onSuccess(value: ApiRoomMultiAutoSwitch.Response) {
        super.onSuccess(value)
        // Code 1 marks success after the base handler runs.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        // The failure code is returned with a null response.
        continuation.resume(code to null)
    }

}
