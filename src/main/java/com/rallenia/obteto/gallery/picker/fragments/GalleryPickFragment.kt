/*
 * Hosts a single gallery variant chosen from the integer `mode`. It builds that gallery in
 * `onCreate`, embeds it as a child fragment in its own layout, and loads its data once the storage
 * permission request completes. It also forwards back presses to the gallery. `mode` must be set
 * before `onCreate` runs, because the gallery is created there and `onCreateView` depends on it
 * being initialized.
 */
package com.rallenia.obteto.gallery.picker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.fragments.gallery.BaseGallery
import com.rallenia.obteto.gallery.picker.fragments.gallery.FloatingGallery
import com.rallenia.obteto.gallery.picker.fragments.gallery.FloatingNewGallery
import com.rallenia.obteto.gallery.picker.fragments.gallery.IMGallery
import com.rallenia.obteto.gallery.picker.fragments.gallery.NewArrivalGallery
import com.rallenia.obteto.gallery.picker.fragments.gallery.NormalPickGallery
import com.rallenia.obteto.gallery.picker.fragments.gallery.OnlyIMPictureGallery
import com.rallenia.obteto.gallery.picker.fragments.gallery.OnlyPictureGallery
import com.rallenia.obteto.gallery.picker.fragments.gallery.OnlyVideoGallery
import com.rallenia.obteto.gallery.picker.fragments.gallery.QrPicGallery
import com.rallenia.obteto.gallery.picker.fragments.gallery.RecentPickGallery
import com.rallenia.obteto.gallery.picker.fragments.gallery.RecentPickWithResultGallery
import com.rallenia.obteto.gallery.picker.fragments.gallery.SimplePickGallery
import com.rallenia.obteto.gallery.picker.fragments.gallery.TodayPickGallery
import com.rallenia.obteto.gallery.picker.global.GalleryConst

open class GalleryPickFragment : BaseFragment() {
    private var contentView: View? = null
    /**
     * The default of 5 selects `NormalPickGallery`, and any value without a branch, such as 1 or
     * 13, falls through to `TodayPickGallery`.
     */
    var mode = 5
    lateinit var baseGalleryGallery: BaseGallery

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        baseGalleryGallery = when (mode) {
            3 -> SimplePickGallery()
            6 -> FloatingGallery()
            2 -> IMGallery()
            7 -> OnlyPictureGallery()
            8 -> OnlyVideoGallery()
            4 -> QrPicGallery()
            9 -> RecentPickGallery()
            11 -> RecentPickWithResultGallery()
            0 -> NewArrivalGallery()
            10 -> OnlyIMPictureGallery()
            12 -> FloatingNewGallery()
            5 -> NormalPickGallery()
            else -> TodayPickGallery()
        }
        // The chosen gallery receives this fragment's arguments, so its configuration comes from
        // whatever was passed to the host.
        baseGalleryGallery.arguments = arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A cached view is reused, but it must first be detached from its previous parent, since
        // an Android View can have only one parent and re-adding it would throw.
        if (contentView != null) {
            if (contentView?.parent is ViewGroup) {
                (contentView?.parent as ViewGroup).removeView(contentView)
            }
            return contentView
        }
        contentView =
            inflater.inflate(R.layout.layout_gallery_base, container, false).apply {
                // Only mode 0, the new-arrival gallery, gets an opaque black background.
                if (mode == 0) {
                    setBackgroundColor(0xFF000000.toInt())
                }
            }

        // The synchronous commit adds the gallery before this method returns, so it exists when
        // `onStart` later asks it to load data; its tag is derived from the gallery's own mode.
        childFragmentManager.beginTransaction().apply {
            add(
                R.id.base_container,
                baseGalleryGallery,
                GalleryConst.getTagByMode(baseGalleryGallery.mode)
            )
        }.commitNowAllowingStateLoss()
        return contentView
    }

    override fun onStart() {
        super.onStart()
        // The request is made on every start, and data loading is passed only as the callback
        // rather than called directly.
        RequestPermissionUtil.requestPermission(
            requireActivity(),
            RequestPermissionUtil.STORAGE_PERMISSIONS,
            { baseGalleryGallery.initGalleryData() }
        )
    }

    /**
     * The gallery gets the first chance to consume the back press, and the base handling runs only
     * when it declines.
     */
    override fun onBackPressed(): Boolean {
        if (baseGalleryGallery.onBackPressed()) return true
        return super.onBackPressed()
    }

}
