/*
 * Encodes a 16-bit little-endian PCM file into an MP3 file using the native Mp3Encoder. Input is
 * read in 1024-byte chunks; each chunk becomes samples, is encoded and appended, and a final flush
 * writes what the encoder still holds. The encoder's init and close calls must bracket the encode
 * and flush calls. Failures are swallowed, and streams and the encoder are always released in
 * finally.
 */
package service.speech.file

import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.mp3.Mp3Encoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object PcmToMp3Converter {
    private val TAG: String = PcmToMp3Converter::class.java.simpleName

    fun convertPcmToMp3(pcmFile: File?, mp3File: File, recorderConfig: RecordConfig) {
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        if (pcmFile == null) return
        var isEncoderInitialized = false

        try {
            // A missing PCM file returns quietly without creating the MP3 file.
            if (!pcmFile.exists()) return

            inputStream = FileInputStream(pcmFile)
            // Opening the output creates the MP3 file or truncates an existing one.
            outputStream = FileOutputStream(mp3File)

            val pcmBuffer = ByteArray(1024)
            val samples = ShortArray(pcmBuffer.size / 2)
            // 1024 + 7200 = 8224 bytes, room for the encoded output of one 512-sample chunk.
            val mp3Buffer = ByteArray(7200 + pcmBuffer.size)

            try {
                Mp3Encoder.init(
                    recorderConfig.sampleRate,
                    recorderConfig.channelCount,
                    recorderConfig.sampleRate,
                    recorderConfig.realEncoding
                )
                isEncoderInitialized = true
            } catch (e: Exception) {
                // Encoder could not be initialized; nothing is written
                return
            }
            var readBytes: Int
            // Read returns -1 at end of file, which ends the loop.
            while (inputStream.read(pcmBuffer).also { readBytes = it } > 0) {
                // Division floors, so a read of 1023 bytes yields 511 samples.
                val numSamples = readBytes / 2

                // Little-endian 16-bit PCM bytes to samples
                for (i in 0 until numSamples) {
                    val low = pcmBuffer[i * 2]
                    val high = pcmBuffer[i * 2 + 1]
                    // Masking keeps the low byte unsigned: low 0x34 and high 0x12 give 0x1234, and
                    // low 0xFF with high 0xFF gives -1.
                    samples[i] = ((high.toInt() shl 8) or (low.toInt() and 0xFF)).toShort()
                }

                // The same sample array is passed for both channels, with the per-chunk sample
                // count.
                val encodedBytes = Mp3Encoder.encode(samples, samples, readBytes / 2, mp3Buffer)
                if (encodedBytes > 0) {
                    outputStream.write(mp3Buffer, 0, encodedBytes)
                }
            }

            // Flush writes the encoder's remaining frames, so skipping it would cut off the end of
            // the audio.
            val finalBytes = Mp3Encoder.flush(mp3Buffer)
            if (finalBytes > 0) {
                outputStream.write(mp3Buffer, 0, finalBytes)
            }
        } catch (e: IOException) {
            // I/O errors during conversion are ignored
        } catch (e: Exception) {
            // Other conversion errors are ignored
        } finally {
            // Ensure all streams and resources are properly closed
            try {
                inputStream?.close()
            } catch (e: IOException) {
                // ignored
            }

            try {
                outputStream?.close()
            } catch (e: IOException) {
                // ignored
            }

            // The flag makes close run only after init succeeded.
            if (isEncoderInitialized) {
                try {
                    Mp3Encoder.close()
                } catch (e: Exception) {
                    // ignored
                }
            }
        }
    }
}
