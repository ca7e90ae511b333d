package service.speech.speech

import android.app.Application

import java.io.File
import java.util.Locale

import service.speech.audio.AudioRecorder
import service.speech.connector.SpeechToTextService
import service.speech.listener.AudioRecordTranscriptListener
import service.speech.listener.RecordMP3FileResultListener
import service.speech.listener.RecordResultListener
import service.speech.listener.RecordSoundDBSizeListener
import service.speech.listener.TranscriptListener

/**
 * An abstract base class for speech-to-text services.
 *
 * This class provides a foundation for implementing various speech-to-text services.
 * It manages audio recording, transcription listeners, and recording result listeners.
 *
 * @property context The application context.
 * @property defaultLanguage The default language code for transcription. Defaults to the device's default locale.
 */
abstract class BaseSpeechToTextService(
    val context: Application, val defaultLanguage: String = Locale.getDefault().toLanguageTag()
) : SpeechToTextService {

    /**
     * Each listener slot holds one listener; a later setter call replaces the earlier one, and
     * null means events are dropped.
     */
    var audioRecordTranscriptListenerInternal: AudioRecordTranscriptListener? = null
    var transcriptListenerInternal: TranscriptListener? = null
    var recordResultListenerInternal: RecordResultListener? = null
    var recordSoundSizeListenerInternal: RecordSoundDBSizeListener? = null
    /**
     * One recorder per service instance, shared by ambience and recognition recordings, so
     * stopping one stops whatever is running.
     */
    val audioRecorder = AudioRecorder(context)

    override fun getCurrentDb(
    ): Double {
        return audioRecorder.currentDb
    }

    override fun setAudioRecordTranscriptListener(listener: AudioRecordTranscriptListener) {
        audioRecordTranscriptListenerInternal = listener
    }

    override fun setTranscriptListener(listener: TranscriptListener) {
        transcriptListenerInternal = listener
    }

    override fun setRecordResultListener(listener: RecordResultListener) {
        recordResultListenerInternal = listener
    }

    override fun setRecordSoundSizeListener(listener: RecordSoundDBSizeListener) {
        recordSoundSizeListenerInternal = listener
    }

    override fun isStartRecording(): Boolean {
        return audioRecorder.isStartRecording()
    }

    override fun isAmbienceRecording(): Boolean {
        return audioRecorder.isAmbienceRecording()
    }

    override fun startAmbienceRecording() {
        // Ambience recording only reports start and stop; audio chunks are ignored, so nothing is
        // transcribed in this mode.
        audioRecorder.startAmbienceRecording(object : AudioRecorder.RecordingCallback {
            override fun onAudioData(data: ByteArray, bytesRead: Int) {
            }

            override fun onRecordingStarted() {
                audioRecordTranscriptListenerInternal?.onAudioTranscriptStarted()
            }

            override fun onRecordingStopped() {
                audioRecordTranscriptListenerInternal?.onAudioTranscriptStopped()
            }
        })
    }

    override fun stopAmbienceRecording() {
        audioRecorder.stop()
    }

    /**
     * Stops the ambient recording and notifies the recording result listener with the recorded audio file and metadata.
     */
    override fun stopDeterminedRecording() {
        // The recorder is stopped before conversion so the MP3 is built from the finished capture
        // and the dB figures cover the whole take.
        stopAmbienceRecording()
        audioRecorder.convertPcmToMp3(object : RecordMP3FileResultListener {
            override fun onResult(result: File?) {
                // The transcript is read when conversion finishes, not when stopping began, so
                // text appended in between is included.
                recordResultListenerInternal?.onResult(
                    result,
                    getTranscript(),
                    audioRecorder.getAverageDb(),
                    audioRecorder.maxDb,
                    audioRecorder.minDb,
                )
            }
        })
    }

    /**
     * Retrieves the current transcript.
     */
    abstract fun getTranscript(): String
}
