package service.routePath

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.startup.AutoInitManager
import com.rallenia.obteto.routepath.IActionCollector
import com.rallenia.obteto.routepath.IOpenPageHandler
import com.rallenia.obteto.routepath.RouteCompilerConfig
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zap.ZapService

@RunWith(RobolectricTestRunner::class)
class RouteActionCollectorTest {

    /** Loads the collector the build generated from the @RouteAction handlers, as PageRouteManager.init does. */
    private fun routeMap(): HashMap<String, Class<out IOpenPageHandler>> {
        val map = HashMap<String, Class<out IOpenPageHandler>>()
        (Class.forName(RouteCompilerConfig.FULL_CLASS_NAME).newInstance() as IActionCollector).collectRouterHandler(map)
        return map
    }

    @Test
    fun routeKeyReachesItsHandlerAndItsService() {
        val map = routeMap()
        assertEquals(OpenConversationHandler::class.java, map["open_conversation"])
        assertEquals(OpenRechargeCoinHandler::class.java, map["recharge_coin_page"])
        assertEquals(LiveHandler::class.java, map["voiceroom_page"])
        assertEquals(OpenProfileTaskRewardHandler::class.java, map["profile_task_reward_page"])
        assertFalse(map.containsKey("no_such_page"))

        // The handler hands the page to ChatService on the zap/ bus.
        zap.init(ApplicationProvider.getApplicationContext()) {}
        val received = mutableListOf<Pair<String, JSONObject>>()
        YDXRouter.addRoute(RouteNode("ChatService", object : ZapService() {
            override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
                received += action to (params as JSONObject)
            }
        }))
        var opened = false
        (map["open_conversation"]!!.newInstance() as AOpenPageHandler)
            .openPage(JSONObject().put("targetId", "u42").put("nickname", "Ann")) { success, _ -> opened = success }

        assertTrue(opened)
        assertEquals("open_conversation", received.single().first)
        assertEquals("u42", received.single().second.getString("userId"))
        assertEquals("Ann", received.single().second.getString("nickname"))
    }

    @Test
    fun unknownRouteKeyFailsThroughThePageRouterService() {
        // The app starts and the user agrees to privacy: the start-up registers the page router service.
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppStart.createProviders(app)
        PrivacyCheckUtil.setPrivacyDown(true)
        AutoInitManager.onPrivateAgree(app)

        var failure: Pair<Int, String?>? = null
        PageRouterService.openPage("no_such_page", JSONObject(), object : ResultResolver {
            override fun success(result: Any?) {}
            override fun fail(code: Int, msg: String?, tips: String?) {
                failure = code to msg
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1 to "action undefine", failure)
    }
}
