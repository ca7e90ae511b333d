package service.routePath

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.FeedbackActivity
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.rallenia.obteto.local.activity.BottomSheetActivity
import com.rallenia.obteto.local.activity.SettingActivity
import com.rallenia.obteto.local.showOff.ShowOffEventsFragment
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.startup.AutoInitManager
import com.rallenia.obteto.xarc.xbrid.xBridManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.xarc.xrouter.YDXRouter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.UserInfoServiceManager
import java.time.Duration

/** Route handlers: a route sent to the PageRouterService reaches its handler; a malformed one is refused. */
@RunWith(RobolectricTestRunner::class)
class RouteHandlerTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = "10001", cookie = "session-cookie"))
        AppStart.createProviders(app)
        PrivacyCheckUtil.setPrivacyDown(true)
        AutoInitManager.onPrivateAgree(app)
        // The app's router (NavigatorManager) drops a page opened within 500 ms (wall clock) of the last one, as a
        // test's last step may.
        Thread.sleep(500)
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
                override fun success(r: Any?) { result = "ok" }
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
    fun showOffEventsRouteOpensItsSheetWithTheTopics() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val topic = JSONObject().put("activity_id", "a1").put("name_text", "Sunset walk").put("activity_sub_type", 1)
        PageRouterService.openPage("show_off_events_page",
            JSONObject().put("topic", org.json.JSONArray().put(topic)).put("previousPage", "PageMap"))
        idle()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(BottomSheetActivity::class.java.name, next?.component?.className)
        val sheet = Robolectric.buildActivity(BottomSheetActivity::class.java, next).setup().visible().get()
        idle()
        val events = sheet.supportFragmentManager.fragments.filterIsInstance<ShowOffEventsFragment>().single()
        // The recommended group: its header and the one topic.
        val list = events.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.rallenia.obteto.R.id.list)
        assertEquals(2, list.adapter?.itemCount)
    }

    @Test
    fun showOffEventsRouteWithoutTopicsOpensAnEmptySheet() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        PageRouterService.openPage("show_off_events_page", JSONObject().put("previousPage", "PageMap"))
        idle()
        val sheet = Robolectric.buildActivity(BottomSheetActivity::class.java, shadowOf(settings).nextStartedActivity).setup().visible().get()
        idle()
        val events = sheet.supportFragmentManager.fragments.filterIsInstance<ShowOffEventsFragment>().single()
        val list = events.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.rallenia.obteto.R.id.list)
        assertEquals(0, list.adapter?.itemCount)
    }

    @Test
    fun h5PageCallsTheRouterThroughTheBridge() {
        // The home page registers the bridge's router invoker; it opens from the launcher as Android starts it.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(UnityAttachmentActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        val home = Robolectric.buildActivity(MainNewActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        idle()
        // The launcher opened the home page just now; a person on the page takes longer than the router's 500 ms
        // (wall clock) before the page's call opens the next one.
        Thread.sleep(500)

        // The page's script calls callNative as xbrid's JS channel does.
        val page = xBridManager.getWebView(home, "h5-test")
        val call = JSONObject().put("type", "invokeService").put("seq", "h5-1").put("body", JSONObject()
            .put("name", PageRouterService.SERVICE_NAME)
            .put("params", JSONObject().put("action", PageRouterService.ACTION_OPEN_PAGE).put("params",
                JSONObject().put("routePath", "setting_feedback").put("params", JSONObject().put("type", "bug")))))
        page.Container(page).callNative(call.toString())
        idle()

        val next = shadowOf(home).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, next?.component?.className)
        // The page gets its answer back on its channel.
        val answer = shadowOf(page).lastEvaluatedJavascript
        assertTrue(answer, answer.contains("\"seq\":\"h5-1\"") && answer.contains("\"code\":0"))
    }

    @Test
    fun routeWhoseParamsAreNoJsonIsRefused() {
        // As the bridge hands a page's call to the router, with params that are no JSON object.
        var failure: Pair<Int, String?>? = null
        YDXRouter.Ticket(PageRouterService.SERVICE_NAME, null)
            .withParams(JSONObject().put("action", PageRouterService.ACTION_OPEN_PAGE).put("params", "routePath=setting_feedback"))
            .onResult { if (it.code != 0) failure = it.code to it.mesg }
            .ship()
        idle()
        assertEquals(-1 to "params is null.", failure)
    }

    @Test
    fun webPageRouteWithoutAUrlIsRefused() {
        // A page asks for the web page to be pushed and gives a title but no url.
        var failure: Int? = null
        YDXRouter.Ticket("webpage", null)
            .withParams(JSONObject().put("action", "push").put("params", JSONObject().put("title", "Help")))
            .onResult { if (it.code != 0) failure = it.code }
            .ship()
        idle()
        assertEquals(10000, failure)
    }
}
