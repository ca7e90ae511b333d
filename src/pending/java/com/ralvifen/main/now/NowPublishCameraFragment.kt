/*
 * Hosts a camera screen that drives a child camera kit fragment, a record button and a gallery
 * thumbnail, then hands each capture to an editing page. A tap takes a picture and a long press
 * records a clip; the camera kit reports back through the CaptureListener callbacks, which save
 * the preview frame to a temp file on an IO coroutine and note the video path. The flags
 * hasValidFrame, hasRecordedVideo and eventSent gate sendCaptureEvent, so each shot produces at
 * most one capture event, and only once the inputs its branch needs are present. The event is
 * posted sticky on EventBus before MediaAbilityService is asked to open the editor.
 * GallerySourceLoader feeds the thumbnail through onDataChanged, and controls hidden during
 * recording come back on a recording error or a BackToCameraEvent.
 */
package com.ralvifen.main.now

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.camera.core.camerabase.BaseCamera
import com.ralvifen.camera.now.NowCameraKitFragment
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
import com.ralvifen.common.services.FromType
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.FileUtils
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.SpUtil
import com.ralvifen.common.utils.ThreadUtils
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.common.utils.longPressFeedbackLight
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.view.PublishAspectRatioButton
import com.ralvifen.gallery.picker.util.GallerySourceLoader
import com.ralvifen.main.R
import com.ralvifen.main.cache.CameraRatioCache
import com.ralvifen.statistic.StatisticUtils
import com.google.android.material.imageview.ShapeableImageView
import com.gyf.immersionbar.BarHide
import java.io.File
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.CameraCallbacks
import unnamed.CameraSupport
import unnamed.ChatServiceCall
import unnamed.MediaAbilityService
import unnamed.ServiceLocator
import unnamed.cancelScope
import unnamed.createMainScope
import unnamed.launchOn
import unnamed.w75

/**
 * Serves as both the camera kit's capture listener and the gallery loader's callback, so both
 * child components report back into this fragment.
 */
class NowPublishCameraFragment : BaseFragment(), NowCameraKitFragment.CaptureListener,
    GallerySourceLoader.LoaderCallback {

    /**
     * Overwritten in initView from the "from_where" argument; Bundle.getInt yields 0 for a missing
     * key, so -1 survives only when there are no arguments at all.
     */
    private var fromWhere = -1

    /**
     * Last path Glide loaded into the thumbnail, reused by applyControlsVisibility(true) to redraw
     * it after recording.
     */
    private var lastImagePath: String? = null

    private var cameraKitFragment: NowCameraKitFragment? = null
    private var closeButton: AppCompatImageView? = null
    private var beautyButton: ImageView? = null
    private var flashButton: FlashButton? = null
    private var loadingDialog: LoadingDialogFragment? = null
    private var galleryThumbnail: ShapeableImageView? = null
    private var rootLayout: ConstraintLayout? = null
    private var viewfinderContainer: FragmentContainerView? = null
    private var ratioButton: PublishAspectRatioButton? = null
    private var switchButton: AppCompatImageView? = null
    private var recordButton: RecordButton? = null
    private var recordTipsView: TextView? = null

    /**
     * Temp file the preview frame was written to; its absolute path becomes the event's image.
     */
    private var outputFile: File? = null

    /**
     * Orientation reported with the last preview frame, forwarded in the capture event.
     */
    private var deviceOrientation = 0

    /**
     * Volatile because it is written inside the IO coroutine of onPhotoPreviewReady and read by
     * recording callbacks that may run on other threads.
     */
    @Volatile
    private var hasValidFrame = false

    /**
     * Set when the camera kit reports a finished recording; together with hasValidFrame it decides
     * when the event may be sent.
     */
    @Volatile
    private var hasRecordedVideo = false

    /**
     * Stops a second event for the same shot; cleared with the other two flags whenever a new
     * picture or recording starts.
     */
    private var eventSent = false

    private var videoPath: String? = null

    /**
     * Parsed on first access; each item with a strength config gets its default from
     * MaterialManager.getSeekBarDefault, and any exception makes the whole list null.
     */
    val assetFilters: ArrayList<FilterDataItem>? by lazy {
        try {
            val serviceJson = MaterialManager.getServiceJson()
            val parseServiceData = MaterialManager.parseServiceData(serviceJson)
            parseServiceData?.forEach { item ->
                item.config?.strength?.apply {
                    default = MaterialManager.getSeekBarDefault(item)
                }
            }
            parseServiceData
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    private var onlyPhoto = false
    private var isGalleryToday = true
    private var fromType: String = FromType.NONE.value
    private var imageEditTitleText: String? = null

    /**
     * Only assigned in initView, which is why onDestroy checks isInitialized before using it.
     */
    private lateinit var sourceLoader: GallerySourceLoader

    /**
     * Registered in onCreate and unregistered in onDestroy, so BackToCameraEvent is received for
     * the fragment's whole lifetime.
     */
    private val eventBus = EventBusImpl()

    /**
     * Cancelled in onDestroy, which also cancels any frame-saving coroutine still running.
     */
    val mainScope by lazy { createMainScope() }

    // ============================================
    // Lifecycle Methods
    // ============================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBus.register()
        w75.F0(this).apply {
            z0()
            J(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            u0(true)
            M()
        }

        // Missing boolean options read as false and a missing from_type falls back to
        // FromType.NONE.
        arguments?.apply {
            isGalleryToday = getBoolean("isGalleryToday")
            fromType = getString("from_type", FromType.NONE.value)
            imageEditTitleText = arguments?.getString("image_edit_title_text")
            onlyPhoto = getBoolean("onlyPhoto")
            val isAppendPage = getBoolean("addPhoto")
            val hasShownDialog = getBoolean("needShowLiveDialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.main_fragment_now_publish_camera, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancelScope()
        activity?.let { activity ->
            if (::sourceLoader.isInitialized) {
                sourceLoader.unregisterObserver(activity)
            }
        }
        eventBus.unRegister()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Forwards visibility changes so the camera kit can react to the fragment being hidden or
        // shown.
        cameraKitFragment?.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the cached ratio on every resume; onAspectRatioChanged stores each user
        // choice there, so the camera reopens with it.
        val cacheFrameSize = CameraRatioCache.getInstance().getRatio()
        cameraKitFragment?.setAspectRatio(cacheFrameSize)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must provide a child fragment tagged NowCameraKitFragment; the non-null cast
        // throws if it is missing. It is looked up before initView, which wires it to the
        // controls.
        cameraKitFragment = childFragmentManager
            .findFragmentByTag("NowCameraKitFragment") as NowCameraKitFragment
        initView(view)
    }

    // ============================================
    // Initialization Methods
    // ============================================

    fun initView(view: View) {
        viewfinderContainer = view.findViewById(R.id.fragment_viewfinder)
        val windowRealHeight = ScreenUtils.getRealScreenHeight(requireContext()).toFloat()
        val windowRealWidth = ScreenUtils.getScreenWidth(requireContext()).toFloat()
        var layoutParams = viewfinderContainer?.layoutParams
        var is60More = false
        // The 4:3 preview height is capped at 68% of the real screen height
        val fourThreeHeight = windowRealWidth / ThreeFourRatio * FourThreeRatio
        val sixtyFiveRealHeight = windowRealHeight * 0.68
        if (fourThreeHeight > sixtyFiveRealHeight) {
            // Remembered so the record button gets a reduced 5 dp top margin further down.
            is60More = true
            layoutParams?.height = sixtyFiveRealHeight.toInt()
        } else {
            layoutParams?.height = fourThreeHeight.toInt()
        }
        viewfinderContainer?.layoutParams = layoutParams

        closeButton = view.findViewById(R.id.camera_close)
        closeButton?.setOnSafeClickListener {
            val statisticBean = JSONObject().apply {
                put("page", "PageTakePhoto")
                put("card", "back_card")
            }
            StatisticUtils.onEventStatistic("clickWidget", statisticBean)
            requireActivity().finish()
        }

        flashButton = view.findViewById(R.id.btn_camera_flash)

        // The camera kit receives the flash button before the listener is attached; each mode
        // change is then applied and tracked in onFlashModeChanged.
        cameraKitFragment?.setFlashButton(flashButton)
        flashButton?.setOnFlashModeChangeListener {
            onFlashModeChanged(it)
        }

        beautyButton = view.findViewById(R.id.btn_camera_beauty)

        beautyButton?.setOnSafeClickListener {
            // Toggles selection, shows the matching toast and passes the new state to
            // requestDiscardLiveFrames; dispatchCaptureEvent later reports the same selection as
            // beauty_status.
            it.isSelected = !it.isSelected
            AppCompatToast.getInstance().showMsg(
                requireContext(),
                if (it.isSelected) {
                    com.ralvifen.camera.R.string.content_shoting_camera_toast_beautyon
                } else {
                    com.ralvifen.camera.R.string.content_shoting_camera_toast_beautyoff
                },
                0
            )
            cameraKitFragment?.requestDiscardLiveFrames(it.isSelected)
        }
        // Starts selected and sends the same value to the camera kit, so button state and camera
        // agree from the first frame.
        beautyButton?.isSelected = true
        cameraKitFragment?.requestDiscardLiveFrames(true)

        galleryThumbnail = view.findViewById(R.id.iv_now_camera_gallery)
        rootLayout = view.findViewById(R.id.root_layout)

        ratioButton = view.findViewById(R.id.btn_camera_ratio)
        galleryThumbnail?.setOnSafeClickListener {
            val statisticBean = JSONObject().apply {
                put("page", "PageTakePhoto")
                put("card", "import_card")
            }
            StatisticUtils.onEventStatistic("clickWidget", statisticBean)
            // The gallery page opens only once storage permission is granted, with at most 9 items
            // and the current launch options; agree and disagree taps on the permission dialog are
            // tracked separately.
            RequestPermissionUtil.requestPermission(
                requireActivity(),
                RequestPermissionUtil.STORAGE_PERMISSIONS,
                {
                    ChatServiceCall("PageRouterService").apply {
                        setMethod("openPage")
                        setParams(
                            JSONObject().apply {
                                put("routePath", "callSystemPhotoAbility")
                                put("params", JSONObject().apply {
                                    put("isGalleryToday", isGalleryToday)
                                    put("key_max_size", 9)
                                    put("from_type", fromType)
                                    put("image_edit_title_text", imageEditTitleText)
                                    put("fromWhere", fromWhere)
                                    put("onlyPhoto", onlyPhoto)
                                    put("showCamera", true)
                                })
                            }
                        )
                        send()
                    }
                },
                agreeCall = {
                    trackDialogClick("album_permission_popup_card", "agree")
                },
                disagreeCall = {
                    trackDialogClick("album_permission_popup_card", "disagree")
                }
            )
        }
        switchButton = view.findViewById(R.id.camera_switch)

        // Enabled only when CameraSupport reports more than one camera; a tap tracks the click,
        // gives haptic feedback and calls restartPreview.
        switchButton?.isEnabled = CameraSupport.hasMultipleCameras(context)
        switchButton?.setOnSafeClickListener {
            val statisticBean = JSONObject().apply {
                put("page", "PageTakePhoto")
                put("card", "camera_direction_card")
            }
            StatisticUtils.onEventStatistic("clickWidget", statisticBean)
            it.longPressFeedbackLight()
            cameraKitFragment?.restartPreview()
        }

        // The preference defaults to true and is written false on the first recording start.
        if (SpUtil.with().getBoolean("need_show_record_tips", true)) {
            recordTipsView?.makeVisible()
        }

        fromWhere = arguments?.getInt("from_where") ?: fromWhere
        // Entry point 2 hides the record tips; dispatchCaptureEvent also passes this value on as
        // from_where 2.
        if (fromWhere == 2) {
            recordTipsView?.visibility = View.GONE
        }

        recordButton = view.findViewById(R.id.camera_take_picture)
        if (is60More) {
            // The cast assumes the record button's parent is a ConstraintLayout.
            val recordLayoutParams = recordButton?.layoutParams as ConstraintLayout.LayoutParams
            recordLayoutParams.setMargins(0, DensityUtil.dp2px(5f), 0, 0)
            recordButton?.layoutParams = recordLayoutParams
        }
        // 300 ms touch delay, recording capped at 15200 ms with no minimum, and onlyPhoto passed
        // to setOnlyClick.
        recordButton?.setTouchDelay(300L)
        recordButton?.setRecordTime(15200L)
        recordButton?.setMinRecordTime(0L)
        recordButton?.setOnlyClick(onlyPhoto)
        recordButton?.setRecordButtonListener(object : RecordButton.RecordButtonListener {
            // Switches to photo mode and clears all three flags before capturing, so results from
            // an earlier shot cannot satisfy the gates; takePicture receives the inverse of the
            // hdMode preference.
            override fun onTakePicture() {
                cameraKitFragment?.setVideoMode(false)
                hasValidFrame = false
                hasRecordedVideo = false
                eventSent = false

                recordButton?.playClickAnimation()
                recordButton?.longPressFeedbackLight()

                cameraKitFragment?.takePicture(!CommonPreferences.hdMode.get())
            }

            override fun onRecordFinish(durationInMS: Int) {
                // Audio is stopped before the recording is finished; the button is then reset and
                // hidden until applyControlsVisibility(true) shows it again.
                cameraKitFragment?.stopAudioRecording()
                cameraKitFragment?.finishRecording()
                recordButton?.reset()
                recordButton?.makeInVisible()
            }

            override fun onRecordStart() {
                hasValidFrame = false
                hasRecordedVideo = false
                eventSent = false

                // Any running recording is stopped before switching to video mode and starting a
                // new one, and the other controls are hidden meanwhile.
                cameraKitFragment?.stopVideoRecording()
                cameraKitFragment?.setVideoMode(true)

                applyControlsVisibility(false)

                recordTipsView?.makeGone()
                SpUtil.with().put("need_show_record_tips", false)

                cameraKitFragment?.startRecording(true)
            }
        })

        sourceLoader = GallerySourceLoader(object : GallerySourceLoader.AlbumProvider {
            override fun accept(photo: PhotoInfo, width: Int, height: Int): Boolean {
                // With the all-photo switch on, every photo passes; otherwise sizes of zero or
                // less pass as unknown.
                if (sourceLoader.getAllPhotoSwitch().get()) {
                    return true
                }
                return if (width <= 0 || height <= 0) {
                    true
                } else {
                    // Long side over short side must stay under 2.2: 1080x1920 gives 1.78 and
                    // passes, 1080x2400 gives 2.22 and is filtered out.
                    val ratio = max(width, height).toFloat() / min(width, height).toFloat()
                    ratio < 2.2f
                }
            }

            override fun getAlbumTitle(): String {
                // The album title depends on the isGalleryToday launch option.
                return if (isGalleryToday) {
                    resources.getString(com.ralvifen.gallery.R.string.content_shoting_album_top_time)
                } else {
                    resources.getString(com.ralvifen.gallery.R.string.content_shoting_album_top_recently)
                }
            }
        })
        // This fragment is added as callback before loading starts, so onDataChanged can refresh
        // the thumbnail once results arrive.
        sourceLoader.addCallback(this)
        loadGallery()
        // Camera and ratio button both start from the cached ratio; later changes go through
        // onAspectRatioChanged.
        val cacheFrameSize = CameraRatioCache.getInstance().getRatio()
        cameraKitFragment?.setAspectRatio(cacheFrameSize)
        ratioButton?.setAspectRatio(cacheFrameSize)
        ratioButton?.setOnAspectRatioChangeListener {
            onAspectRatioChanged(it)
        }
    }

    // ============================================
    // Camera Callback Methods
    // ============================================

    override fun onPhotoCaptured(
        effectFrame: Bitmap,
        orientation: Int,
        frameListener: CameraCallbacks.FrameListener?
    ) {
        Logger.w(TAG, "get valid frame")

    }

    /**
     * Beauty frame ready
     */
    override fun onPhotoPreviewReady(
        originalFrame: Bitmap,
        orientation: Int,
        frameListener: CameraCallbacks.FrameListener?
    ) {
        Logger.w(TAG, "Get the beauty frame")
        // Returns early once the activity is destroyed, so nothing is written or sent for a closed
        // screen.
        if (activity.isDestroy()) {
            return
        }
        mainScope.launchOn(ThreadUtils.getIO()) {
            // Orientation is stored even when the bitmap was already recycled.
            deviceOrientation = orientation
            if (!originalFrame.isRecycled) {
                // The previous temp file is deleted and rewritten at quality 95; a recycled bitmap
                // skips this and leaves outputFile as it was.
                val file = File(Const.tempPictureAndLivePath)
                file.delete()
                outputFile = file
                outputFile?.let {
                    FileUtils.saveBitmap(it, originalFrame, 95)
                }
            }
            // Marks the frame as ready; the event goes out here only if the video was already
            // reported, otherwise onVideoRecorded sends it later.
            onValidFrameReady {
                sendCaptureEvent()
            }
        }
    }

    /**
     * Valid frame ready
     */
    private fun onValidFrameReady(block: () -> Unit) {
        // The flag is set before checking, so a video callback arriving afterwards sees the frame
        // as ready.
        hasValidFrame = true
        if (hasRecordedVideo && !eventSent) {
            block.invoke()
        }
    }

    /**
     * Original frame saved
     */
    override fun onPhotoSaved(
        originalFrame: Bitmap?,
        orientation: Int,
        frameListener: CameraCallbacks.FrameListener?
    ) {
        Logger.w(TAG, "get the original frame")
    }

    /**
     * Video recording started
     */
    override fun onRecordStarted() {
        Logger.w(TAG, "Video recording starts")
    }


    override fun onRecordProgress(recordTimeMills: Long) {

    }

    /**
     * Video recording failed
     */
    override fun onRecordError() {
        Logger.w(TAG, "Video recording error")
        // Closes any loading dialog and shows the controls again after a failed recording.
        dismissLoadingDialog()
        applyControlsVisibility(true)
    }

    /**
     * Video recording completed
     */
    override fun onRecordFinished(isShortVideo: Boolean, videoPathResult: String) {
        Logger.w(TAG, "Video recording completed")
        // The short-video flag is passed through so sendCaptureEvent drops the image for short
        // clips.
        onVideoRecorded(isShortVideo, videoPathResult) {
            sendCaptureEvent(isShortVideo)
        }
    }

    fun onVideoRecorded(
        isShortVideo: Boolean,
        videoPathResult: String?,
        block: () -> Unit
    ) {
        // For a short video the flag was just set, so only eventSent decides; a longer one also
        // needs hasValidFrame. Frame then video sends from here; video then frame sends from
        // onPhotoPreviewReady.
        hasRecordedVideo = true
        videoPath = videoPathResult
        if (isShortVideo) {
            if (hasRecordedVideo && !eventSent) {
                block.invoke()
            }
        } else {
            if (hasValidFrame && !eventSent) {
                block.invoke()
            }
        }
    }

    @Keep
    inner class EventBusImpl {
        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun backToCamera(event: BackToCameraEvent) {
            applyControlsVisibility(true)
        }

    }

    /**
     * Short videos need only a non-blank videoPath and send no image; any other call needs both
     * flags and a non-empty image path.
     */
    private fun sendCaptureEvent(isShortVideo: Boolean = false) {
        var image: String? = outputFile?.absolutePath
        if (isShortVideo) {
            if (videoPath.isNullOrBlank()) {
                return
            }
            image = null
        } else if (!hasRecordedVideo || !hasValidFrame || TextUtils.isEmpty(image)) {
            return
        }
        // Set before dispatch, so later callbacks for the same shot stop at their eventSent
        // checks.
        eventSent = true
        // Carries image, video path, orientation, the item at index 1 of assetFilters (null when
        // parsing failed), the beauty state, a fixed "16:9" string, and the camera kit's flash and
        // facing modes.
        val takePictureOrVideoEvent = TakePictureOrVideoEvent(
            image,
            videoPath,
            deviceOrientation,
            assetFilters?.get(1),
            isCameraRecording(),
            "16:9",
            cameraKitFragment?.flashModeName,
            cameraKitFragment?.facingMode
        )
        dispatchCaptureEvent(takePictureOrVideoEvent)
    }

    fun isCameraRecording(): Boolean {
        // Reports the camera kit's beauty state; false when no camera kit is attached.
        return cameraKitFragment?.isBeautyEnabled() == true
    }

    fun dispatchCaptureEvent(takePictureOrVideoEvent: TakePictureOrVideoEvent) {
        // Nothing is posted or opened once the fragment has no activity.
        if (activity != null) {
            // Posted sticky, so a subscriber registering after this call still receives the event.
            EventBus.getDefault().postSticky(takePictureOrVideoEvent)
            val mediaAbilityService =
                ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
            mediaAbilityService?.handle(
                "edit_public_picture",
                Bundle().apply {
                    putInt(
                        "from_where", if (arguments?.getInt("from_where") == 2) {
                            2
                        } else {
                            0
                        }
                    )
                    putString("from_type", fromType)
                    putString("image_edit_title_text", imageEditTitleText)
                    putString("beauty_status", if (beautyButton?.isSelected == true) "on" else "off")
                })

        }
    }


    fun loadGallery() {
        // With storage access the loader runs and reports through onDataChanged; without it the
        // thumbnail shows the plain gallery icon.
        if (RequestPermissionUtil.checkStorage(requireContext())) {
            activity?.let { context ->
                sourceLoader.startLoad(context, 0)
            }
        } else {
            updateThumbnail(null)
        }
    }

    fun showLatestPhotoThumbnail() {
        // Only the first bucket with id yd_all_picture is used. visibleSize is 0 or 1, so at most
        // the first photo in its list updates the thumbnail, and no matching bucket leaves the
        // thumbnail unchanged.
        for (bucket in sourceLoader.folderSnapshot) {
            if (bucket.getBucketId() != "yd_all_picture") {
                continue
            }
            val visibleSize = min(1, bucket.getPhotoList()?.size ?: 0)
            for (index in 0 until visibleSize) {
                bucket.getPhotoList()?.get(index)?.let { photo ->
                    if (index == 0) {
                        updateThumbnail(photo.sourceImagePath)
                    }
                }
            }
            break
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    fun updateThumbnail(imagePath: String?) {
        // A null or blank path shows the gallery icon with no stroke.
        if (imagePath.isNullOrBlank()) {
            galleryThumbnail?.visibility = View.VISIBLE
            galleryThumbnail?.setImageResource(R.drawable.ic_main_media_menu_gallery_dark)
            galleryThumbnail?.strokeWidth = DensityUtil.dp2px(0f).toFloat()
        } else {
            galleryThumbnail?.let { thumbnail ->
                thumbnail.visibility = View.VISIBLE
                activity?.let { activity ->
                    Glide.with(activity)
                        .load(Uri.fromFile(File(imagePath)))
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.ic_main_media_menu_gallery_dark)
                                .centerCrop()
                        )
                        .into(thumbnail)
                    // Remembered only when an activity was available to load into.
                    lastImagePath = imagePath
                }
            }
            // A real photo thumbnail gets a 2 dp stroke.
            galleryThumbnail?.strokeWidth = DensityUtil.dp2px(2f).toFloat()
        }
    }

    private fun applyControlsVisibility(isVisible: Boolean) {
        if (isVisible) {
            // Showing restores the record button hidden in onRecordFinish and redraws the
            // thumbnail from lastImagePath, which also resets its icon and stroke.
            closeButton?.makeVisible()
            flashButton?.makeVisible()
            ratioButton?.makeVisible()
            switchButton?.makeVisible()
            beautyButton?.makeVisible()
            galleryThumbnail?.makeVisible()
            recordButton?.makeVisible()
            updateThumbnail(lastImagePath)
        } else {
            // The record button is left untouched while the other controls are hidden.
            closeButton?.makeInVisible()
            flashButton?.makeInVisible()
            switchButton?.makeInVisible()
            ratioButton?.makeInVisible()
            beautyButton?.makeInVisible()
            galleryThumbnail?.makeInVisible()
            galleryThumbnail?.strokeWidth = DensityUtil.dp2px(2f).toFloat()
        }
    }

    private fun onFlashModeChanged(flashMode: String) {
        cameraKitFragment?.setFlashMode(flashMode)
        AppCompatToast.getInstance().showMsg(
            requireContext(), if (flashMode == "off") {
                R.string.content_shoting_camera_toast_flashoff
            } else {
                R.string.content_shoting_camera_toast_flashon
            },
            0
        )
        val statisticBean = JSONObject().apply {
            put("page", "PageTakePhoto")
            put("card", "flashlight_card")
        }
        StatisticUtils.onEventStatistic("clickWidget", statisticBean)
    }

    private fun onAspectRatioChanged(frameSize: BaseCamera.FrameSize) {
        // Saved before being applied, so onResume and the next initView restore this choice.
        CameraRatioCache.getInstance().saveRatio(frameSize)
        cameraKitFragment?.setAspectRatio(frameSize)
    }

    override fun onLoadingStart() {
    }

    override fun onLoadMore() {
    }

    override fun onDataChanged() {
        // Each loader update refreshes the thumbnail from the all-pictures bucket.
        showLatestPhotoThumbnail()
    }

    private fun trackDialogClick(card: String, actionId: String) {
        // Nests card and action_id under params of a clickDialog event, sent through the
        // StaticService track method.
        val param = JSONObject().apply {
            put("event", "clickDialog")
            put("params", JSONObject().apply {
                put("card", card)
                put("action_id", actionId)
            })
        }
        ChatServiceCall("StaticService").apply {
            setMethod("track")
            setParams(param)
            send()
        }
    }

    companion object {
        /**
         * initView uses these as width / 3 * 4 to get the 4:3 preview height.
         */
        private const val FourThreeRatio = 4
        private const val ThreeFourRatio = 3

        private const val TAG = "NowPublishCameraFragment"
    }
}
