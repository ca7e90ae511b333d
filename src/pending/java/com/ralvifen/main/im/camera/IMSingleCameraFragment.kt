/*
 * Runs a camera page that takes photos on tap and records video on long press through a child
 * IMCameraKitsFragment, and shows recent gallery pictures next to the shutter. onCreate reads the
 * arguments and sizes the selection queue. onViewCreated wires the buttons, the recent-photo list
 * and the viewfinder insets, and onStart then loads recent photos through the shared
 * GallerySourceLoader. The list controller reports a cover path, which becomes the gallery
 * thumbnail, and item taps, which open a preview. Captured frames and finished recordings come
 * back through the CameraListener methods and go to the PictureTakenCallBack.
 */
package com.ralvifen.main.im.camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.camera.im.IMCameraKitsFragment
import com.ralvifen.camera.widget.ImRecordButton
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.preference.CommonPreferences
import com.ralvifen.common.utils.RecyclerViewUtils
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.activity.IMPickGalleryActivity
import com.ralvifen.gallery.picker.activity.IMPicturePreviewActivity
import com.ralvifen.gallery.picker.util.GallerySourceLoader
import com.ralvifen.main.R
import com.google.android.material.card.MaterialCardView

import unnamed.CameraCallbacks
import unnamed.CameraConfig
import unnamed.CameraManager2
import unnamed.CameraSettings2
import unnamed.PictureTakenCallBack

/**
 * IM 单场景拍摄页：拍照/录像，并展示最近图片列表。
 */
class IMSingleCameraFragment : BaseFragment, IMCameraKitsFragment.CameraListener {
    private var requestId: String? = null
    private var extraMap: HashMap<String, Any>? = null
    private var cameraActivity: IMSingleCameraActivity? = null
    private var viewfinderView: View? = null
    /**
     * These rects are reused on each viewfinder measurement: viewfinderRect receives the view's
     * on-screen bounds, and insetRect the distances from those bounds to the top and bottom screen
     * edges.
     */
    private val insetRect = Rect()
    private val viewfinderRect = Rect()
    private var galleryEntryCard: MaterialCardView? = null
    private var galleryButton: ImageView? = null
    private var shotButton: ImRecordButton? = null
    private var cameraKitsFragment: IMCameraKitsFragment? = null
    private val sourceLoader = GallerySourceLoader()
    private var pictureListController: QuickPictureListController? = null
    /**
     * Created in onCreate and handed to the list controller in setupPhotoList, so onCreate must
     * run before onViewCreated uses it.
     */
    private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>
    private lateinit var rvPhotoList: RecyclerView

    constructor(){}
    /**
     * Only this constructor sets pictureCallback. An instance built with the no-argument
     * constructor keeps it null, and the capture callbacks below then do nothing.
     */
    constructor(pictureTakenCallBack:PictureTakenCallBack) : this() {
        pictureCallback = pictureTakenCallBack
    }
    
    private var pictureCallback:PictureTakenCallBack ?= null

    private var backButton: AppCompatImageView? = null
    private var switchButton: ImageView? = null
    private var onlyPhoto = false//仅允许拍照

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hosting activity must be an IMSingleCameraActivity, or this cast throws. Its status
        // becomes 1 when the saved facing is "BACK_FACING" and 0 for any other value;
        // toggleCameraFacing flips the same field.
        cameraActivity = activity as IMSingleCameraActivity
        // 根据保存的摄像头朝向设置状态
        cameraActivity?.status = if (CameraSettings2.cameraFacing().get() == "BACK_FACING") 1 else 0

        // All three arguments are optional: a missing bundle gives null for requestId and extraMap
        // and false for onlyPhoto.
        requestId = arguments?.getString("requestId")
        extraMap = arguments?.getSerializable("extra_map") as HashMap<String, Any>?
        onlyPhoto = arguments?.getBoolean("onlyPhoto", false) ?: false
        //配置相机信息
        CameraManager2.setConfig(
            2,
            CameraConfig.Builder().maxCount(
                CONFIRM_MAX_COUNT
            ).build()
        )
        // Reads back the config just stored under 2, so the queue capacity equals
        // CONFIRM_MAX_COUNT, which is 9.
        selectedQueue = FixedOrderedQueue(CameraManager2.getConfig(2).maxCount)
    }

    /**
     * 根据屏幕高宽反馈对应的xml数据
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Compares the real screen height to the width against 16:9. A 1080x1920 screen gives
        // 1.78, which is not above 16/9, so the 16_9 layout is used; a 1080x2340 screen gives
        // about 2.17 and gets the default layout.
        val rootLayout = if (ScreenUtils.getRealScreenHeight(requireContext())
                .toFloat() / ScreenUtils.getScreenWidth(
                requireContext()
            ) <= 16f / 9f
        ) {
            val view = inflater.inflate(R.layout.main_fragment_im_single_camera_16_9, container, false)
            view
        } else {
            val view = inflater.inflate(R.layout.main_fragment_im_single_camera, container, false)
            view
        }
        return rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the activity that loadRecentPhotos passed to the loader. This is skipped
        // when the fragment no longer has an activity.
        activity?.apply {
            sourceLoader.unregisterObserver(this)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        cameraKitsFragment?.onHiddenChanged(hidden)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the thumbnail and list are reloaded each time the page becomes
        // visible again, for example after the picker, the preview or a permission screen.
        loadRecentPhotos()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A child fragment with tag NowCameraKitFragment must already be registered with the child
        // fragment manager; the non-null cast throws otherwise.
        cameraKitsFragment =
            childFragmentManager.findFragmentByTag("NowCameraKitFragment") as IMCameraKitsFragment

        //拍摄按钮设置
        shotButton = view.findViewById(R.id.iv_im_camera_shot)
        shotButton?.setTouchDelay(300)
        shotButton?.setRecordTime(16200L - 1000L)
        shotButton?.setMinRecordTime(0)
        shotButton?.setOnlyClick(onlyPhoto)
        shotButton?.setRecordButtonListener(object : ImRecordButton.RecordButtonListener {
            /**
             * 拍摄按钮点击
             */
            override fun onTap() {
                cameraKitsFragment?.setPublishMode(false)
                // The flag passed for the capture is the inverse of the stored HD-mode preference.
                cameraKitsFragment?.takePicture(!CommonPreferences.getHdMode().get())
            }

            /**
             * 录制开始
             */
            override fun onRecordStart() {
                // Any running recording is stopped, and publish mode switched on, before a new one
                // starts. The back, gallery, thumbnail and switch controls stay hidden until
                // onRecordEnd shows them again.
                cameraKitsFragment?.stopRecordVideo()
                cameraKitsFragment?.setPublishMode(true)
                cameraKitsFragment?.startRecording(true)

                backButton?.run { makeInVisible(this) }
                galleryEntryCard?.run { makeInVisible(this) }
                galleryButton?.run { makeInVisible(this) }
                switchButton?.run { makeInVisible(this) }
            }

            /**
             * 录制结束
             */
            override fun onRecordEnd(recordingCountTime: Int) {
                // Stops the recording, resets the live frame and restores the four controls hidden
                // in onRecordStart. recordingCountTime is not used here.
                cameraKitsFragment?.stopPublishRecording()
                cameraKitsFragment?.resetLiveFrame()
                shotButton?.playCancelAnimation()

                backButton?.run { makeVisible(this) }
                galleryEntryCard?.run { makeVisible(this) }
                galleryButton?.run { makeVisible(this) }
                switchButton?.run { makeVisible(this) }
            }
        })

        //设置返回按钮
        backButton = view.findViewById(R.id.iv_im_camera_back)
        backButton?.setOnSafeClickListener {
            activity?.finish()
        }
        //设置转换摄像头按钮
        switchButton =view.findViewById(R.id.iv_im_camera_switch)
        switchButton?.setOnSafeClickListener {
            // The preview is resumed before the facing status is flipped.
            cameraKitsFragment?.resumePreview()
            //相机翻转（前后）
            toggleCameraFacing()
        }

        galleryButton = view.findViewById(R.id.iv_im_camera_gallery)
        galleryEntryCard = view.findViewById(R.id.view_gallery_entry_select_shader)
        // launchGalleryPicker is passed as the callback of the storage permission request, not
        // called directly.
        galleryButton?.setOnSafeClickListener {
            requestStoragePermission()
        }

        setupPhotoList(view)

        viewfinderView = view.findViewById(R.id.fragment_viewfinder)
        // Posted so the bounds are read after the view has been laid out; measured earlier, the
        // rect would still be empty.
        viewfinderView?.post {
            updateViewfinderRect()
        }
    }

    /**
     * 初始化最近图片列表
     */
    private fun setupPhotoList(view: View) {
        rvPhotoList = view.findViewById(R.id.rv_photo_list)
        // The list starts hidden when the view is created.
        rvPhotoList.isGone = true
        RecyclerViewUtils.addItemDecoration(
            rvPhotoList,
            ScreenUtils.dp2px(requireContext(), 12f),
            ScreenUtils.dp2px(requireContext(), 12f),
            ScreenUtils.dp2px(requireContext(), 14f)
        )
        // The controller shares sourceLoader and selectedQueue with this fragment and reports back
        // through PictureListListener.
        pictureListController = QuickPictureListController(
            requireContext(), sourceLoader, selectedQueue, PictureListListener()
        )
        pictureListController?.attachTo(rvPhotoList)
    }

    /**
     * 最近图片列表回调
     */
    inner class PictureListListener : QuickPictureListController.ItemListener {
        override fun onItemClick(photoInfo: PhotoInfo) {
            // Keeps a single selection: the queue is emptied first, so after these steps it holds
            // only the tapped photo.
            if (selectedQueue.isNotEmpty()) {
                selectedQueue.clear()
            }
            if (!selectedQueue.contains(photoInfo)) {
                selectedQueue.add(photoInfo)
            }
            // The preview receives every listed photo, not just the selected one.
            openPicturePreview(photoInfo)
        }

        override fun onCoverChanged(string: String) {
            showGalleryThumbnail(string)
        }
    }

    /**
     * Sends the camera child the viewfinder insets. With a real screen height of 2340 and
     * viewfinder bounds top 200 and bottom 1640, insetRect becomes (0, 200, 0, 700); left and
     * right are always 0.
     */
    private fun updateViewfinderRect() {
        viewfinderView?.getGlobalVisibleRect(viewfinderRect)
        insetRect.set(
            0,
            viewfinderRect.top,
            0,
            ScreenUtils.getRealScreenHeight(BaseContext.context) - viewfinderRect.bottom
        )
        cameraKitsFragment?.setPreviewRect(insetRect)
    }

    /**
     * 申请存储权限后打开相册
     */
    private fun requestStoragePermission() {
        RequestPermissionUtil.requestPermission(requireActivity(), RequestPermissionUtil.STORAGE_PERMISSIONS, {
            // 启动gallery页面
            launchGalleryPicker()
        })
    }

    /**
     * 设置相册入口缩略图
     */
    private fun showGalleryThumbnail(pickPath: String?) {
        // A null or blank path shows the default gallery icon and hides the entry card.
        // loadRecentPhotos passes null here when storage permission is missing.
        if (pickPath.isNullOrBlank()) {
            galleryButton?.run {
                isVisible = true
                setImageResource(R.drawable.ic_main_media_menu_gallery_white)
            }
            galleryEntryCard?.run { isGone = true }
            return
        }

        // Otherwise the picture at the path is loaded center-cropped into the button, with the
        // default icon as placeholder, and the card is shown with a 1 dp stroke and no background.
        // The image load is skipped while the fragment has no activity.
        galleryButton?.apply {
            isVisible = true
            activity?.let {
                Glide.with(it).load(pickPath).apply(
                        RequestOptions().placeholder(R.drawable.ic_main_media_menu_gallery_white)
                            .centerCrop()
                    ).into(this)
            }
        }
        galleryEntryCard?.apply {
            isVisible = true
            strokeWidth = getDp(1)
            background = null
        }
    }

    /**
     * 启动gallery页面数据
     */
    private fun launchGalleryPicker() {
        activity?.run {
            val intent = Intent(context, IMPickGalleryActivity::class.java)
            intent.putExtra("requestId", requestId)
            intent.putExtra("extra_map", extraMap)
            // Confirm mode comes from the fragment arguments and falls back to 2 when the bundle
            // or the key is missing.
            intent.putExtra("key_confirm_mode", arguments?.getInt(EXTRA_CONFIRM_MODE, 2) ?: 2)
            intent.putExtra("onlyPhoto",onlyPhoto)
            // Started from the activity, so the activity's onActivityResult, not this fragment's,
            // receives the result for request code 666.
            this.startActivityForResult(intent, 666)
        }

    }

    /**
     * 启动预览数据图片
     */
    private fun openPicturePreview(photoInfo: PhotoInfo) {
        // Collects the source path of every photo the controller currently holds; the list stays
        // empty if the controller has not been created.
        val previewList = arrayListOf<String>()
        pictureListController?.getPhotos()?.forEach { previewList.add(it.sourceImagePath) }
        activity?.run {
            val intent = Intent(context, IMPicturePreviewActivity::class.java)
            intent.putExtra("requestId", requestId)
            intent.putExtra("extra_map", extraMap)
            intent.putStringArrayListExtra("previewList", previewList)
            intent.putExtra("pickPath", photoInfo.sourceImagePath)
            this.startActivity(intent)
        }
    }

    /**
     * 加载最近图片
     */
    private fun loadRecentPhotos() {
        // Without storage access nothing is loaded, and the thumbnail falls back to the default
        // icon.
        if (!RequestPermissionUtil.checkStorage(requireContext())) {
            showGalleryThumbnail(null)
            return
        }
        activity?.let {
            // Loads in pages of 50 items, tied to the activity that onDestroy later unregisters.
            sourceLoader.startLoad(it, pageSize = 50)
        }
    }

    /**
     * 相机翻转（前后）
     */
    private fun toggleCameraFacing() {
        // Status 1 becomes 0 and any other value becomes 1; nothing changes while cameraActivity
        // is null.
        if (cameraActivity?.status == 1) {
            cameraActivity?.status = 0
        } else {
            cameraActivity?.status = 1
        }
    }

    /**
     * Detected frames and captured photos both go to onPictureTaken with the same bitmap and
     * userInfo, and the frame listener is ignored.
     */
    override fun onFrameDetected(bitmap: Bitmap?, userInfo: Int, callback: CameraCallbacks.FrameListener?) {
        pictureCallback?.onPictureTaken(bitmap, userInfo)
    }

    /**
     * The success flag and the video path are passed on unchanged.
     */
    override fun onRecordFinished(success: Boolean, videoPath: String) {
        pictureCallback?.onVideoTaken(success, videoPath)
    }

    override fun onPhotoCaptured(bitmap: Bitmap?, userInfo: Int, callback: CameraCallbacks.FrameListener?) {
        pictureCallback?.onPictureTaken(bitmap, userInfo)
    }

    /**
     * Progress, open and close events need no handling on this page.
     */
    override fun onRecordProgress(time: Long) {}

    override fun onCameraOpened() {}

    override fun onCameraClosed() {}

    companion object {
        /**
         * The maximum count placed in the camera config in onCreate, and so also the capacity of
         * selectedQueue.
         */
        const val CONFIRM_MAX_COUNT = 9
        private const val EXTRA_CONFIRM_MODE = "key_confirm_mode"
    }
}
