/*
 * Bridges BaseObserver callbacks to a coroutine: success and failure both resume the waiting
 * publish call with the response entity, so failures are returned rather than thrown.
 */
package com.ralvifen.ugc.interceptor

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PublishResponseCallback(val continuation: Continuation<BaseResponseEntity<Any>>): BaseObserver<Any>() {

    override fun onFailure(result: BaseResponseEntity<Any>) {
        super.onFailure(result)
        continuation.resume(result)
    }

    override fun onSuccess(result: BaseResponseEntity<Any>) {
        continuation.resume(result)
    }
}
