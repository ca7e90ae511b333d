/*
 * Optional callbacks fired when audio transcription starts and stops.
 */
package service.speech.listener

interface AudioRecordTranscriptListener {
    fun onAudioTranscriptStarted() {}
    fun onAudioTranscriptStopped() {}
}
