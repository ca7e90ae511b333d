/*
 * Declares the Retrofit endpoints for mall and visitor data, each returning an RxJava Observable.
 * BusinessRepo passes these to NetworkManager. The three GET calls read mall news, its red badge
 * and tips, wrapped in BaseResponseEntity. The three POST calls send a RequestBody built by the
 * caller and receive ProtoResponse replies.
 */
package com.rallenia.obteto.business

import com.obteto.visitor.proto.api.ApiVisitorInfoGet
import com.obteto.visitor.proto.api.ApiVisitorLookmeList
import com.obteto.visitor.proto.api.ApiVisitorSeenList
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.net.protocol.HostType
import com.rallenia.obteto.common.net.protocol.HostTypeAnnotation
import com.rallenia.obteto.common.net.protocol.ProtoResponse
import com.rallenia.obteto.local.purse.model.MallTipsBean
import io.reactivex.Observable
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths are relative, so Retrofit resolves them against the base URL of the instance that
 * RetrofitHandler builds.
 */
interface BusinessRequestProtocolApi {

    /**
     * The payload is declared nullable, which is why BusinessRepo falls back to an empty
     * JSONObject when it is absent.
     */
    @GET("api/proxy/economy-go/mall/news")
    fun fetchEconomyMallNews(): Observable<BaseResponseEntity<JSONObject?>>

    @GET("api/proxy/economy-go/mall/news_reddot")
    fun fetchMallRedbadge(): Observable<BaseResponseEntity<JSONObject>>

    @GET("api/proxy/economy-go/mall/tips")
    fun fetchMallTips(): Observable<BaseResponseEntity<MallTipsBean>>

    /**
     * Only the visitor calls carry HostType.PROTO. The caller must supply the complete request
     * body.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("visitor/api/v2/visitor/info/get")
    fun fetchVisitorLogCount(@Body requestBody: RequestBody): Observable<ProtoResponse<ApiVisitorInfoGet.Response>>

    @HostTypeAnnotation(HostType.PROTO)
    @POST("visitor/api/v2/visitor/seen/list")
    fun fetchVisitorLogWhoISee(@Body requestBody: RequestBody): Observable<ProtoResponse<ApiVisitorSeenList.Response>>

    @HostTypeAnnotation(HostType.PROTO)
    @POST("visitor/api/v2/visitor/lookme/list")
    fun fetchVisitorLogWhoSeeI(@Body requestBody: RequestBody): Observable<ProtoResponse<ApiVisitorLookmeList.Response>>
}
