/*
 * Callbacks for stages of a transcription; only onTranscriptReceived must be implemented, while
 * the others default to doing nothing.
 */
package service.speech.listener

interface TranscriptListener {
    fun onTranscriptPartial(transcript: String) {}
    fun onTranscriptReceived(transcript: String)
    fun onTranscriptInterim(transcript: String) {}
    fun onTranscriptFinal(transcript: String) {}
    fun onTranscriptComplete(transcript: String) {}
    fun onTranscriptError(error: String) {}
    fun onTranscriptStarted() {}
    fun onTranscriptCancelled() {}
}
