/*
 * Lists what another module supplies to common code: request parameters, login data, a day time
 * value, a publish flag, a re-login call and HTTP client hooks.
 */
package com.ralvifen.common

import com.ralvifen.common.api.bean.LoginBean
import okhttp3.OkHttpClient

/**
 * 本地端监听跨模块事务
 */
interface LocalKitListener {
    val commonParams: Map<String, String>
    val currentLoginData: LoginBean
    val todayTimeMillis: Long

    val isNewUserPublished: Boolean

    fun needReLogin()

    @Deprecated("demo for personal use")
    val httpClient: OkHttpClient
    @Deprecated("demo for personal use")
    fun addHttpSetting(okHttpClientBuilder: OkHttpClient.Builder)
}
