/*
 * Implements the gallery service by reporting a fixed name and creating a new GalleryPickFragment
 * on every read of galleryFragment.
 */
package com.rallenia.obteto.gallery

import androidx.fragment.app.Fragment

import com.rallenia.obteto.gallery.picker.fragments.GalleryPickFragment
import com.rallenia.obteto.service.gallery.IGalleryService

class GalleryServiceImpl : IGalleryService {

    override val serviceName: String
        get() = "GalleryService"

    override val galleryFragment: Fragment get() {
        return GalleryPickFragment()
    }

}
