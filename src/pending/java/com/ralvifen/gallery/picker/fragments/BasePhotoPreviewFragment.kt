/*
 * Base class for photo preview fragments. Subclasses give the tag name their back-stack entry uses
 * and override show, which does nothing here. The preview listener can only be set through
 * setPreviewListener. dismissPreview starts any postponed enter transition, then calls a1() on the
 * parent fragment's child manager only when the top back-stack entry carries this fragment's tag
 * name. Any exception from that step is logged.
 */
package com.ralvifen.gallery.picker.fragments

import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.utils.LogUtils
import unnamed.PreviewCallback
import unnamed.PreviewCallback2

abstract class BasePhotoPreviewFragment: BaseFragment(), PreviewCallback {

    abstract fun getTagName(): String

    open fun show(
        position: Int,
        newPosition: Int,
        dataList: MutableList<PhotoInfo>,
        sharedImage: ImageView?,
        fragmentManager: FragmentManager?,
        previewUrl: String? = "",
        isPickMode: Boolean = false)  {
    }

    var listener: PreviewCallback2? = null
        private set

    fun setPreviewListener(listener: PreviewCallback2) {
        this.listener = listener
    }

    fun dismissPreview(){
        startPostponedEnterTransition()

        // Without a parent fragment nothing is done beyond starting the postponed transition.
        parentFragment?.childFragmentManager?.apply {
            try {
                val count = backStackEntryCount
                if (count > 0) {
                    // The name check keeps a1() from running when some other fragment's entry is
                    // on top of the stack.
                    if (getBackStackEntryAt(count - 1).name == getTagName()) {
                        a1()
                    }
                }
            } catch (ex: Exception) {
                LogUtils.e("PhotoPreviewFragment", ex.message)
            }
        }

    }

}
