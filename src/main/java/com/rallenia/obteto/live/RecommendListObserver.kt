/*
 * Wraps an ApiRoomRecommandList request for coroutine callers: success resumes the continuation
 * with 1 and the response, and failure with the code and null.
 */
package com.rallenia.obteto.live

import com.obteto.liveroom.proto.api.party.ApiRoomRecommandList
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 推荐列表
 */
class RecommendListObserver(private val continuation: CancellableContinuation<Pair<Int, ApiRoomRecommandList.Response?>>) :
    BaseProtocolObserver<ApiRoomRecommandList.Response>() {
    override fun onSuccess(result: ApiRoomRecommandList.Response) {
        super.onSuccess(result)
        continuation.resume(1 to result)
    }

    /**
     * The super call runs before resuming, so the base failure handling finishes first.
     */
    override fun onFailure(code: Int, reason: String, msg: String) {
        super.onFailure(code, reason,  msg)
        continuation.resume(code to null)
    }
}
