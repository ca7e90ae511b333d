/*
 * Sends fire-and-forget GET requests through one lazily built OkHttp client with 10-second
 * connect, read and write timeouts. Each request carries a device User-Agent header and is
 * enqueued through Firebase Performance's OkHttp wrapper, so the call returns at once. Results
 * reach optional callbacks on OkHttp's background threads.
 */
package com.rallenia.obteto.local.purse.ad

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.rallenia.obteto.common.utils.DeviceUtils
import com.rallenia.obteto.local.MainApp

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class AdHttpClientManager private constructor() { //私有构造函数

    companion object {
        val instance: AdHttpClientManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdHttpClientManager()
        }
    }

    /**
     * Built once and shared by every request, so they all use one connection pool and one
     * dispatcher.
     */
    private val mOkHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)

        builder.build()
    }

    /**
     * get请求
     */
    fun getRequest(
        url: String,
        success: ((code: Int, body: String) -> Unit)? = null,
        error: ((msg: String) -> Unit)? = null
    ) {
        val request =
            Request.Builder().addHeader("User-Agent", DeviceUtils.getHttpUa(MainApp.instance)).url(url).build()
        // Asynchronous; neither callback is guaranteed to have run when getRequest returns.
        FirebasePerfOkHttpClient.enqueue(mOkHttpClient.newCall(request), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Only the exception's toString text reaches the caller.
                error?.invoke(e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response after the callback, even when success is null.
                response.use { success?.invoke(it.code, it.body.toString()) }
            }
        })
    }

}
