package service.speech.speech

import android.app.Application

import com.google.api.gax.rpc.ClientStream
import com.google.api.gax.rpc.ResponseObserver
import com.google.api.gax.rpc.StreamController
import com.google.cloud.speech.v1.StreamingRecognizeRequest
import com.google.cloud.speech.v1.StreamingRecognizeResponse
import com.google.protobuf.ByteString

import java.io.File
import java.io.InputStream
import java.util.Locale

import service.speech.audio.AudioRecorder
import service.speech.listener.RecordMP3FileResultListener

/**
 * An implementation of the SpeechToTextService interface using Google Cloud Speech-to-Text API.
 *
 * This class provides functionality for real-time speech recognition using Google's Speech-to-Text service,
 * as well as audio recording capabilities. It extends the BaseSpeechToTextService class to inherit
 * common speech-to-text functionalities.
 *
 * @param context The application context, used for audio recording.
 * @param googleCredentialsStream An InputStream containing the Google Cloud service account credentials.
 * @param languageCode The default language code for speech recognition. Defaults to the device's default locale.
 */
class GoogleSpeechToTextService(
    context: Application,
    private val googleCredentialsStream: InputStream,
    languageCode: String = Locale.getDefault().toLanguageTag()
) : BaseSpeechToTextService(context, languageCode) {

    private val TAG = GoogleSpeechToTextService::class.java.simpleName

    private val googleSpeechClientManager = GoogleSpeechClientProvider(context, googleCredentialsStream)
    internal val transcriptStringBuilder = StringBuilder()
    /**
     * Written from the audio thread and the gRPC callback thread, so it is volatile to keep both
     * views current.
     */
    @Volatile
    private var isStreamClosed = true

    private var googleRequestObserver: ClientStream<StreamingRecognizeRequest>? = null
    private var googleResponseObserverError = false

    private val responseObserver1: ResponseObserver<StreamingRecognizeResponse> =
        object : ResponseObserver<StreamingRecognizeResponse> {
            override fun onStart(controller: StreamController) {
            }

            override fun onResponse(response: StreamingRecognizeResponse) {
                handleResponse(response)
            }

            override fun onError(t: Throwable) {
                // Set so onComplete, if it still arrives, skips delivering a transcript and MP3
                // for a failed stream.
                googleResponseObserverError = true
                isStreamClosed = true

                transcriptListenerInternal?.onTranscriptError("Error: ${t.message}")
            }

            override fun onComplete() {
                // The server side has ended, so later audio chunks stop being sent and
                // stopRecognition takes the non-stream path.
                isStreamClosed = true

                if (!googleResponseObserverError) {
                    transcriptListenerInternal?.onTranscriptComplete(transcriptStringBuilder.toString())

                    // The MP3 and final transcript are delivered here, after the server completes,
                    // so late final results are included.
                    audioRecorder.convertPcmToMp3(object : RecordMP3FileResultListener {
                        override fun onResult(result: File?) {
                            recordResultListenerInternal?.onResult(
                                result,
                                transcriptStringBuilder.toString(),
                                audioRecorder.getAverageDb(),
                                audioRecorder.maxDb,
                                audioRecorder.minDb
                            )
                        }
                    })
                }
            }
        }

    init {
        updateLanguageCode(languageCode)
    }

    private fun handleResponse(response: StreamingRecognizeResponse) {
        for (result in response.resultsList) {
            // Only the top alternative is used; a result with no alternatives would throw
            // IndexOutOfBoundsException.
            val transcript = result.alternativesList[0].transcript
            val isFinal = result.isFinal

            updateTranscript(transcript, isFinal)
        }
    }

    private fun updateTranscript(transcript: String, isFinal: Boolean) {
        // Final text is appended permanently; interim text is shown after it but not kept, so the
        // next interim replaces it. For example, "Hello " final then "wor" interim shows "Hello
        // wor".
        if (isFinal) {

            // Appended with no separator, so spacing depends on the text the service returns.
            transcriptStringBuilder.append(transcript)

            transcriptListenerInternal?.onTranscriptReceived(transcriptStringBuilder.toString())
        } else {
            transcriptListenerInternal?.onTranscriptReceived("${transcriptStringBuilder}${transcript}")
        }
    }

    override fun getCurrentServiceName(): String {
        return "Google"
    }

    override fun getTranscript(): String {
        return transcriptStringBuilder.toString()
    }

    /**
     * Starts speech recognition using the Speech-to-Text service.
     *
     * This method initializes the recognition process, sets up the request observer,
     * and starts recording audio data to be sent for transcription.
     */
    override fun startRecognitionWithSpeechToText() {
        // Reset before opening the stream so a previous error does not suppress this session's
        // completion.
        googleResponseObserverError = false
        isStreamClosed = false

        // Each recognition starts with an empty transcript; getTranscript returns only this
        // session's text.
        transcriptStringBuilder.clear()

        googleRequestObserver = googleSpeechClientManager.createRequestObserver(responseObserver1)

        // The config must be the first message on the stream; if no client was created, nothing is
        // sent and audio is silently dropped.
        googleRequestObserver?.send(googleSpeechClientManager.configRequest)

        audioRecorder.startRecording(object : AudioRecorder.RecordingCallback {
            override fun onAudioData(data: ByteArray, bytesRead: Int) {
                // Audio arriving after the stream was closed is dropped
                if (!isStreamClosed) {
                    // Only the first bytesRead bytes are valid; the rest of the buffer may hold
                    // stale data.
                    val audioContent = ByteString.copyFrom(data, 0, bytesRead)

                    val request = StreamingRecognizeRequest.newBuilder()
                        .setAudioContent(audioContent).build()

                    try {
                        googleRequestObserver?.send(request)
                    } catch (_: IllegalStateException) {
                        // The stream was closed meanwhile; this chunk is dropped
                    }

                }
            }

            override fun onRecordingStarted() {
                audioRecordTranscriptListenerInternal?.onAudioTranscriptStarted()
            }

            override fun onRecordingStopped() {
                audioRecordTranscriptListenerInternal?.onAudioTranscriptStopped()
            }
        })
    }

    /**
     * Stops the current speech recognition process.
     *
     * If the stream is still open, this method closes it. If the stream is already closed,
     * it finishes the recording via stopDeterminedRecording.
     */
    override fun stopRecognition() {
        // The recorder is stopped first so no more chunks are queued while the stream is
        // half-closed.
        stopAmbienceRecording()

        if (!isStreamClosed) {
            isStreamClosed = true
            // Half-closing lets the server flush final results; completion handling then delivers
            // the transcript and MP3.
            googleRequestObserver?.closeSend()
        } else {
            // With no open stream, for example after an error, the recording is still converted
            // and reported with whatever transcript exists.
            stopDeterminedRecording()
        }
    }

    override fun updateLanguageCode(languageCode: String) {
        googleSpeechClientManager.updateLanguageCode(languageCode)
    }

    override fun updateLanguageCodeList(autoDetectLanguages: List<String>) {
        if (autoDetectLanguages.isEmpty()) {
            return
        }

        var languages = autoDetectLanguages
        // Only the first four codes are kept, e.g. six requested languages become the first four.
        if (languages.size > 4) {
            languages = languages.take(4)
        }

        // A single code is set as the primary language rather than as an alternative.
        if (languages.size == 1) {
            updateLanguageCode(languages[0])
        } else {
            googleSpeechClientManager.updateLanguageCodeList(languages)
        }
    }
}
