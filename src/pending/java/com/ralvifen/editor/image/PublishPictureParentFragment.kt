/*
 * Container fragment that hosts one PublishPictureFragment in its layout and forwards draft-mode,
 * publish and editor-opening calls to it. newInstance packs the image and video paths, the draft
 * flag, the origin code, the beauty status and the transition flag into the arguments. The lazily
 * created child takes this fragment's arguments at its first access, so arguments must be set
 * before anything touches pictureFragment.
 */
package com.ralvifen.editor.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.editor.R

class PublishPictureParentFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.layout_editor_publish_picture_parent_fragment,
            container,
            false
        )
    }

    /**
     * Created on first access, so calling setDraftMode, submitPublish or openEditor before
     * onViewCreated creates the child before it is placed in the container.
     */
    val pictureFragment: PublishPictureFragment by lazy {
        PublishPictureFragment().apply {
            arguments = this@PublishPictureParentFragment.arguments
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transaction comes from childFragmentManager, which ties the child's lifecycle to
        // this fragment.
        val childFragmentTransaction = childFragmentManager.beginTransaction()
        childFragmentTransaction.u(
            R.id.fl_publish_parent_container, pictureFragment,
            "PublishPictureParentFragment"
        )
        childFragmentTransaction.k()
    }

    /**
     * Only forwards the transition flag to the child's onPageSelected2.
     */
    fun setDraftMode(hasEnterTransition: Boolean) {
        pictureFragment.onPageSelected2(hasEnterTransition)
    }

    fun submitPublish() {
        pictureFragment.noOpHook()
    }

    fun openEditor(
        picPath: String?,
        originalPicName: String?,
        fromWhere: Int,
        filterItem: FilterDataItem?,
        isPublish: Boolean,
        beauty: String?,
        filterName: String?,
        isFaceBeautify: String?,
    ) {
        pictureFragment.initEditPicture(
            picPath,
            originalPicName,
            fromWhere,
            filterItem,
            isPublish,
            beauty,
            filterName,
            isFaceBeautify
        )
    }


    companion object {
        /**
         * The child reads these keys back through the shared arguments. Beauty defaults to an
         * empty string, and null paths are stored as null.
         */
        fun newInstance(
            imagePath: String?,
            videoPath: String?,
            fromDraft: Boolean = false,
            fromWhere: Int = 0,
            hasEnterTransition: Boolean = false,
            beauty: String? = "",
        ): PublishPictureParentFragment {
            val params = Bundle().apply {
                putBoolean("isDraft", fromDraft)
                putString("image_path_key", imagePath)
                putString("video_path_key", videoPath)
                putInt("from_where", fromWhere)
                putString("beauty_status", beauty)
                putBoolean("has_enter_transition", hasEnterTransition)
            }
            val publishPictureFragment = PublishPictureParentFragment()
            publishPictureFragment.arguments = params
            return publishPictureFragment
        }
    }
}
