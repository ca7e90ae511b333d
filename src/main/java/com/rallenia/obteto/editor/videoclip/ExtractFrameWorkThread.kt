package com.rallenia.obteto.editor.videoclip

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.editor.videoclip.model.VideoEditInfo
import java.io.File

/**
 * Takes [thumbnailsCount] frames, spread evenly from [startPosition] to [endPosition] (ms), out of
 * the video at [videoPath], scales each to [extractW] x [extractH], saves it in
 * [outPutFileDirPath] and sends it to [handler] as a message 0 holding a [VideoEditInfo], one
 * after the other.
 */
class ExtractFrameWorkThread(
    private val extractW: Int,
    private val extractH: Int,
    private val handler: Handler,
    private val videoPath: String?,
    private val outPutFileDirPath: String?,
    private val startPosition: Long,
    private val endPosition: Long,
    private val thumbnailsCount: Int
) : Thread() {

    companion object {
        const val MSG_SAVE_SUCCESS = 0
    }

    @Volatile
    private var stop = false

    override fun run() {
        val path = videoPath ?: return
        val outDir = outPutFileDirPath ?: return
        if (thumbnailsCount <= 0) return
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            val interval = (endPosition - startPosition) / thumbnailsCount
            for (i in 0 until thumbnailsCount) {
                if (stop) break
                val time = startPosition + interval * i
                val frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    ?: continue
                val scaled = Bitmap.createScaledBitmap(frame, extractW, extractH, false)
                if (scaled != frame) frame.recycle()
                val file = File(outDir, "frame_$time.jpg")
                val saved = FileUtils.saveBitmap(file, scaled, 90)
                scaled.recycle()
                if (stop) break
                if (saved) {
                    handler.sendMessage(handler.obtainMessage(MSG_SAVE_SUCCESS, VideoEditInfo(file.absolutePath, time)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stopExtract() {
        stop = true
    }
}
