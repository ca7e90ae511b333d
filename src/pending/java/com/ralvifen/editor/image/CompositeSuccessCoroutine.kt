package com.ralvifen.editor.image

import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.common.event.GalleryResultEvent
import com.ralvifen.common.utils.Logger
import com.ralvifen.editor.db.EditorDBHelper
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.CoroutineDispatchers2

internal class CompositeSuccessCoroutine(private val srcImagePath: String,
                                         private val targetImagePath: String,
                                         private val fragment: EditPictureFragment) {

    /**
     * Runs on the caller's dispatcher; only the closing steps switch to main.
     */
    suspend fun run() {
        val start = System.currentTimeMillis()
        EditPictureFragment.echoThrough(srcImagePath)
        EditPictureFragment.echoThrough(targetImagePath)
        if (Logger.enabled() && EditPictureFragment.isDebugEnabled) {
            val end = System.currentTimeMillis()
            Logger.d("webp", "time:" + (end - start) + "ms")
        }
        // Posted before the activity finishes so subscribers get the single result, tagged 0.
        val event = GalleryResultEvent(listOf(0 to targetImagePath))
        EventBus.getDefault().post(event)
        withContext(CoroutineDispatchers2.main()) {
            fragment.callDismissLoading()
            fragment.audioObserver?.stopNow()
            // Cache is cleared only when a user id is known.
            fragment.userId?.let { userId ->
                EditorDBHelper.removeCache(userId)
            }
            EventBus.getDefault().post(CloseKitActivityEvent())
            fragment.activity?.finish()
        }
    }
}
