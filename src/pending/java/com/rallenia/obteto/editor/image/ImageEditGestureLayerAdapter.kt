/*
 * Gesture touch adapter for the video player view that always reports full-screen mode and
 * otherwise inherits GestureVideoTouchAdapterImpl's behaviour.
 */
package com.rallenia.obteto.editor.image

import com.rallenia.obteto.editor.image.gesture.touch.adapter.GestureVideoTouchAdapterImpl
import com.rallenia.obteto.editor.image.view.VideoEditPlayerView

class ImageEditGestureLayerAdapter(
    view: VideoEditPlayerView
) : GestureVideoTouchAdapterImpl(view) {
    override val isFullScreen: Boolean
        get() {
            return true
        }
}
