package com.rallenia.obteto.local.purse.purse2.recharge.paydata

import com.rallenia.obteto.local.purse.purse2.http.HttpResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Every call returns HttpResult<Any>; PayDataApi subscribes with concrete result types, so the
 * declared result type here is not enforced by the compiler.
 */
// Mended: Retrofit refuses the wildcard types Kotlin gives Map<String, Any?> and Map<String, String?> parameters
// ("Parameter type must not include a type variable or wildcard"), so every call failed before it was sent.
@JvmSuppressWildcards
interface PayDataService {

    /**
     * content-type : application/json
     * 获取支付订单信息
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/proxy/pay/paymentOrder/createPayment")
    fun getPaymentId(
        @QueryMap commonParams: Map<String, String?>, @Body requestParams: Map<String, Any?>
    ): Observable<HttpResult<Any>>

    /**
     * 取消订阅
     */
    @GET("api/proxy/pay/subscription/cancel")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun subscriptionCancel(@QueryMap commonParams: Map<String, String?>): Observable<HttpResult<Any>>

    /**
     * 更新订阅
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/proxy/pay/subscription/update")
    fun update(
        @QueryMap commonParams: Map<String, String?>,
        @Body requestParams: Map<String, Any?>
    ): Observable<HttpResult<Any>>

    /**
     * 上传购买记录
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/proxy/pay/googlePay/receiveReceipt")
    fun uploadPurchasesInfo(
        @QueryMap commonParams: Map<String, String?>,
        @Body requestParams: Map<String, Any?>
    ): Observable<HttpResult<Any>>
}
