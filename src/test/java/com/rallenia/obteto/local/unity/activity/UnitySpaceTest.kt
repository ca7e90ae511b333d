package com.rallenia.obteto.local.unity.activity

import android.app.Activity
import com.rallenia.obteto.local.unity.UnityReceiver
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.unity.fragment.TopPopupStateTextViewFragment
import com.rallenia.obteto.local.zap.UnityBridge
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import java.io.File
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Unity space. UnityCommonContainerActivity hosts a scene; the scene (Unity, here the test
 * sending what the engine would through the app's UnityReceiver) asks the page for the state-text box over the
 * SceneUiUpdateService, and closes it again once the user has written the state.
 */
@RunWith(RobolectricTestRunner::class)
class UnitySpaceTest {

    @Before
    fun logIn() {
        TestApp.signIn("10001", "session-cookie")
    }

    @Test
    fun spaceSceneOpensAndClosesTheStateTextBox() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnityCommonContainerActivity.open("PersonalSpaceScene") {}
        val started = shadowOf(host).nextStartedActivity
            ?: shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(UnityCommonContainerActivity::class.java.name, started.component?.className)
        val space = Robolectric.buildActivity(UnityCommonContainerActivity::class.java, started).setup().get()
        TestApp.idle(50)

        fromScene("unity-1", "showBubbleInputBox", JSONObject().put("show", true))
        val box = TestApp.await { space.supportFragmentManager.findFragmentByTag("messagePopFragmentTag") as? TopPopupStateTextViewFragment }
        assertNotNull("the state box did not open", box)
        box!!.contentText = "At the beach"

        fromScene("unity-2", "showBubbleInputBox", JSONObject().put("show", false))
        TestApp.awaitUntil("the state box to close") { space.supportFragmentManager.findFragmentByTag("messagePopFragmentTag") == null }
    }

    @Test
    fun arSceneSkipsAGiftAnimationWhoseFileIsMissing() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnityCommonContainerActivity.open("ARScene") {}
        val started = shadowOf(host).nextStartedActivity
            ?: shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val ar = Robolectric.buildActivity(UnityCommonContainerActivity::class.java, started).setup().get()
        TestApp.idle(50)

        // A gift animation for the focused user whose file is not on disk (not downloaded, or cleared).
        val pending = UnityBridge.resolversMap.keys.toSet()
        xEventManager.post(XBaseEvent("eventPlayAnimPath", JSONObject().put("targetId", "20002")
            .put("path", File(ar.cacheDir, "gift.pag").path)))
        val seq = UnityBridge.resolversMap.keys.single { it !in pending }
        // Unity answers, off the main thread, that the AR camera focuses that user.
        thread {
            UnityReceiver.handle(JSONObject().put("type", "invokeCallback").put("seq", seq)
                .put("body", JSONObject().put("code", 0).put("result", JSONObject().put("targetId", "20002")).toString())
                .toString())
        }.join()
        TestApp.idle(50)
        assertFalse("the AR page closed", ar.isFinishing)
    }

    /** What the Unity scene sends to native: an invokeService request to the scene UI service. */
    private fun fromScene(seq: String, action: String, params: JSONObject) {
        val request = JSONObject().put("type", "invokeService").put("seq", seq).put("count", 1).put("index", 0)
            .put("body", JSONObject().put("name", "SceneUiUpdateService").put("params", JSONObject()
                .put("action", action).put("params", params)
                .put("options", JSONObject().put("sceneName", "PersonalSpaceScene"))).toString())
        UnityReceiver.UnityCallNativeWithJson(request.toString())
    }
}
