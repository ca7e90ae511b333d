package service.speech

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.activity.SettingActivity
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.startup.AutoInitManager
import com.rallenia.obteto.xarc.xrouter.YDXRouter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.UserInfoServiceManager

/**
 * Issue 26, speech to text: a page's call to record goes to the app's speech service, which refuses it without
 * the microphone and asks for it; the engine that will transcribe follows the user's chosen language.
 */
@RunWith(RobolectricTestRunner::class)
class SpeechServiceTest {

    @Test
    fun recordingWithoutTheMicrophoneIsRefusedAndTheEngineFollowsTheLanguage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PrivacyCheckUtil.setPrivacyDown(true)
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = "10001", cookie = "session-cookie"))
        AppStart.createProviders(app)
        AutoInitManager.onPrivateAgree(app)
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        // As a page asks for it through the bridge's router: NaSpeechService, startRecording.
        var answer: Pair<Int, String?>? = null
        YDXRouter.Ticket(SpeechService.SERVICE_NAME, null)
            .withParams(JSONObject().put("action", SpeechService.START_RECORDING).put("params", JSONObject().put("id", "r1")))
            .onResult { answer = it.code to it.mesg }
            .ship()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1 to "Permission denied, please allow microphone access.", answer)
        assertNotNull("no permission sheet", page.supportFragmentManager.findFragmentByTag("HomeLocationPermissionDialog"))

        // Japanese is transcribed by Microsoft's engine, English by Google's.
        AppLanguageUtil.setCurShowOffLangTag("10001", "ja-JP")
        SpeechHelperManager.setSpeechServiceBasedOnLanguage()
        assertEquals("Microsoft", SpeechHelperManager.getSpeechHelper()?.getCurrentServiceName())
        AppLanguageUtil.setCurShowOffLangTag("10001", "en-US")
        SpeechHelperManager.setSpeechServiceBasedOnLanguage()
        assertEquals("Google", SpeechHelperManager.getSpeechHelper()?.getCurrentServiceName())
    }
}
