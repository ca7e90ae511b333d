/*
 * Turns the three purse API calls into suspend functions by resuming a cancellable coroutine from
 * a BaseObserver callback. Requests go through NetworkManager.requestWithPrivacy. No function
 * throws on failure; each resumes with a fallback value instead, so callers only ever see empty or
 * false results.
 */
package com.rallenia.obteto.local.purse

import com.rallenia.obteto.common.net.RetrofitHandler
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.extend.toPostBody
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.purse.purse2.purse.viewmodel.PurseWalletViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.json.JSONObject

object PurseApiRepo {

    /**
     * Built once when the object is first used and shared by all three calls.
     */
    private val api =
        RetrofitHandler.getInstance().createApiWithRetrofit(PurseAPIInterface::class.java)

    /**
     * Resumes with the banner list on success and with an empty list on any failure, so callers
     * cannot tell "no banners" from a failed request.
     */
    suspend fun fetchBanner(): List<PurseWalletViewModel.BannerActive> =
        suspendCancellableCoroutine { cont ->
            NetworkManager.requestWithPrivacy(
                api.fetchBanner(),
                object : BaseObserver<List<PurseWalletViewModel.BannerActive>>() {
                    override fun onSuccess(result: List<PurseWalletViewModel.BannerActive>) {
                        super.onSuccess(result)
                        LogUtils.d("fetchBanner", "result = " + result)
                        cont.resume(result)
                    }

                    override fun onFailure(errorMessage: String?) {
                        super.onFailure(errorMessage)
                        cont.resume(listOf())
                    }
                })
        }

    /**
     * Returns true only for a non-null result whose red_dot_flag is 1; a missing flag defaults to
     * 0, so a missing flag and any failure both give false.
     */
    suspend fun fetchPurseAssetsRedbadge(): Boolean = suspendCancellableCoroutine { cont ->
        NetworkManager.requestWithPrivacy(
            api.fetchPurseAssetsRedbagde(),
            object : BaseObserver<JSONObject>() {
                override fun onSuccess(result: JSONObject?) {
                    super.onSuccess(result)
                    LogUtils.d("fetchPurseAssetsRedbadge", "result = " + result)
                    cont.resume(result != null && result.optInt("red_dot_flag", 0) == 1)
                }

                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    cont.resume(false)
                }
            })
    }

    /**
     * Sends params as a POST body through toPostBody; any success resumes true without reading the
     * returned JSON, and failure resumes false.
     */
    suspend fun presentOwnAssetsForSend(params: Map<String, *>): Boolean =
        suspendCancellableCoroutine { cont ->
            NetworkManager.requestWithPrivacy(
                api.presentOwnAssetsForSend(params.toPostBody()),
                object : BaseObserver<JSONObject>() {
                    override fun onSuccess(result: JSONObject) {
                        super.onSuccess(result)
                        LogUtils.d("presentOwnAssetsForSend", "result = " + result)
                        cont.resume(true)
                    }

                    override fun onFailure(errorMessage: String?) {
                        super.onFailure(errorMessage)
                        cont.resume(false)
                    }
                })
        }
}
