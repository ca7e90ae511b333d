/*
 * Hosts an IMPublishFragment in its own child container and passes calls through to it. The inner
 * fragment is created lazily and gets this fragment's arguments bundle as it stands at that first
 * access. Because of that, newInstance, which fills in the draft flag, paths, origin and
 * transition flag, has to run before any forwarded call or before onViewCreated commits the child.
 */
package com.rallenia.obteto.main.im.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.editor.R

class IMPublishParentFragment : BaseFragment() {

    /**
     * Created on first use, whether from a forwarding method or from onViewCreated. It shares the
     * same arguments object this fragment holds at that moment.
     */
    private val publishPictureFragment: IMPublishFragment by lazy {
        IMPublishFragment().also {
            it.arguments = arguments
        }
    }

    fun pendingToStartAnimation() {
    }

    /**
     * clickToX is not passed on, so the inner fragment's backToCamera always runs the same way.
     */
    fun backToCamera(clickToX: Boolean) {
        publishPictureFragment.backToCamera()
    }

    /**
     * Every value is passed through unchanged, and nothing is stored here.
     */
    fun setImagePath(path: String?, fromVideo: String?, rotation: Int, imageFilter: FilterDataItem? = null, beautyState: Boolean, beautySubItemPosition: String?,flashlightStatus:String?,cameraChage:String?) {
        publishPictureFragment.setImagePath(path, fromVideo, rotation, imageFilter,beautyState,beautySubItemPosition,flashlightStatus,cameraChage)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_editor_publish_picture_parent_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // commitAllowingStateLoss lets the child be attached even after state has been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_publish_parent_container, publishPictureFragment, TAG)
            .commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "PublishPictureParentFragment"

        fun newInstance(
            imagePath: String?,
            fromVideo: String?,
            isDraft: Boolean = false,
            fromWhere: Int = 0,
            hasEnterTransition: Boolean = false,
        ): IMPublishParentFragment {
            val instance = IMPublishParentFragment()
            val bundle = Bundle()
            bundle.putBoolean("isDraft", isDraft)
            bundle.putString("image_path_key", imagePath)
            bundle.putString("video_path_key", fromVideo)
            bundle.putInt("from_where", fromWhere)
            bundle.putBoolean("has_enter_transition", hasEnterTransition)
            instance.arguments = bundle
            return instance
        }
    }
}
