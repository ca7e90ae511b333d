/*
 * Provides one shared trim manager, created lazily through the companion instance, with setup,
 * trim, playback, seek and listener methods. Of the methods that return values, getCurrentPosition
 * returns 0, and getMediaDuration returns 0 for a blank path and 100 for any other path.
 */
package com.ralvifen.common.video

import android.content.Context
import android.opengl.GLSurfaceView

class VideoTrimManager {
    companion object {
        val instance by lazy { VideoTrimManager() }

    }

    fun seekTo(progress: Int) {

    }

    fun getCurrentPosition(): Int {
        return 0
    }

    fun cancelTrim() {

    }

    fun stopPlayback() {

    }

    fun startPlayback() {

    }

    fun destroyTrim() {

    }

    fun trimVideo(
        startMs: Long,
        endMs: Long,
        trimListener: MediaTrimListener
    ) {

    }

    fun getMediaDuration(filePath: String): Long {
        if (filePath.isBlank()) return 0L
        return 100L
    }

    fun setVideoPlayerListener(listener: VideoPlayerListener) {

    }

    fun initManager(
        context: Context,
        preView: GLSurfaceView,
        srcPath: String,
        destPath: String,
        isKeepSrc: Boolean,
    ) {
    }

}
