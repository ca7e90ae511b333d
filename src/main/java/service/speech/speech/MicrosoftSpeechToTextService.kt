/*
 * Turns microphone speech into text through the Microsoft Speech SDK while recording the same
 * session to audio. A single SpeechRecognizer is kept in speechRecognizer, rebuilt by the
 * language-update methods and wired to four event handlers. Recognizing events push the committed
 * text plus the current partial to the transcript listener, and recognized events append final
 * text. When the session stops, the recorded PCM is converted to MP3 and reported with the
 * transcript and dB statistics. The recognizer is then closed. A language update should come
 * before startRecognitionWithSpeechToText, because start does nothing to a null recognizer.
 */
package service.speech.speech

import android.app.Application
import android.util.Log
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig
import com.microsoft.cognitiveservices.speech.SessionEventArgs
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.util.EventHandler
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch
import service.speech.audio.AudioRecorder
import service.speech.listener.RecordMP3FileResultListener

/**
 * Speech recognition service implementation using Microsoft Azure Cognitive Services.
 * This class integrates with the Microsoft Speech SDK to provide real-time speech-to-text conversion.
 * It supports various configuration options including language detection and audio recording.
 *
 * @property context The application context required for resource access.
 * @property languageCode The ISO language code for speech recognition (default is the system's default locale).
 */
class MicrosoftSpeechToTextService(
    context: Application, languageCode: String = Locale.getDefault().toLanguageTag(),
) : BaseSpeechToTextService(context, languageCode) {

    private val subscriptionKey = "YOUR_SUBSCRIPTION_KEY"
    private val region = "eastus"
    var speechRecognizer: SpeechRecognizer? = null

    /**
     * Volatile because the SDK event handlers write it on their own thread, while getTranscript
     * and the stop path read it elsewhere.
     */
    @Volatile
    var recognizeText: String = ""

    private var time = System.currentTimeMillis()
    /**
     * Milliseconds from start to the first partial result, measured against time; 0 means not yet
     * measured in this session.
     */
    private var lastRecognizeTime = 0L
    /**
     * Holds one language tag, or a comma-joined list such as "en-US,ja-JP" for auto-detection;
     * compared to skip rebuilding for an unchanged single language.
     */
    private var currentLanguageCode: String = languageCode
    private var canceled = false

    private val recognizingEventListener =
        EventHandler<SpeechRecognitionEventArgs> { _, e ->
            if (e != null) {
                // Any new partial result clears a cancel seen earlier, so stopRecognition only
                // treats the session as canceled if no speech arrived after the cancel.
                canceled = false
                val text = e.result.text ?: ""
                if (lastRecognizeTime == 0L) {
                    lastRecognizeTime = System.currentTimeMillis() - time
                }
                "newTranscript: ${text}"
                // Shows committed text plus the in-progress hypothesis, e.g. "hello " + "wor"
                // gives "hello wor", without storing the partial.
                transcriptListenerInternal?.onTranscriptReceived(recognizeText + text)
                "Time: $lastRecognizeTime  Recognizing: ${text}"
            }
        }

    private val recognizedEventListener =
        EventHandler<SpeechRecognitionEventArgs> { _, e ->
            recognizeText += e.result.text ?: ""
            transcriptListenerInternal?.onTranscriptReceived(recognizeText)
        }

    /**
     * Captures the recognizer at stop time, so the close after the asynchronous MP3 conversion
     * targets this session's recognizer even if a new one has been installed.
     */
    private val sessionStoppedEventListener = EventHandler<SessionEventArgs> { _, e ->
        val recognizer = speechRecognizer
        transcriptListenerInternal?.onTranscriptReceived(recognizeText)
        audioRecorder.convertPcmToMp3(object : RecordMP3FileResultListener {
            override fun onResult(result: File?) {
                this@MicrosoftSpeechToTextService.recordResultListenerInternal?.onResult(
                    result,
                    recognizeText,
                    audioRecorder.getAverageDb(),
                    audioRecorder.maxDb,
                    audioRecorder.minDb
                )
                // Runs only after the MP3 result is delivered, so the recognizer stays open for
                // the whole conversion.
                closeRecognizer(recognizer)
            }
        })
        "Session stopped: ${e.toString()}"
    }

    private val canceledEventListener =
        EventHandler<SpeechRecognitionCanceledEventArgs> { _, e ->
            "Canceled: ${e.errorDetails}"
            canceled = true
        }

    /**
     * Detaches all four handlers so a recognizer that is closed or reused no longer calls back
     * into this service.
     */
    private fun removeSpeechRecognizer() {
        speechRecognizer?.recognizing?.removeEventListener(recognizingEventListener)
        speechRecognizer?.recognized?.removeEventListener(recognizedEventListener)
        speechRecognizer?.sessionStopped?.removeEventListener(sessionStoppedEventListener)
        speechRecognizer?.canceled?.removeEventListener(canceledEventListener)
    }

    @Synchronized
    private fun closeRecognizer(recognizer: SpeechRecognizer?) {
        // Identity check makes the call a no-op when the recognizer was already closed or
        // replaced. This lets both the session-stopped handler and stopRecognition call it safely.
        if (recognizer == null || speechRecognizer !== recognizer) return
        speechRecognizer = null
        recognizer.close()
    }

    @Synchronized
    private fun replaceRecognizer(recognizer: SpeechRecognizer) {
        // Handlers are removed before the old instance is closed and swapped, so the old
        // instance's events do not reach the shared listeners.
        removeSpeechRecognizer()
        speechRecognizer?.close()
        speechRecognizer = recognizer
    }

    private fun resetSpeechRecognizer(autoDetectLanguages: List<String>) {
        try {
            // A fresh config is built each time, but for one unchanged language it is discarded
            // and the existing recognizer is kept.
            val config = SpeechConfig.fromSubscription(subscriptionKey, region)
            if (autoDetectLanguages.isNotEmpty()) {
                if (autoDetectLanguages.size == 1) {
                    config.speechRecognitionLanguage = autoDetectLanguages[0]
                    if (speechRecognizer == null || currentLanguageCode != autoDetectLanguages[0]) {
                        currentLanguageCode = autoDetectLanguages[0]
                        replaceRecognizer(SpeechRecognizer(config))
                    }
                } else {
                    // With two or more languages, the recognizer is always rebuilt with
                    // source-language auto-detection.
                    val autoDetectSourceLanguageConfig = AutoDetectSourceLanguageConfig.fromLanguages(autoDetectLanguages)
                    currentLanguageCode = autoDetectLanguages.joinToString(",")
                    replaceRecognizer(SpeechRecognizer(config, autoDetectSourceLanguageConfig))
                }
            } else {
                config.speechRecognitionLanguage = defaultLanguage
                if (speechRecognizer == null || currentLanguageCode != autoDetectLanguages[0]) {
                    currentLanguageCode = autoDetectLanguages[0]
                    replaceRecognizer(SpeechRecognizer(config))
                }
            }
            // Remove-then-add leaves each handler attached exactly once, even when the existing
            // recognizer was kept rather than replaced.
            removeSpeechRecognizer()
            setupSpeechRecognizer()
        } catch (e: Exception) {
            "Error starting recognition: ${e.message}"
        }
    }

    private fun setRecognizeLanguage(lang: String) {
        resetSpeechRecognizer(listOf(lang))
    }

    private fun setupSpeechRecognizer() {
        speechRecognizer?.recognizing?.addEventListener(recognizingEventListener)
        speechRecognizer?.recognized?.addEventListener(recognizedEventListener)
        speechRecognizer?.sessionStopped?.addEventListener(sessionStoppedEventListener)
        speechRecognizer?.canceled?.addEventListener(canceledEventListener)
    }

    override fun getCurrentServiceName(): String {
        return "Microsoft"
    }

    override fun getTranscript(): String {
        return recognizeText
    }

    override fun startRecognitionWithSpeechToText() {
        // Clears the previous session's transcript so the first recognized event starts from an
        // empty string.
        recognizeText = ""
        try {
            time = System.currentTimeMillis()
            lastRecognizeTime = 0L
            "speechRecognizer: $speechRecognizer"
            // Blocks until the SDK confirms continuous recognition has started, then starts the
            // audio recorder.
            speechRecognizer?.startContinuousRecognitionAsync()?.get()
            // Only the started and stopped callbacks are forwarded; raw audio chunks are ignored
            // here.
            audioRecorder.startRecording(object : AudioRecorder.RecordingCallback {
                override fun onRecordingStarted() {
                    this@MicrosoftSpeechToTextService.audioRecordTranscriptListenerInternal?.onAudioTranscriptStarted()
                }

                override fun onRecordingStopped() {
                    this@MicrosoftSpeechToTextService.audioRecordTranscriptListenerInternal?.onAudioTranscriptStopped()
                }

                override fun onAudioData(data: ByteArray, bytesRead: Int) {
                }
            })
        } catch (e: Exception) {
            "Error starting recognition: ${e.message}"
        }
    }

    override fun stopRecognition() {
        "Stop recognition speechRecognizer: $speechRecognizer"
        // Snapshot taken before launching, so the coroutine stops and closes this recognizer even
        // if speechRecognizer changes before it runs.
        val recognizer = speechRecognizer
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            try {
                stopAmbienceRecording()
                // The determined recording is stopped only when a cancel event arrived with no
                // later recognizing event.
                if (canceled) {
                    stopDeterminedRecording()
                }
                // The blocking SDK stop and close run on the IO dispatcher so Main is not held
                // while waiting.
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    recognizer?.stopContinuousRecognitionAsync()?.get()
                    Log.d("SpeechRecognizer", "Recognition stopped")
                }
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    closeRecognizer(recognizer)
                    Log.d("SpeechRecognizer", "Speech recognizer closed")
                }
            } catch (e: Exception) {
                "Error stopping recognition: ${e.message}"
            }
        }
    }

    override fun updateLanguageCode(languageCode: String) {
        setRecognizeLanguage(languageCode)
    }

    override fun updateLanguageCodeList(autoDetectLanguages: List<String>) {
        // An empty list leaves the current recognizer and language unchanged.
        if (autoDetectLanguages.isEmpty()) return
        var autoDetectLanguages = autoDetectLanguages
        // At most four languages are passed on; for example, six tags keep only the first four.
        if (autoDetectLanguages.size > 4) {
            autoDetectLanguages = autoDetectLanguages.take(4)
        }
        // A single language goes through the single-language path, which skips the rebuild when
        // that language is already active.
        if (autoDetectLanguages.size == 1) {
            setRecognizeLanguage(autoDetectLanguages[0])
        } else {
            resetSpeechRecognizer(autoDetectLanguages)
        }
    }
}
