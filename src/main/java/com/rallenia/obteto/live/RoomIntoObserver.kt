/*
 * Resumes a coroutine waiting on an ApiRoomUserInto request with a code and response pair, and
 * passes failure reasons to LiveNetRequestManager.toastError.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomUserInto
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 进入房间
 */
class RoomIntoObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomUserInto.Response?>>) :
    BaseProtocolObserver<ApiRoomUserInto.Response>() {
    override fun onSuccess(result: ApiRoomUserInto.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    /**
     * msg goes only to the base class: the caller gets the code, and the toast gets the reason.
     */
    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
        LiveNetRequestManager.toastError(reason)
    }
}
