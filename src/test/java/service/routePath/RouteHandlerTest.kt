package service.routePath

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.FeedbackActivity
import com.rallenia.obteto.local.activity.SettingActivity
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.startup.AutoInitManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.UserInfoServiceManager
import zap.ZapTicket

/** Issue 26, route handlers: a route sent to the PageRouterService reaches its handler; a malformed one is refused. */
@RunWith(RobolectricTestRunner::class)
class RouteHandlerTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = "10001", cookie = "session-cookie"))
        AppStart.createProviders(app)
        PrivacyCheckUtil.setPrivacyDown(true)
        AutoInitManager.onPrivateAgree(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun feedbackRouteOpensTheFeedbackPage() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        var result: Any? = null
        PageRouterService.openPage(
            "setting_feedback",
            JSONObject().put("type", "bug").put("previousPage", "PageSetting"),
            object : ResultResolver {
                override fun success(result0: Any?) { result = "ok" }
                override fun fail(code: Int, msg: String?, tips: String?) { result = code to msg }
            })
        idle()
        assertEquals("ok", result)
        val next = shadowOf(settings).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertNotNull("the route opened no page", next)
        assertEquals(FeedbackActivity::class.java.name, next.component?.className)
        assertEquals("bug", next.getStringExtra("type"))
    }

    @Test
    fun routeWhoseParamsAreNoJsonIsRefused() {
        var failure: Pair<Int, String?>? = null
        ZapTicket(PageRouterService.SERVICE_NAME)
            .withAction(PageRouterService.ACTION_OPEN_PAGE)
            .withServiceParams("routePath=setting_feedback")
            .onResult { if (it.code != 0) failure = it.code to it.mesg }
            .ship()
        idle()
        assertEquals(-1 to "params is null.", failure)
    }
}
