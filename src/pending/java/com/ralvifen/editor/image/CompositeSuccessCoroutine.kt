/*
 * Finishes a successful image composite. The class runs echoThrough on both paths and posts the
 * target path to gallery listeners. Then, on the main dispatcher, it dismisses loading, stops
 * audio, clears the user's editor cache, posts a close event and finishes the activity. The
 * private function resets an EditorCacheInfo's composite record. It deletes any earlier
 * composite's files on the IO dispatcher, stores the new paths and crop flag, and calls success
 * last.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.common.event.GalleryResultEvent
import com.ralvifen.common.utils.FileUtils
import com.ralvifen.common.utils.Logger
import com.ralvifen.editor.db.EditorCacheInfo
import com.ralvifen.editor.db.EditorDBHelper
import com.ralvifen.editor.image.view.ImageEditLayout
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.CompositeCacheInfo
import unnamed.CoroutineDispatchers
import unnamed.CoroutineDispatchers2

internal class CompositeSuccessCoroutine(private val srcImagePath: String,
                                         private val targetImagePath: String,
                                         private val fragment: EditPictureFragment) {

    /**
     * The echo and event work stays on the caller's dispatcher, while every UI and activity call
     * is switched to main.
     */
    suspend fun run() {
        val start = System.currentTimeMillis()
        EditPictureFragment.echoThrough(srcImagePath)
        EditPictureFragment.echoThrough(targetImagePath)
        // The logged time covers only the two echoThrough calls and is written only when both the
        // logger and the fragment's debug flag are on.
        if (Logger.enabled() && EditPictureFragment.isDebugEnabled) {
            val end = System.currentTimeMillis()
            Logger.d("webp", "time:" + (end - start) + "ms")
        }
        val event = GalleryResultEvent(listOf(0 to targetImagePath))
        EventBus.getDefault().post(event)
        withContext(CoroutineDispatchers2.main()) {
            fragment.callDismissLoading()
            fragment.audioObserver?.stopNow()
            // A null userId skips cache removal, but the close event and finish still happen.
            fragment.userId?.let { userId ->
                EditorDBHelper.removeCache(userId)
            }
            EventBus.getDefault().post(CloseKitActivityEvent())
            fragment.activity?.finish()
        }
    }
}

private suspend fun compositeSuccessCoroutine(info: EditorCacheInfo,
                                              srcImagePath: String?,
                                              targetImagePath: String?,
                                              srcVideoPath: String?,
                                              targetVideoPath: String?,
                                              isImageCrop: Boolean,
                                              imageEditLayout: ImageEditLayout,
                                              success: () -> Unit) {
    // A first composite gets an empty record. A later one first deletes the four files of the
    // previous result, since their paths are overwritten below.
    if (info.compositeCacheInfo == null) {
        info.compositeCacheInfo = CompositeCacheInfo()
    } else {
        val imagePath = info.compositeCacheInfo?.getFinalImagePath()
        val videoPath = info.compositeCacheInfo?.getFinalVideoPath()
        val preImagePath = info.compositeCacheInfo?.getPreImagePath()
        val preVideoPath = info.compositeCacheInfo?.getPreVideoPath()

        withContext(CoroutineDispatchers.io()) {
            FileUtils.deletedFile(imagePath)
            FileUtils.deletedFile(videoPath)
            FileUtils.deletedFile(preImagePath)
            FileUtils.deletedFile(preVideoPath)
        }
    }
    // State is set to 2 before the new paths are recorded, and it is set on both branches.
    info.compositeState = 2

    info.compositeCacheInfo?.setSrcImagePath(srcImagePath)
    info.compositeCacheInfo?.setTargetImagePath(targetImagePath)
    info.compositeCacheInfo?.setSrcVideoPath(srcVideoPath)
    info.compositeCacheInfo?.setTargetVideoPath(targetVideoPath)
    info.compositeCacheInfo?.setImageCrop(isImageCrop)
    info.compositeCacheInfo?.setImageLayersPhotoIds(imageEditLayout.layerContentLayout.imageLayersPhotoIds)

    success.invoke()
}
