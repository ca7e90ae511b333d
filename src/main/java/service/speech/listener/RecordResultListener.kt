/*
 * Receives a recording file, its transcript and dB statistics, which default to 0.0.
 */
package service.speech.listener

import java.io.File

interface RecordResultListener {
    fun onResult(
        result: File?,
        transcript: String?,
        averageDb: Double? = 0.0,
        maxDb: Double? = 0.0,
        minDb: Double? = 0.0,
    )
}
