/*
 * Defines the quality presets, each with a frame rate, a target resolution and a bitrate
 * coefficient, keyed by the names high, middle and low.
 */
package com.ralvifen.common.video

import com.ralvifen.common.video.VideoClipConfig.VideoResolution.VIDEO_1080
import com.ralvifen.common.video.VideoClipConfig.VideoResolution.VIDEO_480
import com.ralvifen.common.video.VideoClipConfig.VideoResolution.VIDEO_720

// Compression preset; unknown quality names fall back to "middle".
data class VideoCompressQulity(
    val frameRate: Int = -1,
    val targetResolution: VideoClipConfig.VideoResolution = VIDEO_720,
    val bitRateCoefficient: Float = 0.25f
) {


    companion object {
        /**
         * Filled once in init; because this is a public mutable map, entries can be added or
         * replaced at run time.
         */
        val qulityConfig = HashMap<String, VideoCompressQulity>()

        init {
            qulityConfig["high"] = VideoCompressQulity(25, VIDEO_1080, 0.25f)
            qulityConfig["middle"] = VideoCompressQulity(25, VIDEO_720, 0.2f)
            qulityConfig["low"] = VideoCompressQulity(25, VIDEO_480, 0.25f)
        }

        fun get(qulity: String): VideoCompressQulity {
            // The !! holds only while the "middle" entry is still in the map.
            return qulityConfig.getOrDefault(qulity, qulityConfig["middle"])!!
        }
    }
}
