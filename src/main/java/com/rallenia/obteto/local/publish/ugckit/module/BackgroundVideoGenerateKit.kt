package com.rallenia.obteto.local.publish.ugckit.module

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import com.rallenia.obteto.common.YacBaseApplication
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

/**
 * Prepares a picked video for upload in the background: it reports progress, takes the first
 * frame as the cover image (a jpeg in the cache dir) and hands back the video path with the
 * cover path. The UGC kit's re-encoding is not part of this tree, so the video itself is handed
 * on as it is. Listener calls arrive on the main thread.
 */
class BackgroundVideoGenerateKit private constructor() {

    interface OnVideoGenerateListener {
        fun onProgress(progress: Float)

        fun onComplete(videoPath: String, coverPath: String?)

        fun onError(errorCode: Int, errorMessage: String)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var inputPath: String = ""
    private var listener: OnVideoGenerateListener? = null

    fun setInputPath(inputPath: String) {
        this.inputPath = inputPath
    }

    fun setOnVideoGenerateListener(listener: OnVideoGenerateListener?) {
        this.listener = listener
    }

    fun startGenerate(inputPath: String) {
        this.inputPath = inputPath
        val listener = listener
        thread(name = "BackgroundVideoGenerate") {
            if (!File(inputPath).exists()) {
                mainHandler.post { listener?.onError(ERROR_INPUT, "video not found: $inputPath") }
                return@thread
            }
            mainHandler.post { listener?.onProgress(0f) }
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(inputPath)
                val frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                if (frame == null) {
                    mainHandler.post { listener?.onError(ERROR_COVER, "no frame in $inputPath") }
                    return@thread
                }
                val coverFile = File(
                    YacBaseApplication.context.cacheDir,
                    "video_cover_${System.currentTimeMillis()}.jpg"
                )
                FileOutputStream(coverFile).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                mainHandler.post {
                    listener?.onProgress(1f)
                    listener?.onComplete(inputPath, coverFile.absolutePath)
                }
            } catch (e: Exception) {
                mainHandler.post { listener?.onError(ERROR_COVER, e.message ?: "cover failed") }
            } finally {
                retriever.release()
            }
        }
    }

    companion object {
        const val ERROR_INPUT = -1
        const val ERROR_COVER = -2

        @get:JvmName("instanceLazy") private val instance by lazy { BackgroundVideoGenerateKit() }

        @JvmStatic
        fun getInstance(): BackgroundVideoGenerateKit = instance
    }
}
