/*
 * Video gesture touch adapter that always reports full-screen, and otherwise behaves as
 * GestureVideoTouchAdapterImpl does.
 */
package com.rallenia.obteto.editor.image

import com.rallenia.obteto.editor.image.gesture.touch.adapter.GestureVideoTouchAdapterImpl
import com.rallenia.obteto.editor.image.view.VideoEditPlayerView

class EditPictureFragmentInitView9(it: VideoEditPlayerView) :
    GestureVideoTouchAdapterImpl(it) {
    override fun isFullScreen(): Boolean = true
}
