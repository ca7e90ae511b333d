/*
 * Runs when a clip finishes. It stores the new video path on the fragment, then composites that
 * video with the edit layer's content. It passes completion to a
 * PublishShortVideoCompositeCallback bound to the same fragment.
 */
package com.ralvifen.editor.image

import com.ralvifen.util.TimeTraceUtil

class ClipVideoAction(private val fragment: PublishPictureFragment) : (newVideoPath: String) -> Unit {
    override fun invoke(it: String) {
        //裁剪完成回调
        TimeTraceUtil.instance.trace(" clipVideoWithScale ")
        fragment.videoPath = it
        try {
            val helper = SingleImageTextCompositeHelper(fragment.requireContext())
            // A fromWhere of 1 is passed as the music-setting flag, and stickers are composited
            // for output rather than for preview.
            helper.compositeVideo(
                srcVideoPath = it,
                contentLayout = fragment.editLayout?.layerContentLayout!!,
                isPreviewSticker = false,
                isFromMusicSetting = fragment.fromWhere == 1,
                callback = PublishShortVideoCompositeCallback(fragment)
            )
        } catch (e: Exception) {

        }

    }

}
