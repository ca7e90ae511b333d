/*
 * Handles a finished clip-and-sticker result. It frees the source bitmap, records a timing mark
 * and stores the output path on the fragment. Then, on the main thread, it either hands the result
 * back to the gallery and closes the screen, or publishes it.
 */
package com.ralvifen.editor.image

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.common.event.GalleryResultEvent
import com.ralvifen.editor.db.EditorDBHelper
import com.ralvifen.util.TimeTraceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

private class ClipAndStickerCallback(
        private val bitmap: Bitmap,
        private val fragment: PublishPictureFragment,
        private val mVideoPath: String
) : (String) -> Unit {
    override fun invoke(result: String) {
        // The bitmap is recycled first, so nothing may use it after this callback runs.
        bitmap.recycle()
        TimeTraceUtil.instance.timer.record("clip and sticker")
        fragment.videoPath = result
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // When fromWhere is 2, the editor ends here: the cache entry for uid is removed, the
            // kit activity is closed, and the result goes out as a single gallery entry tagged 1.
            if (fragment.fromWhere == 2) {
                fragment.closeLoading()
                fragment.uid?.let { EditorDBHelper.instance.removeCache(it) }
                EventBus.getDefault().post(CloseKitActivityEvent())
                val galleryResultEvent = GalleryResultEvent(
                        listOf<Pair<Int, String>>(1 to result)
                )
                EventBus.getDefault().post(galleryResultEvent)
                fragment.activity?.finish()
            } else {
                // Every other source publishes with the original video path and the new result
                // path.
                fragment.publishPicture(mVideoPath, result)
            }
        }

    }
}
