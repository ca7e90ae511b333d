/*
 * Runs the chat camera screen. A child camera-kit fragment handles capture, and this fragment
 * wires the record button and the close, switch and gallery controls around it, passing captured
 * frames and recorded videos to an optional PictureTakenCallBack. On creation it copies the saved
 * facing preference into the host activity's direction flag, reads the request arguments, and
 * registers gallery option slot 2 with a limit of 9, which sets the capacity of the selection
 * queue. The gallery loader starts on every onStart once storage access is granted, and
 * MediaMenuCallback turns a reported first image path into the gallery thumbnail and a tapped item
 * into a preview launch. onCreate must build the queue before onViewCreated, because initListView
 * hands the queue to the list controller.
 */
package com.rallenia.obteto.main.im.camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.rallenia.obteto.camera.im.IMCameraKitsFragment
import com.rallenia.obteto.camera.preview.arch.producer.Detector
import com.rallenia.obteto.camera.util.CameraPreferences
import com.rallenia.obteto.camera.widget.ImRecordButton
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.preference.CommonPreferences
import com.rallenia.obteto.common.utils.RecyclerViewUtils
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.activity.IMPickGalleryActivity
import com.rallenia.obteto.gallery.picker.activity.IMPicturePreviewActivity
import com.rallenia.obteto.gallery.picker.global.GalleryOption
import com.rallenia.obteto.gallery.picker.global.GlobalConfig
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.main.R
import com.rallenia.obteto.main.im.PictureTakenCallBack

/**
 * 消息界面相机界面，最多支持选择9个数据
 */
class IMSingleCameraFragment : BaseFragment, IMCameraKitsFragment.OnCameraListener {

    companion object {
        const val TAG = "NowPublishCameraFragment"
    }

    /**
     * Set by an unchecked cast in onCreate, so hosting this fragment in any other activity throws
     * there.
     */
    private var currentActivity: IMSingleCameraActivity? = null
    /**
     * Null when the no-argument constructor is used, which happens when the framework recreates
     * the fragment; captured frames and videos are then dropped.
     */
    private var pictureTakenCallBack: PictureTakenCallBack? = null
    private var isOnlyPhoto: Boolean = false
    //camera
    private var cameraKitsFragment: IMCameraKitsFragment? = null
    private var cameraCapture: ImRecordButton? = null
    private var cameraClose: AppCompatImageView? = null
    private var cameraSwitch: ImageView? = null
    private var cameraGallery: ImageView? = null
    private var cameraGalleryShader: MaterialCardView? = null

    /**
     * This value and extraMap are read from the arguments and passed unchanged to both the gallery
     * intent and the preview intent.
     */
    private var requestId: String? = null
    private var extraMap: HashMap<String, Any>? = null
    private lateinit var rvPhotoList: RecyclerView
    private var quickPictureListController: QuickPictureListController? = null
    private val sourceLoader = GallerySourceLoader()
    /**
     * Capacity comes from gallery option slot 2, which onCreate sets to 9.
     */
    private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>

    /**
     * Holds only the top inset and the bottom gap of the viewfinder; left and right stay 0.
     */
    private val cameraPositionRect = Rect()
    private val cameraVisibleRect = Rect()

    private var cameraSpace: View? = null


    constructor() : super()

    constructor(pictureTakenCallBack: PictureTakenCallBack) : super() {
        this.pictureTakenCallBack = pictureTakenCallBack
    }

    inner class MediaMenuCallback : QuickPictureListController.Callback {
        override fun onGetFirstImagePath(path: String) {
            initAlbumEntry(path)
        }

        /**
         * Any earlier selection is cleared first, so after a tap the queue holds just the tapped
         * item before the preview opens.
         */
        override fun onItemClick(data: PhotoInfo) {
            if (selectedQueue.isNotEmpty()) {
                selectedQueue.clear()
            }
            if (!selectedQueue.isInQueue(data)) {
                selectedQueue.add(data)
            }
            jumpToPreview(data)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentActivity = (activity as IMSingleCameraActivity)

        // 1: back camera, 0: front camera
        currentActivity?.also {
            // Only the stored value "BACK_FACING" maps to 1; any other value maps to the front
            // camera, 0.
            it.cameraDirection = if (CameraPreferences.cameraFacingMode.get() ==
                "BACK_FACING"
            ) {
                1
            } else {
                0
            }
        }

        arguments?.run {
            requestId = getString("requestId")
            // Unchecked cast; a missing key yields null, which is forwarded to later intents as
            // is.
            extraMap = getSerializable("extra_map") as HashMap<String, Any>?
            isOnlyPhoto = getBoolean("onlyPhoto", false)
        }

        // Slot 2 must match the slot read back below, or the queue would get another option's
        // limit.
        GlobalConfig.initLocalGallery(
            2, GalleryOption
                .Builder()
                .selectMaxSize(9)
                .build()
        )
        selectedQueue = FixedOrderedQueue<PhotoInfo>(
            GlobalConfig.getGalleryOption(2).selectMaxSize
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // screens no taller than 16:9 use the dedicated layout
        return if (ScreenUtils.getRealScreenHeight(requireContext()).toFloat() / ScreenUtils.getScreenWidth(
                requireContext()
            ) <= 1.7777778f) {
            inflater.inflate(R.layout.main_fragment_im_single_camera_16_9, container, false)
        } else {
            inflater.inflate(R.layout.main_fragment_im_single_camera, container, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loader is released only if an activity is still attached.
        activity?.let { sourceLoader.destroy(it) }
    }

    override fun onBeautyFrameCaptured(
        originalFrame: Bitmap, deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?,
    ) {

    }

    override fun onEffectFrameCaptured(
        effectFrame: Bitmap?, deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?,
    ) {
        // A null effect frame is forwarded as it is, so the callback must handle null.
        pictureTakenCallBack?.onPictureTaken(effectFrame, deviceOrientation)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        cameraKitsFragment?.also {
            // Child fragments are not told when the parent is hidden or shown, so the change is
            // forwarded to the camera kit by hand.
            it.onHiddenChanged(hidden)
        }
    }


    override fun onOriginalFrameCaptured(
        originalFrame: Bitmap?, deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?,
    ) {
        pictureTakenCallBack?.onPictureTaken(originalFrame, deviceOrientation)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the thumbnail refreshes after the user returns from a permission
        // prompt or the gallery.
        prepareGalleryImage()
    }

    override fun onVideoRecordError() {
    }

    override fun onVideoRecordFinish(isShortVideo: Boolean, videoPath: String) {
        pictureTakenCallBack?.onVideoRecorded(isShortVideo, videoPath)
    }

    override fun onVideoRecordStart() {
    }

    override fun onVideoRecordUpdate(recordedTimeMs: Long) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast is not null-safe, so the layout must contain a child fragment with this tag.
        cameraKitsFragment = childFragmentManager.findFragmentByTag("NowCameraKitFragment") as IMCameraKitsFragment

        cameraCapture = view.findViewById(R.id.iv_im_camera_shot)
        cameraCapture?.apply {
            setTouchDelay(300)
        }
        cameraCapture?.apply {
            recordTime = 15200
        }
        cameraCapture?.apply {
            minRecordTime = 0
        }
        cameraCapture?.apply {
            // When only photos are allowed, the button is limited to clicks, so no long-press
            // recording starts.
            setOnlyClick(isOnlyPhoto)
        }
        cameraCapture?.setRecordButtonListener(object : ImRecordButton.RecordButtonListener {
            override fun onClick() {
                // The short-video flag is cleared before each photo, and the HD preference is
                // passed inverted to onTakePicture.
                cameraKitsFragment?.isRecordingShortVideo = false
                cameraKitsFragment?.onTakePicture(!CommonPreferences.hdMode.get())
            }

            // Any running recording is stopped before a short video starts, and the other controls
            // are hidden so they can't be used mid-recording.
            override fun onLongClick() {
                cameraKitsFragment?.stopRecordVideo()
                cameraKitsFragment?.isRecordingShortVideo = true
                cameraKitsFragment?.startRecordVideo(true)
                cameraClose?.makeInVisible()
                cameraGalleryShader?.makeInVisible()
                cameraGallery?.makeInVisible()
                cameraSwitch?.makeInVisible()
            }

            // Ends the short recording, restarts recording without the short flag, resets the
            // button and restores the hidden controls.
            override fun onLongClickFinish(type: Int) {
                cameraKitsFragment?.stopShortRecordVideo()
                cameraKitsFragment?.startRecordVideo()
                cameraCapture?.resetState()
                cameraClose?.makeVisible()
                cameraGalleryShader?.makeVisible()
                cameraGallery?.makeVisible()
                cameraSwitch?.makeVisible()
            }
        })

        // These views are assigned after the record listener above, which reads them only inside
        // its callbacks.
        cameraClose = view.findViewById(R.id.iv_im_camera_back)
        cameraClose?.setOnSafeClickListener {
            activity?.finish()
        }
        cameraSwitch = view.findViewById(R.id.iv_im_camera_switch)
        cameraSwitch?.setOnSafeClickListener {
            cameraKitsFragment?.switchCamera()
            // Flips the activity's stored direction together with the actual switch so the two
            // stay in step.
            updateCameraDirection()
        }

        cameraGallery = view.findViewById(R.id.iv_im_camera_gallery)
        cameraGalleryShader = view.findViewById(R.id.view_gallery_entry_select_shader)
        cameraGallery?.apply {
            setOnSafeClickListener {
                // The full gallery opens only from the grant callback.
                checkStoragePermission()
            }
        }

        initListView(view)

        cameraSpace = view.findViewById(R.id.fragment_viewfinder)
        // Posted so the viewfinder is laid out before its rect is read; a top of 200 and a bottom
        // of 1700 on a 2340-pixel screen give the rect (0, 200, 0, 640).
        cameraSpace?.post {
            cameraSpace?.getGlobalVisibleRect(cameraVisibleRect)
            cameraPositionRect.set(
                0,
                cameraVisibleRect.top,
                0,
                ScreenUtils.getRealScreenHeight(BaseContext.getContext()) - cameraVisibleRect.bottom
            )
            cameraKitsFragment?.setCameraPositionRect(cameraPositionRect)
        }

    }


    private fun prepareGalleryImage() {
        if (RequestPermissionUtil.checkStorage(requireContext()))
            // Without storage permission nothing is loaded and the default gallery icon is shown.
            activity?.let { sourceLoader.init(it, 0) } // the loader takes no page size (the call passed 50)
        else
            initAlbumEntry(null)
    }

    private fun checkStoragePermission() {
        RequestPermissionUtil.requestPermission(
            requireActivity(),
            RequestPermissionUtil.STORAGE_PERMISSIONS,
            {
                jumpToMoreGallery()
            }
        )
    }

    private fun initAlbumEntry(path: String?) {
        // A null or blank path shows the plain white icon and hides the framed shader card.
        if (path.isNullOrBlank()) {
            cameraGallery?.visibility = View.VISIBLE
            cameraGallery?.setImageResource(R.drawable.ic_main_media_menu_gallery_white)
            cameraGalleryShader?.visibility = View.GONE
        } else {
            cameraGallery?.let { gallery ->
                gallery.visibility = View.VISIBLE
                activity?.let {
                    Glide.with(it)
                        .load(path)
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.ic_main_media_menu_gallery_white)
                                .centerCrop()
                        )
                        .into(gallery)
                }
            }
            // With a thumbnail, the card frame is shown with a 1dp stroke and its background
            // cleared so the image shows through.
            cameraGalleryShader?.visibility = View.VISIBLE
            cameraGalleryShader?.strokeWidth = 1.getDp()
            cameraGalleryShader?.background = null
        }
    }


    private fun initListView(view: View) {
        rvPhotoList = view.findViewById(R.id.rv_photo_list)
        // The quick list starts hidden.
        rvPhotoList.visibility = View.GONE
        RecyclerViewUtils.addItemDecoration(
            rvPhotoList,
            ScreenUtils.dp2px(requireContext(), 12f),
            ScreenUtils.dp2px(requireContext(), 12f),
            ScreenUtils.dp2px(requireContext(), 14f)
        )
        // The controller shares the fragment's sourceLoader and selectedQueue, so selections made
        // through it land in the same queue.
        quickPictureListController = QuickPictureListController(
            requireContext(), sourceLoader, selectedQueue,
            MediaMenuCallback()
        )
        quickPictureListController?.bindRecycleView(rvPhotoList)
    }


    private fun jumpToMoreGallery() {
        activity?.also {
            val galleryIntent = Intent(context, IMPickGalleryActivity::class.java)
            galleryIntent.putExtra("requestId", requestId)
            galleryIntent.putExtra("extra_map", extraMap)
            // Falls back to 2 when the arguments are missing or lack this key.
            galleryIntent.putExtra(
                "key_confirm_mode",
                arguments?.getInt("key_confirm_mode", 2) ?: 2
            )
            galleryIntent.putExtra("onlyPhoto", isOnlyPhoto)
            // Started from the activity, so the result goes to the activity's onActivityResult,
            // not to this fragment.
            it.startActivityForResult(galleryIntent, 666)
        }
    }

    private fun jumpToPreview(photoInfo: PhotoInfo) {
        val previewList = ArrayList<String>()
        // Builds the preview list from the controller's data and skips null entries; pickPath
        // marks which of them was tapped.
        if (quickPictureListController != null && quickPictureListController?.dataList != null) {
            for (photo in quickPictureListController?.dataList!!) {
                previewList.add((photo ?: continue).sourceImagePath)
            }
        }
        activity?.also {
            val previewIntent = Intent(context, IMPicturePreviewActivity::class.java)
            previewIntent.putExtra("requestId", requestId)
            previewIntent.putExtra("extra_map", extraMap)
            previewIntent.putStringArrayListExtra("previewList", previewList)
            previewIntent.putExtra("pickPath", photoInfo.sourceImagePath)
            it.startActivity(previewIntent)
        }

    }


    private fun updateCameraDirection() {
        // Toggles between 1 and 0; any value other than 1 becomes 1, and nothing changes if no
        // activity is held.
        if (currentActivity?.cameraDirection == 1) {
            currentActivity?.cameraDirection = 0
        } else {
            currentActivity?.cameraDirection = 1
        }
    }


}
