/*
 * Contract through which the host side supplies the last login, a re-login request, common request
 * parameters, the new-user flag and today's start timestamp. The two deprecated methods return or
 * configure an OkHttpClient.
 */
package com.rallenia.obteto.common

import com.rallenia.obteto.common.api.bean.LoginBean
import okhttp3.OkHttpClient

interface LocalKitListener {
    /**
     * 1.返回上次登录的登录用户
     * @return 上次登录用户
     */
    fun getCurrentLoginData(): LoginBean?

    /**
     * 2.重新请求登录
     */
    fun needReLogin()

    /**
     * 5.设置app通用参数，用于请求拼串
     * @return 通用参数
     */
    fun getCommonParams(): Map<String, String>


    /**
     *  6.boolean值，是否为新用户
     */
    fun isNewUserPublished(): Boolean


    /**
     * 7.当天最开始的时间戳，0时0分0秒
     */
    fun getTodayTimeMillis(): Long


    /**
     * 返回OkClient
     */
    @Deprecated("demo for personal use")
    fun getHttpClient(): OkHttpClient

    /**
     * okclient设置，调用返回okclient中
     */
    @Deprecated("demo for personal use")
    fun addHttpSetting(okHttpClientBuilder: OkHttpClient.Builder)


}
