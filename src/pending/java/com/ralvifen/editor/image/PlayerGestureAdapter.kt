/*
 * Gesture handling for the edit player view that always reports full-screen mode.
 */
package com.ralvifen.editor.image

import com.ralvifen.editor.image.view.VideoEditPlayerView
import unnamed.VideoGestureBase

internal class PlayerGestureAdapter(view: VideoEditPlayerView) : VideoGestureBase(view) {
    override fun isFullScreen(): Boolean = true
}
