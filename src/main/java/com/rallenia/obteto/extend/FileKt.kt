/*
 * Reads a video file's width and height through MediaMetadataRetriever, giving null when the file
 * cannot be read or parsed.
 */
package com.rallenia.obteto.extend

import android.media.MediaMetadataRetriever
import android.util.Size
import java.io.File

fun File.getVideoSize(): Size? {
    var videoSize: Size? = null
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(this.absolutePath)
        val mWidth =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        // A missing width or height becomes 0, e.g. Size(1920, 0); a non-numeric value throws, and
        // the catch turns that into a null result.
        val width = mWidth?.toInt() ?: 0
        val mHeight =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        val height = mHeight?.toInt() ?: 0
        videoSize = Size(width, height)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    } finally {
        // Released in finally so the retriever is freed whether reading succeeded or threw.
        retriever.release()
    }

    return videoSize
}
