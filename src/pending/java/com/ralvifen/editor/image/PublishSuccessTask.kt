/*
 * Runs after a successful publish: saves media locally in some cases, stores the chosen music id,
 * then runs PublishSuccessFinishCoroutine to hide the dialog and invoke the callback.
 */
package com.ralvifen.editor.image

import android.graphics.BitmapFactory
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.event.PublishData
import com.ralvifen.common.utils.AppUtils
import com.ralvifen.common.utils.MediaSaver
import kotlinx.coroutines.withContext
import unnamed.TextCache
import unnamed.s66

class PublishSuccessTask(
    private val fragment: EditPictureFragment,
    private val isFromGallery: Boolean,
    private val publishData: PublishData,
    private val callback: () -> Unit
) {

    suspend fun run() {
        this.fragment.activity?.let {
            val context = it
            val isFromGallery = this.isFromGallery
            val publishData = this.publishData
            // Only in the demo application, only for non-gallery captures, and only when the
            // fragment has an activity: the first image's rawFile is decoded and saved with a
            // toast, and the first video's rawVideo is added if there is one.
            if (AppUtils.isDemoApplication(context) && !isFromGallery) {
                val videos = publishData.videos
                val video = videos?.takeIf { it.isNotEmpty() }?.first()
                MediaSaver.savePicture(
                    BaseContext.getContext(),
                    BitmapFactory.decodeFile(publishData.images!![0].rawFile),
                    showToast = true
                )
                video?.rawVideo?.let {
                    MediaSaver.insertVideoToCollection(BaseContext.getContext(), it)
                }
            }
        }
        // Gallery flows instead save the fragment's light bitmap without a toast, and only when
        // one exists.
        if (this.isFromGallery && this.fragment.callHasLightBitmap()) {
            val lightBitmap = this.fragment.getLightBitmap()
            if (lightBitmap != null) {
                MediaSaver.savePicture(
                    BaseContext.getContext(),
                    lightBitmap,
                    showToast = false
                )
            }
        }
        // When there is no music, an empty string is stored.
        TextCache.musicPreference().set(this.publishData.music?.id ?: "")
        // Hiding the dialog and running the callback happen only after the saves above have
        // finished.
        withContext(s66.c()) {
            PublishSuccessFinishCoroutine(this@PublishSuccessTask.fragment, this@PublishSuccessTask.callback).run()
        }
    }
}
