/*
 * Creates a timestamped PCM file in the app cache for a recording and later converts it to an MP3
 * beside it. prepareStorage must run first, since it sets the path and start time that
 * convertPcmToMp3 reads. Recordings shorter than two seconds report null to the listener.
 */
package service.speech.file

import android.app.Application
import com.zlw.main.recorderlib.recorder.RecordConfig
import service.speech.listener.RecordMP3FileResultListener
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class FileHandler(val context: Application) {
    private var targetFilePath: String? = null
    /**
     * Holds the start time set by prepareStorage until convertPcmToMp3 turns it into the elapsed
     * duration.
     */
    private var durationInMillis: Long = 0


    fun getFilePath(): String? {
        return targetFilePath
    }

    private fun getAudioFile(): File? {
        return targetFilePath?.let { File(it) }
    }

    fun convertPcmToMp3(listener: RecordMP3FileResultListener?) {
        val pcmFile = getAudioFile()
        // If prepareStorage was never called, the path is null and the listener is not called.
        pcmFile?.let {
            val currentTimeMillis = System.currentTimeMillis()
            // The recording start time is replaced by the elapsed recording duration
            durationInMillis = currentTimeMillis - durationInMillis
            // Example: started at 10000 and converted at 11500 gives 1500, below 2000, so no MP3
            // is made.
            if (durationInMillis < 2000) {
                listener?.onResult(null)
                return
            }
            val recorderConfig =
                RecordConfig(RecordConfig.RecordFormat.MP3, 16, 2, 16000)
            val parentDir = it.parent
            // For example, audio_123.pcm becomes audio_123.mp3 in the same cache directory.
            val outputFilename = it.name.replace(".pcm", ".mp3")
            val mp3File = File(parentDir, outputFilename)
            try {
                PcmToMp3Converter.convertPcmToMp3(it, mp3File, recorderConfig)
                listener?.onResult(mp3File)
            } catch (e: Exception) {
                // Conversion failures are ignored; the listener is not notified
            }
        }
    }

    @Throws(FileNotFoundException::class)
    fun prepareStorage(): FileOutputStream {
        val cacheDir = context.cacheDir
        val filePath = cacheDir.absolutePath + "/audio_" + System.currentTimeMillis() + ".pcm"
        targetFilePath = filePath
        // Paired with the path, so a new recording resets both the target file and the timer.
        durationInMillis = System.currentTimeMillis()
        return FileOutputStream(filePath)
    }
}
