/*
 * Wraps three protobuf visitor-log requests as suspend functions that return the decoded response
 * or null. Each function serialises its request to bytes and sends it as an application/x-protobuf
 * body through the Retrofit-built api and NetworkManager.requestProtocolWithPrivacy. It then
 * suspends until the observer calls back. Success resumes the caller with the result and failure
 * resumes it with null, so callers see a failure only as a null value and never get the error
 * message.
 */
package com.rallenia.obteto.business.visitor_log

import com.obteto.visitor.proto.api.ApiVisitorInfoGet
import com.obteto.visitor.proto.api.ApiVisitorLookmeList
import com.obteto.visitor.proto.api.ApiVisitorSeenList
import com.rallenia.obteto.business.BusinessRequestProtocolApi
import com.rallenia.obteto.common.net.RetrofitHandler
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.http.NetworkManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

// Mended: the calls named NetworkManager.x, which exists nowhere; requestProtocolWithPrivacy is its (Observable, BaseProtocolObserver) call.
object VisitorLogRepo {

    /**
     * Created once, when the object is first used, and shared by all three requests.
     */
    private val api = RetrofitHandler.getInstance().createApiWithRetrofit(BusinessRequestProtocolApi::class.java)

    /**
     * Sends a request built with no fields set, so the counts depend only on the server's
     * response.
     */
    suspend fun fetchVisitorLogCount(): ApiVisitorInfoGet.Response? {
        // Bridges the observer callback into the coroutine: the caller stays suspended until
        // onSuccess or onFailure resumes it.
        return suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(
                api.fetchVisitorLogCount(ApiVisitorInfoGet.Request.newBuilder().build().toByteArray().toRequestBody(
                    "application/x-protobuf".toMediaTypeOrNull()
                )),
                object : BaseProtocolObserver<ApiVisitorInfoGet.Response>(){
                    override fun onSuccess(result: ApiVisitorInfoGet.Response?) {
                        // The base class handling runs before the resume, so it finishes before
                        // the suspended caller continues.
                        super.onSuccess(result)
                        continuation.resume(result)
                    }

                    override fun onFailure(errorMessage: String) {
                        super.onFailure(errorMessage)
                        // A failure becomes null; the error message reaches only the base class
                        // and is dropped here.
                        continuation.resume(null)
                    }
                }
            )
        }
    }

    /**
     * Takes a ready-built request and sends it as given; the caller must set any request fields
     * before calling.
     */
    suspend fun fetchVisitorWhoISee(builder: ApiVisitorSeenList.Request): ApiVisitorSeenList.Response? {
        return suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(
                api.fetchVisitorLogWhoISee(builder.toByteArray().toRequestBody("application/x-protobuf".toMediaTypeOrNull())),
                object : BaseProtocolObserver<ApiVisitorSeenList.Response>() {
                    override fun onSuccess(result: ApiVisitorSeenList.Response?) {
                        super.onSuccess(result)
                        continuation.resume(result)
                    }

                    override fun onFailure(errorMessage: String) {
                        super.onFailure(errorMessage)
                        continuation.resume(null)
                    }
                }
            )
        }
    }

    /**
     * Follows the same flow as fetchVisitorWhoISee, but uses api.fetchVisitorLogWhoSeeI with the
     * look-me request and response types.
     */
    suspend fun fetchVisitorWhoSeeMe(build: ApiVisitorLookmeList.Request): ApiVisitorLookmeList.Response? {
        return suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(
                api.fetchVisitorLogWhoSeeI(build.toByteArray().toRequestBody("application/x-protobuf".toMediaTypeOrNull())),
                object : BaseProtocolObserver<ApiVisitorLookmeList.Response>() {
                    override fun onSuccess(result: ApiVisitorLookmeList.Response?) {
                        super.onSuccess(result)
                        continuation.resume(result)
                    }

                    override fun onFailure(errorMessage: String) {
                        super.onFailure(errorMessage)
                        continuation.resume(null)
                    }
                }
            )
        }
    }

}
