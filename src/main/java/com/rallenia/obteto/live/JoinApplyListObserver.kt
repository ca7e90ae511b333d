/*
 * Resumes a coroutine waiting for the join application list with a pair of a status code and the
 * response, or null when the request fails.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomJoinApplyList
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 申请列表
 */
class JoinApplyListObserver(private val continuation: CancellableContinuation<Pair<@JvmSuppressWildcards Int, ApiRoomJoinApplyList.Response?>>) :
    BaseProtocolObserver<ApiRoomJoinApplyList.Response>() {
    override fun onSuccess(value: ApiRoomJoinApplyList.Response) {
        super.onSuccess(value)
        // Success is reported as code 1.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        // The failure code is returned unchanged with null.
        continuation.resume(code to null)
    }

}
