package zap

import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.unity.zap.UnityStorageService
import com.rallenia.obteto.xarc.xbase.protocol.XError
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.xarc.xrouter.RouteNode
import com.rallenia.obteto.xarc.xrouter.RouteXResult
import com.rallenia.obteto.xarc.xrouter.YDXRouter
import com.rallenia.obteto.xarc.xstorage.xStorageManager
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZapServiceBusTest {

    /** A service of the zap/ bus (routed as FriendServiceManager adds its service) that answers "echo" with its params and fails anything else. */
    private class EchoService : ZapService() {
        var inits = 0
        override fun onInit() {
            inits++
        }

        override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
            if (action == "echo") resolver.success(params) else resolver.fail(404, "unknown $action", null)
        }
    }

    @Test
    fun zapTicketReachesItsServiceOnce() {
        zap.init(ApplicationProvider.getApplicationContext()) {}
        val service = EchoService()
        YDXRouter.addRoute(RouteNode("EchoService", service))

        val results = mutableListOf<RouteXResult>()
        ZapTicket("EchoService").withAction("echo").withServiceParams(JSONObject().put("n", 1))
            .onResult { results += it }.ship()
        ZapTicket("EchoService").withAction("other").onResult { results += it }.ship()

        assertEquals(1, service.inits)
        assertEquals(XError.SUCCESS, results[0].code)
        assertEquals(1, (results[0].result as JSONObject).getInt("n"))
        assertEquals(404, results[1].code)
    }

    @Test
    fun unityStorageAnswersASaveAndFailsAnUnknownAction() {
        zap.init(ApplicationProvider.getApplicationContext()) {}
        xStorageManager.init(ApplicationProvider.getApplicationContext())
        YDXRouter.addRoute(RouteNode(UnityStorageService.SERVICE_NAME, UnityStorageService.instance))

        // What a Unity scene sends: a save, which it waits on, then an action the service does not have.
        val results = mutableListOf<RouteXResult>()
        ZapTicket(UnityStorageService.SERVICE_NAME).withAction("SaveString")
            .withServiceParams(JSONObject().put("key", "scene_volume").put("value", "0.5"))
            .onResult { results += it }.ship()
        ZapTicket(UnityStorageService.SERVICE_NAME).withAction("SaveColor")
            .withServiceParams(JSONObject().put("key", "scene_color").put("value", "red"))
            .onResult { results += it }.ship()

        assertEquals("each request is answered once", 2, results.size)
        assertEquals(XError.SUCCESS, results[0].code)
        assertEquals(true, results[0].result)
        assertEquals("0.5", UnityStorageService.instance.getString("scene_volume", ""))
        assertEquals(404, results[1].code)
    }

    @Test
    fun zapTicketToAMissingServiceIsLost() {
        zap.init(ApplicationProvider.getApplicationContext()) {}
        var lost: RouteXResult? = null
        ZapTicket("flutter-event").withAction("handleEvent").onLost { lost = it }.ship()
        assertEquals(XError.LOST, lost!!.code)
    }
}
