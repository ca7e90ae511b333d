/*
 * Pauses audio when a video text composite starts. On completion it launches a lifecycle-bound
 * background coroutine that switches to main to publish the source and target videos.
 */
package com.ralvifen.editor.image

import androidx.lifecycle.lifecycleScope
import com.ralvifen.common.utils.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutineDispatchers2

internal class ShortVideoCompositeListener(private val fragment: EditPictureFragment) : SingleImageTextCompositeHelper.OnVideoTextCompositeListener {
    override fun onStart() {
        fragment.audioObserver?.pause()
    }

    override fun onComplete(srcVideoPath: String, targetVideoPath: String) {
        // Because this is tied to lifecycleScope, the publish is cancelled if the fragment's
        // lifecycle is destroyed first.
        fragment.lifecycleScope.launch(CoroutineDispatchers2.background()) {
            val start = System.currentTimeMillis()
            if (Logger.enabled() && EditPictureFragment.isDebugEnabled) {
                val end = System.currentTimeMillis()
                Logger.d("webp", "time:" + (end - start) + "ms")
            }
            withContext(CoroutineDispatchers2.main()) {
                fragment.callPublishVideo(srcVideoPath, targetVideoPath)
            }
        }
    }
}
