/*
 * Variant of the recent-pick gallery that returns the chosen photos to the calling activity as a
 * result instead of opening the editor. A GalleryPreviewFinishEvent from EventBus takes the same
 * exit, and the subscription lasts from onViewCreated to onDestroy.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.gallery.picker.event.GalleryPreviewFinishEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RecentPickWithResultGallery : RecentPickGallery(){

    override val mode: Int get() {
        return 11
    }

    override fun pickPhotoList(preViewList: List<PhotoInfo>) {
        with(Intent()) {
            // The ArrayList copy is passed as a Serializable extra under DATA, and the activity
            // finishes with RESULT_OK even when the list is empty.
            putExtra(DATA, ArrayList(preViewList))
            requireActivity().setResult(Activity.RESULT_OK, this)
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check stops EventBus from throwing on a second register when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = false)
    fun onEvent(event: GalleryPreviewFinishEvent) {
        // A null selectedPictures is ignored.
        event.selectedPictures?.toMutableList()?.let {
            pickPhotoList(it)
        }
    }
}

const val DATA = "data"
