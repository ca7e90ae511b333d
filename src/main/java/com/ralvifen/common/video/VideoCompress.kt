/*
 * Shrinks a video to a target resolution. It stores the config so that the bitrate uses the
 * configured quality, rejects the default resolution and scales both original sides by one ratio
 * before transcoding.
 */
package com.ralvifen.common.video

import com.rallenia.obteto.common.video.VideoClipConfig
import com.rallenia.obteto.common.video.VideoClipConfig.VideoResolution.VIDEO_DEFAULT

class VideoCompress : AVideoProcessor() {
    override fun processorReal(config: VideoClipConfig) {
        // This must be set before transcode, or computeBitrate ignores the configured coefficient
        // and frame rate.
        this.videoClipConfig = config
        val targetResolution = config.targetResolution
        if (targetResolution == VIDEO_DEFAULT) {
            failed?.invoke("no default resolution")
            return
        }
        val waterBitmap = config.waterBitmap
        //原始视频宽
        val noRotationVideoWidth = getNoRotationVideoWidth()
        //原始视频高
        val noRotationVideoHeight = getNoRotationVideoHeight()
        val compressRatio = getCompressRatio(
            noRotationVideoWidth,
            noRotationVideoHeight,
            config.videoQulity.targetResolution
        )
        // Both sides use the same ratio, so the aspect ratio is kept. For example, 1920x1080 at
        // 0.375 becomes 720x405.
        transcode(
            (noRotationVideoWidth * compressRatio).toInt(),
            (noRotationVideoHeight * compressRatio).toInt()
        )
    }
}
