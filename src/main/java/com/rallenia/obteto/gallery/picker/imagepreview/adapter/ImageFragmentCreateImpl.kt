/*
 * Gives the preview library its image page, and every call to createImageFragment builds a new
 * NomalImageFragmentCreate.
 */
package com.rallenia.obteto.gallery.picker.imagepreview.adapter

import android.view.View
import com.flyjingfish.openimagelib.BaseImageFragment
import com.flyjingfish.openimagelib.listener.ImageFragmentCreate

class ImageFragmentCreateImpl: ImageFragmentCreate {
    override fun createImageFragment(): BaseImageFragment<out View> {
        return NomalImageFragmentCreate()
    }
}
