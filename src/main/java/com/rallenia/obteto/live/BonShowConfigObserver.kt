/*
 * Adapts the game room resources config request to a suspending call by resuming the stored
 * continuation once a callback arrives.
 */
package com.rallenia.obteto.live

import com.obteto.bonshow.proto.api.APIGameRoomResourcesConfig
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BonShowConfigObserver(private val continuation: CancellableContinuation<Pair<@ParameterName(
    name = "code"
) Int, APIGameRoomResourcesConfig.Response?>>) :
    BaseProtocolObserver<APIGameRoomResourcesConfig.Response>() {
    override fun onSuccess(value: APIGameRoomResourcesConfig.Response) {
        super.onSuccess(value)
        // Success is reported as code 1 paired with the response, after the base handler has run.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        // The failure code is returned with null, so callers check the response before using it.
        continuation.resume(code to null)
    }

}
