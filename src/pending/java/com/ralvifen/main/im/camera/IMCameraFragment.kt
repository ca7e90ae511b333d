/*
 * Hosts the IM camera screen. It wraps a child IMCameraKitsFragment, wires the close, flash,
 * switch and record buttons to it, and shows a gallery entry and a quick photo strip fed by a
 * GallerySourceLoader. Capture is a two-signal handshake: onPhotoCaptured saves a cropped still
 * and marks originalCaptured, and onVideoRecordFinish stores the clip and marks beautyCaptured.
 * The later of the two calls isGoPublishPage, which the publishing flag limits to one run per
 * press; it clips the video and posts a sticky TakePictureOrVideoEvent. onViewCreated must resolve
 * the child fragment before initView and initPhotoList use it, and the EventBus receiver
 * registered in onCreate is released in onDestroy.
 */
package com.ralvifen.main.im.camera

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.camera.im.IMCameraKitsFragment
import com.ralvifen.camera.widget.FlashButton
import com.ralvifen.camera.widget.RecordButton
import com.ralvifen.common.Const
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.dialog.LoadingDialogFragment
import com.ralvifen.common.event.BackToCameraEvent
import com.ralvifen.common.event.TakePictureOrVideoEvent
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.material.MaterialManager
import com.ralvifen.common.preference.CommonPreferences
import com.ralvifen.common.utils.BitmapUtils
import com.ralvifen.common.utils.FileUtils
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.RecyclerViewUtils
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.longPressFeedbackLight
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.video.VideoClipConfig
import com.ralvifen.common.video.videoClipManager
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.activity.IMPickGalleryActivity
import com.ralvifen.gallery.picker.activity.IMPicturePreviewActivity
import com.ralvifen.gallery.picker.util.GallerySourceLoader
import com.ralvifen.main.R
import com.ralvifen.statistic.StatisticUtils
import com.google.android.material.card.MaterialCardView
import com.gyf.immersionbar.BarHide
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.CameraCallbacks
import unnamed.CameraCompat
import unnamed.CameraControlsVisibleEvent
import unnamed.CameraManager2
import unnamed.MediaAbilityService
import unnamed.PictureTakenCallBack
import unnamed.ServiceLocator
import unnamed.w75

/**
 * Implements CameraListener to receive frames and recording results from the child camera
 * fragment, and LoaderCallback to hear when gallery data changes.
 */
class IMCameraFragment : BaseFragment(), IMCameraKitsFragment.CameraListener, GallerySourceLoader.LoaderCallback {

    companion object {
        private const val TAG = "NowPublishCameraFragment"
    }

    /**
     * Path of the image last loaded into the gallery entry; updateCameraUiVisibility(true) reuses
     * it to restore the thumbnail after the controls were hidden.
     */
    var lastImagePath: String? = null
    private var cameraKitsFragment: IMCameraKitsFragment? = null
    private var closeButton: AppCompatImageView? = null
    var flashButton: FlashButton? = null
    private var loadingDialog: LoadingDialogFragment? = null

    private var roundContainer: ConstraintLayout? = null
    private var galleryImageView: AppCompatImageView? = null
    private var galleryEntryShader: MaterialCardView? = null
    private var switchButton: AppCompatImageView? = null
    private var takePictureButton: RecordButton? = null
    private var pictureFile: File? = null
    /**
     * Rotation reported with the captured photo, copied into the posted event as rotationInt.
     */
    private var deviceOrientation = 0
    /**
     * Both frame callbacks forward the bitmap and rotation here through a safe call, so nothing is
     * forwarded while it is null.
     */
    private var frameConsumer: PictureTakenCallBack? = null

    /**
     * Both are read from the fragment arguments in onCreate and passed unchanged to the picker and
     * preview activities.
     */
    private var requestId: String? = null
    private var extraMap: HashMap<String, Any>? = null

    private lateinit var photoListView: RecyclerView
    private var pictureListController: QuickPictureListController? = null

    /**
     * Keeps a single selection: each tap empties the queue, adds the tapped photo and opens the
     * preview on it.
     */
    private inner class PhotoSelectListener : QuickPictureListController.ItemListener {
        override fun onItemClick(photoInfo: PhotoInfo) {
            if (selectedQueue.isNotEmpty()) {
                selectedQueue.clear();
            }

            if (!selectedQueue.contains(photoInfo)) {
                selectedQueue.add(photoInfo)
            }
            startPicturePreview(photoInfo)
        }

        /**
         * Forwarded from the list controller so the gallery entry thumbnail follows the list's
         * cover image.
         */
        override fun onCoverChanged(cover: String) {
            updateGalleryEntry(cover)
        }

    }

    /**
     * Created in onCreate with capacity CameraManager2.forCount(2).maxCount and shared with the
     * list controller, so it must exist before initPhotoList runs.
     */
    private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>

    // ---------------------- 拍照/录像状态标记 ----------------------
    @Volatile
    private var originalCaptured = false

    /**
     * Set when the recording result arrives, while originalCaptured above is set when the still is
     * saved; both are volatile so a write on one thread is seen on another, and onPressStart and
     * onRecordFinish reset both to false.
     */
    @Volatile
    private var beautyCaptured = false
    /**
     * Latches true once isGoPublishPage passes its checks, so the second arriving callback cannot
     * publish again for the same press.
     */
    private var publishing = false

    private var videoPath: String? = null
    private val eventBusReceiver = EventBusImpl()

    @Keep
    inner class EventBusImpl {

        // Runs on the main thread when a BackToCameraEvent is posted and restores the controls
        // that were hidden during recording.
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun backToCamera(event: BackToCameraEvent) {
            updateCameraUiVisibility(true)
        }

        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Parsed once on first access from MaterialManager.serviceJson, with each item's strength
     * default set from MaterialManager.getSeekBarDefault; any exception is printed and the value
     * stays null, since lazy caches that null too.
     */
    private val assetFilters: ArrayList<FilterDataItem>? by lazy {
        try {
            val serviceJson = MaterialManager.serviceJson
            val arrayList = MaterialManager.parseServiceData(serviceJson)
            arrayList?.let {
                for (item in it) {
                    item.config?.strength?.apply {
                        setDefault(MaterialManager.getSeekBarDefault(item))
                    }
                }
            }
            arrayList
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBusReceiver.register()
        requestId = arguments?.getString("requestId")
        // The cast is unchecked: whatever is stored under extra_map is taken as HashMap<String,
        // Any>, or null when absent.
        extraMap = arguments?.getSerializable("extra_map") as HashMap<String, Any>?
        w75.F0(this).run {
            z0()
            J(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            u0(false)
            M()
        }
        selectedQueue =
            FixedOrderedQueue(CameraManager2.forCount(2).maxCount)
    }

    /**
     * Applies the new mode to the camera, then reports a clickWidget statistic with page
     * PageTakePhoto and card flashlight_card.
     */
    private fun onFlashModeChanged(mode: String) {
        cameraKitsFragment?.setFlashMode(mode)
        JSONObject().apply {
            put("page", "PageTakePhoto")
            put("card", "flashlight_card")
        }.also {
            StatisticUtils.onEventStatistic(
                "clickWidget",
                it
            )
        }
    }

    /**
     * True only when the child fragment exists and reports isLivePhotoSupported; the result
     * becomes isCameraKitSupported in the posted event.
     */
    private fun checkCameraKitsReady(): Boolean {
        return cameraKitsFragment != null && cameraKitsFragment!!.isLivePhotoSupported
    }

    /**
     * Crops the recorded clip to the area below the status bar and hands the output path or error
     * to success or failed. Example: with a 90 px status bar and a 1080 px wide screen, the window
     * starts at (0, 90) and is 1080 by 1920. When videoPath is null or blank it returns at once
     * and calls neither callback.
     */
    private fun clipVideoAndCompress(
        success: ((String) -> Unit)?,
        failed: ((String) -> Unit)?
    ) {
        if (videoPath.isNullOrBlank()) return

        val row = ScreenUtils.getStatusBarHeight(requireContext()) //顶部间距
        val width = ScreenUtils.getScreenWidth(requireContext())
        val config = VideoClipConfig.Builder()
            .clipX(0)
            .clipY(row)
            .clipWidth(width)
            .clipHeight(1920)
            .inputPath(videoPath ?: "")
            .build()

        // Each callback hops to the UI thread through the activity; if the fragment is detached by
        // then, activity is null and the callback is not delivered.
        videoClipManager.clipVideo(
            config,
            onSuccess = { path ->
                activity?.runOnUiThread {
                    success?.invoke(path)
                }
            },
            onFailure = { errorMsg ->
                activity?.runOnUiThread {
                    failed?.invoke(errorMsg)
                }
            },
            onProgress = { progress ->
                activity?.runOnUiThread {

                }
            }
        )
    }

    /**
     * Finds the folder whose bucketId is yd_all_picture and shows its first photo in the gallery
     * entry. minOf(1, size) limits the loop to index 0, so an empty list leaves the entry
     * unchanged, and the return stops the scan after that folder.
     */
    private fun loadLatestPhoto() {
        galleryLoader.folderSnapshot.forEach { folder ->
            if (folder.bucketId != "yd_all_picture") return@forEach

            for (i in 0 until minOf(1, folder.photoList?.size ?: 0)) {
                folder.photoList?.get(i)?.let { image ->

                    if (i == 0) {
                        updateGalleryEntry(image.sourceImagePath)
                    }

                }
            }
            return
        }
    }

    /**
     * Dismisses allowing state loss so it can run after onSaveInstanceState, and clears the
     * reference so repeated calls do nothing.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    /**
     * A null or blank path shows the default gallery icon and hides the selection shader.
     * Otherwise Glide loads the file into the thumbnail, center-cropped with that icon as
     * placeholder, and the shader is shown with a 1 dp stroke and no background; lastImagePath
     * changes only while the activity is attached.
     */
    private fun updateGalleryEntry(imagePath: String?) {
        if (imagePath.isNullOrBlank()) {
            galleryImageView?.visibility = View.VISIBLE
            galleryImageView?.setImageResource(R.drawable.ic_main_media_menu_gallery_white)
            galleryEntryShader?.visibility = View.GONE
            return
        }
        galleryImageView?.run {
            visibility = View.VISIBLE
            activity?.let {
                Glide.with(it)
                    .load(Uri.fromFile(File(imagePath)))
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.ic_main_media_menu_gallery_white)
                            .centerCrop()
                    )
                    .into(this)
                lastImagePath = imagePath
            }

        }
        galleryEntryShader?.run {
            visibility = View.VISIBLE
            strokeWidth = getDp(1)
            background = null
        }
    }

    /**
     * Adds item spacing of 12, 12 and 14 dp, then builds the list controller over the shared
     * galleryLoader and selectedQueue, so taps and cover changes come back through
     * PhotoSelectListener.
     */
    private fun initPhotoList(view: View) {
        photoListView = view.findViewById(R.id.rv_photo_list)

        RecyclerViewUtils.addItemDecoration(
            photoListView,
            ScreenUtils.dp2px(requireContext(), 12f),
            ScreenUtils.dp2px(requireContext(), 12f),
            ScreenUtils.dp2px(requireContext(), 14f)
        )

        pictureListController = QuickPictureListController(
            requireContext(),
            galleryLoader, selectedQueue, PhotoSelectListener()
        )

        pictureListController?.attachRecyclerView(photoListView)
    }

    /**
     * cameraKitsFragment must already be resolved, because the flash button is handed to it and
     * handleLiveFrameReset(true) is called on it here. The method ends by registering for gallery
     * updates and starting a load.
     */
    private fun initView(view: View) {
        // Logs a back_card statistic and then finishes the whole host activity.
        closeButton = view.findViewById<AppCompatImageView>(R.id.camera_close).apply {
            this?.setOnSafeClickListener {
                JSONObject().apply {
                    put("page", "PageTakePhoto")
                    put("card", "back_card")
                }.also {
                    StatisticUtils.onEventStatistic("clickWidget", it)
                }
                requireActivity().finish()
            }
        }
        flashButton = view.findViewById(R.id.btn_camera_flash)
        cameraKitsFragment?.setFlashButton(flashButton)
        flashButton?.setOnFlashModeChangeListener(object : FlashButton.OnFlashModeChangeListener {
            override fun onFlashModeChanged(mode: String) {
                this@IMCameraFragment.onFlashModeChanged(mode)
            }
        })
        cameraKitsFragment?.handleLiveFrameReset(true)
        roundContainer = view.findViewById(R.id.cl_round_container)
        galleryImageView = view.findViewById(R.id.iv_now_camera_gallery)
        galleryEntryShader = view.findViewById(R.id.view_gallery_entry_select_shader)
        // Storage permission is requested first; the picker opens only from the grant callback.
        galleryImageView?.setOnSafeClickListener {
            RequestPermissionUtil.requestPermission(requireActivity(),
                RequestPermissionUtil.STORAGE_PERMISSIONS,
                {
                    startGalleryPicker()
                })
        }

        // 切换摄像头
        switchButton =
            view.findViewById<AppCompatImageView>(R.id.camera_switch).apply {
                // Disabled when CameraCompat reports fewer than two cameras. A click logs
                // camera_direction_card, calls longPressFeedbackLight on the view and then
                // resumePreview on the camera fragment.
                this?.isEnabled = CameraCompat.hasMultipleCameras(this@IMCameraFragment.context)
                this?.setOnSafeClickListener { v ->
                    JSONObject().apply {
                        put("page", "PageTakePhoto")
                        put("card", "camera_direction_card")
                    }.also {
                        StatisticUtils.onEventStatistic("clickWidget", it)
                    }

                    v!!.longPressFeedbackLight()
                    cameraKitsFragment?.resumePreview()
                }
            }

        takePictureButton = view.findViewById<RecordButton?>(R.id.camera_take_picture).apply {
            this?.setTouchDelay(300)
            this?.setRecordTime(15200)
            this?.setMinRecordTime(0)
            this?.setRecordButtonListener(object : RecordButton.RecordButtonListener {

                // Starts a fresh capture: turns publish mode off and clears all three flags so
                // results from an earlier press cannot count, then shows the recording state and
                // takes a picture with the inverse of the hdMode preference.
                override fun onPressStart() {
                    cameraKitsFragment?.setPublishMode(false)
                    originalCaptured = false
                    beautyCaptured = false
                    publishing = false
                    takePictureButton?.showRecordingState()
                    takePictureButton?.longPressFeedbackLight()
                    cameraKitsFragment?.takePicture(!CommonPreferences.hdMode.get())
                }

                // Stops the publish recording, finishes the capture and hides the button; only
                // updateCameraUiVisibility(true) shows it again.
                override fun onPressEnd(nEffectTimeStamp: Int) {
                    cameraKitsFragment?.stopPublishRecording()
                    cameraKitsFragment?.finishCapture()
                    takePictureButton?.resetRecordingState()
                    takePictureButton?.makeInVisible()
                }

                // Clears the flags again, stops the current recording, turns publish mode on,
                // hides the controls and starts a new recording with true.
                override fun onRecordFinish() {
                    originalCaptured = false
                    beautyCaptured = false
                    publishing = false
                    cameraKitsFragment?.stopRecordVideo()
                    cameraKitsFragment?.setPublishMode(true)
                    updateCameraUiVisibility(false)
                    cameraKitsFragment?.startRecording(true)
                }

            })
        }

        // Registering before the first load lets its onDataChanged reach loadLatestPhoto.
        galleryLoader.addCallback(this)
        loadGalleryPhotos()
    }


    /**
     * Photo mode needs both capture flags and a saved picture path; video mode needs only a video
     * path and drops the image path. After passing, it sets publishing, and when a video path
     * exists shows a blocking dialog while the clip is cropped. On success the uncropped recording
     * is deleted and the cropped path posted; on failure the original path is posted. Both events
     * carry assetFilters element 1, the 16:9 key and the camera's flash mode and facing.
     */
    private fun isGoPublishPage(isVideo: Boolean = false) {

        var imageAbsolutePath = pictureFile?.absolutePath

        if (!isVideo) {
            if (!(beautyCaptured && originalCaptured && imageAbsolutePath.isNullOrEmpty().not())) return
        } else {
            if (videoPath.isNullOrBlank()) return
            imageAbsolutePath = null
        }

        publishing = true
        dismissLoadingDialog()
        if (videoPath != null) {
            showLoadingDialog()
            clipVideoAndCompress(
                success = { filePath ->
                    dismissLoadingDialog()
                    FileUtils.deletedFile(videoPath)
                    val arrayList = assetFilters
                    val event = TakePictureOrVideoEvent(
                        filePath = imageAbsolutePath,
                        videoPath = filePath,
                        rotationInt = deviceOrientation,
                        filterDataItem = arrayList?.get(1),
                        isCameraKitSupported = checkCameraKitsReady(),
                        aspectRatioKey = "16:9",
                        flashMode = cameraKitsFragment?.flashMode,
                        cameraFacing = cameraKitsFragment?.cameraFacing
                    )

                    postTakeEvent(event)
                },
                failed = {
                    dismissLoadingDialog()
                    val arrayList = assetFilters

                    val event = TakePictureOrVideoEvent(
                        filePath = imageAbsolutePath,
                        videoPath = videoPath,
                        rotationInt = deviceOrientation,
                        filterDataItem = arrayList?.get(1),
                        isCameraKitSupported = checkCameraKitsReady(),
                        aspectRatioKey = "16:9",
                        flashMode = cameraKitsFragment?.flashMode,
                        cameraFacing = cameraKitsFragment?.cameraFacing
                    )
                    postTakeEvent(event)
                }
            )
        }
    }

    /**
     * Marks the still as saved and runs block only if the recording result already arrived and
     * nothing is publishing yet.
     */
    private fun onOriginalFrameReady(block: () -> Unit) {
        originalCaptured = true
        if (beautyCaptured && !publishing) block()
    }

    /**
     * Stores the clip path and marks beautyCaptured. A short video runs block without waiting for
     * the still; otherwise originalCaptured is also needed. Example: if the still arrived first,
     * originalCaptured is true here and block runs; if the clip comes first, nothing runs until
     * onOriginalFrameReady sees beautyCaptured.
     */
    private fun onVideoPrepared(isVideo: Boolean, path: String, block: () -> Unit) {
        beautyCaptured = true
        videoPath = path
        if (isVideo) {
            if (beautyCaptured && !publishing) block()
        } else {
            if (originalCaptured && !publishing) block()
        }
    }

    /**
     * Starts the picker from the activity with request code 666, so the result goes to the
     * activity's onActivityResult rather than this fragment's.
     */
    private fun startGalleryPicker() {
        activity?.let {
            it.startActivityForResult(
                Intent(
                    context,
                    IMPickGalleryActivity::class.java
                ).apply {
                    putExtra("requestId", requestId)
                    putExtra("extra_map", extraMap)
                },
                666
            )
        }
    }

    /**
     * Passes every path now in the quick list as the preview set and the tapped photo's path as
     * the starting one, along with requestId and extra_map.
     */
    private fun startPicturePreview(info: PhotoInfo) {
        val previewList = ArrayList<String>().apply {
            pictureListController?.getPhotos()?.forEach {
                add(it.sourceImagePath)
            }
        }

        activity?.let {
            it.startActivity(
                Intent(
                    context,
                    IMPicturePreviewActivity::class.java
                ).apply {
                    putStringArrayListExtra("previewList", previewList)
                    putExtra("pickPath", info.sourceImagePath)
                    putExtra("requestId", requestId)
                    putExtra("extra_map", extraMap)
                }
            )
        }
    }

    /**
     * Does nothing once detached. The event is posted sticky so a subscriber registered later
     * still gets it; then MediaAbilityService, if the ServiceLocator returns one, starts ability
     * single_shot with from_where 0.
     */
    private fun postTakeEvent(event: TakePictureOrVideoEvent) {
        if (activity != null) {
            EventBus.getDefault().postSticky(event)
            (ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?)?.run {
                startAbility("single_shot", Bundle().apply {
                    putInt("from_where", 0)
                })
            }
        }
    }

    // --- 相册加载 ---
    private val galleryLoader = GallerySourceLoader()
    /**
     * Loads a first page of 50 items only with storage access; without it the entry falls back to
     * the default icon. onStart also calls it, so returning to the screen refreshes the thumbnail.
     */
    private fun loadGalleryPhotos() {

        if (RequestPermissionUtil.checkStorage(requireContext())) {
            activity?.let {
                galleryLoader.startLoad(it, pageSize = 50)
            }
        } else {
            updateGalleryEntry(null)
        }
    }

    /**
     * Dismisses any current dialog first, so only one is tracked; it is not cancelable and stays
     * until dismissLoadingDialog runs.
     */
    private fun showLoadingDialog() {
        dismissLoadingDialog()
        loadingDialog = LoadingDialogFragment().apply {
            isCancelable = false
        }
        loadingDialog?.show(activity?.supportFragmentManager)
    }

    /**
     * Hiding leaves the record button alone because onPressEnd hides it itself; showing restores
     * it and reloads the thumbnail from lastImagePath. Either way a CameraControlsVisibleEvent
     * with the new state is posted.
     */
    private fun updateCameraUiVisibility(visible: Boolean) {
        if (visible) {
            closeButton?.makeVisible()
            switchButton?.makeVisible()
            roundContainer?.makeVisible()
            takePictureButton?.makeVisible()
            photoListView.makeVisible()
            updateGalleryEntry(lastImagePath)
            EventBus.getDefault().post(CameraControlsVisibleEvent(true))
        } else {
            closeButton?.makeInVisible()
            switchButton?.makeInVisible()
            roundContainer?.makeInVisible()
            galleryImageView?.makeInVisible()
            galleryEntryShader?.makeInVisible()
            photoListView.makeInVisible()
            EventBus.getDefault().post(CameraControlsVisibleEvent(false))
        }
    }

    /**
     * Crops the photo to 9:16 starting below the status bar and writes it to
     * Const.tempPictureAndLivePath at quality 95. A recycled bitmap skips the save, but the
     * rotation is still stored and the still is still marked captured.
     */
    private fun onBeautyFrameCaptured(originalFrame: Bitmap, deviceOrientation: Int) {

        if (!originalFrame.isRecycled) {
            val rawBitmap = originalFrame
            val croppedBitmap = BitmapUtils.cropBitmapRatio9To16(
                requireContext(),
                rawBitmap,
                0,
                ScreenUtils.getStatusBarHeight(requireContext())
            )
            // Deleting the old file first lets the new image fully replace it.
            pictureFile = File(Const.tempPictureAndLivePath).apply {
                delete()
            }
            pictureFile?.let { FileUtils.saveBitmap(it, croppedBitmap, 95) }
        }
        this.deviceOrientation = deviceOrientation
        onOriginalFrameReady {
            isGoPublishPage()
        }
    }

    /**
     * Each gallery change re-reads the newest photo for the entry thumbnail.
     */
    override fun onDataChanged() {
        loadLatestPhoto()
    }

    /**
     * Only logs and forwards the frame; it does not touch the capture flags.
     */
    override fun onFrameDetected(
        data: Bitmap,
        rotation: Int,
        listener: CameraCallbacks.FrameListener
    ) {
        Logger.w(TAG, "get valid frame")
        frameConsumer?.onFrameCaptured(data, rotation)
    }

    override fun onRecordStarted() {
        Logger.w(TAG, "Video recording starts")
    }

    override fun onRecordProgress(ms: Long) {

    }

    /**
     * Feeds the finished clip into the capture handshake; isShortVideo selects video-only or
     * photo-plus-video publishing.
     */
    override fun onVideoRecordFinish(isShortVideo: Boolean, videoPath: String) {
        Logger.w(TAG, "Video recording completed")
        onVideoPrepared(isShortVideo, videoPath) {
            isGoPublishPage(isShortVideo)
        }
    }

    /**
     * The bitmap goes to frameConsumer first and is then cropped and saved, with isRecycled
     * checked before the save.
     */
    override fun onPhotoCaptured(
        data: Bitmap,
        rotation: Int,
        listener: CameraCallbacks.FrameListener
    ) {
        Logger.w(TAG, "get the original frame")
        frameConsumer?.onFrameCaptured(data, rotation)
        onBeautyFrameCaptured(data, rotation)
    }

    /**
     * Clears any loading dialog and brings the controls back so another capture can start.
     */
    override fun onRecordFailed() {
        Logger.w(TAG, "Video recording error")
        dismissLoadingDialog()
        updateCameraUiVisibility(true)
    }

    override fun onLoadingStart() {

    }

    override fun onLoadMore() {

    }

    /**
     * Picks the layout from screen height divided by width. Example: 2400 by 1080 gives about
     * 2.22, above 16/9 (about 1.78), so the tall layout is used and its top shadow is sized to the
     * status bar; 1920 by 1080 gives exactly 1.78 and gets the 16:9 layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val currentScreenRatio =
            ScreenUtils.getRealScreenHeight(requireContext()) / ScreenUtils.getScreenWidth(
                requireContext()
            ).toFloat()

        if (currentScreenRatio <= 16f / 9) {
            return inflater.inflate(
                R.layout.main_fragment_im_camera_16_9,
                container,
                false
            )
        } else {
            val view = inflater.inflate(
                R.layout.main_fragment_im_camera,
                container,
                false
            )

            val shadowImg = view.findViewById<View>(R.id.view_top_shadow)

            val layoutParams = shadowImg.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ScreenUtils.getStatusBarHeight(requireContext())
            shadowImg.layoutParams = layoutParams
            return view
        }
    }

    /**
     * Releases what onCreate and the gallery load set up: the loader's observer on the activity
     * and the EventBus registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            galleryLoader.unregisterObserver(it)
        }
        eventBusReceiver.unRegister()
    }

    /**
     * Forwards visibility changes so the child camera can react when this fragment is hidden or
     * shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        cameraKitsFragment?.onHiddenChanged(hidden)
    }

    override fun onStart() {
        super.onStart()
        loadGalleryPhotos()
    }

    /**
     * The child camera fragment must already be attached under tag NowCameraKitFragment, because
     * the non-null cast throws otherwise. initView runs before initPhotoList, so the first gallery
     * load starts before the list controller is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraKitsFragment =
            childFragmentManager.findFragmentByTag("NowCameraKitFragment") as IMCameraKitsFragment
        initView(view)
        initPhotoList(view)
    }

}
