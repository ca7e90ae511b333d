/*
 * Runs on the main thread and decides, by the fragment's fromType, what happens to the composited
 * video. It either publishes the video or returns it to the gallery caller and closes the editor.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.common.event.GalleryResultEvent
import com.ralvifen.common.services.FromType
import com.ralvifen.editor.db.EditorDBHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun publishShortVideoOldCompositeSuccess(fragment: PublishPictureFragment, targetVideoPath: String, srcVideoPath: String) {
    val tExpenseTime = System.currentTimeMillis()
    withContext(Dispatchers.Main){
        // The four publish and share source types go through publishPicture with the source and
        // target paths. Any other fromType takes the gallery-return branch.
        if (fragment.fromType == FromType.NATIVE_PUBLISH.value || fragment.fromType == FromType.UNITY_PUBLISH.value || fragment.fromType == FromType.SHARE_BON.value || fragment.fromType == FromType.SHARE_TO_MOMENTS.value) {
            fragment.publishPicture(srcVideoPath, targetVideoPath)
        } else {
            fragment.closeLoading()
            // Audio playback is stopped before the activity finishes.
            fragment.audioObserver?.stopNow()
            fragment.uid?.let {
                EditorDBHelper.instance.removeCache(it)
            }
            // The close event is posted before the gallery result, the same order
            // ClipAndStickerCallback uses.
            EventBus.getDefault().post(CloseKitActivityEvent())
            // The result list holds one pair: tag 1 with the target video path.
            val galleryResultEvent = GalleryResultEvent(
                    listOf<Pair<Int, String>>(1 to targetVideoPath)
            )
            EventBus.getDefault().post(galleryResultEvent)
            fragment.activity?.finish()
        }

    }
}
