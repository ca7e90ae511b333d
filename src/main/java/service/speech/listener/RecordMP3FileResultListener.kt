/*
 * Receives the converted MP3 file, or null when none is made.
 */
package service.speech.listener

import java.io.File

interface RecordMP3FileResultListener {
    fun onResult(result: File?)
}
