package com.rallenia.obteto.gallery.picker.fragments

import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.gallery.picker.interfaces.IPhotoReview

/**
 * Written from its one caller (it stands in neither tree): BaseGallery makes it and keeps it in its
 * preview list, where it asks whether it shows, refreshes it and dismisses it on back.
 */
class VideoPreviewFragment : BaseFragment(), IPhotoReview {

    override fun isShowing(): Boolean = isAdded

    override fun refresh() {}

    override fun dismiss() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
