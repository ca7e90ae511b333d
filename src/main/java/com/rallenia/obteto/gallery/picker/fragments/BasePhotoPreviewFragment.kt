/*
 * Provides the shared base for photo preview fragments: it holds an optional preview listener and
 * a `show` hook that subclasses override. It can also close itself. Closing pops the parent
 * fragment's child back stack, but only when the top entry carries the subclass-supplied preview
 * tag.
 */
package com.rallenia.obteto.gallery.picker.fragments

import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.gallery.picker.interfaces.IPhotoReview
import com.rallenia.obteto.gallery.picker.interfaces.PhotoPreviewListener

abstract class BasePhotoPreviewFragment : BaseFragment(), IPhotoReview {

    var listener: PhotoPreviewListener? = null

    fun setPhotoPreviewListener(listener: PhotoPreviewListener) {
        this.listener = listener
    }

    // Subclasses provide the actual preview display.
    open fun show(
        position: Int,
        @IdRes resId: Int,
        dataList: List<PhotoInfo>,
        imageView: ImageView?,
        fragmentManager: FragmentManager?,
        transitionNameSuffix: String? = "",
        showConfirm: Boolean = false
    ) {
    }

    fun closePreviewFragment() {
        startPostponedEnterTransition()
        val f = parentFragment
        val fm = f?.childFragmentManager
        fm?.let {
            try {
                val count = it.backStackEntryCount
                // A pop happens only when the topmost entry's name equals the tag: with entries
                // named list and then preview, and a tag of preview, the preview entry is popped;
                // if any other entry is on top, or the stack is empty, nothing is removed.
                if (count > 0 && it.getBackStackEntryAt(count - 1).name == previewFragmentTag) {
                    it.popBackStackImmediate()
                }
            } catch (e: Exception) {
                LogUtils.e("PhotoPreviewFragment", e.message)
            }
        }
    }


    /**
     * This is compared by equality with the top back-stack entry's name, so a null tag matches
     * only an entry added with a null name.
     */
    abstract val previewFragmentTag: String?

}
