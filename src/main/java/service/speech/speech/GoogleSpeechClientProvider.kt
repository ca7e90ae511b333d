package service.speech.speech

import android.app.Application

import com.google.api.gax.core.FixedCredentialsProvider
import com.google.api.gax.rpc.ClientStream
import com.google.api.gax.rpc.ResponseObserver
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.speech.v1.RecognitionConfig
import com.google.cloud.speech.v1.SpeechClient
import com.google.cloud.speech.v1.SpeechSettings
import com.google.cloud.speech.v1.StreamingRecognitionConfig
import com.google.cloud.speech.v1.StreamingRecognizeRequest
import com.google.cloud.speech.v1.StreamingRecognizeResponse

import java.io.InputStream

/**
 * Manages the lifecycle and configuration of the Google Cloud Speech-to-Text client.
 *
 * This class is responsible for initializing, configuring, and providing access to the SpeechClient.
 * It handles the creation of the client using provided credentials and manages language code settings
 * for speech recognition.
 *
 * @property context The application context.
 * @param credentialsStream An InputStream containing the Google Cloud service account credentials.
 */
class GoogleSpeechClientProvider(
    val context: Application,
    credentialsStream: InputStream
) {

    companion object {
        private const val TAG = "SpeechClientManager"
    }

    private var speechClient: SpeechClient? = null
    private var recognitionConfig: RecognitionConfig? = null

    private var streamingRecognitionConfig: StreamingRecognitionConfig? = null

    /**
     * Assigned only by updateLanguageCode or updateLanguageCodeList; reading it before either has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var configRequest: StreamingRecognizeRequest

    /**
     * Any failure building credentials or the client is swallowed and leaves speechClient null, so
     * createRequestObserver later returns null instead of throwing.
     */
    init {
        try {
            val credentials = GoogleCredentials.fromStream(credentialsStream)
            val speechSettings = SpeechSettings.newBuilder()
                .setCredentialsProvider(FixedCredentialsProvider.create(credentials)).build()

            speechClient = SpeechClient.create(speechSettings)
        } catch (_: Exception) {
        }
    }

    /**
     * Closes the SpeechClient and releases any associated resources.
     */
    fun close() {
        speechClient?.close()
    }

    /**
     * Creates a request observer for streaming speech recognition.
     *
     * @param responseObserver The observer that will receive streaming recognition responses.
     * @return A ClientStream for sending recognition requests, or null if the SpeechClient is not available.
     */
    fun createRequestObserver(responseObserver: ResponseObserver<StreamingRecognizeResponse>): ClientStream<StreamingRecognizeRequest>? {
        // Each call opens a new bidirectional stream; the first request sent on it must be
        // configRequest before any audio.
        return speechClient?.streamingRecognizeCallable()?.splitCall(responseObserver)
    }

    /**
     * Updates the language code used for speech recognition.
     *
     * @param languageCode The new language code to be used for recognition.
     */
    fun updateLanguageCode(languageCode: String) {
        // 16000 Hz LINEAR16 must match the PCM the recorder sends; a mismatch degrades or breaks
        // recognition rather than failing early.
        recognitionConfig =
            RecognitionConfig.newBuilder().setEncoding(RecognitionConfig.AudioEncoding.LINEAR16)
                .setSampleRateHertz(16000).setLanguageCode(languageCode)
                .setEnableAutomaticPunctuation(true).build()

        // Interim results are on so partial hypotheses arrive before each final result.
        streamingRecognitionConfig = StreamingRecognitionConfig.newBuilder()
            .setConfig(recognitionConfig).setInterimResults(true).build()

        // Replacing configRequest only affects streams started afterwards; an open stream keeps
        // the config it was sent.
        configRequest = StreamingRecognizeRequest.newBuilder()
            .setStreamingConfig(streamingRecognitionConfig).build()
    }

    /**
     * Updates the list of language codes for auto-detection in speech recognition.
     *
     * @param languageCodeList A list of language codes to be used for auto-detection.
     */
    fun updateLanguageCodeList(languageCodeList: List<String>) {

        // No primary language code is set here, only alternatives, so the list is relied on for
        // the language choice.
        recognitionConfig =
            RecognitionConfig.newBuilder().setEncoding(RecognitionConfig.AudioEncoding.LINEAR16)
                .setSampleRateHertz(16000).addAllAlternativeLanguageCodes(languageCodeList)
                .setEnableAutomaticPunctuation(true).build()

        streamingRecognitionConfig = StreamingRecognitionConfig.newBuilder()
            .setConfig(recognitionConfig).setInterimResults(true).build()

        configRequest = StreamingRecognizeRequest.newBuilder()
            .setStreamingConfig(streamingRecognitionConfig).build()
    }
}
