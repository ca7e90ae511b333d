/*
 * Declares the chat module's Retrofit GET endpoints, each returning an RxJava Observable of
 * BaseResponseEntity; ChatApiRepo builds the implementation through RetrofitHandler.
 */
package com.rallenia.obteto.local.chat

import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.local.chat.ui.bean.MatchListBean
import io.reactivex.Observable
import org.json.JSONObject
import retrofit2.http.GET
import retrofit2.http.Query

interface ChatAPIInterface {

    /**
     * Retrofit leaves last_id out of the query when lastId is null.
     */
    @GET("api/proxy/content-core-server/soulmate/latest_match")
    fun fetchSoulmateRecommandList(@Query("last_id") lastId: String?): Observable<BaseResponseEntity<MatchListBean>>

    @GET("api/proxy/economy-go/asset/getimsinglechat/bg_reddot")
    fun fetchAssetsBackgroundUpdateReddot(): Observable<BaseResponseEntity<JSONObject>>


}
