/*
 * Ends the picture-text edit: posts the first edit's composite cache path as a result event, hides
 * loading, removes the user's editor cache, posts a close event and finishes the activity.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.common.event.PictureTextEditResultEvent
import com.ralvifen.editor.db.EditorDBHelper
import org.greenrobot.eventbus.EventBus

private class EditResultCallback(private val fragment: PublishTextPictureFragment) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            // With an empty list nothing happens, so loading stays shown and the activity stays
            // open.
            if (sourceEditDataList.size > 0) {
                val editData = sourceEditDataList[0]
                EventBus.getDefault().post(
                    PictureTextEditResultEvent(
                        listOf(
                            0 to (editData.compositeCacheInfo?.path ?: "")
                        )
                    )
                )
                dismissLoading()
                userId?.apply {
                    EditorDBHelper.removeCache(this)
                }
                EventBus.getDefault().post(CloseKitActivityEvent())
                activity?.finish()

            }
        }
    }
}
