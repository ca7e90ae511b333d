/*
 * Player helper for a VideoEditPlayerView whose isFullScreen always returns true to the
 * VideoPlayerHelper base.
 */
package com.ralvifen.editor.image

import com.ralvifen.editor.image.view.VideoEditPlayerView

import unnamed.VideoPlayerHelper

class FullScreenVideoHelper(videoPlayerView: VideoEditPlayerView) : VideoPlayerHelper(videoPlayerView) {

    override fun isFullScreen() = true

}
