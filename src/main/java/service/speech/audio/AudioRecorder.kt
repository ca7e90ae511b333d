/*
 * Records microphone audio in two ways and keeps loudness statistics for both. A RecordManager
 * session, set up in init, encodes MP3 at 16 kHz into the app's files directory and keeps the last
 * result file. A raw AudioRecord loop on a background thread hands PCM chunks to a
 * RecordingCallback. Both paths feed the same current, min, max and average dB fields, which
 * doPlay and startAmbienceRecording reset. stop() ends both paths, and release() frees the
 * AudioRecord only once the loop has ended.
 */
package service.speech.audio

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Environment
import androidx.core.content.ContextCompat
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import fftlib.FftFactory
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import service.speech.listener.RecordMP3FileResultListener

class AudioRecorder(private val context: Application) {

    /**
     * Used both to build the AudioRecord and to size the read buffer, so each read yields at most
     * this many bytes.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(
        SAMPLE_RATE,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT
    )

    private val fftFactory = FftFactory(FftFactory.Level.Original)

    private var audioRecord: AudioRecord? = null

    private val TAG = "CustomRecordManager"

    @Volatile
    private var isRecording = false

    /**
     * Min starts high and max starts at zero, so the first accepted reading sets both; a first
     * reading of 40 leaves min 40 and max 40.
     */
    var minDb = 85.0
        private set
    var maxDb = 0.0
        private set
    var currentDb = 0.0
        private set

    /**
     * Running sum and count behind getAverageDb.
     */
    private var totalDb = 0.0
    private var dbCount = 0

    private var recordingCallback: RecordingCallback? = null
    private var fileOutputStream: FileOutputStream? = null

    companion object {
        const val SAMPLE_RATE = 16000
    }

    interface RecordingCallback {
        fun onRecordingStarted()
        fun onRecordingStopped()
        fun onAudioData(data: ByteArray, bytesRead: Int)
    }

    init {
        if (bufferSize <= 0) {
            "Invalid buffer size: $bufferSize"
        }
    }


    private val recordManager: RecordManager = RecordManager.getInstance()
    private var resultFile: File? = null

    init {
        initRecord()
    }

    /**
     * Acts as a toggle: a running session is paused, a paused one resumed, an idle one started.
     * Statistics are reset on every call, including a pause.
     */
    private fun doPlay() {
        resetDbStats()
        if (isStart) {
            recordManager.pause()
            isPause = true
            isStart = false
        } else {
            if (isPause) {
                recordManager.resume()
            } else {
                recordManager.start()
            }
            isStart = true
        }
    }

    /**
     * Mirrors the RecordManager session state that doPlay and doStop drive; doStop clears both
     * flags.
     */
    @Volatile
    private var isStart = false
    private var isPause = false

    private fun doStop() {
        recordManager.stop()
        isPause = false
        isStart = false
    }

    // 检查麦克风
    private fun hasRecordPermission(): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            this.context,
            Manifest.permission.RECORD_AUDIO
        )
        return permission == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    private fun initAudioRecord(): AudioRecord? {
        return try {
            if (audioRecord == null) {
                audioRecord = AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize
                ).takeIf { it.state != AudioRecord.STATE_UNINITIALIZED }
            }
            audioRecord
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The library is initialised before any format, rate or directory change is applied, and
     * listeners are attached last.
     */
    private fun initRecord() {
        // 初始化
        recordManager.init(this.context, true)
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3)
        recordManager.changeRecordConfig(recordManager.recordConfig.setSampleRate(SAMPLE_RATE))
        recordManager.changeRecordConfig(
            recordManager.recordConfig.setEncodingConfig(
                AudioFormat.ENCODING_PCM_16BIT
            )
        )
        var recorderPath: String = String.format(
            Locale.getDefault(),
            "%s/Record/com.zlw.main/",
            Environment.getExternalStorageDirectory().absolutePath
        )
        recorderPath = this.context.filesDir.absolutePath + File.separator
        recordManager.changeRecordDir(recorderPath)

        initRecordEvent()
    }

    private fun initRecordEvent() {
        recordManager.setRecordStateListener(object : RecordStateListener {
            override fun onError(error: String) {
            }

            override fun onStateChange(state: RecordHelper.RecordState) {
                "onStateChange %s ${state.name}"
            }
        })
        recordManager.setRecordSoundSizeListener { soundSize ->
            "onSoundSize %s  $soundSize"
            // Only sizes above 20 reach the statistics; 15 is dropped and 42 is recorded as 42.0
            // dB.
            if (soundSize > 20) {
                updateDbStats(soundSize.toDouble())
            }
        }
        recordManager.setRecordResultListener { result ->
            "audio recorder file：${result.absolutePath}"
            // Kept so that convertPcmToMp3 can hand it out later.
            resultFile = result
        }
        recordManager.setRecordFftDataListener { data -> }
    }

    /**
     * Gives 0 when there is no recorder or the read throws. Negative error codes from read are
     * passed through, and the loop ignores them because it only uses sizes above zero.
     */
    private fun readAudioData(buffer: ByteArray): Int {
        return try {
            audioRecord?.read(buffer, 0, buffer.size) ?: 0
        } catch (e: Exception) {
            0
        }
    }

    // Public methods for external use
    fun startAmbienceRecording(callback: RecordingCallback) {
        // Immediately stop any existing recording
        stop()

        recordingCallback = callback
        // Without permission the callback still hears onRecordingStarted, but no thread starts and
        // no audio flows.
        if (!hasRecordPermission()) {
            recordingCallback?.let { it.onRecordingStarted() }
            return
        }

        resetDbStats()
        isRecording = true

        // Recorder setup and reading happen off the caller's thread. If setup yields null, no
        // callback is called at all.
        Thread {
            audioRecord = initAudioRecord()
            "AudioRecord initialized audioRecord: $audioRecord"
            if (audioRecord != null) {
                recordingCallback?.let {
                    it.onRecordingStarted()
                }
                try {
                    audioRecord?.startRecording()
                    val buffer = ByteArray(bufferSize)
                    while (isAmbienceRecording()) {
                        // Shares the object lock with stop(), so a stop cannot land in the middle
                        // of a read and callback. The flag is checked again inside the lock.
                        synchronized(this) {
                            if (!isRecording) return@synchronized
                            val size = readAudioData(buffer)
                            if (size > 0) {
                                recordingCallback?.onAudioData(buffer, size)
                                getDb(buffer)
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    "Error during recording: ${e.message}"
                } catch (e: Exception) {
                } finally {
                    // Halts the recorder and closes any stream but keeps the AudioRecord, so a
                    // later start reuses it.
                    stopRecording()
                }
            }

        }.start()
    }

    @Synchronized
    fun startRecording(callback: RecordingCallback) {
        // Each call replaces the data listener, so only the latest callback gets MP3 session data.
        doPlay()
        recordManager.setRecordDataListener { data ->
            "RecordData %s  $data    ${data.size}"
            callback.onAudioData(data, data.size)
        }
    }

    @Synchronized
    fun stop() {
        doStop()
        isRecording = false
    }

    private fun stopRecording() {
        try {
            audioRecord?.apply {
                if (recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    stop()
                }
            }
        } catch (e: Exception) {
            "Error stopping AudioRecord: ${e.message}"
        }

        try {
            fileOutputStream?.close()
            fileOutputStream = null
        } catch (e: Exception) {
            "Error closing file output stream: ${e.message}"
        }
    }

    /**
     * Does nothing while the ambience loop is still running.
     */
    fun release() {
        if (!isAmbienceRecording()) {
            audioRecord?.release()
            audioRecord = null
        }
    }

    /**
     * Pairs bytes into little-endian signed 16-bit values, sums their squares and divides by the
     * byte count, not the value count. If every value is 100, the mean is 10000/2 = 5000 and the
     * result is 10·log10(5000) ≈ 37 dB.
     */
    fun getDb(data: ByteArray): Double {
        val fft = fftFactory.a(data)
        var sum = 0.0
        for (i in fft.indices step 2) {
            val value = fft[i].toInt() and 0xFF or (fft[i + 1].toInt() shl 8)
            sum += (value * value).toDouble()
        }
        val db = 10 * log10(sum / fft.size)
        updateDbStats(db)
        return db
    }

    private fun updateDbStats(db: Double) {
        // An all-zero buffer gives log10(0) = -∞, which is dropped here so it cannot pull the
        // minimum or the average to infinity.
        if (!db.isInfinite()) {
            currentDb = db
            minDb = min(minDb, db)
            maxDb = max(maxDb, db)
            totalDb += db
            dbCount++
        }
    }

    private fun resetDbStats() {
        totalDb = 0.0
        dbCount = 0
        minDb = 85.0
        maxDb = 0.0
        currentDb = 0.0
    }

    /**
     * Readings of 30, 40 and 50 give 120/3 = 40. It returns 0.0 before any reading is taken.
     */
    fun getAverageDb(): Double {
        return if (dbCount > 0) totalDb / dbCount else 0.0
    }

    /**
     * Gives the last MP3 file reported by RecordManager, or null if no session has finished yet.
     * No conversion happens here.
     */
    fun convertPcmToMp3(listener: RecordMP3FileResultListener) {
        listener.onResult(resultFile)
    }

    // Public getters
    @Synchronized
    fun isAmbienceRecording(): Boolean {
        // True only while the flag is set, a recorder exists and it reports RECORDSTATE_RECORDING.
        // It therefore turns false as soon as stop() clears the flag.
        return isRecording && audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING && this.audioRecord != null
    }

    /**
     * Reflects only the RecordManager path, and stays false while that session is paused.
     */
    fun isStartRecording(): Boolean {
        return isStart
    }
}
