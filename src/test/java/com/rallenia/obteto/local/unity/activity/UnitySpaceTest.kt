package com.rallenia.obteto.local.unity.activity

import android.app.Activity
import com.rallenia.obteto.local.unity.UnityReceiver
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.unity.fragment.TopPopupStateTextViewFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Issue 21, job 4: the Unity space. UnityCommonContainerActivity hosts a scene; the scene (Unity, here the test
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

    /** What the Unity scene sends to native: an invokeService request to the scene UI service. */
    private fun fromScene(seq: String, action: String, params: JSONObject) {
        val request = JSONObject().put("type", "invokeService").put("seq", seq).put("count", 1).put("index", 0)
            .put("body", JSONObject().put("name", "SceneUiUpdateService").put("params", JSONObject()
                .put("action", action).put("params", params)
                .put("options", JSONObject().put("sceneName", "PersonalSpaceScene"))).toString())
        UnityReceiver.UnityCallNativeWithJson(request.toString())
    }
}
