/*
 * Composite callback that pauses the fragment's audio when compositing starts. On success it
 * launches publishClippedVideo with the output and source paths inside the fragment's lifecycle
 * scope.
 */
package com.ralvifen.editor.image

import androidx.lifecycle.lifecycleScope
import com.ralvifen.util.TimeTraceUtil
import kotlinx.coroutines.launch
import unnamed.s66

class PublishShortVideoCompositeCallback(
    private val fragment: PublishPictureFragment,
) : SingleImageTextCompositeHelper.CompositeCallback {
    /**
     * 裁切开始
     */
    override fun onCompositeStart() {
        TimeTraceUtil.instance.start()
        fragment.audioObserver?.pause()
    }

    /**
     * 裁切成功
     */
    override fun onCompositeSuccess(srcVideoPath: String, targetVideoPath: String) {
        TimeTraceUtil.instance.trace(" clip video ")
        // lifecycleScope cancels this publish coroutine once the fragment's lifecycle is
        // destroyed.
        fragment.lifecycleScope.launch(s66.b()) {
            fragment.publishClippedVideo(
                outputMp4Path = targetVideoPath,
                sourceMp4Path = srcVideoPath
            )
        }
    }

}
