/*
 * Base class for video processors. processor first checks that the input file exists and fills in
 * a default output path. It then stores the three callbacks and hands the config to the subclass's
 * processorReal. The bitrate helpers read videoClipConfig only after a subclass has set it; until
 * then they fall back to a 0.25 coefficient and a frame rate of 1.
 */
package com.ralvifen.common.video

import android.content.Context
import com.rallenia.obteto.common.video.IVideoProcessor
import com.rallenia.obteto.common.video.VideoClipConfig
import com.rallenia.obteto.common.video.VideoClipConfig.VideoResolution
import com.rallenia.obteto.common.video.VideoClipConfig.VideoResolution.VIDEO_DEFAULT
import com.rallenia.obteto.yac.ftdevicefinger.core.scrypt.Md5Utils
import java.io.File

abstract class AVideoProcessor : IVideoProcessor {
    /**
     * processor assigns these callbacks before it calls processorReal, so subclasses can invoke
     * them.
     */
    var success: ((newVideoPath: String) -> Unit)? = null
    var failed: ((msg: String) -> Unit)? = null
    var process: ((progress: Float) -> Unit)? = null

    lateinit var videoClipConfig: VideoClipConfig

    override fun processor(context: Context, config: VideoClipConfig, success: ((newVideoPath: String) -> Unit)?, failed: ((msg: String) -> Unit)?, process: ((progress: Float) -> Unit)?) {
        val vBaseApplicationContext = context
        // When the input file is missing, failed is called directly and nothing is stored or
        // processed.
        if (!checkFileExist(config.inputPath)) {
            if (failed != null) {
                failed("${config.inputPath} file not exist")
            }
            return
        }
        if (config.outputPath.isEmpty()) {
            // For example, "/sdcard/a/clip.mp4" gives the name "clip.mp4" and the suffix ".mp4",
            // so the output becomes "<cache>/videoClipTemp/<md5 of clip.mp4>.mp4". When there is
            // no dot after the last slash, the suffix is empty.
            val startIndex = config.inputPath.lastIndexOf("/")
            val suffixStartIndex = config.inputPath.lastIndexOf(".")
            val fileName = config.inputPath.substring(startIndex + 1)
            val fileSuffix = if (suffixStartIndex > startIndex) config.inputPath.substring(suffixStartIndex) else ""
            val md5Name = Md5Utils.md5(fileName)
            config.outputPath = "${vBaseApplicationContext?.externalCacheDir?.absolutePath}/videoClipTemp/$md5Name$fileSuffix"
        }
        this.success = success
        this.failed = failed
        this.process = process
        processorReal(config)
    }


    abstract fun processorReal(config: VideoClipConfig)

    /**
     * force bitrate, if bitrate is 0 reuse algorithm
     */
    fun transcode(width: Int, height: Int, bitrate: Int = 0) {
        // A caller-supplied non-zero bitrate is kept as it is; zero means it is derived from the
        // size.
        var bitrate = bitrate
        if (bitrate == 0) {
            bitrate = computeBitrate(width, height)
        }
    }

    /**
     * algorithm of bit-rate reckon - default compress ratio - {width * height * 0.25}
     */
    fun getBitrateCoefficient(): Float {
        return if (this::videoClipConfig.isInitialized) videoClipConfig.videoQulity.bitRateCoefficient else 0.25F
    }

    /**
     * - any one param is 0 , reckon fault
     */
    fun computeBitrate(width: Int, height: Int): Int {
        var data: Int = 0
        if (this::videoClipConfig.isInitialized) {
            var frameRate = videoClipConfig.videoQulity.frameRate
            // A frame rate of -1 counts as 1. For example, 1280x720 at a coefficient of 0.25 and
            // 30 fps gives 6,912,000.
            var calculateBitrate = calculateBitrate(width, height, if (frameRate == -1) 1 else videoClipConfig.videoQulity.frameRate)
            data = calculateBitrate
        } else {
            data = this.calculateBitrate(width, height)
        }
        return data
    }

    /**
     * - any one param is 0 , reckon fault
     */
    fun calculateBitrate(width: Int, height: Int, frameRate: Int = 1): Int {
        val value = width * height * this.getBitrateCoefficient() * frameRate
        return value.toInt()
    }

    fun getVideoRotation(): Int {
        return 0
    }

    fun getNoRotationVideoWidth(): Int {
        return 0
    }

    fun getNoRotationVideoHeight(): Int {
        return 0
    }

    /**
     * check if file exist - default = false
     */
    fun checkFileExist(path: String) : Boolean{
        // Empty or whitespace-only paths count as missing without touching the file system.
        if (path.isBlank()) {
            return false
        }
        val file = File(path)
        return file.exists()

    }

    /**
     * 根据分辨率获取压缩比
     * - default = 1
     */
    fun getCompressRatio(height: Int, width: Int, resolution: VideoResolution) : Float{
        // The longer side is scaled down to resolution.height. For example, height 1080, width
        // 1920 and a target of 720 give 720/1920 = 0.375. A side that is already at or below the
        // target keeps a ratio of 1.
        if (resolution == VIDEO_DEFAULT) {
            return 1F
        }
        var compressRatio = 1F
        if (height <= width) {
            if (width <= resolution.height) {
                return compressRatio
            }
            compressRatio = resolution.height / width.toFloat()
        }
        if (width < height) {
            if (height <= resolution.height) {
                return compressRatio
            }
            compressRatio = resolution.height / height.toFloat()
        }
        return compressRatio
    }
}
