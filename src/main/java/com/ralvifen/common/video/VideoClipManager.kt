/*
 * Singleton entry point for video clipping. init must run before clipVideo, otherwise checkInit
 * throws. Each clipVideo call picks a processor class from the config's clip mode, creates a new
 * instance and passes the stored application context and callbacks to it.
 */
package com.ralvifen.common.video

import android.content.Context
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.video.IVideoProcessor
import com.rallenia.obteto.common.video.VideoClipConfig
import com.rallenia.obteto.common.video.VideoInfoBean
import com.rallenia.obteto.common.video.VideoInfoUtil

class VideoClipManager private constructor() {


    companion object {
        /**
         * The lazy delegate creates the single instance on first access.
         */
        val instance: VideoClipManager by lazy {
            VideoClipManager()
        }
    }

    fun init(context: Context) {
        // The application context is kept so that the singleton holds no shorter-lived Context.
        this.context = context.applicationContext
    }

    private val videoInfo: VideoInfoUtil by lazy {
        VideoInfoUtil()
    }

    lateinit var context: Context

    fun getVideoInfo(path: String): VideoInfoBean {
        return videoInfo.getVideoInfo(path)
    }

    /**
     * Called at the start of clipVideo, so calling it before init fails with a RuntimeException.
     */
    private fun checkInit() {
        if (!this::context.isInitialized) {
            throw RuntimeException("please execute function init first ")
        }
    }

    /**
     * The millisecond timestamp gives each call its own file name, except for calls made within
     * the same millisecond.
     */
    private fun getCoverImageTempFilePath() =
        FileUtils.getImageExternalFilesDir(
            YacBaseApplication.context,
            "videoWithTextCoverImage_${System.currentTimeMillis()}.jpg"
        )

    private fun getVideoProcessor(clipMode: VideoClipConfig.ClipMode): IVideoProcessor {
        val videoProcessor = when (clipMode) {
            // A new processor per call keeps the callbacks stored on one processor separate from
            // other calls.
            VideoClipConfig.ClipMode.CLIP_NLY -> VideoClip()
            VideoClipConfig.ClipMode.COMPRESS_ONLY -> VideoCompress()
            VideoClipConfig.ClipMode.CLIP_AND_COMPRESS -> VideoClipAndCompress()
        }
        return videoProcessor
    }

    fun clipVideo(
        config: VideoClipConfig,
        success: ((newVideoPath: String) -> Unit)? = null,
        failed: ((msg: String) -> Unit)? = null,
        process: ((progress: Float) -> Unit)? = null
    ) {
        checkInit()
        val videoProcessor = getVideoProcessor(config.clipMode)
        videoProcessor.processor(context, config, success, failed, process)
    }

    fun getVideoCoverImage(videoFilePath: String): String {

        val videoInfo = instance.getVideoInfo(videoFilePath)
        videoInfo.fileExists()
        return ""
    }
}

/**
 * Top-level shortcut to the same singleton instance.
 */
val videoClipManager: VideoClipManager by lazy {
    VideoClipManager.instance
}
