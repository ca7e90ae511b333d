/*
 * Resumes a coroutine waiting on the apply request with a code and a nullable response, and also
 * shows an error message when the request fails.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomMultiApply
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MultiApplyObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomMultiApply.Response?>>) :
    BaseProtocolObserver<ApiRoomMultiApply.Response>() {
    override fun onSuccess(value: ApiRoomMultiApply.Response) {
        super.onSuccess(value)
        // Success resumes with code 1.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        continuation.resume(code to null)
        // The toast is shown after the waiting caller has been resumed, and it gets the raw
        // reason, which may be null.
        LiveNetRequestManager.toastError(reason)
    }
}
