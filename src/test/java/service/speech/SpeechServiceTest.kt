package service.speech

import android.app.Application
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.activity.SettingActivity
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.startup.AutoInitManager
import com.rallenia.obteto.xarc.xrouter.YDXRouter
import com.zlw.main.recorderlib.RecordManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import service.speech.listener.RecordResultListener
import utils.UserInfoServiceManager
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Speech to text: a page's call to record goes to the app's speech service, which refuses it without
 * the microphone and asks for it; the engine that will transcribe follows the user's chosen language; with the
 * microphone, what it hears is stored on the device.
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

    @Test
    fun withTheMicrophoneARecordingIsStoredOnTheDevice() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))
        AutoInitManager.onPrivateAgree(app)
        Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        AppLanguageUtil.setCurShowOffLangTag("10001", "en-US")
        // The microphone hears a 440 Hz tone, 20 ms a read, as a device's would.
        var sample = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(20)
                val n = minOf(sizeInBytes, 640) / 2
                val out = ByteBuffer.wrap(audioData, offsetInBytes, n * 2).order(ByteOrder.LITTLE_ENDIAN)
                repeat(n) { out.putShort((8000 * Math.sin(2 * Math.PI * 440 * sample++ / 16000)).toInt().toShort()) }
                return n * 2
            }
        })
        fun send(action: String): Pair<Int, Any?>? {
            var answer: Pair<Int, Any?>? = null
            YDXRouter.Ticket(SpeechService.SERVICE_NAME, null)
                .withParams(JSONObject().put("action", action)
                    .put("params", JSONObject().put("id", "r2").put("needSpeechToText", true)))
                .onResult { if (answer == null) answer = it.code to it.result }
                .ship()
            return TestApp.await { answer }
        }

        assertEquals(0 to "success", send(SpeechService.START_RECORDING))
        // The recorder's folder, as the service's AudioRecorder set it (the app's files folder).
        val folder = { File(RecordManager.getInstance().recordConfig.recordDir) }
        val before = folder().listFiles().orEmpty().toSet()
        Thread.sleep(300)
        assertEquals(0, send(SpeechService.STOP_DETERMINED_RECORDING)?.first)
        var take: File? = null
        TestApp.awaitUntil("the stored recording") {
            take = folder().listFiles().orEmpty().firstOrNull { it !in before && it.name.endsWith(".wav") && it.length() > 44 }
            take != null
        }
        // At the app's recording rate (16 kHz), and not silence.
        val bytes = take!!.readBytes()
        val wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(16000, wav.getInt(24))
        assertTrue((44 until bytes.size - 1 step 2).any { wav.getShort(it).toInt() != 0 })
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun aLaterCallerOfInitializeGetsTheRecordingResult() {
        TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))
        AppLanguageUtil.setCurShowOffLangTag("10001", "en-US")
        val heard = mutableListOf<String>()
        fun caller(name: String) = object : RecordResultListener {
            override fun onResult(result: File?, transcript: String?, averageDb: Double?, maxDb: Double?, minDb: Double?) {
                heard += name
            }
        }
        SpeechHelperManager.initialize(null, caller("first"))
        SpeechHelperManager.initialize(null, caller("second")).stopDeterminedRecording()
        assertEquals(listOf("second"), heard)
    }
}

/**
 * Speech to text: the microphone sheet that a refused recording shows, once the user has closed it without
 * granting, opens again on the next refused start (its own class: the service is one per process).
 */
@RunWith(RobolectricTestRunner::class)
class SpeechPermissionSheetTest {

    @Test
    fun aClosedMicrophoneSheetOpensAgainOnTheNextStart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PrivacyCheckUtil.setPrivacyDown(true)
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = "10001", cookie = "session-cookie"))
        AppStart.createProviders(app)
        AutoInitManager.onPrivateAgree(app)
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        fun start(): Pair<Int, String?>? {
            var answer: Pair<Int, String?>? = null
            YDXRouter.Ticket(SpeechService.SERVICE_NAME, null)
                .withParams(JSONObject().put("action", SpeechService.START_RECORDING).put("params", JSONObject().put("id", "r3")))
                .onResult { answer = it.code to it.mesg }
                .ship()
            shadowOf(Looper.getMainLooper()).idle()
            return answer
        }
        fun sheet() = page.supportFragmentManager.findFragmentByTag("HomeLocationPermissionDialog") as? DialogFragment

        assertEquals(-1 to "Permission denied, please allow microphone access.", start())
        assertNotNull("no permission sheet", sheet())
        // The user closes the sheet (back, or a tap beside it) without granting.
        sheet()!!.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("the sheet stayed open", sheet())

        assertEquals(-1 to "Permission denied, please allow microphone access.", start())
        assertNotNull("no permission sheet on the next start", sheet())
    }
}
