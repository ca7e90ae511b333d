package com.rallenia.obteto.editor.image.gesture.touch.listener

/**
 * Written from its callers (PublishPictureFragment, PublishTextPictureFragment implement it; ImageEditAdapter and
 * ImageEditFragment hand it on to the video's gesture layer); it stood nowhere in the tree. The gesture layer over a
 * video reports a tap, the start and end of a pinch (the scale reached) and the end of a drag (whether it moved,
 * the clip offset and the size the video is shown at).
 */
interface VideoScaleChangeListener {
    fun onClick()

    fun onScaleBegin()

    fun onScaleEnd(scale: Float?)

    fun onScrollEnd(
        scrolled: Boolean?,
        scrollX: Float?,
        scrollY: Float,
        displayVideoRealWidth: Float,
        displayVideoRealHeight: Float
    )
}
