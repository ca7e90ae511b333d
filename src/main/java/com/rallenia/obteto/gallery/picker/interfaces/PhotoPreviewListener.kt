/*
 * Preview callbacks: onNext gets the selected list and does nothing by default, while implementers
 * must supply the other two.
 */
package com.rallenia.obteto.gallery.picker.interfaces

import android.view.View

import com.rallenia.obteto.common.bean.PhotoInfo

interface PhotoPreviewListener {

    fun onNext(selectedList: MutableList<PhotoInfo>) {
    }

    fun onPreviewStay(position: Int)

    fun onPhotoPreviewSelected(info: PhotoInfo?, sharedView: View?)

}
