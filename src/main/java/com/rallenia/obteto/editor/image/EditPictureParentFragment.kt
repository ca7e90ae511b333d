/*
 * Hosts one picture-editing child fragment, picked from the launch arguments, and forwards camera
 * results, the back action and the animation start to it. newInstance packs every option into one
 * arguments Bundle, and whichever child is built reads that same Bundle. onViewCreated picks the
 * child, replays any event that setImageData cached earlier, and then commits the child into the
 * container. backToCamera, pendingToStartAnimation and setImagePath call the child directly, so
 * they need onViewCreated to have run first, or the lateinit property throws.
 */
package com.rallenia.obteto.editor.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.event.TakePictureOrVideoEvent
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.editor.R

class EditPictureParentFragment : BaseFragment() {

    companion object {
        const val TAG = "PublishPictureParentFragment"

        fun newInstance(
            imagePath: String?,
            imagePathList: ArrayList<String>?,
            videoPath: String?,
            isDraft: Boolean = false,
            from: Int = 0,
            hasTransition: Boolean = false,
            beautyStatus: String? = "",
            ratio: Float = 0.75f,
            isFixEditRatio: Boolean = false,
            needsEdit: Boolean = true,
            fromType: String = FromType.NONE.value,
            showDescribeText: Boolean = false,
            componentType: String = "",
            titleText: String?,
            needsBackground: Boolean = true,
            previousPage: String = "",
            imageTexture: String? = "",
            needsUpload: Boolean = true,
            maxSize: Int = 9,
            bundle: Bundle? = null,
            galleryInfo: GalleryInfo,
        ): EditPictureParentFragment =
            EditPictureParentFragment().apply {
                // putAll runs last, so any key in the extra bundle replaces the value set above
                // under the same name; for example, a bundle holding "from_where" = 4 overrides
                // the from parameter.
                arguments = Bundle().apply {
                    putBoolean("isDraft", isDraft)
                    putString("image_path_key", imagePath)
                    putStringArrayList("image_path_key_list", imagePathList)
                    putString("video_path_key", videoPath)
                    putInt("from_where", from)
                    putFloat("cut_ratio", ratio)
                    putBoolean("isFixEditRatio", isFixEditRatio)
                    putString("from_type", fromType)
                    putBoolean("show_describe_text", showDescribeText)
                    putString("component_type", componentType)
                    putString("image_edit_title_text", titleText)
                    putString("beauty_status", beautyStatus)
                    putBoolean("has_enter_transition", hasTransition)
                    putBoolean("needs_edit", needsEdit)
                    putBoolean("needs_background", needsBackground)
                    putString("previousPage", previousPage)
                    putString("texture", imageTexture)
                    putBoolean("needUpload", needsUpload)
                    putInt("key_max_size", maxSize)
                    putParcelable("galleryInfo", galleryInfo)
                    bundle?.let {
                        putAll(it)
                    }
                }
            }
    }

    /**
     * Assigned only in onViewCreated; setImageData checks isInitialized so that it can cache an
     * event that arrives before then.
     */
    private lateinit var editFragment: BaseEditPictureFragment

    /**
     * Each child holder is lazy, so only the one picked in onViewCreated is built, and it gets the
     * parent's arguments.
     */
    private val editPictureFragment: BaseEditPictureFragment by lazy {
        EditPictureFragment().apply {
            arguments = this@EditPictureParentFragment.arguments
        }
    }

    private val editTextPictureFragment: BaseEditPictureFragment by lazy {
        PublishTextPictureFragment().apply {
            arguments = this@EditPictureParentFragment.arguments
        }
    }

    private val publishPictureFragment: BaseEditPictureFragment by lazy {
        PublishPictureFragment().apply {
            arguments = this@EditPictureParentFragment.arguments
        }
    }

    private val throwPaperFragment: BaseEditPictureFragment by lazy {
        // Unlike the other children, this one is created through its own factory, which receives
        // the arguments.
        EditPictureEmptyFragment.newInstance(arguments)
    }

    private val sample1v1CropFragment: BaseEditPictureFragment by lazy {
        Simple1v1ImageCropFragment().apply {
            arguments = this@EditPictureParentFragment.arguments
        }
    }

    fun backToCamera(backPressed: Boolean) {
        editFragment.backToCamera(backPressed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_editor_publish_picture_parent_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "from_where" key reads as 0 and takes the camera branch below.
        val fromWhere = arguments?.getInt("from_where") ?: 0
        val videoPathKey = arguments?.getString("video_path_key")
        val fromType = arguments?.getString("from_type", FromType.NONE.value) ?: FromType.NONE.value
        // When no GalleryInfo is stored, a default built with false is used, so the check below
        // never reads null.
        val galleryInfo =
            arguments?.getParcelable<GalleryInfo>("galleryInfo") ?: GalleryInfo(false)
        // from_where: 0 camera, 2 gallery, 4 throw paper, 6 text picture, 7 1v1 crop
        editFragment = if (fromWhere == 2 && fromType == FromType.NONE.value) {
            if (galleryInfo.supportMultiple) {
                publishPictureFragment
            } else {
                editPictureFragment
            }
        } else if (fromWhere == 4) {
            throwPaperFragment
        } else if (fromWhere == 6) {
            editTextPictureFragment
        } else if (fromWhere == 7) {
            sample1v1CropFragment
        } else {
            if (fromWhere == 0 && !videoPathKey.isNullOrEmpty()) {
                editPictureFragment
            } else {
                publishPictureFragment
            }
        }
        // Now that editFragment is set, setImageData forwards the cached event instead of caching
        // it again.
        dataCache?.let {
            setImageData(it)
        }
        // Replacing by container id removes any child already shown there. commitAllowingStateLoss
        // does not throw if state is already saved, but then the change can be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_publish_parent_container, editFragment, TAG)
            .commitAllowingStateLoss()
    }

    /**
     * 用于开始动画
     */
    fun pendingToStartAnimation() {
        editFragment.pendingToStartAnimation()
    }

    /**
     * Keeps only the most recent event that arrived before a child was picked; a later call
     * overwrites an earlier one.
     */
    private var dataCache: TakePictureOrVideoEvent? = null

    fun setImageData(event: TakePictureOrVideoEvent) {
        if (!::editFragment.isInitialized) {
            dataCache = event
            return
        }
        setImagePath(
            event.imagePath,
            event.videoPath,
            event.deviceOrientation,
            event.filter,
            event.isBeautyOn,
            event.photoSize,
            event.flashlightStatus,
            event.cameraDirection
        )
    }

    /**
     * Passes every argument to the chosen child unchanged; calling it before onViewCreated throws
     * on the lateinit editFragment.
     */
    fun setImagePath(
        imagePath: String?,
        videoPath: String?,
        deviceOrientation: Int,
        filter: FilterDataItem? = null,
        isBeautyOn: Boolean,
        photoSize: String?,
        flashlightStatus: String?,
        cameraDirection: String?,
    ) {
        editFragment.setImagePath(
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
