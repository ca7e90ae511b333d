/*
 * Defines the contract for a speech-to-text backend. It covers ambience and determined recording,
 * language selection, and starting and stopping recognition. Callers register transcript,
 * audio-record transcript, record result and sound-size listeners to receive output, and query the
 * service's name, recording state and current dB level.
 */
package service.speech.connector

import service.speech.listener.AudioRecordTranscriptListener
import service.speech.listener.RecordResultListener
import service.speech.listener.RecordSoundDBSizeListener
import service.speech.listener.TranscriptListener

interface SpeechToTextService {
    fun startAmbienceRecording()
    fun stopAmbienceRecording()
    fun isAmbienceRecording(): Boolean
    fun stopDeterminedRecording()
    fun updateLanguageCodeList(autoDetectLanguages: List<String>)
    fun updateLanguageCode(languageCode: String)
    fun startRecognitionWithSpeechToText()
    fun stopRecognition()
    fun getCurrentServiceName(): String
    fun isStartRecording(): Boolean
    fun setTranscriptListener(listener: TranscriptListener)
    fun setAudioRecordTranscriptListener(listener: AudioRecordTranscriptListener)
    fun setRecordResultListener(listener: RecordResultListener)
    fun setRecordSoundSizeListener(listener: RecordSoundDBSizeListener)
    fun getCurrentDb() : Double
}
