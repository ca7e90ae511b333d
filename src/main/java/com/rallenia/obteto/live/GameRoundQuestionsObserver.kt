/*
 * Lets a coroutine wait for the round questions request by resuming its continuation with a status
 * code and a nullable response.
 */
package com.rallenia.obteto.live

import com.obteto.bonshow.proto.api.APIGetGameRoundQuestions
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 获取回合问题
 */
class GameRoundQuestionsObserver(private val continuation: CancellableContinuation<Pair<@JvmSuppressWildcards Int, APIGetGameRoundQuestions.Response?>>) :
    BaseProtocolObserver<APIGetGameRoundQuestions.Response>() {
    override fun onSuccess(value: APIGetGameRoundQuestions.Response) {
        super.onSuccess(value)
        // Code 1 marks success and carries the response.
        continuation.resume(1 to value)
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        // On failure the server's own code is forwarded with a null response.
        continuation.resume(code to null)
    }

}
