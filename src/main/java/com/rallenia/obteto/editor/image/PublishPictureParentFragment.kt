/*
 * Hosts a PublishPictureFragment as a child inside a container layout. newInstance packs the
 * paths, draft flag, source, transition flag and beauty state into the arguments. The lazily built
 * child receives that same Bundle. The child is attached in onViewCreated, and the remaining
 * methods forward calls straight to it.
 */
package com.rallenia.obteto.editor.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.editor.R

class PublishPictureParentFragment : BaseFragment() {

    companion object {
        const val TAG = "PublishPictureParentFragment"

        /**
         * The Bundle is handed to the child unchanged, so these keys are exactly what the child
         * sees. Null paths are stored as null values.
         */
        fun newInstance(
            imagePath: String?,
            videoPath: String?,
            isDraft: Boolean = false,
            from: Int = 0,
            hasTransition: Boolean = false,
            beautyStatus: String? = ""
        ): PublishPictureParentFragment {
            val fragment = PublishPictureParentFragment()
            val args = Bundle()
            args.putBoolean("isDraft", isDraft)
            args.putString("image_path_key", imagePath)
            args.putString("video_path_key", videoPath)
            args.putInt("from_where", from)
            args.putString("beauty_status", beautyStatus)
            args.putBoolean("has_enter_transition", hasTransition)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The child is built on first use, which is either onViewCreated or an earlier forwarding call
     * such as setImagePath. Arguments must already be set by then; if they are not, the child's
     * arguments stay null.
     */
    private val publishPictureFragment: PublishPictureFragment by lazy {
        PublishPictureFragment().also { it.arguments = arguments }
    }


    fun backToCamera(backPressed: Boolean) {
        publishPictureFragment.backToCamera(backPressed)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.layout_editor_publish_picture_parent_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // replace with a fixed tag leaves only this child in the container when the view is
        // recreated. commitAllowingStateLoss lets the transaction run even after state is saved,
        // but such a commit can be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_publish_parent_container,
                publishPictureFragment,
                TAG
            )
            .commitAllowingStateLoss()
    }

    fun pendingToStartAnimation() {
        publishPictureFragment.pendingToStartAnimation()
    }

    fun setImagePath(
        imagePath: String?,
        videoPath: String?,
        deviceOrientation: Int,
        filter: FilterDataItem? = null,
        isBeautyOn: Boolean,
        photoSize: String?,
        flashlightStatus: String?,
        cameraDirection: String?
    ) {
        publishPictureFragment.setImagePath(
            imagePath,
            videoPath,
            deviceOrientation,
            filter,
            isBeautyOn,
            photoSize,
            flashlightStatus,
            cameraDirection
        )
    }
}
