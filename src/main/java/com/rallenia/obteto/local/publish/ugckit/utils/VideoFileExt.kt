package com.rallenia.obteto.local.publish.ugckit.utils

import android.media.MediaMetadataRetriever
import java.io.File

// These three stand nowhere in the tree: written from the pickers' calls (TodayPickGallery's
// selection rules), on a file path. Metadata a file does not carry reads as 0.

/** The file's size in megabytes (0.0 for a missing or empty file). */
fun String.getVideoSizeInMB(): Double = File(this).length() / (1024.0 * 1024.0)

/** The video's duration in milliseconds. */
fun String.getVideoDuration(): Long = metadata(this, MediaMetadataRetriever.METADATA_KEY_DURATION)

/** Whether the frame has more pixels than 4K UHD (3840 x 2160). */
fun String.isHigherThan4K(): Boolean {
    val width = metadata(this, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
    val height = metadata(this, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
    return width * height > 3840L * 2160L
}

private fun metadata(path: String, key: Int): Long {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(path)
        retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
    } catch (e: RuntimeException) {
        0L
    } finally {
        retriever.release()
    }
}
