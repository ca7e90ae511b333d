/*
 * Ends an edit session. Publish and share sources publish the edited data. Every other source
 * sends the first edited item's composite path and the description text back through a gallery
 * result event, then closes loading, clears the cache for uid and finishes the activity.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.common.event.GalleryResultEvent
import com.ralvifen.common.services.FromType
import com.ralvifen.editor.db.EditorDBHelper
import org.greenrobot.eventbus.EventBus

private class SaveEditedResultAction(private val fragment: PublishPictureFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.fromType == FromType.UNITY_PUBLISH.value
                || fragment.fromType == FromType.NATIVE_PUBLISH.value
                || fragment.fromType == FromType.SHARE_BON.value
                || fragment.fromType == FromType.SHARE_TO_MOMENTS.value) {
            // Returning here skips the gallery event and the cache removal entirely.
            fragment.publishEditedData()
            return
        }
        // With no edited items, nothing is sent and the activity stays open.
        if (fragment.sourceEditDataList.size <= 0) {
            return
        }
        val editedCacheInfo = fragment.sourceEditDataList[0]
        // A missing composite cache info makes the path fall back to "".
        val videoPath = editedCacheInfo.compositeCacheInfo?.text()
                ?: ""
        // Unlike the other result paths, this pairs the path with tag 0 and also passes the
        // description text.
        val galleryResultEvent = GalleryResultEvent(
                listOf<Pair<Int, String>>(0 to videoPath),
                fragment.descText?.text.toString()
        )

        // The result is posted before the loading is closed and the cache entry is removed.
        EventBus.getDefault().post(galleryResultEvent)
        fragment.closeLoading()

        fragment.uid?.let { EditorDBHelper.instance.removeCache(it) }
        EventBus.getDefault().post(CloseKitActivityEvent())
        fragment.activity?.finish()
    }
}
