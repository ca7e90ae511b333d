package com.rallenia.obteto.network

import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.common.net.RetrofitHandler
import com.rallenia.obteto.common.net.TestNetInfoWrapper
import com.rallenia.obteto.common.net.interceptor.BaseUrlInterceptor
import com.rallenia.obteto.utils.Preferences
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The host rule picks each request's base URL: the stored host setting, the rule sign a request
 * carries, and the local default when nothing is stored.
 */
@RunWith(RobolectricTestRunner::class)
class HostRuleTest {

    private var seen: Request? = null

    private val client = OkHttpClient.Builder()
        .addInterceptor(BaseUrlInterceptor())
        .addInterceptor(Interceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        })
        .build()

    @Before
    fun setUp() {
        RetrofitHandler.getInstance().setNetInfoRequest(TestNetInfoWrapper())
    }

    private fun send(request: Request): Request {
        client.newCall(request).execute().close()
        return seen!!
    }

    private fun storeRule(json: String?) {
        val sp = Preferences.getSP()
        if (json == null) sp.removeKey(HostManager.SP_KEY_DYNAMIC_HOST_CONFIG)
        else sp.putValueCommit(HostManager.SP_KEY_DYNAMIC_HOST_CONFIG, json)
        HostManager.refreshServiceHost()
    }

    @Test
    fun requestGoesToTheHostTheStoredRuleGives() {
        storeRule("""{"api_global":["http://127.0.0.1:8123","backup.example"],"logger_global":"127.0.0.1:8124"}""")

        val plain = send(Request.Builder().url("https://api.example/api/proxy/user/info?uid=7").build())
        assertEquals("http://127.0.0.1:8123/api/proxy/user/info?uid=7", plain.url.toString())
        assertEquals("127.0.0.1:8124", HostManager.getLogBaseHost())

        // A request signed for the second host stays on it; the sign header is not sent on.
        val sign = "backup.example".hashCode().toString()
        val signed = send(
            Request.Builder().url("https://api.example/api/proxy/feed").header(HttpConfig.BASE_HEADER_MODULE, sign).build()
        )
        assertEquals("backup.example", signed.url.host)
        assertEquals("/api/proxy/feed", signed.url.encodedPath)
        assertNull(signed.header(HttpConfig.BASE_HEADER_MODULE))

        // An unknown sign falls back to the first host.
        assertEquals(
            "127.0.0.1",
            send(Request.Builder().url("https://x.example/a").header(HttpConfig.BASE_HEADER_MODULE, "nope").build()).url.host
        )
    }

    @Test
    fun withoutStoredRuleTheLocalDefaultHostIsUsedOverHttps() {
        storeRule(null)
        val r = send(Request.Builder().url("http://127.0.0.1:9/api/x").build())
        assertEquals("https://api.example/api/x", r.url.toString())
    }
}
