/*
 * Forwards recording, recognition and listener calls to a SpeechToTextService injected through
 * setSpeechToTextService. Every call uses a safe call on that service, so before injection the
 * commands do nothing and the getters return 0.0, an empty string or false. The listener setters
 * and the start and stop methods wrap the caller's listener in a new adapter object before handing
 * it to the service. The start and stop methods also install a fresh audio listener before they
 * trigger the service, so the service only keeps the callback from the latest start or stop.
 */
package service.speech.speech

import service.speech.connector.SpeechToTextService
import service.speech.listener.AudioRecordTranscriptListener
import service.speech.listener.RecordResultListener
import service.speech.listener.RecordSoundDBSizeListener
import service.speech.listener.TranscriptListener

class SpeechManager1 {
    /**
     * Null until setSpeechToTextService runs, and every member tolerates that by doing nothing or
     * returning a default.
     */
    private var speechToTextService: SpeechToTextService? = null

    private fun startRecognitionWithSpeechToText() {

        speechToTextService?.startRecognitionWithSpeechToText()
    }


    fun getCurrentDb(): Double {
        return speechToTextService?.getCurrentDb() ?: 0.0

    }

    fun getCurrentServiceName(): String {
        return speechToTextService?.getCurrentServiceName() ?: ""

    }

    fun isAmbienceRecording(): Boolean {
        return speechToTextService?.isAmbienceRecording() ?: false
    }



    fun isStartRecording(): Boolean {
        return speechToTextService?.isStartRecording() ?: false
    }



    fun setRecordResultListener(listener: RecordResultListener) {
        speechToTextService?.setRecordResultListener(listener)
    }

    fun setRecordSoundSizeListener(listener: RecordSoundDBSizeListener) {
        speechToTextService?.setRecordSoundSizeListener(listener)
    }

    /**
     * Call this before any listener setter. Those setters pass the listener only to the service
     * present at that moment, so a listener set earlier is dropped, and a replacement service does
     * not get it.
     */
    fun setSpeechToTextService(service: SpeechToTextService) {
        this.speechToTextService = service
    }

    /**
     * Each call registers a new adapter, so the service holds the adapter rather than
     * transcriptListener itself.
     */
    fun setTranscriptListener(transcriptListener: TranscriptListener) {

        // Received, error, cancel, final and complete callbacks are forwarded to the caller;
        // interim, partial and started run the interface default.
        speechToTextService?.setTranscriptListener(object : TranscriptListener {
            override fun onTranscriptCancelled() {
                transcriptListener.onTranscriptCancelled()
            }

            override fun onTranscriptError(error: String) {
                transcriptListener.onTranscriptError(error)
            }

            override fun onTranscriptComplete(transcript: String) {
                transcriptListener.onTranscriptComplete(transcript)
            }

            override fun onTranscriptFinal(transcript: String) {
                transcriptListener.onTranscriptFinal(transcript)
            }

            override fun onTranscriptInterim(transcript: String) {
                super.onTranscriptInterim(transcript)
            }

            override fun onTranscriptPartial(transcript: String) {
                super.onTranscriptPartial(transcript)
            }
            override fun onTranscriptReceived(transcript: String) {
                transcriptListener.onTranscriptReceived(transcript)
            }

            override fun onTranscriptStarted() {
                super.onTranscriptStarted()
            }


        })



    }

    /**
     * A default value comes before a parameter that has none, so needSpeechToText can be left out
     * only when listener is passed by name, as in startAmbienceRecording(listener = l).
     */
    fun startAmbienceRecording(needSpeechToText: Boolean = false,listener: AudioRecordTranscriptListener?) {
        startRecording(needSpeechToText,listener)
    }


    /**
     * Start audio recording
     *
     * @param needSpeechToText 是否需要语音转文字
     * @param listener 语音转文字回调
     */
    fun startRecording(needSpeechToText: Boolean,listener: AudioRecordTranscriptListener?){
        // This replaces whatever audio listener the service held and forwards only the started
        // event. Any other callback runs the interface default, so a stopped callback set earlier
        // by stopRecording is no longer reached.
        this.speechToTextService?.setAudioRecordTranscriptListener(object : AudioRecordTranscriptListener {
            override fun onAudioTranscriptStarted() {
                listener?.onAudioTranscriptStarted()

            }

        })
        // True starts speech recognition through the private helper, and false only records
        // ambience.
        if (needSpeechToText) {
            startRecognitionWithSpeechToText()
        } else {

            speechToTextService?.startAmbienceRecording()
        }


    }

    fun stopAmbienceRecording(listener: AudioRecordTranscriptListener?) {
        // The listener is installed before stopAmbienceRecording so it is in place if the service
        // reports the stop during the call. A null listener still installs an adapter that
        // forwards nothing.
        this.speechToTextService?.setAudioRecordTranscriptListener(object : AudioRecordTranscriptListener {

            override fun onAudioTranscriptStopped() {
                listener?.onAudioTranscriptStopped()
            }

        })
        speechToTextService?.stopAmbienceRecording()
    }


    /**
     * Unlike the other stop methods it sets no audio listener, so the service keeps whichever one
     * was installed last.
     */
    fun stopDeterminedRecording(){
        speechToTextService?.stopDeterminedRecording()

    }

    fun stopRecording(listener: AudioRecordTranscriptListener?) {
        // Same adapter pattern as stopAmbienceRecording, but it ends recognition instead of
        // ambience recording.
        this.speechToTextService?.setAudioRecordTranscriptListener(object : AudioRecordTranscriptListener {

            override fun onAudioTranscriptStopped() {
                listener?.onAudioTranscriptStopped()
            }

        })
        speechToTextService?.stopRecognition()
    }


    fun updateLanguageCode(languageCode: String) {
        speechToTextService?.updateLanguageCode(languageCode)
    }
}
