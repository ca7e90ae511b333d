/*
 * Hosts one gallery implementation chosen by an integer gallery type, adds it as a child fragment,
 * and starts its data load once storage permissions are granted. The type comes from
 * setGalleryTypeValue or from saved state and is read in onCreate, so it must be set before then.
 * The root view is built once and then reused for later onCreateView calls.
 */
package com.ralvifen.gallery.picker.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.fragments.gallery.BaseGallery
import com.ralvifen.gallery.picker.fragments.gallery.FloatingGallery
import com.ralvifen.gallery.picker.fragments.gallery.IMGallery
import com.ralvifen.gallery.picker.fragments.gallery.NewArrivalGallery
import com.ralvifen.gallery.picker.fragments.gallery.NormalPickGallery
import com.ralvifen.gallery.picker.fragments.gallery.OnlyIMPictureGallery
import com.ralvifen.gallery.picker.fragments.gallery.OnlyPictureGallery
import com.ralvifen.gallery.picker.fragments.gallery.OnlyVideoGallery
import com.ralvifen.gallery.picker.fragments.gallery.QrPicGallery
import com.ralvifen.gallery.picker.fragments.gallery.RecentPickGallery
import com.ralvifen.gallery.picker.fragments.gallery.RecentPickWithResultGallery
import com.ralvifen.gallery.picker.fragments.gallery.SimplePickGallery
import com.ralvifen.gallery.picker.fragments.gallery.TodayPickGallery
import com.ralvifen.gallery.picker.global.GalleryConst

class GalleryPickFragment : BaseFragment() {

    private var rootView: View? = null
    private lateinit var baseGalleryGallery: BaseGallery
    /**
     * The default 0 selects NewArrivalGallery and the black background in onCreateView.
     */
    private var galleryType = 0

    override fun onBackPressed(): Boolean {
        if (baseGalleryGallery.onBackPressed()) {
            return true
        } else {
            return super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null keeps the base class from restoring saved child fragment state; the gallery
        // child is chosen again below instead.
        super.onCreate(null)
        // A saved type wins over one set by setGalleryTypeValue; if the key is missing, the
        // current value is kept.
        savedInstanceState?.let { galleryType = it.getInt("gallery_type", galleryType) }
        // Any value not listed, such as 1 or 12, falls through to TodayPickGallery.
        baseGalleryGallery = when(galleryType) {
            3 -> {
                SimplePickGallery()
            }
            5 -> {
                NormalPickGallery()
            }
            0 -> {
                NewArrivalGallery()
            }
            9 -> {
                RecentPickGallery()
            }
            6 -> {
                FloatingGallery()
            }
            7 -> {
                OnlyPictureGallery()
            }
            8 -> {
                OnlyVideoGallery()
            }
            11 -> {
                RecentPickWithResultGallery()
            }
            10 -> {
                OnlyIMPictureGallery()
            }
            2 -> {
                IMGallery()
            }
            4 -> {
                QrPicGallery()
            }
            else -> {
                TodayPickGallery()
            }
        }
        // The chosen gallery is given this fragment's arguments.
        baseGalleryGallery.arguments = arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A view can have only one parent, so a reused view is detached from its old one before it
        // is returned. The child transaction below is not run again on this path.
        rootView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            return it
        }
        val view = inflater.inflate(R.layout.layout_gallery_base, container, false)
        if (galleryType == 0) {
            view.setBackgroundColor(Color.BLACK)
        }
        childFragmentManager.beginTransaction().apply {
            // The tag comes from the gallery's source type through GalleryConst.getModeName.
            val tag = GalleryConst.getModeName(baseGalleryGallery.getSourceType())
            c(R.id.base_container, baseGalleryGallery, tag)
            m()
        }
        rootView = view
        return view
    }

    override fun onStart() {
        super.onStart()

        // loadData runs only from the callback passed here, and the request is made on every
        // onStart.
        RequestPermissionUtil.requestPermission(
            requireActivity(),
            RequestPermissionUtil.STORAGE_PERMISSIONS,
            {
                baseGalleryGallery.loadData()
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate choose the same gallery after the fragment is recreated.
        outState.putInt("gallery_type", galleryType)
    }

    /**
     * Has no effect on which gallery is chosen once onCreate has run, though onCreateView still
     * reads it for the background.
     */
    fun setGalleryTypeValue(type: Int) {
        galleryType = type
    }
}
