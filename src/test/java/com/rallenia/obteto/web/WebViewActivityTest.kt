package com.rallenia.obteto.web

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.IWebViewEventListener
import com.rallenia.obteto.IWebViewHandleAction
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.TestApp.idle
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.webview.RemoteWebViewService
import com.rallenia.obteto.local.webview.WebViewInitializer
import com.rallenia.obteto.local.webview.WebviewBottomSheetFragment
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xbrid.APP
import com.rallenia.obteto.xarc.xbrid.XWebView
import com.rallenia.obteto.xarc.xbrid.xBridManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import service.routePath.PageRouterService
import java.util.concurrent.CopyOnWriteArrayList
import zap.XEventService

/** H5 pages: the open_html_page route opens the web page; the page's bridge call reaches the app. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private fun open(params: JSONObject): Any? {
        var result: Any? = null
        PageRouterService.openPage("open_html_page", params, object : ResultResolver {
            override fun success(r: Any?) { result = "ok" }
            override fun fail(code: Int, msg: String?, tips: String?) { result = code to msg }
        })
        idle()
        return result
    }

    @Test
    fun htmlRouteOpensTheWebPageWhoseBridgeCallClosesIt() {
        TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))
        val home = TestApp.launchHome()
        assertEquals("ok", open(JSONObject().put("url", "#/task").put("centerTitle", "Tasks").put("previousPage", "PageHome")))

        val intent = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        // A page path is made a hybrid page of the web host, with the page it came from.
        assertEquals(ProtocolUrlHelper.getHybridUrl("#/task") + "&previousPage=PageHome", intent.getStringExtra("url"))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().visible().get()
        idle(100)
        assertEquals("Tasks", page.findViewById<TextView>(R.id.tv_title).text.toString())

        // The page's script asks the app, through xbrid's JS channel, to close it.
        val web = page.findViewById<FrameLayout>(R.id.fly_webContainer).getChildAt(0) as XWebView
        web.Container(web).callNative(JSONObject().put("type", "invokeService").put("seq", "h5-1").put("body",
            JSONObject().put("name", "WebUiUpdateService").put("params", JSONObject().put("action", "closeWebView"))).toString())
        idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun sheetTypeShowsThePageOverTheTopPage() {
        TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))
        val home = TestApp.launchHome()
        assertEquals("ok", open(JSONObject().put("url", "https://example.test/rules").put("showType", 1)))
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<WebviewBottomSheetFragment>().single()
        val web = sheet.childFragmentManager.fragments.single() as WebViewFragment
        assertEquals("https://example.test/rules", web.requireArguments().getString("url"))
        assertTrue(web.requireView().findViewById<FrameLayout>(R.id.fly_webContainer).getChildAt(0) is XWebView)
    }

    @Test
    fun anAppEventReachesTheWebProcessBoundToTheService() {
        TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val events = CopyOnWriteArrayList<String>()
        val listener = object : IWebViewEventListener.Stub() {
            override fun onWebViewEvent(name: String?, value: String?, dataType: Int) { events.add("$name $value") }
            override fun onKeyDown(keyCode: Int, event: KeyEvent?) = false
            override fun onKeyLongPress(keyCode: Int, event: KeyEvent?) = false
            override fun onKeyMultiple(keyCode: Int, repeatCount: Int, event: KeyEvent?) = false
            override fun onKeyShortcut(keyCode: Int, event: KeyEvent?) = false
            override fun onKeyUp(keyCode: Int, event: KeyEvent?) = false
        }
        // The web process binds the app's service and hands it its listener, as its WebViewProcessConnector does.
        var handle: IWebViewHandleAction? = null
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                handle = IWebViewHandleAction.Stub.asInterface(service).also { it.setEventListenerCallBack(listener) }
            }
            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        app.bindService(Intent(app, RemoteWebViewService::class.java), connection, Context.BIND_AUTO_CREATE)
        idle()
        try {
            XEventService.postEvent(XBaseEvent("friendRelationFollowResult", JSONObject().put("userid", "10002")))
            TestApp.awaitUntil("the app's event in the bound web process") {
                "friendRelationFollowResult {\"userid\":\"10002\"}" in events
            }
        } finally {
            handle?.setEventListenerCallBack(null)
            app.unbindService(connection)
        }
    }

    @Test
    fun theWebProcessBelowAndroidPSetsUpItsBridge() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A new web process on Android 8.1: its bridge is not set up yet.
        ReflectionHelpers.setField(APP, "app", null)
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.O_MR1)
        try {
            WebViewInitializer().init(app, emptyMap())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals("page", xBridManager.getWebView(app, "page").identifier)
    }
}
