package com.ralvifen.common.video

import com.rallenia.obteto.common.video.VideoClipConfig

/**
 * Written from its caller (VideoClipManager's CLIP_AND_COMPRESS mode): the clip of VideoClip, scaled down to the
 * target resolution as VideoCompress scales, in one transcode.
 */
class VideoClipAndCompress : AVideoProcessor() {
    override fun processorReal(config: VideoClipConfig) {
        this.videoClipConfig = config
        if (config.clipWidth < 0 || config.clipHeight < 0) {
            failed?.invoke("needs clip width or clip height ")
            return
        }
        val rotated = getVideoRotation() == 90 || getVideoRotation() == 270
        val cropWidth = if (rotated) config.clipHeight else config.clipWidth
        val cropHeight = if (rotated) config.clipWidth else config.clipHeight
        val ratio = getCompressRatio(cropWidth, cropHeight, config.videoQulity.targetResolution)
        transcode((cropWidth * ratio).toInt(), (cropHeight * ratio).toInt())
    }
}
