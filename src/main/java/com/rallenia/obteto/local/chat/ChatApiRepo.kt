/*
 * Turns the chat Retrofit calls into suspend functions: each one sends its request through
 * NetworkManager.requestWithPrivacy and suspends until the BaseObserver callback resumes it.
 * Failures are not thrown but resumed with a fallback value, false or null, so callers always get
 * a result.
 */
package com.rallenia.obteto.local.chat

import com.rallenia.obteto.common.net.RetrofitHandler
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.chat.ui.bean.MatchListBean
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resume

object ChatApiRepo {
    /**
     * Created once, when the object is first used, and shared by both methods.
     */
    private val api = RetrofitHandler.getInstance()
        .createApiWithRetrofit(ChatAPIInterface::class.java)

    suspend fun fetchAssetsUpdate(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            NetworkManager.requestWithPrivacy(api.fetchAssetsBackgroundUpdateReddot(), object : BaseObserver<JSONObject>() {
                override fun onSuccess(result: JSONObject) {
                    super.onSuccess(result)
                    // optBoolean yields false when the reddot key is missing or not a boolean, so
                    // an absent flag reads as no update.
                    continuation.resume(result.optBoolean("reddot"))
                }

                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    continuation.resume(false)
                }
            })
        }
    }

    suspend fun fetchSoulmateRecommandList(lastId: String): MatchListBean? {
        return suspendCancellableCoroutine { continuation ->
            NetworkManager.requestWithPrivacy(api.fetchSoulmateRecommandList(lastId), object : BaseObserver<MatchListBean>() {
                override fun onSuccess(result: MatchListBean) {
                    super.onSuccess(result)
                    continuation.resume(result)
                }

                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    // A null result tells the caller that the request failed.
                    continuation.resume(null)
                }
            })
        }
    }
}
