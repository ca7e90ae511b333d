/*
 * Returns one tapped picture to the calling screen as a one-element string list under
 * "KEY_SELECTED_LIST", with RESULT_OK, and then closes. Each time the screen starts, it finds the
 * SimplePickGallery child fragment by the mode name for 3 (the same value as galleryType) and
 * registers itself as that fragment's click listener.
 */
package com.ralvifen.gallery.picker.activity

import android.content.Intent

import com.ralvifen.gallery.picker.fragments.gallery.SimplePickGallery
import com.ralvifen.gallery.picker.global.GalleryConst

@Deprecated("Deprecated")
class SimplePickGalleryActivity : BaseGalleryActivity(), SimplePickGallery.OnItemClickListener {
    companion object

    override val barTitle: String?
        get() = SimplePickGalleryActivity::class.simpleName
    override val galleryType: Int
        get() = 3

    override fun onItemClick(url: String?) {
        // A null URL is ignored and the screen stays open.
        url ?: return
        val intent = Intent()
        val arrayList = arrayListOf<String>(url)
        intent.putStringArrayListExtra("KEY_SELECTED_LIST", arrayList)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onStart() {
        super.onStart()
        val fragment =
            findChildFragment<SimplePickGallery>(GalleryConst.getModeName(3))
        // If no fragment is found under that name, no listener is set and taps return nothing.
        fragment?.setOnItemClickListener(this)
    }
}
