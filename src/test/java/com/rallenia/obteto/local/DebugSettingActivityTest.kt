package com.rallenia.obteto.local

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton
import com.rallenia.obteto.startup.AutoInitManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.xarc.xrouter.RouteNode
import com.rallenia.obteto.xarc.xrouter.YDXRouter
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.UserInfoServiceManager
import zap.ZapService
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Debug tools: XSky switched on in the debug settings; the start-up's local XSky server then answers. The HTTPS
 * capture switch turned off asks the test-model service for nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DebugSettingActivityTest {

    @Test
    fun xskySwitchedOnServesRequestsOnThisMachineAfterStartUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PrivacyCheckUtil.setPrivacyDown(true)
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = "10001", cookie = "session-cookie"))

        val debug = Robolectric.buildActivity(DebugSettingActivity::class.java).setup().get()
        val xsky = debug.findViewById<SwitchButton>(R.id.xsky_btn)
        assertFalse(xsky.isChecked)
        xsky.performClick()
        assertTrue(SpUtil.init(app).getBoolean(DebugSettingActivity.XSKY_OPEN_KEY, false))

        // The next start-up (the privacy consent given) reads the switch and starts the XSky server.
        AppStart.createProviders(app)
        AutoInitManager.onPrivateAgree(app)
        var answer: String? = null
        repeat(100) {
            if (answer == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                answer = runCatching {
                    (URL("http://127.0.0.1:8801/js").openConnection() as HttpURLConnection)
                        .apply { connectTimeout = 500; readTimeout = 2_000 }
                        .inputStream.bufferedReader().readText()
                }.getOrNull()
                if (answer == null) Thread.sleep(100)
            }
        }
        assertTrue("the XSky server did not answer: $answer",
            answer?.startsWith("window.xbridChannel.onXNativeCallBack(") == true && answer!!.contains("\"seq\":\"test\""))
    }

    @Test
    fun httpsCaptureSwitchedOffOpensNoUserCertificate() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PrivacyCheckUtil.setPrivacyDown(true)
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = "10001", cookie = "session-cookie"))
        zap.init(app) {}
        val actions = mutableListOf<String>()
        YDXRouter.addRoute(RouteNode("TestModelService", object : ZapService() {
            override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
                actions += action
                resolver.success(JSONObject())
            }
        }))
        SpUtil.init(app).put(DebugSettingActivity.HTTPS_PACKET_CAPTURE_KEY, true)

        val debug = Robolectric.buildActivity(DebugSettingActivity::class.java).setup().get()
        val https = debug.findViewById<SwitchButton>(R.id.https_switch)
        assertTrue(https.isChecked)
        https.performClick()
        assertFalse(SpUtil.init(app).getBoolean(DebugSettingActivity.HTTPS_PACKET_CAPTURE_KEY, true))
        assertEquals("the switch turned off asked the test-model service", emptyList<String>(), actions)
    }
}
