package com.rallenia.obteto.common.net

import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.common.net.interceptor.ParamsEncryptHelper
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger
import java.security.MessageDigest

/**
 * Request signing: parameters sorted by name, joined as a=1&b=2, the key appended (the user's
 * cookie first when logged in), MD5 in upper-case hex.
 */
@RunWith(RobolectricTestRunner::class)
class RequestSignTest {

    private fun md5Upper(s: String) =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray()))).uppercase()

    private fun sign(cookie: String, params: Map<String, String>): String {
        RetrofitHandler.getInstance().mContext = ApplicationProvider.getApplicationContext()
        RetrofitHandler.getInstance().setNetInfoRequest(TestNetInfoWrapper(cookie))
        return ParamsEncryptHelper.getInstance().getParamsEncryptSign(HashMap(params))
    }

    @Test
    fun signIsMd5OfSortedParamsAndKey() {
        val params = mapOf("uq_id" to "u1", "appid" to "demoapp", "once" to "o-1", "cv" to "1.0")
        assertEquals(md5Upper("appid=demoapp&cv=1.0&once=o-1&uq_id=u1&key="), sign("", params))
        // Logged in: the cookie goes in front of the key, so the same parameters sign differently.
        assertEquals(md5Upper("appid=demoapp&cv=1.0&once=o-1&uq_id=u1&key=session42"), sign("session42", params))
    }

    private fun signRequest(request: Request): String {
        RetrofitHandler.getInstance().mContext = ApplicationProvider.getApplicationContext()
        RetrofitHandler.getInstance().setNetInfoRequest(TestNetInfoWrapper(""))
        return ParamsEncryptHelper.getInstance().getParamsSign(request, "t-1", "o-1")
    }

    @Test
    fun formPostSignsItsGeneralFields() {
        // A form field named as a general parameter takes part in the signature; other fields do not.
        val form = FormBody.Builder().add("appid", "demoapp").add("note", "hi").build()
        val request = Request.Builder().url("http://127.0.0.1/a?cv=1.0").post(form).build()
        assertEquals(md5Upper("appid=demoapp&cv=1.0&once=o-1&tp=t-1&key="), signRequest(request))
    }

    @Test
    fun jsonArrayPostIsSignedWithoutItsBody() {
        val body = "[1,2]".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url("http://127.0.0.1/a?cv=1.0").post(body).build()
        assertEquals(md5Upper("cv=1.0&once=o-1&tp=t-1&key="), signRequest(request))
    }
}
