package com.ralvifen.editorkit.core.video

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Track selection and the output formats of the video editor's transcoder. The global format set
 * by [initGlobalFormat] gives the bit rate and key frame interval, and optionally a target size.
 */
object VideoFormat {

    class Builder(
        val bitRate: Int = 0,
        val keyFrameInterval: Int = 1,
        val frameRate: Int = 30,
        val targetWidth: Int = 0,
        val targetHeight: Int = 0,
    )

    var globalBitRate = 0
    var globalKeyFrameInterval = 1
    var globalFrameRate = 30
    var globalVideoTargetWidth = 0
    var globalVideoTargetHeight = 0

    fun initGlobalFormat(builder: Builder) {
        globalBitRate = builder.bitRate
        globalKeyFrameInterval = builder.keyFrameInterval
        globalFrameRate = builder.frameRate
        globalVideoTargetWidth = builder.targetWidth
        globalVideoTargetHeight = builder.targetHeight
    }

    private fun trackOf(extractor: MediaExtractor, prefix: String): Int {
        for (i in 0 until extractor.trackCount) {
            if ((extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME) ?: "").startsWith(prefix)) return i
        }
        return -1
    }

    fun isContainsAudioTrack(extractor: MediaExtractor): Boolean = trackOf(extractor, "audio/") >= 0

    /** Selects the video track on the extractor and gives its format; throws when there is none. */
    fun selectVideoTrack(extractor: MediaExtractor): MediaFormat {
        val index = trackOf(extractor, "video/")
        require(index >= 0) { "no video track" }
        extractor.selectTrack(index)
        return extractor.getTrackFormat(index)
    }

    /** Selects the audio track as well (samples of both tracks then come interleaved) and gives its format. */
    fun selectAudioTrack(extractor: MediaExtractor): MediaFormat {
        val index = trackOf(extractor, "audio/")
        require(index >= 0) { "no audio track" }
        extractor.selectTrack(index)
        return extractor.getTrackFormat(index)
    }

    /** The audio is copied as it is, so the output format is the input's. */
    fun getAudioOutputFormat(format: MediaFormat): MediaFormat = format

    /**
     * H.264 output of the input's size (rotation applied), capped by the quality's short edge and
     * kept even; bit rate from the global format, else about 0.2 bit per pixel per frame.
     */
    fun getOutputFormat(codec: MediaCodec?, input: MediaFormat, quality: AddImageToVideoProcessor.VideoCompressQuality): MediaFormat {
        var width = input.getInteger(MediaFormat.KEY_WIDTH)
        var height = input.getInteger(MediaFormat.KEY_HEIGHT)
        val rotation = if (input.containsKey("rotation-degrees")) input.getInteger("rotation-degrees") else 0
        if (rotation == 90 || rotation == 270) width = height.also { height = width }
        val cap = when (quality) {
            AddImageToVideoProcessor.VideoCompressQuality.VideoCompressQuality360P -> 360
            AddImageToVideoProcessor.VideoCompressQuality.VideoCompressQuality720P -> 720
            AddImageToVideoProcessor.VideoCompressQuality.VideoCompressQuality1080P -> 1080
            else -> Int.MAX_VALUE
        }
        val shortEdge = min(width, height)
        if (shortEdge > cap) {
            val scale = cap.toFloat() / shortEdge
            width = (width * scale).roundToInt()
            height = (height * scale).roundToInt()
        }
        width -= width % 2
        height -= height % 2
        val frameRate = if (input.containsKey(MediaFormat.KEY_FRAME_RATE)) input.getInteger(MediaFormat.KEY_FRAME_RATE) else globalFrameRate
        return MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height).apply {
            setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
            setInteger(MediaFormat.KEY_BIT_RATE, if (globalBitRate > 0) globalBitRate else max(1, (width * height * frameRate * 0.2f).toInt()))
            setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, globalKeyFrameInterval)
        }
    }
}
