/*
 * Runs the shared camera screen that concrete shooting modes extend, and forwards each fragment
 * lifecycle call to an ICameraKitProxy. The proxy is built by init(oldMode) through the subclass's
 * instanceCameraProxy, which may reuse the previous mode's camera kit. onViewCreated binds the
 * on-screen controls in initView, and their click and touch handlers in the companion object log a
 * statistic before acting on the proxy or the views. onResume asks for camera and storage
 * permission and hands resumeCameraKit over as the callback. The printer sound, the front-torch
 * splash before a capture and the EventBus subscriber that re-enables the shutter are kept as
 * fragment state.
 */
package com.rallenia.obteto.camera.mode

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.rallenia.obteto.camera.R
import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.camera.core.util.CameraUtils
import com.rallenia.obteto.camera.preview.arch.producer.Detector
import com.rallenia.obteto.camera.widget.FlashButton
import com.rallenia.obteto.camera.widget.PhotoPrintView
import com.rallenia.obteto.camera.widget.SplashScreenView
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.event.AddCameraShortcutEvent
import com.rallenia.obteto.common.event.BackToCameraEvent
import com.rallenia.obteto.common.service.AudioPlayObserver
import com.rallenia.obteto.common.service.AudioService
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.SafeClickListener
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.longPressFeedbackLight
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.statistic.StatisticUtils
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Subclasses supply the proxy through instanceCameraProxy, and init must run before onCreate,
 * because every lifecycle forward uses cameraProxy?. and does nothing while it is still null.
 */
abstract class BaseMode : BaseFragment() {

    companion object {
        const val DROP_DOWN_DURATION = 200L
        const val PRINT_PICTURE_ANIMATION_DELAY = 0L
        /**
         * Milliseconds that tryToCapture waits after brightening and showing the splash screen
         * before it triggers the picture.
         */
        private const val SPLASH_SCREEN_DELAY_TIME = 600L
        const val PRINT_DURATION = 400L

        const val TAG = "BaseMode"
        /**
         * type() returns one of these strings, and init compares them to decide whether the old
         * camera kit can be reused.
         */
        const val TYPE_SINGLE_CAMERA = "single_camera"
        const val TYPE_DUAL_CAMERA = "dual_camera"
        /**
         * The same asset URI is played whether the observer is new (playPrinterSoundThen) or
         * already exists (addAudioObserver).
         */
        const val AUDIO_FILE = "file:///android_asset/print_effect.mp3"

        private fun invokeAfterSound(function: () -> Unit) {
            function()
        }

        /**
         * Used only when the observer has just connected to its service: the caller's next step
         * runs from onReadyCallback, so it waits until the sound is ready.
         */
        private fun playPrinterSoundThen(function: () -> Unit, service: AudioService) {
            service.play(AUDIO_FILE, onReadyCallback = {
                invokeAfterSound(function)
            })
        }

        /**
         * Default fail handler for actionWithPermissionGranted, so the never-ask-again flag is
         * dropped when no handler is given.
         */
        private fun ignoreFailure(should: Boolean) {

        }

        private fun doNothing() {

        }

        private fun invokeDoNextAction(doNext: () -> Unit) {
            doNext.invoke()
        }

        private fun invokePrepareComplete(prepare: () -> Unit) {
            prepare.invoke()
        }

        private fun triggerTakePicture(mode: BaseMode) {
            mode.onTakePicture()
        }

        /**
         * Passed as the callback of the permission request in onResume, so the page-exposure event
         * and the camera resume both depend on that callback firing.
         */
        private fun resumeCameraKit(mode: BaseMode) {
            mode.doExposeStatistics()
            mode.cameraProxy?.onResume()
        }

        /**
         * Logs the click first and then applies the new flash mode string to the proxy, which does
         * nothing if no proxy exists.
         */
        private fun onFlashModeChanged(mode: BaseMode, flashMode: String) {
            StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                //页面名称
                put("page", "PageTakePhoto")
                //卡片名称
                put("card", "flashlight_card")
            })
            mode.cameraProxy?.setFlashMode(flashMode)
        }

        /**
         * Returns early without a flash button. Otherwise it feeds the opened camera's facing and
         * supported modes to the button, then shows the kit's current flash mode. tryToCapture
         * later reads the facing and mode set here.
         */
        private fun updateFlashButton(mode: BaseMode, cameraInfo: BaseCamera.CameraInfo?) {
            if (mode.cameraFlash == null) {
                return
            }
            mode.cameraFlash?.setSupportedFlashModes(cameraInfo?.facing, cameraInfo?.supportedFlashModes)
            mode.cameraFlash?.flashMode = mode.cameraProxy?.getCameraKit()?.flashMode()
        }

        /**
         * 根据屏幕高宽比返回对应的结果
         */
        inline fun <T> adjustScreen(
            r16_9: () -> T,
            r2960_1440: () -> T,
            r3200_1440: () -> T
        ): T {
            // Real height over width, checked in order. 1920x1080 gives 1.78 and picks r16_9,
            // 2960x1440 gives 2.06 and picks r2960_1440, and 2340x1080 gives 2.17, which is above
            // 2.11 and picks r3200_1440.
            val ratio = ScreenUtils.getRealScreenHeight(BaseContext.getContext())
                .toFloat() / ScreenUtils.getScreenWidth(BaseContext.getContext())
            return when {
                ratio <= 16f / 9f -> {
                    Logger.d("FastMode", "fragment_fast_mode_16_9 ")
                    r16_9.invoke()
                }
                ratio <= 2.11f -> {
                    Logger.d("FastMode", "fragment_fast_mode_2960_1440 ")
                    r2960_1440.invoke()
                }
                else -> {
                    Logger.d("FastMode", "fragment_fast_mode_3200_1440 ")
                    r3200_1440.invoke()
                }
            }
        }

        /**
         * Flips the beauty button and copies its state into currentBeautyMode, so initView
         * restores it the next time the view is created. It then shows a toast, switches beauty on
         * the proxy and logs the localized on or off label.
         */
        private fun onBeautyClicked(mode: BaseMode, view: View) {
            mode.cameraBeauty?.let {
                it.isSelected = !it.isSelected
                mode.currentBeautyMode = it.isSelected
                AppCompatToast.instance.showMsg(
                    mode.requireContext(), if (it.isSelected)
                        R.string.content_shoting_camera_toast_beautyon
                    else
                        R.string.content_shoting_camera_toast_beautyoff, 0)
                mode.openOrCloseBeautyFace(it.isSelected)
                //统计代码
                StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                    //页面名称
                    put("page", "PageTakePhoto")
                    //卡片名称
                    put("card", "beauty_card")
                    //美型开关状态
                    put(
                        "beauty_status", JSONArray().apply {
                            put(
                                if (it.isSelected) mode.getString(R.string.content_shoting_newuser_center_enable)
                                else mode.getString(R.string.base_mode_close)
                            )
                        }
                    )
                })
            }
        }

        private fun onShortcutClicked(view: View) {
            EventBus.getDefault().post(AddCameraShortcutEvent())
            StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                //页面名称
                put("page", "PageTakePhoto")
                //卡片名称
                put("card", "shortcut_card")
            })
        }

        private fun onImportClicked(mode: BaseMode, view: View) {
            StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                //页面名称
                put("page", "PageTakePhoto")
                //卡片名称
                put("card", "import_card")
            })
            // Force-hides the more menu before leaving for the gallery-pick screen.
            mode.showOrHideMoreMenu(true)
            /* 跳转到导入图片页面  */
            (zap.of("MediaAbilityService") as IMediaAbilityService?)?.startActivity("today_gallery_pick", Bundle())
        }

        private fun onSwitchCameraClicked(mode: BaseMode, view: View) {
            StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                //页面名称
                put("page", "PageTakePhoto")
                //卡片名称
                put("card", "camera_direction_card")
            })
            // Gives light haptic feedback, switches the camera and then force-hides the more menu.
            view.longPressFeedbackLight()
            mode.cameraProxy?.switchCamera()
            mode.showOrHideMoreMenu(true)
        }

        private fun onCloseClicked(mode: BaseMode, view: View) {
            StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                //页面名称
                put("page", "PageTakePhoto")
                //卡片名称
                put("card", "back_card")
            })
            mode.requireActivity().finish()
        }

        /**
         * Every touch first hides the more menu. On ACTION_DOWN it halves the visible rect's
         * bottom with shr 1 and claims the gesture only if the point lands above that line.
         * Example: a visible rect from 0 to 600 becomes 0 to 300, so a touch at y=450 returns
         * false. After a claimed DOWN, later events go to the view's own onTouchEvent.
         */
        private fun onPrinterTouched(mode: BaseMode, view: View, event: MotionEvent): Boolean {
            mode.showOrHideMoreMenu(true)
            return if (event.action == MotionEvent.ACTION_DOWN) {
                view.getLocalVisibleRect(mode.photoPrinterViewLocation)
                mode.photoPrinterViewLocation.bottom = mode.photoPrinterViewLocation.bottom shr 1
                mode.photoPrinterViewLocation.contains(event.x.toInt(), event.y.toInt())
            } else {
                view.onTouchEvent(event)
            }
        }

        /**
         * Toggles between 1:1 (selected) and 4:3 (not selected), and the logged photo_size follows
         * the same selection.
         */
        private fun onAspectClicked(mode: BaseMode, view: View) {
            mode.cameraAspect?.let {
                it.isSelected = !it.isSelected
                if (it.isSelected)
                    mode.cameraProxy?.switchAspectRatio(BaseCamera.AspectRatioGroup.ratio1to1)
                else
                    mode.cameraProxy?.switchAspectRatio(BaseCamera.AspectRatioGroup.ratio4to3)
                StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                    //页面名称
                    put("page", "PageTakePhoto")
                    //卡片名称
                    put("card", "size_card")
                    //照片尺寸
                    put("photo_size", JSONArray().apply {
                        if (it.isSelected)
                            this.put("1:1")
                        else
                            this.put("4:3")
                    })
                })
            }
        }

        /**
         * Visibility is read before the menu is hidden, so the touch is consumed only when it
         * closed an open menu. Otherwise it returns false and the touch goes on.
         */
        private fun onMoreMenuTouched(mode: BaseMode, view: View, event: MotionEvent): Boolean {
            val visible = !(mode.cameraMoreRoot == null) && mode.cameraMoreRoot?.visibility == View.VISIBLE
            mode.showOrHideMoreMenu(true)
            return visible
        }
    }

    var cameraCapture: ProgressCaptureView? = null
    private var cameraClose: AppCompatImageView? = null
    private var cameraFlash: FlashButton? = null
    /**
     * Assigned only in init, and every lifecycle forward goes through ?., so a null proxy makes
     * them no-ops.
     */
    var cameraProxy: ICameraKitProxy? = null
    private var cameraSwitch: AppCompatImageView? = null
    private var cameraMoreRoot: View? = null
    private var cameraBeauty: AppCompatImageView? = null
    private var cameraAspect: AppCompatImageView? = null
    private var cameraShortcut: AppCompatImageView? = null
    /**
     * Created lazily by the first addAudioObserver call and then reused for later sounds.
     */
    private var audioPlayObserver: AudioPlayObserver? = null
    var photoPrinterView: PhotoPrintView? = null
    var splashScreen: SplashScreenView? = null
    /**
     * Scratch rect that onPrinterTouched overwrites on each ACTION_DOWN.
     */
    private val photoPrinterViewLocation = Rect()

    /**
     * Set in onViewCreated, and backToCamera checks it to act only once the view exists.
     */
    private var contentView: View? = null

    /**
     * Registered in onCreate and unregistered in onDestroy, so events reach it only between those
     * two calls.
     */
    private val eventBusImpl = EventBusImpl()

    /** 美型状态 */
    private var currentBeautyMode = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBusImpl.register()
        cameraProxy?.onCreate(savedInstanceState)
    }

    private fun doExposeStatistics() {
        // Reads the previous page from the activity's "from" extra, or an empty string when it is
        // absent.
        val fromPage = requireActivity().intent.extras?.getString("from") ?: ""
        StatisticUtils.onEventStatistic("exposePage", JSONObject().apply {
            // 埋点 - 上一个页面，来源用户
            put("page", "PageTakePhoto")
            put("previous_page", fromPage)
        })
    }

    override fun onResume() {
        super.onResume()
        RequestPermissionUtil.requestPermission(requireActivity(),
            RequestPermissionUtil.CAMERA_STORAGE_PERMISSIONS,
            { resumeCameraKit(this) })
    }

    /**
     * Granted only if no permission is denied, so an empty array calls success. neverAskAgain
     * turns true when any denied permission has no rationale to show, which Android also reports
     * for a permission never asked. Example: camera granted and storage denied with a rationale
     * gives fail(false).
     */
    fun actionWithPermissionGranted(
        permissions: Array<String>,
        success: () -> Unit = { doNothing() },
        fail: (Boolean) -> Unit = { should -> ignoreFailure(should) }
    ) {
        var granted = true
        var neverAskAgain = false
        val map = HashMap<String, Boolean>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) ==
                PackageManager.PERMISSION_DENIED
            ) {
                map[permission] = false
                granted = false
                if (!shouldShowRequestPermissionRationale(permission)) {
                    neverAskAgain = true
                }
            }
        }
        if (granted) success() else fail(neverAskAgain)
    }

    override fun onPause() {
        super.onPause()
        cameraProxy?.onPause()
    }

    override fun onStart() {
        super.onStart()
        cameraProxy?.onStart()
    }

    override fun onStop() {
        super.onStop()
        cameraProxy?.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraProxy?.onSaveInstanceState(outState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        cameraProxy?.onHiddenChanged(hidden)
    }

    /**
     * Unregisters from EventBus, destroys the proxy, then cancels any running animation on the
     * printer view.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBusImpl.unRegister()
        cameraProxy?.onDestroy()
        photoPrinterView?.animation?.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        cameraProxy?.onDetach()
    }

    /**
     * Does nothing until addAudioObserver has created the observer.
     */
    fun pauseOrResumePrinterSound(pause: Boolean) {
        if (pause) {
            audioPlayObserver?.pause()
        } else {
            audioPlayObserver?.resume()
        }
    }

    fun stopPrinterSound() {
        audioPlayObserver?.stopNow()
    }

    /**
     * If the observer exists, it plays the sound and runs doNextAction when ready. If
     * audioPlayObserver is null, the elvis branch builds a new observer, stores it and adds it to
     * this fragment's lifecycle, and its service-connected callback plays the sound and then
     * continues.
     */
    fun addAudioObserver(doNextAction: () -> Unit) {
        audioPlayObserver?.play(AUDIO_FILE,
            onReadyCallback = { invokeDoNextAction(doNextAction) })
            ?: AudioPlayObserver(requireActivity(), onServiceConnectedCallback = { service ->
                playPrinterSoundThen(doNextAction, service)
            }).apply {
                audioPlayObserver = this
                lifecycle.addObserver(this)
            }
    }

    fun playPrinterSound(prepareComplete: () -> Unit) {
        addAudioObserver { invokePrepareComplete(prepareComplete) }
    }

    /**
     * Returns false when there is no activity or it is finishing. A front camera in torch mode has
     * no real flash, so the screen is brightened to full and the splash is shown, and the picture
     * is taken SPLASH_SCREEN_DELAY_TIME later. The method returns true at once, even though the
     * shot is delayed.
     */
    fun tryToCapture(): Boolean {
        return when {
            activity != null
                    && activity?.isFinishing != true -> {
                when {
                    ("FRONT_FACING" == cameraFlash?.facing
                            && "torch" == cameraFlash?.flashMode) -> {
                        splashScreen?.brighten(requireActivity(), 1f)
                        splashScreen?.show()
                        splashScreen?.postDelayed({
                            triggerTakePicture(this)
                        }, SPLASH_SCREEN_DELAY_TIME)
                        true
                    }
                    else -> {
                        onTakePicture()
                        true
                    }
                }
            }
            else -> false
        }
    }

    fun init(oldMode: BaseMode?) {
        // The old camera kit is reused only when the old mode has the same type() and a
        // SimpleCameraKitImpl proxy. For example, going from single_camera to dual_camera passes
        // null, and the subclass then creates a new kit.
        val baseCameraKit = if (oldMode != null && oldMode.type() == type() && oldMode.cameraProxy is SimpleCameraKitImpl) {
            (oldMode.cameraProxy as SimpleCameraKitImpl).baseCameraKit
        } else {
            null
        }
        cameraProxy = instanceCameraProxy(baseCameraKit)
    }

    abstract fun instanceCameraProxy(cameraKit: BaseCameraKit?): ICameraKitProxy

    open fun onTakePicture() {}

    /**
     * Frame and video callbacks do nothing here, and subclasses override the ones they handle.
     */
    open fun onBeautyFrameCaptured(
        originalFrame: Bitmap,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {
    }

    open fun onEffectFrameCaptured(
        originalFrame: Bitmap,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {
    }

    open fun onOriginalFrameCaptured(
        bitmap: Bitmap?,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {
    }

    open fun onBeautyVideoFinish(videoFile: String?) {
    }

    open fun onBeautyVideoError() {

    }

    /**
     * Posts to the UI thread so it can be called from a camera thread, and the flash button is
     * only touched on the main thread.
     */
    fun onCameraPreviewStart(openedCameraInfo: BaseCamera.CameraInfo?) {
        requireActivity().runOnUiThread {
            updateFlashButton(this@BaseMode, openedCameraInfo)
        }
    }

    fun onFocusLayoutClicked() {


    }

    /**
     * Visible always becomes gone. Hidden becomes visible only when forceHide is false, so
     * forceHide=true can only close the menu.
     */
    fun showOrHideMoreMenu(forceHide: Boolean = false) {
        cameraMoreRoot?.let {
            if (it.visibility == View.VISIBLE || forceHide) it.makeGone() else it.makeVisible()
        }
    }

    fun beautyIsOpen(): Boolean {
        return cameraBeauty?.isSelected == true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.contentView = view
        // Asks again without a callback, while onResume's request is the one that resumes the
        // camera.
        RequestPermissionUtil.requestPermission(requireActivity(), RequestPermissionUtil.CAMERA_STORAGE_PERMISSIONS)
        // The proxy receives the parent fragment's view, not this fragment's view.
        cameraProxy?.onViewCreated(view = parentFragment?.view, savedInstanceState = savedInstanceState)
        initView(view)
    }

    open fun getPositionRect(): Rect {
        // Top inset of 7.3% of the screen height, for example 2400 px gives 175.
        return Rect(0, (ScreenUtils.getScreenHeight(requireContext()) * 0.073).toInt(), 0, 0)
    }

    /** 美颜入口 */
    fun openOrCloseBeautyFace(isOpen: Boolean) {
        cameraProxy?.enableBeauty(isOpen)
    }

    /**
     * Each lookup is nullable, so a layout without a control skips it. The import button lookup
     * has no null check, so every layout used must contain btn_import_images.
     */
    private fun initView(view: View) {
        cameraClose = view.findViewById<AppCompatImageView?>(R.id.camera_close).also {
            if (it != null)
                it.setOnClickListener(SafeClickListener {
                    onCloseClicked(this@BaseMode, it)
                })
        }
        view.findViewById<AppCompatImageView?>(R.id.btn_camera_aspect).apply {
            cameraAspect = this@apply
            this?.isSelected = cameraProxy?.getAspectRatio() == BaseCamera.AspectRatioGroup.ratio1to1
        }.also {
            if (it != null) {
                it.setOnSafeClickListener {
                    onAspectClicked(this@BaseMode, it)
                }
            }
        }
        // A tap on the root closes an open more menu and consumes that tap.
        view.setOnTouchListener { view, motionEvent ->
            onMoreMenuTouched(this@BaseMode, view, motionEvent)
        }
        cameraMoreRoot = view.findViewById(R.id.cl_camera_more_root)
        cameraFlash = view.findViewById<FlashButton?>(R.id.btn_camera_flash).also {
            if (it != null)
                it.setOnFlashModeChangeListener { flashMode ->
                    onFlashModeChanged(this@BaseMode, flashMode)
                }
        }
        splashScreen = view.findViewById(R.id.splashScreen)
        //打开sdk默认美型开关
        cameraBeauty = view.findViewById<AppCompatImageView?>(R.id.camera_more).also {
            //隐藏美型入口
            it?.visibility = View.GONE
        }
        //当前美型的状态
        val beautyIsOpen = currentBeautyMode
        cameraBeauty?.isSelected = beautyIsOpen
        openOrCloseBeautyFace(beautyIsOpen)
        cameraBeauty?.setOnSafeClickListener {
            onBeautyClicked(this@BaseMode, it)
        }
        //添加快捷方式
        cameraShortcut = view.findViewById<AppCompatImageView?>(R.id.btn_camera_shortcut).also {
            it?.setOnSafeClickListener {
                onShortcutClicked(it)
            }
        }
        view.findViewById<View>(R.id.btn_import_images).setOnSafeClickListener {
            onImportClicked(this@BaseMode, it)
        }
        cameraSwitch = view.findViewById<AppCompatImageView?>(R.id.camera_switch).also {
            // Enabled only when the device reports more than one camera.
            it?.isEnabled = CameraUtils.hasMultipleCameras(context)
        }.also {
            if (it != null)
                it.setOnClickListener(SafeClickListener {
                    onSwitchCameraClicked(this@BaseMode, it)
                })
        }
        cameraCapture = view.findViewById(R.id.camera_take_picture)
        photoPrinterView = view.findViewById<PhotoPrintView?>(R.id.photo_print).also {
            if (it != null)
                it.setOnTouchListener { touchedView, event ->
                    onPrinterTouched(this@BaseMode, touchedView, event)
                }
        }
    }

    /**
     * Default single_camera, and init compares this value to decide whether the camera kit can be
     * reused.
     */
    open fun type(): String {
        return TYPE_SINGLE_CAMERA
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
         * Delivered on the main thread and re-enables the shutter only after the view has been
         * created.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun backToCamera(event: BackToCameraEvent) {
            if (contentView != null) {
                cameraCapture?.isEnabled = true
            }
        }
    }

}
