package com.rallenia.obteto.common.net

import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.common.net.interceptor.ParamsEncryptHelper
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
}
