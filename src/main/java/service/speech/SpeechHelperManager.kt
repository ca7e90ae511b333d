/*
 * Keeps one shared SpeechManager1 together with the last listeners handed to it, creating the
 * manager lazily. On creation, setSpeechServiceBasedOnLanguage picks a speech-to-text service for
 * the current display language, attaches the stored listeners and posts a language-change event.
 * The reporting methods send the user's chosen language to the server once per user and remember
 * success in AppLanguageUtil.
 */
package service.speech

import android.text.TextUtils
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.ftdevicefinger.core.getFtDeviceFingerManager
import org.json.JSONObject
import service.speech.listener.RecordResultListener
import service.speech.listener.TranscriptListener
import service.speech.speech.SpeechManager1
import utils.UserInfoServiceManager
import zap.XEventService

object SpeechHelperManager {
    private var speechHelper: SpeechManager1? = null
    private var transcriptListener: TranscriptListener? = null
    private var recordResultListener: RecordResultListener? = null
    /**
     * Listeners are replaced on every call and set on the manager, whether it is created here or
     * already exists.
     */
    @Synchronized
    fun initialize(
        transcriptListener: TranscriptListener?,
        recordResultListener: RecordResultListener?
    ): SpeechManager1 {
        this.transcriptListener = transcriptListener
        this.recordResultListener = recordResultListener
        // Only the first call builds the manager, and setSpeechServiceBasedOnLanguage then
        // attaches the service and the listeners just stored.
        if (speechHelper == null) {
            speechHelper = SpeechManager1()
            setSpeechServiceBasedOnLanguage()
        } else {
            // A null argument clears the stored field but leaves the manager's earlier listener in
            // place.
            transcriptListener?.let { speechHelper?.setTranscriptListener(it) }
            recordResultListener?.let { speechHelper?.setRecordResultListener(it) }
        }
        return speechHelper!!
    }
    fun getSpeechHelper(): SpeechManager1? {
        if (speechHelper == null) {
            // This check is not locked, but initialize re-checks under its lock and reuses the
            // last stored listeners, so the return value is non-null after this branch.
            initialize(transcriptListener, recordResultListener)
        }
        return speechHelper
    }

    /**
     * 上报语言
     */
    fun reportBoopLanOnInit() {
        val selectedAppShowOffLangTag =
            AppLanguageUtil.getCurShowOffLangTag(
                MainApp.instance,
                UserInfoServiceManager.userId
            )
        val boolean = AppLanguageUtil.isSelectedAppShowOffLangFromPop(UserInfoServiceManager.userId)
        // Reports only when the language was picked from the pop flow, and otherwise sends
        // nothing.
        if (boolean) {
            reportUserLanguage(selectedAppShowOffLangTag)
        }
    }

    fun reportUserLanguage(language: String) {
        val hasReport =
            AppLanguageUtil.isBoopLanguageHasReport(UserInfoServiceManager.userId)
        // Skipped when this user is already flagged or the tag is empty. The flag is set only in
        // onSuccess, so after a failed request a later call can send again.
        if (!hasReport && !TextUtils.isEmpty(language)) {
            val paramsMap = HashMap<String, String>().apply {
                put("boop_language", language) // 设置 boop_language
                // A missing device fingerprint is sent as an empty uq_id.
                val ft = getFtDeviceFingerManager().deviceFinger ?: ""
                put("uq_id", ft) // 设置设备指纹
            }
            NetworkManager.reportBoopLanguage(paramsMap, object : BaseObserver<JSONObject>() {
                override fun onSuccess(response: JSONObject?) {
                    AppLanguageUtil.setBoopLanguageHasReport(UserInfoServiceManager.userId)
                }

                override fun onFailure(exception: String?) {
                }
            })
        }
    }

    /**
     * 根据语言设置语音服务的方法
     */
    fun setSpeechServiceBasedOnLanguage() {
        val languageTag = AppLanguageUtil.getCurShowOffLangTag(
            MainApp.instance,
            UserInfoServiceManager.userId
        )
        // Can be called again after a language change to swap the service. With no manager yet,
        // the set calls do nothing, but the change event below is still posted.
        val speechServiceToUse = SpeechServiceFactory.getService(languageTag)
        speechHelper?.setSpeechToTextService(speechServiceToUse)
        transcriptListener?.let {
            speechHelper?.setTranscriptListener(it)
        }
        recordResultListener?.let {
            speechHelper?.setRecordResultListener(it)
        }

        //切换显示语言
        val data = com.alibaba.fastjson.JSONObject()
        data["text_language"] = AppLanguageUtil.getCurShowOffLangServerTag(
            MainApp.instance,
            UserInfoServiceManager.userId
        )
        val params = XBaseEvent("eventShowOffLanguageChange", data.toString())
        XEventService.postEvent(params)
    }
}
