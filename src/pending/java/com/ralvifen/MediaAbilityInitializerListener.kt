/*
 * Answers LocalKit's queries for login data, common request parameters, current time and HTTP
 * setup. It reads UserInfoServiceManager and HttpConfig fresh on every call.
 */
package com.ralvifen

import com.ralvifen.common.LocalKitListener
import com.ralvifen.common.api.bean.LoginBean
import com.ralvifen.http.HttpConfig
import okhttp3.OkHttpClient
import unnamed.NetworkInterceptor
import utils.UserInfoServiceManager

class MediaAbilityInitializerListener : LocalKitListener {

    override fun needReLogin() {
    }

    /**
     * Builds login data from the stored user id, distinct id, token and name; the fourth argument
     * is fixed to true.
     */
    override fun getCurrentLoginData(): LoginBean {
        return LoginBean(
            UserInfoServiceManager.getUserId(),
            UserInfoServiceManager.getDistinctId(),
            UserInfoServiceManager.getToken(),
            true,
            UserInfoServiceManager.getUserName(),
        )
    }

    override fun getCommonParams(): MutableMap<String, String> {
        val params = HttpConfig.getCommonParams()
        // distinct_id replaces any value under that key in the map HttpConfig returned.
        params["distinct_id"] = UserInfoServiceManager.getDistinctId()
        return params
    }

    /**
     * Current wall-clock time in milliseconds.
     */
    override fun getTodayTimeMillis() = System.currentTimeMillis()

    override fun isNewUserPublished() = UserInfoServiceManager.isNewUserPublished()

    override fun getHttpClient(): OkHttpClient {
        return OkHttpClient()
    }

    override fun addHttpSetting(okHttpClientBuilder: OkHttpClient.Builder) {
        okHttpClientBuilder.addNetworkInterceptor(NetworkInterceptor())
    }
}
