/*
 * Declares the purse feature's Retrofit endpoints, each returning an RxJava Observable of the
 * server's BaseResponseEntity wrapper.
 */
package com.rallenia.obteto.local.purse

import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.local.purse.purse2.purse.viewmodel.PurseWalletViewModel
import io.reactivex.Observable
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PurseAPIInterface {

    @GET("api/proxy/economy-go/mall/ad_banner")
    fun fetchBanner():
            Observable<BaseResponseEntity<List<PurseWalletViewModel.BannerActive>>>

    /**
     * The response is read as a raw JSONObject, and PurseApiRepo reads its red_dot_flag.
     */
    @GET("api/proxy/assets/gift/red_dot")
    fun fetchPurseAssetsRedbagde():
            Observable<BaseResponseEntity<JSONObject>>

    /**
     * Takes a prebuilt RequestBody, which PurseApiRepo builds from a parameter map.
     */
    @POST("api/proxy/assets/gift/send")
    fun presentOwnAssetsForSend(@Body body: RequestBody):
            Observable<BaseResponseEntity<JSONObject>>

}
