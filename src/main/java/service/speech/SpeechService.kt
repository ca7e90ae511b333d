/*
 * Turns action calls that arrive through onAction into microphone recording, speech-to-text and
 * permission or language prompts, and answers each call through its ResultResolver. The
 * SpeechManager1 helper is created on the first action, with two listeners that send transcripts
 * and the final recording result back out. Shared fields carry one session between calls: id tags
 * every outgoing UnityRequest payload, isStartRecording blocks a second START_RECORDING, and
 * stopResolver keeps a stop call's resolver until the recording result arrives. A main-looper
 * handler polls the sound level while recording. App background events stop ambience recording
 * unless the last start asked to keep it running.
 */
package service.speech

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.liulishuo.filedownloader.util.AppLifeListener
import com.liulishuo.filedownloader.util.AppLifeNotify
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.dialog.widget.PermissionWidget
import com.rallenia.obteto.local.showOff.ShowOffLanguageFragment
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.PerformanceMonitorServiceBean
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import org.json.JSONObject
import service.speech.listener.AudioRecordTranscriptListener
import service.speech.listener.RecordResultListener
import service.speech.listener.TranscriptListener
import service.speech.speech.SpeechManager1
import utils.AppStateObservable
import utils.MicroUtils
import utils.UserInfoServiceManager
import utils.track.PerformanceMonitorServices
import zap.ZapService
import zap.unity.UnityRequest
import java.io.File

/**
 * Registers itself for app foreground and background events in init, so each instance built also
 * receives onAppBackground.
 */
class SpeechService : ZapService(), AppLifeListener {
    companion object {
        const val TAG = "NaSpeechService"
        const val SERVICE_NAME = "NaSpeechService"
        /**
         * Divisor that scales raw dB readings before they are sent: a reading of 42.06 becomes
         * 42.06 / 84.12 = 0.5 for both the polled intensity and the result's averageDb.
         */
        const val MAX_DB = 84.12
        @get:JvmName("instanceLazy")
        private val instance by lazy {
            SpeechService()
        }
        fun getInstance(): SpeechService {
            return instance
        }
        /** 开始录音储存本地音频 */
        const val START_RECORDING = "startRecording"

        /** 开始后台录音储存本地音频 */
        const val START_AMBIENCE_RECORDING = "startAmbienceRecording"

        /** 停止录音储存本地音频确定不翻译文字 */
        const val STOP_DETERMINED_RECORDING = "stopDeterminedRecording"

        /** 停止不确定是否需要翻译文字 最后会自动判断清零 */
        const val STOP_RECORDING = "stopRecording"

        const val STOP_AMBIENCE_RECORDING = "stopAmbienceRecording"

        /** 检测录音权限 */
        const val HAS_PERMISSION = "showOffPermission"

    }

    /**
     * Null until the first onAction, which builds it once with both listeners below; every later
     * use goes through ?. so a null helper turns those calls into no-ops.
     */
    private var speechHelper: SpeechManager1? = null
    private var transcriptTime: Long = 0
    /**
     * Copied from the start params; onAppBackground reads it, and when it is false, moving to the
     * background stops ambience recording.
     */
    private var backgroundRecording: Boolean = false
    /**
     * Set only by a successful START_RECORDING and cleared by every other start or stop action, so
     * a second START_RECORDING fails until one of those runs.
     */
    private var isStartRecording = false
    /**
     * Keeps showPermissionDialog() from opening a second sheet while one is already up; the
     * dialog's own callbacks clear it.
     */
    private var showPermissionDialog = false
    private var onSheetDialog2Permission = false
    /**
     * Filled asynchronously by the startTrace response in postAction, then sent with stopTrace and
     * cleared on the first transcript of a session.
     */
    var traceId: String = ""
    /**
     * Kept by the stop actions so recordResultListener can answer the stop call once the recorded
     * file and transcript are ready.
     */
    private var stopResolver: ResultResolver? = null
    /**
     * Taken from each start or stop call's params and echoed in every transcript and volume
     * payload, so receivers can match them to the call.
     */
    private var id = ""
    /**
     * Bound to the main looper, so the level-polling runnable runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null
    private var currentSoundSize = 0.0
    /**
     * Reset to true at each START_RECORDING so that only the first transcript of that session ends
     * the performance trace.
     */
    private var firstTranscriptTime = true
    init {
        LogUtils.d(TAG,"$TAG ===> init() called")
        AppLifeNotify.addAppLifeListener(this)
    }

    /**
     * Answers at once with hasPermission true and hasSelectLanguage false when a language was
     * already picked; otherwise the language sheet's callbacks answer the resolver.
     */
    private fun isShowOffLanguageDialog(resolver: ResultResolver) {
        if (!AppLanguageUtil.isSelectedAppShowOffLangFromPop(UserInfoServiceManager.getUserId())) {
            //需要去选择语言
            showOffLanguageDialog(resolver)
        } else {
            resolver.success(
                JSONObject()
                    .put("hasPermission", true)
                    .put("hasSelectLanguage", false)
            )
        }
    }
    /**
     * Runs on every received transcript, but the check-and-flip means stopTrace is posted once per
     * session, using whatever traceId has arrived by then.
     */
    private fun logTranscriptTime() {
        if (firstTranscriptTime){
            firstTranscriptTime = false
            //使用完成后停止
            PerformanceMonitorServices.postAction("stopTrace", PerformanceMonitorServiceBean(traceId = traceId), null)
            traceId = ""
            transcriptTime = System.currentTimeMillis()
        }
    }
    /**
     * Records the start time and opens a trace; a failed startTrace is ignored, so traceId keeps
     * its previous value.
     */
    private fun postAction() {
        transcriptTime = System.currentTimeMillis()
        PerformanceMonitorServices.postAction("startTrace", PerformanceMonitorServiceBean(bizModule = "media", bizType = "speech",
            bizPage = "speechService",traceName = "transcript"), object :ResultResolver{

            override fun success(result: Any?) {
                // Assumes the startTrace result is a JSONObject; a missing key leaves traceId as
                // an empty string.
                traceId = (result as JSONObject).optString("traceId")
            }

            override fun fail(code: Int, msg: String?, tips: String?) {
            }

        })

    }

    /**
     * The sheet's height is capped at the screen height minus 65 dp. Closing the sheet answers
     * false/false, and confirming it answers true/true.
     */
    private fun showOffLanguageDialog(resolver: ResultResolver) {
        val dialog = CustomBottomSheetDialog3.newInstance(
            fragment = ShowOffLanguageFragment.newInstance(null),
            maxHeight = MainApp.instance.resources.displayMetrics.heightPixels - 65.getDpToPx()
        )
        dialog.onDismissDialog = {
            resolver.success(
                JSONObject()
                    .put("hasPermission", false)
                    .put("hasSelectLanguage", false)
            )
        }
        dialog.onOkCallback = {
            resolver.success(
                JSONObject()
                    .put("hasPermission", true)
                    .put("hasSelectLanguage", true)
            )
        }
        val activity = AppStateObservable.getTopActivity()
        // The top activity must be a FragmentActivity, or this cast throws before the sheet is
        // shown.
        val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * Only prompts the user and answers no resolver; the recording actions that call it have
     * already failed their call.
     */
    private fun showPermissionDialog() {
        showPermissionDialog = true
        val builder = CustomBottomSheetDialog2.Companion.Builder()
        val permissionWidget = PermissionWidget(AppStateObservable.getTopActivity(), null)
        permissionWidget.page = ""
        // Shows both the location and recording entries even though it is only reached from the
        // microphone checks.
        permissionWidget.setData(listOf("location", "recording"))
        permissionWidget.onPermission {
            showPermissionDialog = false
            builder.sheetDialog2.dismissAllowingStateLoss()
        }
        builder.childView = permissionWidget
        builder.autoHeight = true
        builder.mDismissListener = DialogInterface.OnDismissListener {
            showPermissionDialog = false
        }
        val activity = AppStateObservable.getTopActivity()
        val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
        builder.show(supportFragmentManager, "HomeLocationPermissionDialog")
    }

    /**
     * Answers the stored stop call. maxDb and minDb are sent as fixed 1.0 and 0.0, and averageDb
     * is scaled against MAX_DB to fit that range. For example, an average of 63.09 dB is sent as
     * 0.75. If no stop call is pending, nothing is sent.
     */
    private val recordResultListener = object : RecordResultListener {
        override fun onResult(
            result: File?,
            transcript: String?,
            averageDb: Double?,
            maxDb: Double?,
            minDb: Double?
        ) {
            LogUtils.d(TAG, "onResult for unity: $result, $transcript, $averageDb, $maxDb, $minDb")
            stopResolver?.success(
                JSONObject()
                    .put("speechText",transcript)
                    .put("localPath",result?.path)
                    .put("averageDb",averageDb!!/MAX_DB)
                    .put("maxDb",1.0)
                    .put("minDb",0.0)
                    .put("textLanguage",AppLanguageUtil.getCurShowOffLangServerTag(MainApp.instance,UserInfoServiceManager.getUserId()))
            )
        }
    }


    /**
     * Only onTranscriptReceived does work here; every other callback forwards to the interface's
     * default.
     */
    private val transcriptListener = object : TranscriptListener {
        override fun onTranscriptPartial(transcript: String) {
            super.onTranscriptPartial(transcript)
        }

        override fun onTranscriptFinal(transcript: String) {
            super.onTranscriptFinal(transcript)
        }
        // Each received transcript is pushed out with the current id, and the reply is discarded.
        override fun onTranscriptReceived(transcript: String) {
            logTranscriptTime()
            LogUtils.d(TAG, "onTranscriptReceived: $transcript")
            UnityRequest.api().speechInputSync(JSONObject().put("inputText", transcript).put("id", id))
            { _, _, _, _ -> }
        }
        override fun onTranscriptStarted() {
            super.onTranscriptStarted()
        }
        override fun onTranscriptCancelled() {
            super.onTranscriptCancelled()
        }

        override fun onTranscriptComplete(localPath: String) {
            super.onTranscriptComplete(localPath)
        }

        override fun onTranscriptInterim(transcript: String) {
            super.onTranscriptInterim(transcript)
        }
        override fun onTranscriptError(msg: String) {
            super.onTranscriptError(msg)
        }
    }



    /**
     * Reads the current dB level, sends it scaled by MAX_DB, and then reposts itself after
     * rateRecurrenceDb milliseconds. It keeps running until stopRepeatingTask clears the handler.
     * With the default, it reports once every 1000 ms, and it reports 0.0 when there is no helper.
     */
    private fun startRepeatingTask(rateRecurrenceDb: Int = 1000) {
        runnable = object : Runnable {
            override fun run() {
                currentSoundSize = speechHelper?.getCurrentDb() ?: 0.0
                LogUtils.d(TAG, "currentSoundSize: $currentSoundSize")
                UnityRequest.api().volumeIntensitySync(JSONObject().put("intensity", currentSoundSize/MAX_DB).put("id", id))
                { _, _, _, _ -> }
                handler.postDelayed(this, rateRecurrenceDb.toLong())
            }
        }
        handler.post(runnable!!)
    }

    /**
     * Stops the level polling first, so no more intensity updates go out, and then stops ambience
     * recording with a listener that ignores both callbacks.
     */
    private fun stopAmbiegceRecording() {
        stopRepeatingTask()
        speechHelper?.stopAmbienceRecording(object : AudioRecordTranscriptListener {
            override fun onAudioTranscriptStopped() {}

            override fun onAudioTranscriptStarted() {
                super.onAudioTranscriptStarted()
            }
        })
    }

    private fun stopRepeatingTask() {
        // Passing null removes every pending callback and message on this handler, which here is
        // only the polling runnable.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Checks RECORD_AUDIO alone, against the application context, with no prompt.
     */
    fun hasRecordPermission(): Boolean {
        return ContextCompat.checkSelfPermission(MainApp.instance, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        LogUtils.d(TAG, "$TAG ===> onAction() called with: path = $path, action = $action, params = $params, options = $options, resolver = $resolver")
        // Wires both listeners once; later actions reuse the same helper, so transcripts and
        // results always reach this instance's listeners.
        if (speechHelper == null) speechHelper = SpeechHelperManager.initialize(transcriptListener, recordResultListener)
        when (action) {
            START_RECORDING -> {
                //判断权限
                if (!hasRecordPermission()) {
                    if (!showPermissionDialog) showPermissionDialog()
                    // When permission is missing, the call fails right away. The dialog is shown
                    // only if one isn't already open, and showPermissionDialog is cleared when
                    // that dialog is dismissed or the widget's onPermission callback runs.
                    resolver.fail(-1, "Permission denied, please allow microphone access.",null)
                    return
                }

                if (isStartRecording){
                    resolver.fail(-1, "Recording is already in progress, please stop it before starting a new one.",null)
                    return
                }
                // A true result from MicroUtils.checkPermissionInUse makes the call fail before
                // any recording state changes.
                if (MicroUtils.checkPermissionInUse(true)) {
                    resolver.fail(-1, "Voice call is in progress, please try again later.",null)
                    return
                }
                // The flag is set before recording starts. params must be a JSONObject, or the
                // cast below throws after the flag is already set.
                isStartRecording = true
                id = (params as JSONObject).optString("id", "")
                // Level polling is opt-in here through needDb, and the period defaults to 1000 ms.
                if (params.optBoolean("needDb", false)) startRepeatingTask(params.optInt("rateRecurrenceDb", 1000))
                backgroundRecording = params.optBoolean("backgroundRecording", false)
                firstTranscriptTime = true
                //传多语言上去
                speechHelper?.updateLanguageCode(AppLanguageUtil.getCurShowOffLangTag(MainApp.instance,UserInfoServiceManager.getUserId()))
                speechHelper?.startRecording(params.optBoolean("needSpeechToText", false), object
                    : AudioRecordTranscriptListener {
                    override fun onAudioTranscriptStarted() {
                        resolver.success("success")
                    }
                    override fun onAudioTranscriptStopped() {
                        super.onAudioTranscriptStopped()
                    }
                })
                resolver.success("success")
                // Starts the trace only after the call has been answered; the first transcript of
                // this session will stop it.
                postAction()
            }
            /**告诉unity判断当前的权限 */
            HAS_PERMISSION -> {
                // A missing or non-JSON params gives sourceType 0. Types 2 and 3 check and show
                // only the microphone entry, and every other type also includes coarse location.
                // For example, sourceType 3 checks only RECORD_AUDIO and shows "recording".
                val params = params as? JSONObject
                val sourceType = params?.optInt("sourceType") ?: 0
                val list = if (arrayOf(2, 3).contains(sourceType)) {
                    listOf(Manifest.permission.RECORD_AUDIO)
                } else {
                    listOf( Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.RECORD_AUDIO)
                }
                val permissionUIDataList = if (arrayOf(2, 3).contains(sourceType)) {
                    listOf("recording")
                } else {
                    listOf("location", "recording")
                }
                if (!TrulyPermissionUtil.checkPermission(AppStateObservable.getTopActivity(), permissionList = list)) {
                    onSheetDialog2Permission = false
                    val builder = CustomBottomSheetDialog2.Companion.Builder()
                    val permissionWidget = PermissionWidget(AppStateObservable.getTopActivity(), null)
                    permissionWidget.page = ""
                    permissionWidget.setData(permissionUIDataList)
                    permissionWidget.onPermission {
                        // The flag keeps the dismiss listener from answering "no permission" after
                        // the granted path has already handed the resolver to the language step.
                        // It is reset each time this dialog is shown.
                        onSheetDialog2Permission = true
                        builder.sheetDialog2.dismissAllowingStateLoss()
                        isShowOffLanguageDialog(resolver)
                    }
                    builder.childView = permissionWidget
                    builder.autoHeight = true
                    // Answers false/false when the sheet closes without a grant; after a grant,
                    // the flag stops it from answering a second time.
                    builder.mDismissListener = DialogInterface.OnDismissListener {
                        if (!onSheetDialog2Permission){
                            resolver.success(
                                JSONObject()
                                    .put("hasPermission", false)
                                    .put("hasSelectLanguage", false)
                            )
                        }

                    }
                    val activity = AppStateObservable.getTopActivity()
                    val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
                    builder.show(supportFragmentManager, "HomeLocationPermissionDialog")
                } else {
                    // When the permissions are already held, no sheet is shown and the call goes
                    // straight to the language check.
                    isShowOffLanguageDialog(resolver)
                }
            }
            /**开始背景音录音 */
            START_AMBIENCE_RECORDING -> {
                // Ambience recording clears the foreground flag so START_RECORDING can proceed
                // later. Without permission the call fails right away.
                isStartRecording = false
                if (!hasRecordPermission()) {
                    if (!showPermissionDialog) showPermissionDialog()
                    resolver.fail(-1, "Permission denied, please allow microphone access.",null)
                    return
                }
                if (MicroUtils.checkPermissionInUse(false)) {
                    resolver.fail(-1, "Voice call is in progress, please try again later.",null)
                    return
                }
                // Unlike START_RECORDING, this path always polls the level, and it answers the
                // resolver only when the helper reports that recording has started.
                id = (params as JSONObject).optString("id", "")
                backgroundRecording = params.optBoolean("backgroundRecording", false)
                startRepeatingTask(params.optInt("rateRecurrenceDb", 1000))
                speechHelper?.startAmbienceRecording(listener = object : AudioRecordTranscriptListener {
                    override fun onAudioTranscriptStarted() {
                        resolver.success("success")
                    }

                    override fun onAudioTranscriptStopped() {
                        super.onAudioTranscriptStopped()
                    }

                })
            }
            /**停止录音获取text */
            STOP_RECORDING -> {
                // The resolver is not answered here; recordResultListener answers it later through
                // stopResolver with the file path and transcript.
                isStartRecording = false
                stopResolver = resolver
                stopRepeatingTask()
                // params must be a JSONObject here, and its id replaces the current one before
                // recording stops.
                id = (params as JSONObject).optString("id", "")
                speechHelper?.stopRecording(object : AudioRecordTranscriptListener {
                    override fun onAudioTranscriptStarted() {
                        super.onAudioTranscriptStarted()
                    }
                    override fun onAudioTranscriptStopped() {
                    }
                })
            }

            // Answers at once; the stop itself goes through stopAmbiegceRecording, which also ends
            // the level polling.
            STOP_AMBIENCE_RECORDING -> {
                isStartRecording = false
                stopAmbiegceRecording()
                resolver.success("success")
            }
            // The resolver is answered at once and is also kept as stopResolver.
            STOP_DETERMINED_RECORDING -> {
                isStartRecording = false
                stopRepeatingTask()
                stopResolver = resolver
                speechHelper?.stopDeterminedRecording()
                resolver.success("success")

            }
            else -> {
                // Any action name not listed above fails with code -1.
                resolver.fail(-1, "unknown",null)
            }
        }
    }

    /**
     * backgroundRecording holds the value from the most recent start call, so a start that did not
     * set it leaves recording subject to this stop.
     */
    override fun onAppBackground() {
        LogUtils.d("TAG onAppBackground", "onAppBackground")
        if (!backgroundRecording) {
            stopAmbiegceRecording()
        }
    }

    /**
     * Only logs; nothing stopped in onAppBackground is restarted when the app comes back.
     */
    override fun onAppForeground() {
        LogUtils.d("TAG onAppForeground", "onAppForeground")
    }
}
