/*
 * Crops a video to the configured size. Negative clip sizes are rejected. A clip equal to the
 * original size with no watermark returns the input path unchanged. Otherwise the crop is
 * transcoded.
 */
package com.ralvifen.common.video

import com.rallenia.obteto.common.video.VideoClipConfig

class VideoClip : AVideoProcessor() {


    override fun processorReal(config: VideoClipConfig) {
        val clipWidth = config.clipWidth
        val clipHeight = config.clipHeight
        // Zero passes this check; only negative sizes fail.
        if (clipWidth < 0 || clipHeight < 0) {
            failed?.invoke("needs clip width or clip height ")
            return
        }
        val waterBitmap = config.waterBitmap

        val originVideoHeight = this.getNoRotationVideoHeight()
        val originVideoWidth = this.getNoRotationVideoWidth()



        if (clipWidth == originVideoWidth && clipHeight == originVideoHeight && waterBitmap == null) {
            success?.invoke(config.inputPath)
            return
        }
        val clipX = config.clipX
        val clipY = config.clipY

        var videoRotation = getVideoRotation()
        // At a rotation of 90 or 270 the sides are swapped, so a 720x1280 clip becomes a 1280x720
        // crop.
        val cropWidth = if (videoRotation == 90 || videoRotation == 270) clipHeight else clipWidth
        val cropHeiht = if (videoRotation == 90 || videoRotation == 270) clipWidth else clipHeight
        transcode(cropWidth, cropHeiht)
    }
}
