/*
 * Supplies mall data as JSON to BusinessService by turning callback-style network requests into
 * suspend functions. Each fetch wraps a Retrofit Observable from the shared api proxy in
 * suspendCancellableCoroutine, passes it with an observer to NetworkManager.requestWithPrivacy,
 * and resumes from that observer. Failures resume with an empty JSONObject, so callers get an
 * empty object instead of an exception. Only the carousel fetch keeps state.
 */
package com.rallenia.obteto.business

import com.rallenia.obteto.common.net.RetrofitHandler
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.purse.model.MallTipsBean
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resume

/**
 * Process-wide singleton; the Retrofit API proxy is created once, when the object is first
 * accessed.
 */
// Mended: the calls named NetworkManager.w, which exists nowhere; requestWithPrivacy is its (Observable, BaseObserver) call.
object BusinessRepo {

    private val api = RetrofitHandler.getInstance()
        .createApiWithRetrofit(BusinessRequestProtocolApi::class.java)

    /**
     * Stays null until a carousel fetch succeeds with a non-null body. Failures leave it null, so
     * the next call sends the request again.
     */
    private var enconomyCarouselData: JSONObject? = null

    suspend fun fetchEnconomyCarouselData(): JSONObject {
        // On a cache hit the value returns at once and no request is made. This is the only fetch
        // that skips the network.
        return enconomyCarouselData ?: suspendCancellableCoroutine {
            NetworkManager.requestWithPrivacy(api.fetchEconomyMallNews(), object : BaseObserver<JSONObject>() {
                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    it.resume(JSONObject())
                }

                override fun onSuccess(result: BaseResponseEntity<JSONObject?>) {
                    super.onSuccess(result)
                    // A success with a null body stores null, so nothing is cached and the caller
                    // gets a fresh empty JSONObject.
                    enconomyCarouselData = result.result
                    it.resume(result.result ?: JSONObject())
                }
            })
        }
    }

    suspend fun fetchMallActivity(): JSONObject {
        return suspendCancellableCoroutine {
            NetworkManager.requestWithPrivacy(api.fetchMallTips(), object : BaseObserver<MallTipsBean>() {
                override fun onSuccess(result: MallTipsBean) {
                    // The bean goes through toJson and is parsed back, so callers get a JSONObject
                    // like the other fetches return.
                    it.resume(JSONObject(result.toJson()))
                }

                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    it.resume(JSONObject())
                }
            })
        }
    }

    /**
     * Never cached: every call sends a new request.
     */
    suspend fun fetchMallRedbadge(): JSONObject {
        return suspendCancellableCoroutine {
            NetworkManager.requestWithPrivacy(api.fetchMallRedbadge(), object : BaseObserver<JSONObject>() {
                override fun onSuccess(result: JSONObject) {
                    it.resume(result)
                }

                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    it.resume(JSONObject())
                }
            })
        }
    }
}
