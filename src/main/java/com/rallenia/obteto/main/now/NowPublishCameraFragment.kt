/*
 * Runs a camera screen that takes a still photo on tap or records a short video on long press,
 * then hands the result on. The capture work is done by the child NowCameraKitFragment, which
 * reports back through the OnCameraListener callbacks. Each result sets one of two shared flags,
 * isPictureFinish or isVideoFinish, and once the flags required for that mode are set, a single
 * TakePictureOrVideoEvent is built and sent one of three ways: returned to a caller over EventBus,
 * sent to video trimming, or used to open the edit page. A GallerySourceLoader shows the newest
 * album image on the gallery button. Arguments are read in onCreate, the child fragment is found
 * in onViewCreated before initView wires the buttons, and onDestroy cancels the coroutine scope,
 * destroys the loader and unregisters from EventBus.
 */
package com.rallenia.obteto.main.now

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.camera.core.util.CameraUtils
import com.rallenia.obteto.camera.now.NowCameraKitFragment
import com.rallenia.obteto.camera.preview.arch.producer.Detector
import com.rallenia.obteto.camera.widget.FlashButton
import com.rallenia.obteto.camera.widget.RecordButton
import com.rallenia.obteto.common.Const
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.dialog.LoadingDialogFragment
import com.rallenia.obteto.common.event.BackToCameraEvent
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.event.TakePictureOrVideoEvent
import com.rallenia.obteto.common.material.MaterialManager
import com.rallenia.obteto.common.preference.CommonPreferences
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.common.utils.ThreadUtils
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.common.utils.longPressFeedbackLight
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.view.PublishAspectRatioButton
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.gallery.picker.util.ToastUtils
import com.rallenia.obteto.main.R
import com.rallenia.obteto.main.cache.CameraRatioCache
import com.rallenia.obteto.statistic.StatisticUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import com.rallenia.obteto.yac.core.zap.ZapTicket
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.File
import kotlin.math.min

/**
 * 拍照页
 */
class NowPublishCameraFragment : BaseFragment(),
    NowCameraKitFragment.OnCameraListener,
    GallerySourceLoader.LoaderCallback {

    companion object {
        /**
         * SpUtil key that stays true until the first long-press recording, which writes false so
         * the record tip is not shown again.
         */
        const val TAG = "NowPublishCameraFragment"
        const val KEY_NEED_SHOW_RECORD_TIPS = "need_show_record_tips"
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; being an inner class, its subscribers
     * can call the fragment's methods.
     */
    private val eventBusImpl = EventBusImpl()
    /**
     * Cancelled in onDestroy, which also stops any frame-saving coroutine still running.
     */
    private val mainScope by lazy { MainScope() }
    /**
     * Set from the device orientation of the captured frame and passed on in the
     * TakePictureOrVideoEvent.
     */
    private var imageOrientation = 0
    private var isGalleryToday = true
    private var nowCameraKitFragment: NowCameraKitFragment? = null
    private var displayPictureEntrance = true
    /**
     * Written from the IO coroutine in onBeautyFrameCaptured and from main-thread callbacks, so
     * both finish flags are volatile to keep writes visible across threads; both are reset at the
     * start of every capture.
     */
    @Volatile
    private var isVideoFinish = false
    @Volatile
    private var isPictureFinish = false
    private var videoPath: String? = null
    private var imagePath: File? = null

    /**
     * Read from the "from_type" argument and forwarded to the gallery route and the edit page.
     */
    private var fromType: String = FromType.NONE.value
    /**
     * Paths passed in by the caller; openPublishPage puts the new photo in front of them.
     */
    private var imagePathList: ArrayList<String> = ArrayList()
    /**
     * Stays -1 only when the fragment has no arguments; a value of 2 hides the record tip and is
     * forwarded to the edit page.
     */
    private var fromWhere = -1
    private val ANIMATION_DURATION = 200L

    /**
     * Guard set once a result has been dispatched, so a late second finish callback cannot publish
     * the same capture twice.
     */
    private var isGoPublishPage = false
    private var viewfinder: FragmentContainerView? = null
    private var cameraCapture: RecordButton? = null
    private var cameraSwitch: AppCompatImageView? = null
    private var cameraFlash: FlashButton? = null
    private var cameraClose: AppCompatImageView? = null
    private var beautyCamera: ImageView? = null
    private var ivNowCameraGallery: ShapeableImageView? = null
    private var rootView: ConstraintLayout? = null
    private var tvRecordTips: TextView? = null
    private var cameraRatio: PublishAspectRatioButton? = null
    private var isOnlyPhoto = false
    private var isAddPhoto = false
    private var needShowLiveDialog = false
    private var processingDialog: LoadingDialogFragment? = null
    private var cameraOnlyPhoto = false
    var galleryInfo: GalleryInfo? = null
    private var modeSelectorView: ModeSelectorView? = null
    /**
     * Cut ratio taken from arguments and sent to the edit page as "cut_ratio"; the preview ratio
     * comes from CameraRatioCache instead.
     */
    private var ratio = 3 / 4f
    private var titleText: String? = null

    /**
     * Last thumbnail path shown on the gallery button, reused when the buttons are shown again.
     */
    private var galleryImagePath: String? = null

    /**
     * Created in initView; onDestroy checks isInitialized because the view may never have been
     * created.
     */
    lateinit var sourceLoader: GallerySourceLoader

    /**
     * 获取特效素材
     */
    private val assetFilters by lazy {
        // Parses the service material list and sets each entry's default strength; any exception
        // leaves the value null, and isGoPublishPage reads only index 1.
        try {
            val data = MaterialManager.parseServiceData(MaterialManager.getServiceJson())
            data?.forEach {
                it.config?.strength?.default = MaterialManager.getSeekBarDefault(it)
            }
            data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 是否美颜中
     */
    private fun beautyIsOpen() = nowCameraKitFragment?.beautyIsOpen ?: false

    /**
     * 设置拍摄按钮能点击
     */
    private fun cameraCaptureEnable(canClick: Boolean) {
        cameraCapture?.isEnabled = canClick
    }


    /**
     * 点击Widget进行上报
     * @param actionID 动作ID
     */
    private fun clickWidgetPost(actionID: String) {
        // Reports only when the "texture" argument equals "isEdit"; in all other cases the click
        // is not tracked.
        if (arguments?.getString("texture", "") == "isEdit") {
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage("PageEditPostFilming")
                    .setCard("post_card")
                    .addParams("action_id", actionID)
                    .build()
            }
        }
    }

    /**
     * 裁剪以及压缩视频
     */
    private fun clipVideoAndCompress(success: ((String) -> Unit)? = null, failed: ((String) -> Unit)? = null) {
        if (!videoPath.isNullOrBlank()) {
            ScreenUtils.getStatusBarHeight(requireContext())
        }
    }

    /**
     * 显示key=yd_all_picture时的第一个图片
     */
    private fun getGalleryAlbumEntry() {
        // Looks for the album whose folderPath is "yd_all_picture" and shows its first photo; k is
        // 0 or 1, so an empty album changes nothing, and the loop stops at the first matching
        // album.
        val folderList = sourceLoader.folderList
        for (aldum in folderList) {
            if (aldum.folderPath == "yd_all_picture") {
                val limit = 1
                var k = min(limit, aldum.photoInfoList?.size ?: 0)
                var index = 0
                while (index < k) {
                    aldum.photoInfoList?.get(index)?.apply {
                        if (index == 0) {
                            initAlbumEntry(sourceImagePath)
                        }
                    }
                    index++
                }
                break
            }
        }
    }

    /**
     * 隐藏加载框
     */
    private fun hideLoadingDialog() {
        // dismissAllowingStateLoss lets the dialog close even after the state is saved; clearing
        // the field lets showLoadingDialog create a fresh one.
        processingDialog?.dismissAllowingStateLoss()
        processingDialog = null
    }

    /**
     * 获取相册第一张照片设置到入口图标上
     */
    private fun initAlbumEntry(sourceImagePath: String?) {
        // Does nothing when the entrance is disabled by the "displayPictureEntrance" argument.
        if (!displayPictureEntrance) {
            return
        }
        if (sourceImagePath.isNullOrBlank()) {
            // With no image, the dark default icon is shown with a zero-width border.
            ivNowCameraGallery?.visibility = View.VISIBLE
            ivNowCameraGallery?.setImageResource(R.drawable.ic_main_media_menu_gallery_dark)
            ivNowCameraGallery?.setStrokeWidth(DensityUtil.dp2px(0f).toFloat())
        } else {
            ivNowCameraGallery?.let { gallery ->
                gallery.visibility = View.VISIBLE
                activity?.let {
                    // Glide loads the local file center-cropped, showing the default icon until it
                    // loads; the path is stored only when an activity is attached, so it can be
                    // restored later.
                    Glide.with(it).load(Uri.fromFile(File(sourceImagePath))).apply(
                        RequestOptions().placeholder(R.drawable.ic_main_media_menu_gallery_dark).centerCrop()
                    ).into(gallery)
                    galleryImagePath = sourceImagePath
                }
            }
            // Real thumbnails get a 2dp border.
            ivNowCameraGallery?.setStrokeWidth(DensityUtil.dp2px(2f).toFloat())
        }
    }

    private fun initView(view: View) {
        viewfinder = view.findViewById<FragmentContainerView?>(R.id.fragment_viewfinder)
        // Sizes the preview to 4:3 from the screen width, capped at 68% of the real screen height.
        // For example, width 1080 gives 1440; on a 2000-high screen the cap is 1360, so height
        // becomes 1360 and the result is true.
        val cameraLayoutIsFullScreen = let {
            val screenHigh = ScreenUtils.getRealScreenHeight(requireContext()).toFloat()
            val screenWidth = ScreenUtils.getScreenWidth(requireContext()).toFloat()
            val lp = viewfinder?.layoutParams
            val cameraHeight = screenWidth / 3 * 4
            // 4:3 预览高度超过屏幕高度的 0.68 时限制为 0.68
            val limited = if (cameraHeight > 0.68 * screenHigh) {
                lp?.height = (0.68 * screenHigh).toInt()
                true
            } else {
                lp?.height = cameraHeight.toInt()
                false
            }
            viewfinder?.layoutParams = lp
            limited
        }

        cameraClose = view.findViewById(R.id.camera_close)
        // Records a close click and finishes the host activity.
        cameraClose?.setOnSafeClickListener {
            val jsonObject = JSONObject()
            jsonObject.put("page", "PageTakePhoto")
            jsonObject.put("card", "back_card")
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
            requireActivity().finish()
        }
        cameraFlash = view.findViewById(R.id.btn_camera_flash)
        // The child fragment receives the flash button; each mode change is applied to the child,
        // then a toast shows the "off" text for "off" and the "on" text for any other mode.
        nowCameraKitFragment?.setCameraFlash(cameraFlash)
        cameraFlash?.setOnFlashModeChangeListener {
            nowCameraKitFragment?.setFlashMode(it)
            AppCompatToast.instance.showMsg(
                requireContext(),
                if (it == "off") R.string.content_shoting_camera_toast_flashoff else R.string.content_shoting_camera_toast_flashon,
                Toast.LENGTH_SHORT
            )
            val jsonObject = JSONObject()
            jsonObject.put("page", "PageTakePhoto")
            jsonObject.put("card", "flashlight_card")
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
        }
        beautyCamera = view.findViewById(R.id.btn_camera_beauty)
        // The beauty button stays hidden but starts selected and beauty is enabled, so beauty is
        // on by default; each click flips the selection and passes it to the child.
        beautyCamera?.makeGone()
        beautyCamera?.setOnSafeClickListener {
            it.isSelected = !it.isSelected
            AppCompatToast.instance.showMsg(
                requireContext(),
                if (it.isSelected) com.rallenia.obteto.camera.R.string.content_shoting_camera_toast_beautyon
                else com.rallenia.obteto.camera.R.string.content_shoting_camera_toast_beautyoff,
                Toast.LENGTH_SHORT
            )
            nowCameraKitFragment?.enableBeauty(it.isSelected)
        }
        beautyCamera?.isSelected = true
        nowCameraKitFragment?.enableBeauty(true)
        ivNowCameraGallery = view.findViewById(R.id.iv_now_camera_gallery)
        ivNowCameraGallery?.visibility = if (displayPictureEntrance) View.VISIBLE else View.GONE
        rootView = view.findViewById(R.id.root_layout)
        cameraRatio = view.findViewById(R.id.btn_camera_ratio)
        cameraRatio?.makeGone()
        // In cameraOnlyPhoto mode the gallery button just finishes the activity. Otherwise it asks
        // for storage permission and, once granted, routes to the system photo picker with a
        // maximum of 9 items and this screen's settings; the allow and reject choices are each
        // tracked.
        ivNowCameraGallery?.setOnSafeClickListener {
            clickWidgetPost("photo")
            if (cameraOnlyPhoto) {
                requireActivity().finish()
                return@setOnSafeClickListener
            }
            val jsonObject = JSONObject()
            jsonObject.put("page", "PageTakePhoto")
            jsonObject.put("card", "import_card")
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
            RequestPermissionUtil.requestPermission(
                requireActivity(),
                RequestPermissionUtil.STORAGE_PERMISSIONS,
                {
                    ZapTicket("PageRouterService")
                        .withAction("openPage")
                        .withServiceParams(JSONObject().apply {
                            put("routePath", "callSystemPhotoAbility")
                            put("params", JSONObject().apply {
                                put("isGalleryToday", isGalleryToday)
                                put("key_max_size", 9)
                                put("from_type", fromType)
                                put("image_edit_title_text", titleText)
                                put("fromWhere", fromWhere)
                                put("onlyPhoto", isOnlyPhoto)
                                put("showCamera", true)
                                put("galleryInfo", galleryInfo)
                            })
                        })
                        .ship()
                },
                clickAllow = {
                    localTrack("album_permission_popup_card", "agree")
                },
                clickReject = {
                    localTrack("album_permission_popup_card", "disagree")
                },
            )
        }
        cameraSwitch = view.findViewById(R.id.camera_switch)
        // Flipping is enabled only when the device reports more than one camera.
        cameraSwitch?.isEnabled = CameraUtils.hasMultipleCameras(context)
        cameraSwitch?.setOnSafeClickListener {
            val jsonObject = JSONObject()
            jsonObject.put("page", "PageTakePhoto")
            jsonObject.put("card", "camera_direction_card")
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
            it.longPressFeedbackLight()
            nowCameraKitFragment?.switchCamera()
            clickWidgetPost("flip")
        }
        if (SpUtil.with().getBoolean(KEY_NEED_SHOW_RECORD_TIPS, true)) {
            tvRecordTips?.makeVisible()
        }

        // Bundle.getInt returns 0 for a missing key, so -1 survives only when there are no
        // arguments at all.
        fromWhere = arguments?.getInt("from_where") ?: fromWhere

        if (fromWhere == 2) {
            tvRecordTips?.visibility = View.GONE
        }

        cameraCapture = view.findViewById(R.id.camera_take_picture)
        // With a capped preview, the capture button gets a 5dp top margin.
        if (cameraLayoutIsFullScreen) {
            val lp = cameraCapture!!.layoutParams as ConstraintLayout.LayoutParams
            lp.setMargins(0, DensityUtil.dp2px(5f), 0, 0)
            cameraCapture?.layoutParams = lp
        }
        // Touches register after a 300 ms delay, recording is capped at 30 s plus 50 ms, the
        // minimum is 1 s, and in photo-only mode the button accepts taps only.
        cameraCapture?.setTouchDelay(300L)
        cameraCapture?.setRecordTime(30 * 1000L + 50)
        cameraCapture?.setMinRecordTime(1000L)
        cameraCapture?.setOnlyClick(isOnlyPhoto)
        cameraCapture?.setRecordButtonListener(object : RecordButton.RecordButtonListener {
            // Tap path: leaves short-video mode, clears all three flags, then takes a photo (HD
            // mode inverted for the call). The frame returns through onBeautyFrameCaptured.
            override fun onClick() {
                nowCameraKitFragment?.setRecordingShortVideo(false)
                isPictureFinish = false
                isVideoFinish = false
                isGoPublishPage = false
                cameraCapture?.notifyClickCapture()
                cameraCapture?.longPressFeedbackLight()
                nowCameraKitFragment?.onTakePicture(!CommonPreferences.hdMode.get())
                clickWidgetPost("filming")
            }

            // Long-press path: stops any recording, enters short-video mode, hides the other
            // buttons, turns off the record tip for good, and starts a new recording.
            override fun onLongClick() {
                isPictureFinish = false
                isVideoFinish = false
                isGoPublishPage = false
                nowCameraKitFragment?.stopRecordVideo()
                nowCameraKitFragment?.setRecordingShortVideo(true)
                showOrHideOtherButtons(false)
                tvRecordTips?.makeGone()
                SpUtil.with().put(KEY_NEED_SHOW_RECORD_TIPS, false)
                nowCameraKitFragment?.startRecordVideo(true)
                clickWidgetPost("filming")
            }

            // Stops the short recording, calls startRecordVideo again with its default argument,
            // then hides the capture button; it comes back through showOrHideOtherButtons(true).
            override fun onLongClickFinish(recordTime: Int) {
                nowCameraKitFragment?.stopShortRecordVideo()
                nowCameraKitFragment?.startRecordVideo()
                cameraCapture?.notifyRecordFinished()
                cameraCapture?.makeInVisible()
            }
        })

        sourceLoader = GallerySourceLoader(object
            : GallerySourceLoader.PhotoBarrier {
            // The default folder title depends on whether the gallery was opened in "today" mode.
            override fun getDefaultFolderName() = if (isGalleryToday) {
                resources.getString(com.rallenia.obteto.gallery.R.string.content_shoting_album_top_time)
            } else {
                resources.getString(com.rallenia.obteto.gallery.R.string.content_post_album_top_recently)
            }

            // All photos pass when allPhotoSwitch is on or the size is unknown. Otherwise the long
            // side divided by the short side must be under 2.4: 1080x2400 gives 2.22 and is kept,
            // 1080x2700 gives 2.5 and is dropped.
            override fun isValidData(info: PhotoInfo, width: Int, height: Int): Boolean {
                if (sourceLoader.allPhotoSwitch.get() == true) {
                    return true
                }
                if (width <= 0 || height <= 0) {
                    return true
                }
                return Math.max(width, height).toFloat() / Math.min(width, height) < 2.4f
            }
        })
        // Registering this fragment as callback makes onLoadDataFinished fill the gallery
        // thumbnail once prepareGalleryImage starts loading.
        sourceLoader.addCallback(this)
        prepareGalleryImage()

        // 统一从缓存中读取比例
        val ratio = CameraRatioCache.instance.ratio
        nowCameraKitFragment?.switchAspectRatio(ratio)
        cameraRatio?.setAspectRatio(ratio)
        cameraRatio?.setOnAspectRatioChangeListener { targetRatio ->
            CameraRatioCache.instance.saveRatio(targetRatio)
            nowCameraKitFragment?.switchAspectRatio(targetRatio)
        }
        modeSelectorView = view.findViewById(R.id.modeSelectorView)
        // The mode selector is hidden when the camera is photo-only or galleryInfo forbids cut
        // ratios; showOrHideOtherButtons checks the same condition.
        if (cameraOnlyPhoto || (galleryInfo != null && !galleryInfo!!.showCutRatio)) {
            modeSelectorView?.makeGone()
        } else {
            modeSelectorView?.makeVisible()
        }
        modeSelectorView?.setModeChangeListener(object : ModeSelectorView.ModeChangeListener {
            // Photo mode allows taps on the capture button, video mode sets it to video-only; each
            // change is tracked in edit mode.
            override fun onModeChanged(mode: ModeSelectorView.Mode) {
                when (mode) {
                    ModeSelectorView.Mode.PHOTO -> {
                        cameraCapture?.setOnlyClickVideo(false)
                        clickWidgetPost("photo_mode")
                    }
                    ModeSelectorView.Mode.VIDEO -> {
                        cameraCapture?.setOnlyClickVideo(true)
                        clickWidgetPost("video_mode")
                    }
                }
            }

            // Slide progress from the selector is passed to the capture button.
            override fun onSlideProgress(progress: Float) {
                updateSlideProgressUI(progress)
            }
        })

        // In edit mode the filming page exposure is tracked once per view creation.
        if(arguments?.getString("texture", "") == "isEdit"){
            LocalTrack.exposePage(LocalTrack.Builder().setPage("PageEditPostFilming").build())
        }
    }

    /**
     * Dispatches the captured result once the finish flags allow it. The photo is added to the
     * system gallery first, even if dispatch stops there.
     */
    private fun isGoPublishPage(isShortVideo: Boolean = false) {
        var imagePathString: String? = imagePath?.absolutePath
        imagePathString?.let {
            MediaSaver.notifyImageToGallery(requireContext(), it)
        }
        // Short video needs only a video path and drops the photo. Other captures need both flags
        // set and a non-empty image path.
        if (isShortVideo) {
            // 如果是短视频模式，只发布视频
            if (videoPath.isNullOrBlank()) return
            imagePathString = null
        } else {
            // 非短视频模式
            if (!(isVideoFinish && isPictureFinish && !TextUtils.isEmpty(imagePathString))) return
        }
        isGoPublishPage = true
        val takePictureOrVideoEvent = TakePictureOrVideoEvent(
            imagePathString,
            this@NowPublishCameraFragment.videoPath,
            imageOrientation,
            assetFilters?.get(1),
            beautyIsOpen(),
            "16:9",
            nowCameraKitFragment?.flashMode,
            nowCameraKitFragment?.currentFacing
        )
        // Any "texture" value except an empty string takes this branch. Without arguments the
        // expression is null, which also takes it.
        if (arguments?.getString("texture", "") != "") {
            if (imagePathString != null) {
                // A photo goes back to the caller as a single indexed path, then the kit activity
                // is asked to close and this activity finishes.
                val galleryResultEvent = GalleryResultEvent(listOf(0 to imagePathString))
                EventBus.getDefault().post(galleryResultEvent)
                EventBus.getDefault().post(CloseKitActivityEvent())
                activity?.finish()
            } else {
                videoPath?.apply {
                    // A video is trimmed through the media ability service into
                    // videoTrimTemp/videoTrimTemp.mp4 under the external cache dir; the folder is
                    // created if it is missing. The "CutVideoSuccess" event then closes the
                    // screen.
                    val videoTrimTempFilePath = "${context?.externalCacheDir?.absolutePath}/videoTrimTemp"
                    val videoTrimTempFile = File(videoTrimTempFilePath)
                    if(!videoTrimTempFile.exists()){
                        videoTrimTempFile.mkdir()
                    }
                    val videoTrimTempPath = "$videoTrimTempFilePath/videoTrimTemp.mp4"
                    if (!takePictureOrVideoEvent.videoPath.isNullOrBlank()) {
                        val mediasa = zap.of("MediaAbilityService") as IMediaAbilityService?
                        mediasa?.apply {
                            val bundle = Bundle().apply {
                                putString("key_video_input_path", takePictureOrVideoEvent.videoPath)
                                putString("key_video_output_path",videoTrimTempPath)
                            }
                            startActivity("video_trim", bundle)
                        }
                    }
                }
            }
        } else {
            // With no "texture" argument, the result goes to the edit page.
            openPublishPage(takePictureOrVideoEvent)
        }
    }

    /**
     * Records that the photo is saved, then runs the action only if the video is done and nothing
     * has been published yet.
     */
    private fun isPictureFinish(action: () -> Unit) {
        isPictureFinish = true
        if (isVideoFinish && !isGoPublishPage) {
            action.invoke()
        }
    }

    /**
     * Stores the video path. Short video runs the action at once, while a normal capture waits for
     * the photo flag; both wait only while the publish guard is clear.
     */
    private fun isVideoFinish(isShortVideo: Boolean, videoPath: String, action: () -> Unit) {
        isVideoFinish = true
        this@NowPublishCameraFragment.videoPath = videoPath
        if (isShortVideo) {
            if (isVideoFinish && !isGoPublishPage) {
                action.invoke()
            }
        } else {
            if (isPictureFinish && !isGoPublishPage) {
                action.invoke()
            }
        }
    }

    /**
     * Sends a clickDialog tracking event with the given card and action through the
     * "StaticService" route.
     */
    private fun localTrack(card: String, actId: String) {
        ZapTicket("StaticService")
            .withAction("track")
            .withServiceParams(JSONObject().apply {
                put("event", "clickDialog")
                put("params", JSONObject().apply {
                    put("card", card)
                    put("action_id", actId)
                })
            })
            .ship()
    }

    private fun openPublishPage(takePictureOrVideoEvent: TakePictureOrVideoEvent) {
        // The new photo is placed in front of the passed paths when it is not blank: passed [a, b]
        // and captured c give [c, a, b].
        val imagePaths = ArrayList<String>()
        imagePaths.addAll(imagePathList)
        takePictureOrVideoEvent.imagePath?.apply {
            if (this.isNotBlank()) imagePaths.add(0, this)
        }
        activity?.apply {
            val mediasa = zap.of("MediaAbilityService") as IMediaAbilityService?
            mediasa?.apply {
                val bundle = Bundle().apply {
                    // from_where is forwarded as 2 only when the argument is 2; any other value
                    // becomes 0.
                    putInt("from_where", if (arguments?.getInt("from_where") == 2) 2 else 0)
                    putString("from_type", fromType)
                    putString("image_edit_title_text", titleText)
                    putString("beauty_status", if (beautyCamera?.isSelected == true) "on" else "off")
                    putFloat("cut_ratio", ratio)
                    putStringArrayList("image_path_key_list", imagePaths)
                }
                startActivity("edit_public_picture", bundle)
            }
            // Posted as a sticky event after the edit page is started, so a subscriber that
            // registers later still receives it. Nothing happens without an attached activity.
            EventBus.getDefault().postSticky(takePictureOrVideoEvent)
        }
    }

    private fun prepareGalleryImage() {
        // With storage permission the loader starts with argument 0; without it the gallery button
        // shows the default icon.
        if (RequestPermissionUtil.checkStorage(requireContext())) {
            activity?.let {
                sourceLoader.init(it, 0)
            }
        } else {
            initAlbumEntry(null)
        }
    }

    // 重置滑动相关的UI
    private fun resetSlideUI() {
        LogUtils.d(TAG, "Slide canceled, reset UI")
    }

    /**
     * 显示加载框
     */
    private fun showLoadingDialog() {
        // Closes any previous dialog first, so at most one is shown; it cannot be cancelled by the
        // user.
        hideLoadingDialog()
        processingDialog = LoadingDialogFragment()
            .also {
                it.isCancelable = false
            }
        processingDialog?.show(activity?.supportFragmentManager)
    }

    private fun showOrHideOtherButtons(actionsBoolean: Boolean) {
        // true fades the main controls in over 200 ms and restores the thumbnail; the ratio and
        // beauty buttons fade out and are gone in both cases.
        if (actionsBoolean) {
            cameraClose?.animate()?.alpha(1f)?.setDuration(ANIMATION_DURATION)
                ?.withStartAction { cameraClose?.makeVisible() }?.start()
            cameraFlash?.animate()?.alpha(1f)?.setDuration(ANIMATION_DURATION)
                ?.withStartAction { cameraFlash?.makeVisible() }?.start()
            cameraRatio?.animate()?.alpha(0f)?.setDuration(ANIMATION_DURATION)
                ?.withEndAction { cameraRatio?.makeGone() }?.start()
            cameraSwitch?.animate()?.alpha(1f)?.setDuration(ANIMATION_DURATION)
                ?.withStartAction { cameraSwitch?.makeVisible() }?.start()
            beautyCamera?.animate()?.alpha(0f)?.setDuration(ANIMATION_DURATION)
                ?.withEndAction { beautyCamera?.makeGone() }?.start()
            ivNowCameraGallery?.animate()?.alpha(1f)?.setDuration(ANIMATION_DURATION)
                ?.withStartAction { ivNowCameraGallery?.makeVisible() }?.start()
            cameraCapture?.animate()?.alpha(1f)?.setDuration(ANIMATION_DURATION)
                ?.withStartAction { cameraCapture?.makeVisible() }?.start()
            modeSelectorView?.animate()?.alpha(1f)?.setDuration(ANIMATION_DURATION)
                ?.withStartAction {
                    // The mode selector is checked again when the fade starts, so a hidden
                    // selector stays hidden.
                    if (cameraOnlyPhoto || (galleryInfo != null && !galleryInfo!!.showCutRatio)) {
                        modeSelectorView?.makeGone()
                    } else {
                        modeSelectorView?.makeVisible()
                    }
                }?.start()
            initAlbumEntry(galleryImagePath)
        } else {
            // false fades controls to INVISIBLE, which keeps their layout space; the ratio, beauty
            // and mode buttons become GONE. The capture button is left as it is.
            cameraClose?.animate()?.alpha(0f)?.setDuration(ANIMATION_DURATION)
                ?.withEndAction { cameraClose?.makeInVisible() }?.start()
            cameraFlash?.animate()?.alpha(0f)?.setDuration(ANIMATION_DURATION)
                ?.withEndAction { cameraFlash?.makeInVisible() }?.start()
            cameraSwitch?.animate()?.alpha(0f)?.setDuration(ANIMATION_DURATION)
                ?.withEndAction { cameraSwitch?.makeInVisible() }?.start()
            cameraRatio?.animate()?.alpha(0f)?.setDuration(ANIMATION_DURATION)
                ?.withEndAction { cameraRatio?.makeGone() }?.start()
            beautyCamera?.animate()?.alpha(0f)?.setDuration(ANIMATION_DURATION)
                ?.withEndAction { beautyCamera?.makeGone() }?.start()
            ivNowCameraGallery?.animate()?.alpha(0f)?.setDuration(ANIMATION_DURATION)
                ?.withEndAction { ivNowCameraGallery?.makeInVisible() }?.start()

            // 隐藏模式选择器
            modeSelectorView?.animate()?.alpha(0f)?.setDuration(ANIMATION_DURATION)
                ?.withEndAction {
                    modeSelectorView?.makeGone()
                }?.start()

            // 相册默认边框
            ivNowCameraGallery?.let {
                // The gallery button keeps a 2dp border while hidden.
                it.setStrokeWidth(DensityUtil.dp2px(2f).toFloat())
            }
        }
    }

    // 切换到拍照模式
    private fun switchToPhotoMode() {
        LogUtils.d(TAG, "Switched to photo mode")
        cameraCapture?.setOnlyClickVideo(false)
    }

    // 切换到视频模式
    private fun switchToVideoMode() {
        LogUtils.d(TAG, "Switched to video mode")
        cameraCapture?.setOnlyClickVideo(true)
    }

    // 更新滑动进度UI
    private fun updateSlideProgressUI(progress: Float) {
        LogUtils.d(TAG, "Slide progress: $progress")
        // Forwards selector slide progress to the capture button so it can draw the swipe.
        cameraCapture?.setSlideProgress(progress)
    }

    override fun onBeautyFrameCaptured(
        originalFrame: Bitmap,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {
        Logger.w(TAG, "Get the beauty frame")
        // Ignores frames after the activity is destroyed; saving runs on the IO dispatcher.
        if (isDestroy(activity)) return
        mainScope.launch(ThreadUtils.IO) {
            imageOrientation = deviceOrientation
            if (!originalFrame.isRecycled) {
                // The fixed temp file is deleted before each save, so only the newest photo is on
                // disk.
                imagePath = File(Const.getTempPictureAndLivePath()).apply { delete() }
                imagePath?.apply {
                    var rotateBitmap: Bitmap? = null
                    // Rotates for 90, 180 or 270 degrees; any other orientation saves the frame as
                    // captured. Quality passed to saveBitmap is 95.
                    when (deviceOrientation) {
                        90 -> {
                            rotateBitmap = rotateBitmap(originalFrame, 90f)
                        }

                        180 -> {
                            rotateBitmap = rotateBitmap(originalFrame, 180f)
                        }

                        270 -> {
                            rotateBitmap = rotateBitmap(originalFrame, 270f)
                        }
                    }
                    if (null != rotateBitmap) {
                        FileUtils.saveBitmap(this, rotateBitmap, 95)
                    } else {
                        FileUtils.saveBitmap(this, originalFrame, 95)
                    }
                }
            }
            // Runs even when the bitmap was already recycled. It executes on the IO thread, which
            // is why the finish flags are volatile.
            isPictureFinish {
                isGoPublishPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers for events before reading arguments, so events can arrive before the view
        // exists.
        eventBusImpl.register()
        // Transparent status bar with dark text, and the navigation bar hidden.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)  // 隐藏导航栏
            .statusBarDarkFont(true)
            .init()

        arguments?.let {
            isGalleryToday = it.getBoolean("isGalleryToday")
            fromType = it.getString("from_type", FromType.NONE.value)
            titleText = it.getString("image_edit_title_text")
            isOnlyPhoto = it.getBoolean("onlyPhoto")
            isAddPhoto = it.getBoolean("addPhoto")
            needShowLiveDialog = it.getBoolean("needShowLiveDialog")
            cameraOnlyPhoto = it.getBoolean("cameraOnlyPhoto")
            // Missing keys fall back to a 3/4 cut ratio, an empty path list, the gallery entrance
            // shown, and GalleryInfo(false).
            ratio = it.getFloat("ratio", 3 / 4f)
            imagePathList = it.getStringArrayList("image_path_key_list") ?: ArrayList()
            displayPictureEntrance = it.getBoolean("displayPictureEntrance", true)
            galleryInfo = (it["galleryInfo"] as GalleryInfo?) ?: GalleryInfo(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.main_fragment_now_publish_camera, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels the scope first, then destroys the loader only if initView created it, then
        // unregisters from EventBus.
        mainScope.cancel()
        if (activity != null && ::sourceLoader.isInitialized) {
            sourceLoader.destroy(activity!!)
        }
        eventBusImpl.unRegister()
    }

    override fun onEffectFrameCaptured(
        effectFrame: Bitmap,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {
        // 获得有效帧
        Logger.w(TAG, "get valid frame")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes hide and show changes to the child camera fragment.
        nowCameraKitFragment?.onHiddenChanged(hidden)
    }

    override fun onLoadDataFinished() {
        // Once the album loads, the gallery button shows its first image, unless the entrance is
        // disabled.
        if (displayPictureEntrance) {
            getGalleryAlbumEntry()
        }
    }

    override fun onLoadDataStarted() {
    }

    override fun onOriginalFrameCaptured(
        originalFrame: Bitmap?,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {
        // 获得原始帧数据
        Logger.w(TAG, "get the original frame")
    }

    override fun onPreloadFinished() {
    }

    override fun onResume() {
        super.onResume()
        // Applies the cached ratio again, which may have changed elsewhere, and shows the
        // controls, which a recording may have hidden.
        val aspectRatio = CameraRatioCache.instance.ratio
        nowCameraKitFragment?.switchAspectRatio(aspectRatio)
        showOrHideOtherButtons(true)
    }

    override fun onVideoRecordError() {
        Logger.w(TAG, "Video recording error")
        // Closes the loading dialog and restores the controls so the user can try again.
        hideLoadingDialog()
        showOrHideOtherButtons(true)
    }

    override fun onVideoRecordFinish(isShortVideo: Boolean, videoPath: String) {
        val mediaTotalTime = MediaSaver.getVideoTotalTime(videoPath)
        // Short videos under 1100 ms are deleted and handled as errors with a toast. For example,
        // 900 ms is dropped and 1500 ms is kept; non-short videos are never checked.
        if (isShortVideo && mediaTotalTime < 1100) {
            File(videoPath).delete()
            onVideoRecordError()
            ToastUtils.showVideoShotToast(requireContext())
        } else {
            Logger.w(TAG, "Video recording completed")
            isVideoFinish(isShortVideo, videoPath) {
                isGoPublishPage(isShortVideo)
            }
        }
    }

    override fun onVideoRecordStart() {
        Logger.w(TAG, "Video recording starts")
    }

    override fun onVideoRecordUpdate(time: Long) {
        // 视频录制过程中更新
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child is looked up by tag before initView, which calls into it during setup; the
        // cast requires that child to be present.
        nowCameraKitFragment = childFragmentManager.findFragmentByTag("NowCameraKitFragment") as NowCameraKitFragment
        initView(view)
    }

    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        // Returns a new bitmap rotated by the given degrees with filtering on; the source bitmap
        // is not changed.
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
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
            // Restores the controls when another screen sends the user back to the camera.
            showOrHideOtherButtons(true)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: XBaseEvent) {
            val tag = "PostPublishFragment"
            // 短视频选择好了，剪切完成的通知
            when (event.name) {
                "CutVideoSuccess" -> {
                    // 剪切完事 页面直接finish
                    activity?.finish()

                    event.body?.let { body ->
                        try {
                            val eventArgs = JSONObject(body.toString())
                            val outputPath = Uri.parse(eventArgs.getString("outputPath"))
                            val coverPathRaw = eventArgs.optString("coverPath", "")
                        } catch (e: Exception) {
                            LogUtils.e(tag, "onEvent: CutVideoSuccess  error: ${e.message}")
                        }
                    }

                }
            }
        }
    }
}
