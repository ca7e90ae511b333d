/*
 * Callback type taken by VideoTrimManager.setVideoPlayerListener, with a single no-argument
 * onCompletion method.
 */
package com.ralvifen.common.video

interface VideoPlayerListener {
    fun onCompletion()
}
