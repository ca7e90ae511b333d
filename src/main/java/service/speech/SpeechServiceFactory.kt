/*
 * Picks a speech-to-text backend by exact language tag and builds a new instance on each call. The
 * tag only chooses the class: both services are constructed with the display language tag read
 * again from AppLanguageUtil. The Google one also receives a stream opened on the raw resource
 * speech_to_text.
 */
package service.speech

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.local.MainApp
import service.speech.speech.BaseSpeechToTextService
import service.speech.speech.GoogleSpeechToTextService
import service.speech.speech.MicrosoftSpeechToTextService
import utils.UserInfoServiceManager
import java.util.Locale

object SpeechServiceFactory {
    private fun getGoogleSpeechService():GoogleSpeechToTextService {
        return GoogleSpeechToTextService(MainApp.instance,
            MainApp.instance.resources.openRawResource(R.raw.speech_to_text), AppLanguageUtil.getCurShowOffLangTag(MainApp.instance,UserInfoServiceManager.userId))
    }

    private fun getMicrosoftSpeechService(): MicrosoftSpeechToTextService {
        return MicrosoftSpeechToTextService(MainApp.instance,
            AppLanguageUtil.getCurShowOffLangTag(MainApp.instance,UserInfoServiceManager.userId))
    }
    fun getService(languageTag: String):BaseSpeechToTextService {
        // Matching compares full tags: ja-JP, ko-KR, ms-MY and zh-CN get Microsoft. en-US, fil-PH,
        // th-TH, id-ID, zh-TW and anything else, such as a bare "ja", get Google.
        return when (languageTag) {
            Locale.JAPAN.toLanguageTag(),
            Locale.KOREA.toLanguageTag(),
            Locale.forLanguageTag("ms-MY").toLanguageTag(),
            Locale.SIMPLIFIED_CHINESE.toLanguageTag() -> {
                getMicrosoftSpeechService()
            }

            Locale.US.toLanguageTag(),
            Locale.forLanguageTag("fil-PH").toLanguageTag(),
            Locale.forLanguageTag("th-TH").toLanguageTag(),
            Locale.forLanguageTag("id-ID").toLanguageTag(),
            Locale.TRADITIONAL_CHINESE.toLanguageTag() -> {
                getGoogleSpeechService()
            }
            else -> {
                getGoogleSpeechService()
            }
        }
    }

}
