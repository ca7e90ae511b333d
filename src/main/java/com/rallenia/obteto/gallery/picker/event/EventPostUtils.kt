/*
 * Sorts a queue of selected photos into image paths and video paths and broadcasts them on the
 * default EventBus as one selection event. A camera-close event can follow it.
 */
package com.rallenia.obteto.gallery.picker.event

import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import org.greenrobot.eventbus.EventBus

object EventPostUtils {

    fun postSelectedPicture(selectedQueue: FixedOrderedQueue<PhotoInfo>?, closeCameraPreview: Boolean = true, requestId: String? = null, extraMap: HashMap<String, Any>? = null, from: String? = null) {
        val sourceList = ArrayList<String>()
        val videoList = ArrayList<String>()
        selectedQueue?.queue?.forEach {
            // isVideo is nullable, so null counts as an image and goes into sourceList.
            if (it.isVideo == true) {
                videoList.add(it.sourceImagePath)
            } else {
                sourceList.add(it.sourceImagePath)
            }
        }
        // Posted even when the queue is null: both lists are then empty and photoNum is null.
        // Otherwise photoNum counts images and videos together.
        EventBus.getDefault().post(
            // The event's own parameter names (the call used older ones)
            SelectedPicturesEvent(
            selectedPictures = sourceList,
            sourceType = 0,
            photoNum = selectedQueue?.size(),
           extraMap = @Suppress("UNCHECKED_CAST") (extraMap as HashMap<String, Any?>?), selectedVideos = videoList, previousPage = from, requestId = requestId
        ))
        // Posted only after the selection event, so subscribers see the selection before the close
        // request.
        if (closeCameraPreview) {
            EventBus.getDefault().post(FinishCameraEvent())
        }
    }
}
