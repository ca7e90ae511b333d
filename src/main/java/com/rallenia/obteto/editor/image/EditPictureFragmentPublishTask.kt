/*
 * Converts both images through convert2Webp, posts the target path as a gallery result, then
 * closes the editor on the main thread.
 */
package com.rallenia.obteto.editor.image

import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.editor.db.EditorDBHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class EditPictureFragmentPublishTask(private val srcImagePath: String, private val targetImagePath: String, private val fragment: EditPictureFragment) {
    /**
     * This function suspends, and the conversions run on the caller's dispatcher, so the caller
     * decides which thread they use.
     */
    suspend fun run() {
        val startTime = System.currentTimeMillis()
        val srcWebPPath = EditPictureFragment.convert2Webp(srcImagePath)
        val targetWebPPath = EditPictureFragment.convert2Webp(targetImagePath)
        if (Logger.enabled() && EditPictureFragment.webpEnable) {
            Logger.d("webp", "time:" + (System.currentTimeMillis() - startTime) + "ms")
        }
        // The result is a one-item list that pairs index 0 with the converted target path.
        EventBus.getDefault().post(GalleryResultEvent(listOf(0 to targetWebPPath)))
        // Close the editor on the main thread once the result has been posted
        withContext(Dispatchers.Main) {
            fragment.hideLoadingDialog()
            fragment.audioPlayObserver?.stopNow()
            // Stored editor records are removed only when userId is set.
            fragment.userId?.let {
                EditorDBHelper.remove(it)
            }
            EventBus.getDefault().post(CloseKitActivityEvent())
            fragment.activity?.finish()
        }
    }
}
