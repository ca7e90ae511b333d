/*
 * Hosts one of four editor pages in a container, choosing it from the arguments Bundle that
 * newInstance builds. onViewCreated reads from_where, from_type and video_path_key to pick
 * editFragment, replays any capture event that arrived earlier, then hands the page to the child
 * fragment manager. Later capture events and page-state updates go to whichever page was chosen.
 * updateEditState and applyCapturedMedia need onViewCreated to have run first, while
 * handleTakePictureEvent buffers until then.
 */
package com.ralvifen.editor.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.event.TakePictureOrVideoEvent
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.services.FromType
import com.ralvifen.editor.R

class EditPictureParentFragment : BaseFragment() {

    /**
     * Each page is built lazily on first access and given this fragment's arguments, so only the
     * one picked in onViewCreated, or one fetched through a getter, is ever created.
     */
    private val editPictureFragment by lazy {
        EditPictureFragment().apply {
            arguments = this@EditPictureParentFragment.arguments
        }
    }

    private val editTextPictureFragment by lazy {
        PublishTextPictureFragment().apply {
            arguments = this@EditPictureParentFragment.arguments
        }
    }

    /**
     * This page receives the arguments through EditPictureEmptyFragment.create rather than by
     * assignment.
     */
    private val throwPaperFragment by lazy {
        EditPictureEmptyFragment.create(this@EditPictureParentFragment.arguments)
    }

    private val publishPictureFragment by lazy {
        PublishPictureFragment().apply {
            arguments = this@EditPictureParentFragment.arguments
        }
    }
    /**
     * Assigned once in onViewCreated; reading it earlier throws, which is why
     * handleTakePictureEvent checks isInitialized.
     */
    private lateinit var editFragment: BaseEditPictureFragment

    // Held until the edit fragment has been chosen in onViewCreated
    private var pendingEvent: TakePictureOrVideoEvent? = null

    fun getEditPictureFragment(): BaseEditPictureFragment {
        return editPictureFragment
    }

    fun getPublishPictureFragment(): BaseEditPictureFragment {
        return publishPictureFragment
    }

    fun getThrowPaperFragment(): BaseEditPictureFragment {
        return throwPaperFragment
    }

    fun getEditTextPictureFragment(): BaseEditPictureFragment {
        return editTextPictureFragment
    }

    /**
     * Before a page is chosen, the event is stored and replaces any earlier one, so only the
     * latest capture is replayed; afterwards its fields are unpacked into applyCapturedMedia.
     */
    fun handleTakePictureEvent(event: TakePictureOrVideoEvent) {
        if (!this::editFragment.isInitialized) {
            pendingEvent = event
            return
        }
        applyCapturedMedia(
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
     * Passes the capture details straight to the chosen page's applyCaptured, with no guard, so
     * calling it before onViewCreated throws.
     */
    fun applyCapturedMedia(
        imagePath: String?,
        videoPath: String?,
        deviceOrientation: Int,
        filter: FilterDataItem?,
        isBeautyOn: Boolean,
        photoSize: String?,
        flashlightStatus: String?,
        cameraDirection: String?
    ) {
        editFragment.applyCaptured(
            imagePath, videoPath, deviceOrientation, filter, isBeautyOn,
            photoSize, flashlightStatus, cameraDirection
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.layout_editor_publish_picture_parent_fragment, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = this.arguments
        // Missing arguments or a missing from_where key both give 0, which leads to the publish
        // page.
        val selectedMode = arguments?.getInt("from_where") ?: 0
        val videoPath = arguments?.getString("video_path_key")
        val selectedMedia = arguments?.getString("from_type", FromType.NONE.value) ?: FromType.NONE.value
        // Pick the editor page matching where the flow was opened from
        this.editFragment = if (selectedMode == 2 && selectedMedia == FromType.NONE.value) {
            if (videoPath == null || videoPath.length == 0) {
                getEditPictureFragment()
            } else {
                getPublishPictureFragment()
            }
        } else if (selectedMode == 4) {
            getThrowPaperFragment()
        } else if (selectedMode == 6) {
            getEditTextPictureFragment()
        } else {
            getPublishPictureFragment()
        }

        // Runs after editFragment is assigned, so the isInitialized check passes and the buffered
        // event reaches the page instead of being stored again.
        pendingEvent?.let { handleTakePictureEvent(it) }

        val beginTransaction = childFragmentManager.l()
        beginTransaction.u(
            R.id.fl_publish_parent_container,
            editFragment,
            "PublishPictureParentFragment"
        )
        beginTransaction.k()
    }

    /**
     * Needs onViewCreated to have run, since it reads editFragment without a check.
     */
    fun updateEditState(isPlaying: Boolean) {
        editFragment.onPageSelected2(isPlaying)
    }

    companion object Factory {
        /**
         * Each parameter is stored under a fixed key. onViewCreated reads from_where, from_type
         * and video_path_key, and the whole Bundle is also given to the chosen page.
         */
        fun newInstance(
            imagePath: String?,
            imagePathList: ArrayList<String>?,
            videoPath: String?,
            isDraft: Boolean = false,
            fromWhere: Int = 0,
            hasEnterTransition: Boolean = false,
            beautyStatus: String? = "",
            cutRatio: Float = 0.75f,
            isFixEditRatio: Boolean = false,
            needsEdit: Boolean = true,
            fromType: String = FromType.NONE.value,
            showDescribeText: Boolean = false,
            componentType: String = "",
            imageEditTitleText: String?,
            needsBackground: Boolean = true,
            previousPage: String = "",
            extra: Bundle? = null
        ): EditPictureParentFragment {
            return EditPictureParentFragment().apply {
                this.arguments = Bundle().apply {
                    putBoolean("isDraft", isDraft)
                    putString("image_path_key", imagePath)
                    putStringArrayList("image_path_key_list", imagePathList)
                    putString("video_path_key", videoPath)
                    putInt("from_where", fromWhere)
                    putFloat("cut_ratio", cutRatio)
                    putBoolean("isFixEditRatio", isFixEditRatio)
                    putString("from_type", fromType)
                    putBoolean("show_describe_text", showDescribeText)
                    putString("component_type", componentType)
                    putString("image_edit_title_text", imageEditTitleText)
                    putString("beauty_status", beautyStatus)
                    putBoolean("has_enter_transition", hasEnterTransition)
                    putBoolean("needs_edit", needsEdit)
                    putBoolean("needs_background", needsBackground)
                    putString("previousPage", previousPage)
                    // Added last, so any key in extra replaces the value set above under the same
                    // name.
                    extra?.let { putAll(it) }
                }
            }
        }
    }
}
