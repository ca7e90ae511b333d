/*
 * Runs a capture screen built around a child IMCameraKitsFragment, which it finds by tag and
 * drives through the capture, flash, switch, close and gallery controls, while a strip of recent
 * photos is shown through QuickPictureListController fed by GallerySourceLoader. A tap takes a
 * picture and a long press records a short video. The camera fragment reports back through the
 * OnCameraListener callbacks, and two volatile flags record whether the photo and the video are
 * done. Once the needed parts are ready, isGoPublishPage posts a sticky TakePictureOrVideoEvent
 * and opens the publish screen through the media ability service. Raw and effect frames also go to
 * an optional PictureTakenCallBack, and a BackToCameraEvent brings the hidden controls back.
 */
package com.rallenia.obteto.main.im.camera

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.camera.core.util.CameraUtils
import com.rallenia.obteto.camera.im.IMCameraKitsFragment
import com.rallenia.obteto.camera.preview.arch.producer.Detector
import com.rallenia.obteto.camera.widget.FlashButton
import com.rallenia.obteto.camera.widget.RecordButton
import com.rallenia.obteto.common.Const
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.dialog.LoadingDialogFragment
import com.rallenia.obteto.common.event.BackToCameraEvent
import com.rallenia.obteto.common.event.TakePictureOrVideoEvent
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.material.MaterialManager
import com.rallenia.obteto.common.preference.CommonPreferences
import com.rallenia.obteto.common.utils.BitmapUtils
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.RecyclerViewUtils
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.ThreadUtils
import com.rallenia.obteto.common.utils.dp
import com.rallenia.obteto.common.utils.longPressFeedbackLight
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.activity.IMPickGalleryActivity
import com.rallenia.obteto.gallery.picker.activity.IMPicturePreviewActivity
import com.rallenia.obteto.gallery.picker.global.GlobalConfig
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.main.R
import com.rallenia.obteto.main.event.BottomTabEvent
import com.rallenia.obteto.main.im.PictureTakenCallBack
import com.rallenia.obteto.statistic.StatisticUtils
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Receives frames and recording results from the child camera fragment, and learns from the
 * gallery loader when data is ready. The framework recreates fragments with the no-arg
 * constructor, so a callback set through the secondary constructor does not survive recreation.
 */
class IMCameraFragment() : BaseFragment(), IMCameraKitsFragment.OnCameraListener,
    GallerySourceLoader.LoaderCallback {

    /**
     * Set in onViewCreated; until then every call made through it is skipped by the safe calls.
     */
    private var nowCameraKitFragment: IMCameraKitsFragment? = null
    private var cameraCapture: RecordButton? = null
    private var cameraSwitch: AppCompatImageView? = null
    private var cameraFlash: FlashButton? = null
    private var cameraClose: AppCompatImageView? = null
    /**
     * Assigned in initListView, and showOrHideOtherButtons uses it without a check, so those calls
     * must come after onViewCreated.
     */
    private lateinit var rvPhotoList: RecyclerView
    private var quickPictureListController: QuickPictureListController? = null
    private var ivNowCameraGallery: AppCompatImageView? = null
    private var clNowCameraGallery: ConstraintLayout? = null
    private var cameraGalleryShader: MaterialCardView? = null
    /**
     * Last thumbnail path actually handed to Glide; showOrHideOtherButtons(true) uses it to
     * restore the album entry.
     */
    private var galleryImagePath: String? = null
    private val eventBusImpl = EventBusImpl()
    private val sourceLoader = GallerySourceLoader()
    /**
     * Created in onCreate and shared with QuickPictureListController.
     */
    private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo> //预览页使用，直接使用，不需要关注内容
    private var processingDialog: LoadingDialogFragment? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the others; no dispatcher is set here,
     * so each launch names its own. The scope is cancelled in onDestroy.
     */
    private val ioScope = CoroutineScope(SupervisorJob())

    /**
     * Written from the IO coroutine in onBeautyFrameCaptured and read from the recording
     * callbacks, so it is volatile.
     */
    @Volatile
    private var isPictureFinish: Boolean = false

    @Volatile
    private var isVideoFinish: Boolean = false
    /**
     * Set once publishing starts so that the second completion callback does not start it again;
     * every new tap or long press clears it.
     */
    private var isGoPublishPage: Boolean = false
    /**
     * Path of the last finished recording; when it is non-null, isGoPublishPage goes into the
     * clip-and-publish step.
     */
    private var videoPath: String? = null
    /**
     * Device orientation taken from the last beauty frame and passed on in the publish event.
     */
    var imageOrientation: Int = 0
    /**
     * Temp file holding the cropped photo; its absolute path becomes the picture path of the
     * publish event.
     */
    var imagePath: File? = null

    private var pictureTakenCallBack: PictureTakenCallBack? =
        null //回调，用于当本页面初衷是拍照拿到原始和效果bitmap时，返回出去用于展示

    // 拓展参数，如果图片选择没有限制，则直接传null
    private var requestId: String? = null
    /**
     * Read from the "extra_map" argument and forwarded unchanged to the gallery and preview
     * screens.
     */
    private var extraMap: HashMap<String, Any>? = null

    /**
     * Parsed on first use; isGoPublishPage reads only the item at index 1. Any exception during
     * parsing is printed and gives null, so the filter in the event becomes null.
     */
    private val assetFilters: ArrayList<FilterDataItem>? by lazy {
        try {
            val result =
                MaterialManager.parseServiceData(MaterialManager.getServiceJson())?.apply {
                    forEach {
                        // Replaces each item's default strength with the seek bar default; items
                        // without a config or strength are skipped by the safe calls.
                        it.config?.strength?.default = MaterialManager.getSeekBarDefault(it)
                    }
                }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 拍摄页面入口，拍照页面，需要获取拍摄的原始帧和效果帧数据后回调给接收的界面
     */
    constructor(pictureTakenCallBack: PictureTakenCallBack) : this() {
        // Receives both the raw and the effect frame through onPictureTaken, together with the
        // device orientation.
        this.pictureTakenCallBack = pictureTakenCallBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unRegister in onDestroy, so the subscriber is live for the whole fragment
        // lifetime.
        eventBusImpl.register()
        requestId = arguments?.getString("requestId")
        // Unchecked cast; when there are no arguments, or the key is missing, the map stays null.
        extraMap = arguments?.getSerializable("extra_map") as HashMap<String, Any>?

        ImmersionBar.with(this)
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarDarkFont(false)
            .init()
        // Must exist before onViewCreated, because initListView hands this queue to the list
        // controller.
        selectedQueue = FixedOrderedQueue(GlobalConfig.getGalleryOption(2).getSelectMaxSize())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val realScreenHeight = ScreenUtils.getRealScreenHeight(requireContext()).toFloat()
        val screenWidth = ScreenUtils.getScreenWidth(requireContext())
        // Compares real height to width against 16:9. For 1920x1080, 1920/1080 equals 16/9 as
        // floats, which gives the 16:9 layout; for 2400x1080 the ratio is about 2.22, which gives
        // the tall layout.
        return if (realScreenHeight.div(screenWidth) <= 16.div(9f)) {
            inflater.inflate(R.layout.main_fragment_im_camera_16_9, container, false)
        } else {
            inflater.inflate(R.layout.main_fragment_im_camera, container, false).apply {
                // Only the tall layout resizes the top shadow to the status bar height, full
                // width.
                findViewById<View>(R.id.view_top_shadow).apply {
                    layoutParams = layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ScreenUtils.getStatusBarHeight(requireContext())
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is non-nullable, so the layout must hold a child tagged "NowCameraKitFragment".
        // It has to be looked up before initView, which passes the flash button to it and enables
        // beauty.
        nowCameraKitFragment =
            childFragmentManager.findFragmentByTag("NowCameraKitFragment") as IMCameraKitsFragment
        initView(view)
        initListView(view)
    }

    private fun cameraCaptureEnable(isEnable: Boolean) {
        cameraCapture?.isEnabled = isEnable
    }

    private fun clipVideoAndCompress(
        success: ((String) -> Unit)? = null,
        failed: ((String) -> Unit)? = null
    ) {
        // Taken as a local so the blank check smart-casts and later writes to the field do not
        // affect this call.
        val videoPath = this.videoPath
        if (videoPath.isNullOrBlank()) return
        // Status bar height and screen width, both in pixels.
        val top: Int = ScreenUtils.getStatusBarHeight(requireContext())
        val width: Int = ScreenUtils.getScreenWidth(requireContext())
    }

    /**
     * Shows the newest photo of the folder "yd_all_picture" on the album entry. The size is
     * clamped to at most 1, so only index 0 is used: 0 photos leaves the thumbnail as it is, and
     * 30 photos still loads only the first one. The loop stops at the first folder that matches.
     */
    private fun getGalleryAlbumEntry() {
        for (folderInfo in sourceLoader.getFolderList()) {
            if (folderInfo.getFolderPath() == "yd_all_picture") {
                var size = folderInfo.getPhotoInfoList()?.size ?: 0
                size = 1.coerceAtMost(size)
                for (j in 0 until size) {
                    val photoInfo = folderInfo.getPhotoInfoList()?.get(j) ?: continue
                    when (j) {
                        0 -> initAlbumEntry(photoInfo.getSourceImagePath())
                    }
                }
                break
            }
        }
    }

    private fun hideLoadingDialog() {
        // dismissAllowingStateLoss also works after state is saved, and clearing the reference
        // makes repeated calls do nothing.
        processingDialog?.dismissAllowingStateLoss()
        processingDialog = null
    }

    private fun showLoadingDialog() {
        // Dismisses any earlier dialog first, so at most one is tracked; it cannot be cancelled by
        // back or by an outside tap.
        hideLoadingDialog()
        val dialog = LoadingDialogFragment()
        dialog.isCancelable = false
        processingDialog = dialog
        dialog.show(activity?.supportFragmentManager)
    }

    /**
     * A non-blank path loads that image with a placeholder and shows the shader with a 1dp stroke.
     * A null or blank path shows the default gallery icon and hides the shader.
     */
    private fun initAlbumEntry(path: String?) {
        if (!path.isNullOrBlank()) {
            ivNowCameraGallery?.apply {
                visibility = View.VISIBLE
                activity?.let {
                    Glide.with(it)
                        .load(Uri.fromFile(File(path)))
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.ic_main_media_menu_gallery_white)
                                .centerCrop()
                        )
                        .into(this)
                    // Recorded only when an activity is attached, the same condition under which
                    // Glide is started.
                    galleryImagePath = path
                }
            }
            cameraGalleryShader?.apply {
                visibility = View.VISIBLE
                strokeWidth = 1.dp
                background = null
            }
        } else {
            ivNowCameraGallery?.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_main_media_menu_gallery_white)
            }
            cameraGalleryShader?.apply {
                visibility = View.GONE
            }
        }
    }

    private fun initListView(view: View) {
        rvPhotoList = view.findViewById(R.id.rv_photo_list)
        // Spacing values of 12, 12 and 14 dp are turned into pixels before they are passed.
        RecyclerViewUtils.addItemDecoration(
            rvPhotoList,
            ScreenUtils.dp2px(requireContext(), 12f),
            ScreenUtils.dp2px(requireContext(), 12f),
            ScreenUtils.dp2px(requireContext(), 14f)
        )
        // The controller shares the loader and the selection queue; MediaMenuCallback receives
        // item clicks and the first image path.
        quickPictureListController =
            QuickPictureListController(
                requireContext(),
                sourceLoader,
                selectedQueue,
                MediaMenuCallback()
            ).apply {
                bindRecycleView(rvPhotoList)
            }
    }

    private fun initView(view: View) {
        // Logs a statistics event, then finishes the whole host activity, not only this fragment.
        cameraClose = view.findViewById<AppCompatImageView>(R.id.camera_close)?.apply {
            this.setOnSafeClickListener {
                val jsonParams = JSONObject().apply {
                    put("page", "PageTakePhoto")
                    put("card", "back_card")
                }
                StatisticUtils.onEventStatistic("clickWidget", jsonParams)
                requireActivity().finish()
            }
        }
        cameraFlash = view.findViewById<FlashButton>(R.id.btn_camera_flash).apply {
            // Gives the button to the camera fragment, and the listener below sends each new flash
            // mode to it as well.
            nowCameraKitFragment?.cameraFlash = this
        }.apply {
            this?.setOnFlashModeChangeListener { flashMode ->
                nowCameraKitFragment?.flashMode = flashMode
                val jsonParams = JSONObject().apply {
                    put("page", "PageTakePhoto")
                    put("card", "flashlight_card")
                }
                StatisticUtils.onEventStatistic("clickWidget", jsonParams)
            }
        }
        // Beauty is switched on every time the view is built.
        nowCameraKitFragment?.enableBeauty(true)
        clNowCameraGallery = view.findViewById(R.id.cl_round_container)
        ivNowCameraGallery = view.findViewById(R.id.iv_now_camera_gallery)
        cameraGalleryShader = view.findViewById(R.id.view_gallery_entry_select_shader)
        ivNowCameraGallery?.setOnSafeClickListener {
            // The gallery opens only from the grant callback of the storage permission request.
            RequestPermissionUtil.requestPermission(
                requireActivity(),
                RequestPermissionUtil.STORAGE_PERMISSIONS,
                { jumpToMoreGallery() }
            )
        }
        cameraSwitch = view.findViewById<AppCompatImageView>(R.id.camera_switch)
            ?.apply {
                // Stays disabled on devices where CameraUtils reports that switching is not
                // possible.
                isEnabled = CameraUtils.canSwitchCamera(this@IMCameraFragment.context)
                setOnSafeClickListener {
                    val jsonParams = JSONObject().apply {
                        put("page", "PageTakePhoto")
                        put("card", "camera_direction_card")
                    }
                    StatisticUtils.onEventStatistic("clickWidget", jsonParams)
                    it.longPressFeedbackLight()
                    nowCameraKitFragment?.switchCamera()
                }
            }
        // 300 ms touch delay, a 15200 ms recording limit and no minimum recording time.
        cameraCapture = view.findViewById<RecordButton>(R.id.camera_take_picture).apply {
            this?.touchDelay = 300L
        }.apply {
            this?.recordTime = 15200L
        }.apply {
            this?.minRecordTime = 0L //最小的录制时间
        }.apply {
            this?.recordButtonListener = object : RecordButton.RecordButtonListener {
                // Tap path: clears the three flags so this capture starts fresh, and passes the
                // inverse of the hdMode preference to onTakePicture.
                override fun onClick() {
                    nowCameraKitFragment?.setRecordingShortVideo(false)
                    isGoPublishPage = false
                    isPictureFinish = false
                    isVideoFinish = false
                    cameraCapture?.onTapStart()
                    cameraCapture?.longPressFeedbackLight()
                    nowCameraKitFragment?.onTakePicture(!CommonPreferences.hdMode.get())
                }

                // Long-press path: stops any recording in progress, marks it as a short video,
                // hides the other controls, then starts recording with true.
                override fun onLongClick() {
                    isPictureFinish = false
                    isVideoFinish = false
                    isGoPublishPage  = false
                    nowCameraKitFragment?.stopRecordVideo()
                    nowCameraKitFragment?.setRecordingShortVideo(true)
                    showOrHideOtherButtons(false)
                    nowCameraKitFragment?.startRecordVideo(true)
                }

                // Stops the short recording and starts recording again with the default argument;
                // the result code is not used.
                override fun onLongClickFinish(result: Int) {
                    nowCameraKitFragment?.stopShortRecordVideo()
                    nowCameraKitFragment?.startRecordVideo()
                    cameraCapture?.onLongPressEnd()
                    cameraCapture?.makeInVisible()
                }
            }
        }
        // Registered before prepareGalleryImage starts the loader, so onLoadDataFinished reaches
        // this fragment.
        sourceLoader.addCallback(this)
        prepareGalleryImage()
    }

    /**
     * isShortVideo = true 为短视频，否则为正常视频
     */
    private fun isGoPublishPage(isShortVideo: Boolean = false) {
        var picturePath = imagePath?.absolutePath
        if (isShortVideo) {
            if (videoPath.isNullOrBlank()) {
                return
            }
            picturePath = null
        } else {
            if (!isVideoFinish || !isPictureFinish || TextUtils.isEmpty(picturePath)) {
                return
            }
        }

        // Set before the async work so that a late completion callback cannot enter again.
        isGoPublishPage = true
        hideLoadingDialog()
        if (videoPath != null) {
            showLoadingDialog()
            clipVideoAndCompress({
                hideLoadingDialog()
                // This is the field, the uncut recording; it is deleted only after the clipped
                // file at `it` exists.
                FileUtils.deletedFile(videoPath)
                openPublishPage(
                    TakePictureOrVideoEvent(
                        picturePath,
                        it,
                        imageOrientation,
                        assetFilters?.get(1),
                        beautyIsOpen(),
                        "16:9",
                        nowCameraKitFragment?.flashMode,
                        nowCameraKitFragment?.currentFacing
                    )
                )
            }, {
                hideLoadingDialog()
                // On failure the uncut recording is published as it is.
                openPublishPage(
                    TakePictureOrVideoEvent(
                        picturePath,
                        videoPath,
                        imageOrientation,
                        assetFilters?.get(1),
                        beautyIsOpen(),
                        "16:9",
                        nowCameraKitFragment?.flashMode,
                        nowCameraKitFragment?.currentFacing
                    )
                )
            })
        }
    }

    /**
     * The sticky post lets the screen opened next read the event after it subscribes. The screen
     * is looked up by name, and nothing opens if the activity is gone or the lookup returns null.
     */
    private fun openPublishPage(event: TakePictureOrVideoEvent) {
        if (activity != null) {
            EventBus.getDefault().postSticky(event)
            val service = zap.of("MediaAbilityService") as IMediaAbilityService?
            service?.startActivity("single_shot", Bundle().apply {
                putInt("from_where", 0)
            })
        }
    }

    /**
     * Forwards the raw frame unchanged; this does not touch the publish flags.
     */
    override fun onOriginalFrameCaptured(
        originalFrame: Bitmap?,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {
        Logger.w(TAG, "get the original frame")
        pictureTakenCallBack?.onPictureTaken(originalFrame, deviceOrientation)
    }

    /**
     * 获取经过效果渲染的帧，连同设备方向一起回调给调用方
     * @param effectFrame        渲染后的帧
     * @param deviceOrientation  设备的方向
     */
    override fun onEffectFrameCaptured(
        effectFrame: Bitmap?,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {
        Logger.w(TAG, "get valid frame")
        pictureTakenCallBack?.onPictureTaken(effectFrame, deviceOrientation)
    }

    /**
     * Marks the photo as done and runs the function only when the video is also done and
     * publishing has not started. A photo finishing first therefore waits for onVideoRecordFinish
     * to trigger publishing.
     */
    fun isPictureFinish(function: () -> Unit) {
        isPictureFinish = true
        if (isVideoFinish && !isGoPublishPage) {
            function()
        }
    }

    /**
     * Saves the path and marks the video as done. A short video runs the function right away
     * unless publishing has started; a normal video also needs the photo flag.
     */
    private fun isVideoFinish(isShortVideo: Boolean, path: String, function: () -> Unit) {
        isVideoFinish = true
        videoPath = path
        if (isShortVideo) {
            if (isVideoFinish && !isGoPublishPage) {
                function()
            }
        } else {
            if (isPictureFinish && !isGoPublishPage) {
                function()
            }
        }
    }

    /**
     * Showing calls initAlbumEntry again to restore the thumbnail and shader state; hiding turns
     * off the thumbnail and shader directly. Both post a BottomTabEvent with the same visibility.
     */
    private fun showOrHideOtherButtons(boolean: Boolean) {
        if (boolean) {
            cameraClose?.makeVisible()
            cameraSwitch?.makeVisible()
            clNowCameraGallery?.makeVisible()
            cameraCapture?.makeVisible()
            rvPhotoList.makeVisible()
            initAlbumEntry(galleryImagePath)
            EventBus.getDefault().post(BottomTabEvent(true))
        } else {
            cameraClose?.makeInVisible()
            cameraSwitch?.makeInVisible()
            clNowCameraGallery?.makeInVisible()
            ivNowCameraGallery?.makeInVisible()
            cameraGalleryShader?.makeInVisible()
            rvPhotoList.makeInVisible()
            EventBus.getDefault().post(BottomTabEvent(false))
        }
    }

    /**
     * Reports false when the camera fragment is absent.
     */
    private fun beautyIsOpen() = nowCameraKitFragment?.beautyIsOpen ?: false

    override fun onVideoRecordStart() {
        Logger.w(TAG, "Video recording starts")
    }

    override fun onVideoRecordUpdate(time: Long) {
    }

    override fun onVideoRecordFinish(isShortVideo: Boolean, videoPath: String) {
        Logger.w(TAG, "Video recording completed")
        // The completion step decides if publishing runs, and isGoPublishPage checks its own
        // conditions again.
        isVideoFinish(isShortVideo, videoPath) {
            isGoPublishPage(isShortVideo)
        }
    }

    override fun onVideoRecordError() {
        Logger.w(TAG, "Video recording error")
        // Dismisses any loading dialog and brings back the controls that the long press hid.
        hideLoadingDialog()
        showOrHideOtherButtons(true)
    }

    override fun onBeautyFrameCaptured(
        originalFrame: Bitmap,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {
        Logger.w(TAG, "Get the beauty frame")
        // Skipped once the host activity is gone or finishing.
        if (activity == null || activity?.isFinishing == true) return

        // Context and status bar height are read here, on the calling thread, so the coroutine
        // does not need the fragment's context.
        val appContext = requireContext().applicationContext
        val statusBarHeight = ScreenUtils.getStatusBarHeight(requireContext())
        ioScope.launch(ThreadUtils.IO) {
//            原始帧代表一帧没有渲染任何效果的视频原始画面
            if (!originalFrame.isRecycled) {
                // Crops the raw frame to 9:16, shifted by the status bar height.
                var tmpBitmap = BitmapUtils.cropBitmapRatio9To16(
                    appContext,
                    originalFrame,
                    0,
                    statusBarHeight
                )
                val f =
                    File(Const.tempPictureAndLivePath)
                // The same path is reused for every capture, so the old file is removed and each
                // capture overwrites the last.
                f.delete()
                imagePath = f
                imagePath?.let { FileUtils.saveBitmap(it, tmpBitmap!!, 95) }
            }
            // Runs even when the bitmap was recycled; imagePath then keeps its earlier value, and
            // the flag is still set.
            imageOrientation = deviceOrientation
            isPictureFinish {
                isGoPublishPage()
            }
        }
    }

    private fun jumpToMoreGallery() {
        activity?.apply {
            val intent = Intent(this@IMCameraFragment.context, IMPickGalleryActivity::class.java)
            intent.putExtra("requestId", requestId)
            intent.putExtra("extra_map", extraMap)
            // Request code 666; requestId and extraMap are passed through unchanged.
            startActivityForResult(intent, 666)
        }
    }

    private fun jumpToPreview(photoInfo: PhotoInfo) {
        // The preview gets every path now in the quick list, plus the path that was tapped.
        val previewList = arrayListOf<String>().apply {
            quickPictureListController?.getDataList()?.forEach {
                add(it.getSourceImagePath())
            }
        }
        activity?.let {
            val intent = Intent(this.context, IMPicturePreviewActivity::class.java)
            intent.putStringArrayListExtra("previewList", previewList)
            intent.putExtra("pickPath", photoInfo.getSourceImagePath())
            intent.putExtra("requestId", requestId)
            intent.putExtra("extra_map", extraMap)
            it.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            // Releases the loader only while an activity is attached; cancelling the scope stops
            // pending bitmap saves.
            sourceLoader.destroy(it)
        }
        ioScope.cancel()
        eventBusImpl.unRegister()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes the hidden state on so the camera fragment can react to it.
        nowCameraKitFragment?.onHiddenChanged(hidden)
    }

    /**
     * Runs from initView and again on every onStart, so photos reload after the permission is
     * granted elsewhere. Without storage permission it shows the default gallery icon.
     */
    private fun prepareGalleryImage() {
        if (RequestPermissionUtil.checkStorage(requireContext())) {
            // 已有读存储权限时加载相册数据
            activity?.let {
                // Loads 50 items per page; the result comes back through onLoadDataFinished.
                sourceLoader.init(it, pageSize = 50)
            }
        } else {
            initAlbumEntry(null)
        }
    }

    override fun onStart() {
        super.onStart()
        prepareGalleryImage()
    }

    override fun onLoadDataStarted() {
    }

    override fun onLoadDataFinished() {
        getGalleryAlbumEntry()
    }

    override fun onPreloadFinished() {
    }

    inner class MediaMenuCallback : QuickPictureListController.Callback {
        override fun onItemClick(photoInfo: PhotoInfo) {
            // Clears the queue and then adds the tapped photo, so preview opens with only that
            // photo selected.
            photoInfo.let {
                if (selectedQueue.isNotEmpty()) {
                    selectedQueue.clear()
                }
                if (!selectedQueue.isInQueue(it)) {
                    selectedQueue.add(it)
                }
                jumpToPreview(it)
            }
        }

        override fun onGetFirstImagePath(firstImagePath: String) {
            // Refreshes the album entry whenever the controller reports a first image.
            initAlbumEntry(firstImagePath)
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

        /**
         * 退回拍摄页
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun backToCamera(backToCameraEvent: BackToCameraEvent) {
            showOrHideOtherButtons(true)
        }
    }

    companion object {
        /**
         * Log tag used by every Logger call in this class.
         */
        const val TAG: String = "NowPublishCameraFragment"
    }
}
