package com.rallenia.obteto.common.video

import android.media.MediaMetadataRetriever
import java.io.File

class VideoInfoBean constructor(private val mediaFile: File, path: String) {

    val filePath: String = path

    /**
     * Checks filePath on disk at the moment of the call, not mediaFile.
     */
    fun fileExists(): Boolean {
        return File(filePath).exists()
    }

    // getWidth, getHeight and getVideoRotation stand nowhere in the tree: written from
    // PhotoPreviewFragment's calls, read from the file's metadata (0 when it has none).
    fun getWidth(): Int = metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)

    fun getHeight(): Int = metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)

    fun getVideoRotation(): Int = metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)

    // videoBitrate, written from SingleImageTextCompositeHelper's calls: the file's bitrate (0 when unknown).
    val videoBitrate: Int get() = metadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)

    private fun metadata(key: Int): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(filePath)
            retriever.extractMetadata(key)?.toIntOrNull() ?: 0
        } catch (e: RuntimeException) {
            0
        } finally {
            retriever.release()
        }
    }
}
