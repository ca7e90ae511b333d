/*
 * Builds the camera screen's control layer: it picks a layout by screen aspect ratio, wires the
 * shutter, flash, beauty, aspect, camera-switch, filter and gallery buttons, and forwards camera
 * actions to a CameraKitFragment supplied through setCameraKit. A capture runs from the shutter
 * (or a volume key) through tryToCapture to OnCameraUiListener.onTakePicture, and the host then
 * calls onPictureTakenSuccess, which plays a print sound and then a print animation of the bitmap.
 * The capture buttons stay disabled after a press until a BackToCameraEvent arrives on the
 * EventBus subscriber, which is registered in onCreate and unregistered in onDestroy. Filter and
 * beauty panels are child fragments created lazily and added into this fragment's root view.
 */
package com.rallenia.obteto.camera.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.rallenia.obteto.camera.ICameraActivityProxy
import com.rallenia.obteto.camera.R
import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.camera.core.util.CameraUtils
import com.rallenia.obteto.camera.filter.CameraFilterViewModel
import com.rallenia.obteto.camera.util.CameraPreferences
import com.rallenia.obteto.camera.widget.FlashButton
import com.rallenia.obteto.camera.widget.PhotoPrintView
import com.rallenia.obteto.camera.widget.SplashScreenView
import com.rallenia.obteto.camera.widget.SwitchNumberImageView
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.event.BackToCameraEvent
import com.rallenia.obteto.common.anim.AnimatorListenerSimpleAdapter
import com.rallenia.obteto.common.filter.FilterControllerFragment
import com.rallenia.obteto.common.filter.OnFilterChangedListener
import com.rallenia.obteto.common.filter.OnFilterInitCompleteListener
import com.rallenia.obteto.common.filter.model.FilterViewModel
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.service.AudioPlayObserver
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.SafeClickListener
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.longPressFeedback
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
import org.json.JSONObject

@Deprecated(message = "Deprecated")
class CameraUiFragment : BaseFragment(), OnFilterChangedListener,
    FunctionFaceFragment.OnFunctionFaceListener {

    /**
     * Callbacks to the host: the default filter once filter data has loaded, a capture request,
     * and each filter the user picks.
     */
    interface OnCameraUiListener {
        fun onInitFilter(defaultFilterConfig: FilterDataItem?)
        fun onTakePicture()
        fun swapFilterAndMakeup(filterItem: FilterDataItem?)
    }

    /**
     * FilterUi控制器
     */
    private var filterControllerFragment: FilterControllerFragment? = null
    /**
     * Same object passed to FilterControllerFragment.build; getFilterCaptureView casts it to
     * CameraFilterViewModel to reach the panel's own capture button.
     */
    private var filterViewModel: FilterViewModel? = null
    /**
     * 美颜控制器
     */
    var functionFaceFragment: FunctionFaceFragment? = null
    /**
     * Set by setCameraKit; every camera call here is null-safe, so these calls do nothing until it
     * is set.
     */
    private var cameraKitFragment: CameraKitFragment? = null
    private var cameraAspect: AppCompatImageView? = null
    /** 照片输出的预览View */
    internal var photoPrinterView: PhotoPrintView? = null
    private var splashScreen: SplashScreenView? = null
    private var cameraClose: AppCompatImageView? = null
    /** 关闭相机、展开其他按钮 **/
    private var cameraMore: AppCompatImageView? = null
    /** 关闭相机、展开其他按钮 **/
    private var cameraMoreRoot: View? = null
    /** 美颜 **/
    private var cameraBeauty: AppCompatImageView? = null
    /**打开 滤镜UI*/
    private var cameraFilter: AppCompatImageView? = null
    /** 拍照按钮 **/
    private var cameraTakePicture: SwitchNumberImageView? = null
    /** 闪光灯 **/
    private var cameraFlash: FlashButton? = null
    /** 捷径按钮 **/
    private var cameraShortcut: AppCompatImageView? = null
    /** 相机切换 **/
    private var cameraSwitch: AppCompatImageView? = null
    /** 居中的Space*/
    private var cameraSpace: Space? = null

    /**
     * 主视图的根布局
     */
    private var contentView: View? = null
    /**
     * Held with resultBitmap between onPictureTakenSuccess and the sound callback that finally
     * draws the image.
     */
    private var imageOrientation = 0
    private var resultBitmap: Bitmap? = null
    /**
     * Created on the first print sound and added as an observer of this fragment's lifecycle;
     * canTakePhotoNow treats a playing observer as busy.
     */
    private var audioPlayObserver: AudioPlayObserver? = null

    /**
     * 播放打印音频，播放完成后处理相关事情
     */
    private fun addAudioObserver(doNextAction: () -> Unit) {
        // The first call creates the observer, and the lambda given to its constructor plays the
        // asset and runs doNextAction from play's completion callback; when that lambda runs is up
        // to AudioPlayObserver. Later calls reuse the observer and call play directly.
        if (audioPlayObserver == null) {
            val audioPlayObserver = AudioPlayObserver(requireActivity()) {
                it.play(AUDIO_FILE) {
                    doNextAction.invoke()
                }
            }
            audioPlayObserver.apply {
                lifecycle.addObserver(this)
            }
            this.audioPlayObserver = audioPlayObserver

        } else {
            audioPlayObserver?.play(AUDIO_FILE) {
                doNextAction.invoke()
            }
        }
    }

    /**
     * Shared by the main shutter and by the filter panel's capture button (see
     * onFilterViewCreated), so both take the same path.
     */
    private val captureClickListener = object : SwitchNumberImageView.Companion.OnSwitchNumberClickListener {
        override fun onCapturePictureSuccess(): Boolean {
            showOrHideMoreMenu(forceHide = true)
            var permissionGranted = false
            // The permission result is read right after the request call, so only a callback that
            // runs synchronously can turn capture on here; a result that arrives later leaves the
            // flag at false and this press does not capture.
            RequestPermissionUtil.requestPermission(
                requireActivity(), RequestPermissionUtil.CAMERA_STORAGE_PERMISSIONS,
                permissionGranted = {
                    permissionGranted = true
                },
                permissionDenied = {
                    permissionGranted = false
                }
            )
            // Without permission the method returns false and the button states are left
            // unchanged.
            if (!permissionGranted) return false
            cameraTakePicture?.longPressFeedbackLight()
            val tryToCapture = tryToCapture()
            // A started capture disables both capture buttons; they are enabled again only by the
            // BackToCameraEvent handler.
            cameraTakePicture?.isEnabled = !tryToCapture
            getFilterCaptureView()?.isEnabled = !tryToCapture
            return tryToCapture
        }
    }

    /**
     * Created with the fragment so it can be registered in onCreate, before any view exists.
     */
    private val eventBusImpl = EventBusImpl()

    /**
     * A photo can be taken only while the camera reports it is available and no print sound is
     * playing; a missing audio observer counts as not playing.
     */
    private fun canTakePhotoNow(): Boolean {
        return cameraKitFragment?.isCameraAvailable() == true && !(
                audioPlayObserver?.let { it.isPlaying } ?: false)
    }

    /**
     * Applies the beauty state to the camera and then asks it to drop live frames, used by both
     * the saved preference at startup and the beauty toggle.
     */
    private fun openOrCloseBeautyFace(isOpen: Boolean) {
        cameraKitFragment?.enableBeauty(isOpen)
        cameraKitFragment?.setLiveDiscardFrame()
    }

    /**
     * 获取主动拍摄聚焦按钮
     */
    private fun getFilterCaptureView(): SwitchNumberImageView? {
        // Returns null while the filter panel is not added, so callers enabling or resetting the
        // panel's capture button skip it then.
        return if (filterControllerFragment?.isAdded == true) {
            (filterViewModel as CameraFilterViewModel?)?.captureView
        } else null
    }

    /**
     * 获取最新的滤镜控制器，没有则新建
     */
    private fun getFilterFragmentIfNew(): FilterControllerFragment {
        // Builds the view model and controller once, sets this fragment as filter listener and
        // starts loading filter data; the load callback passes the default filter on to
        // onCameraUiListener.
        if (filterControllerFragment == null) {
            filterViewModel = CameraFilterViewModel().apply {
                setOnFilterChangedListener(this@CameraUiFragment)
            }
            filterControllerFragment = FilterControllerFragment.build(
                viewModel = filterViewModel!!
            )?.apply {
                loadData(object : OnFilterInitCompleteListener {
                    override fun onFilterInitComplete(defaultFilterConfig: FilterDataItem?) {
                        onCameraUiListener?.onInitFilter(defaultFilterConfig)
                    }
                })
            }
        }
        return filterControllerFragment!!
    }

    /**
     * 对象需要的话才初始化一次
     */
    private var iCameraActivityProxy: ICameraActivityProxy? = null

    /**
     * 相机相关接口代理实现者
     */
    private fun getCameraActivityProxy(): ICameraActivityProxy? {
        // Caches the activity as the proxy only when it implements ICameraActivityProxy; otherwise
        // null is returned and the check runs again on the next call.
        return iCameraActivityProxy ?: if (requireActivity() is ICameraActivityProxy) {
            (requireActivity() as ICameraActivityProxy).also { iCameraActivityProxy = it }
        } else null
    }

    /**
     * 触摸点在取景器可视区域之外时关闭滤镜面板
     */
    private fun handleFilterVisible(event: MotionEvent) {
        val x = event.rawX
        val y = event.rawY
        // Refreshes cameraVisibleRect from the camera fragment before the test, because the rect
        // set after layout may be stale.
        cameraKitFragment?.fillDisplayArea(cameraVisibleRect)
        // The bounds are strict, so a touch exactly on an edge counts as outside and closes the
        // filter panel.
        if (x > cameraVisibleRect.left && x < cameraVisibleRect.right &&
            y > cameraVisibleRect.top && y < cameraVisibleRect.bottom) return
        filterControllerFragment?.closeFilterView(false)
    }

    /**
     * 美颜功能是否开启
     */
    fun beautyIsOpen(): Boolean {
        return cameraBeauty?.isSelected ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBusImpl.register()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Height over width picks the layout; for example 1920x1080 gives about 1.78, which is not
        // above 16/9 and picks the 16:9 layout, 2960x1440 gives about 2.06 for the second, and
        // 2400x1080 gives about 2.22 for the third.
        val ratio: Float = ScreenUtils.getRealScreenHeight(requireContext()) * 1.0F / ScreenUtils.getScreenWidth(requireContext())
        val view: View = when {
            ratio <= 16f / 9f -> {
                Logger.d(TAG, "layout_camera_ui_16_9 ")
                inflater.inflate(R.layout.layout_camera_ui_16_9, container, false)
            }
            ratio <= 2.11f -> {
                Logger.d(TAG, "layout_camera_ui_2960_1440 ")
                inflater.inflate(R.layout.layout_camera_ui_2960_1440, container, false)
            }
            else -> {
                Logger.d(TAG, "layout_camera_3200_1440 ")
                inflater.inflate(R.layout.layout_camera_ui_3200_1440, container, false)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with registration in onCreate, so the subscriber outlives the
        // view between onDestroyView and onDestroy.
        eventBusImpl.unRegister()
        /** 停止打印视图的动效 */
        photoPrinterView?.animation?.cancel()
        // 取消滤镜数据加载任务
        filterControllerFragment?.cancelDataLoader()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // showFilterList and onShowFaceControllerFragment use this id as the container for child
        // fragments, so the root needs a real id.
        if (view.id == View.NO_ID) view.id = View.generateViewId()
        contentView = view
        splashScreen = view.findViewById(R.id.splashScreen)
        photoPrinterView = view.findViewById(R.id.photo_print)
        // Every touch on the print view also hides the more menu.
        photoPrinterView?.setOnTouchListener { v: View, event: MotionEvent ->
            showOrHideMoreMenu(true)
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.getLocalVisibleRect(photoPrinterViewLocation)
                // Halving the bottom keeps only the upper half of the visible area; for a visible
                // rect with bottom 800, only touches with y below 400 count. Returning false for
                // ACTION_DOWN makes Android stop sending the rest of that gesture to this
                // listener, so later events reach onTouchEvent only for gestures that started in
                // the upper half.
                photoPrinterViewLocation.bottom = photoPrinterViewLocation.bottom shr 1
                photoPrinterViewLocation.contains(event.x.toInt(), event.y.toInt())
            } else {
                v.onTouchEvent(event)
            }
        }
        cameraClose = view.findViewById(R.id.camera_close)
        cameraClose?.setOnClickListener(SafeClickListener {
            StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                put("page", "PageTakePhoto")
                put("card", "back_card")
            })
            requireActivity().finish()
        })
        // Touches on the root hide the more menu and may close the filter panel; the touch is
        // consumed only when the menu was open, so that tap just closes the menu.
        contentView?.setOnTouchListener { _: View, event ->
            // 菜单展开中,如果在取景器范围内点击视图，就认为是要关闭菜单
            val needConsume = cameraMoreRoot?.visibility == View.VISIBLE
            showOrHideMoreMenu(true)
            handleFilterVisible(event)
            //父视图需要拦截事件
            needConsume
        }
        cameraMore = view.findViewById(R.id.camera_more)
        cameraMore?.setOnSafeClickListener {
            showOrHideMoreMenu()
        }


        cameraMoreRoot = view.findViewById(R.id.cl_camera_more_root)

        cameraShortcut = view.findViewById(R.id.btn_camera_shortcut)
        cameraShortcut?.setOnSafeClickListener {
            onShowFaceControllerFragment()
        }
        cameraFlash = view.findViewById(R.id.btn_camera_flash)
        cameraFlash?.setOnFlashModeChangeListener { flashMode ->
            StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                put("page", "PageTakePhoto")
                put("card", "flashlight_card")
            })

            cameraKitFragment?.setFlashMode(flashMode)
        }
        cameraBeauty = view.findViewById(R.id.btn_camera_beauty)
        // Beauty state comes from the stored preference and is applied at once, though the button
        // itself is hidden; beautyIsOpen still reads its selected flag.
        val model: Boolean = CameraPreferences.cameraBeautyMode.get()
        cameraBeauty?.isSelected = model
        cameraBeauty?.makeGone()
        openOrCloseBeautyFace(model)
        cameraBeauty?.setOnSafeClickListener {
            // The toggle writes the new state to preferences first, so the next onViewCreated
            // restores it.
            it.isSelected = !it.isSelected
            CameraPreferences.cameraBeautyMode.set(it.isSelected)
            AppCompatToast.instance.showMsg(requireContext(), if (it.isSelected) {
                R.string.content_shoting_camera_toast_beautyon
            } else {
                R.string.content_shoting_camera_toast_beautyoff
            }, 0)
            openOrCloseBeautyFace(it.isSelected)
            StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                put("page", "PageTakePhoto")
                put("card", "beauty_card")
                put("beauty_status", if (it.isSelected) "on" else "off")
            })
        }
        cameraAspect = view.findViewById(R.id.btn_camera_aspect)
        cameraAspect?.setOnSafeClickListener {
            // The selected flag picks 1:1 and the cleared flag 4:3; showOrHideMoreMenu resyncs the
            // flag from the camera's current ratio.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                cameraKitFragment?.switchAspectRatio(BaseCamera.AspectRatioGroup.ratio1to1)
            } else {
                cameraKitFragment?.switchAspectRatio(BaseCamera.AspectRatioGroup.ratio4to3)
            }
            StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                put("page", "PageTakePhoto")
                put("card", "size_card")
                put("photo_size", if (it.isSelected) "1:1" else "4:3")
            })
        }
        cameraFilter = view.findViewById(R.id.camera_filter)
        cameraFilter?.setOnSafeClickListener {
            showOrHideMoreMenu(true)
            showFilterList()
            //打点上报
            StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                put("page", "PageTakePhoto")
                put("card", "filter_card")
            })
        }
        cameraTakePicture = view.findViewById(R.id.camera_take_picture)
        cameraTakePicture?.setOnClickListener(captureClickListener)
        cameraSwitch = view.findViewById(R.id.camera_switch)
        // With only one camera the switch button is disabled.
        cameraSwitch?.isEnabled = CameraUtils.hasMultipleCameras(context)
        cameraSwitch?.setOnClickListener(SafeClickListener { clickView ->
            StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                put("page", "PageTakePhoto")
                put("card", "camera_direction_card")
            })
            clickView.longPressFeedbackLight()
            cameraKitFragment?.switchCamera()
            showOrHideMoreMenu(true)
        })

        view.findViewById<View>(R.id.btn_import_images).run {
            setOnSafeClickListener {
                showOrHideMoreMenu(true)
                (zap.of("MediaAbilityService") as IMediaAbilityService?)?.startActivity("today_gallery_pick", Bundle())
            }
        }

        cameraSpace = view.findViewById(R.id.camera_space)
        // Posted so the Space has been laid out before its global rect is read.
        cameraSpace?.post {
            cameraSpace?.getGlobalVisibleRect(cameraVisibleRect)
            // The position rect holds insets, not coordinates: top is the visible top and bottom
            // is the gap below the visible area; for a 2400 px screen with visible top 200 and
            // bottom 1800 it becomes (0, 200, 0, 600).
            cameraPositionRect.set(0, cameraVisibleRect.top, 0, ScreenUtils.getRealScreenHeight(BaseContext.getContext()) - cameraVisibleRect.bottom)
            cameraKitFragment?.updatePositionRect(cameraPositionRect)
        }
        // The filter controller and its data load start here only if setCameraUiListener was
        // called before the view was created; otherwise they start on the first showFilterList.
        if (onCameraUiListener != null) {
            getFilterFragmentIfNew()
        }
        //滤镜名称显示区域
        tvCameraFilterName = view.findViewById(R.id.tvCameraFilterName)
    }

    // 将打印区域坐标常驻内存中, 避免频繁GC
    private val photoPrinterViewLocation = Rect()

    /**
     * Runs on the UI thread so the camera may report preview start from any thread; supported
     * modes are set before the saved flash mode is applied.
     */
    fun onCameraPreviewStart(cameraInfo: BaseCamera.CameraInfo?) {
        requireActivity().runOnUiThread {
            cameraFlash?.let {
                val cameraPosition = cameraInfo?.facing
                val cameraSupportedFlashModes = cameraInfo?.supportedFlashModes
                it.setSupportedFlashModes(cameraPosition, cameraSupportedFlashModes)
                it.flashMode = CameraPreferences.cameraFlashMode.get()
            }
        }
    }

    /**
     * 停止打印机声音
     */
    internal fun stopPrinterSound() {
        // Called when the print animation ends or is cancelled, so the sound never outlasts the
        // animation.
        audioPlayObserver?.stopNow()
    }

    /**
     * 播放打印音频
     */
    private fun playPrinterSound(prepareComplete: () -> Unit) {
        addAudioObserver(prepareComplete)
    }

    /**
     * 暂停或继续播放打印音频
     */
    internal fun pauseOrResumePrinterSound(isPause: Boolean) {
        if (isPause) {
            audioPlayObserver?.pause()
        } else {
            audioPlayObserver?.resume()
        }
    }

    /**
     * 关闭相机、展开其他按钮
     * 可以强制隐藏
     */
    private fun showOrHideMoreMenu(forceHide: Boolean = false) {
        // Each call first syncs the aspect button with the camera's current ratio.
        cameraAspect?.let { imageView ->
            imageView.isSelected = cameraKitFragment?.currentAspectRatio() == BaseCamera.AspectRatioGroup.ratio1to1
        }
        cameraMoreRoot?.let {
            // forceHide always hides; otherwise the menu toggles between gone and visible.
            if (it.visibility == View.VISIBLE || forceHide) {
                it.makeGone()
            } else {
                it.makeVisible()
            }
        }
    }

    /**
     * 打开滤镜页面
     */
    private fun showFilterList() {
        val controller = getFilterFragmentIfNew()
        // First use adds the controller into the root view; later uses only show it again.
        if (!controller.isAdded) {
            val beginTransaction = childFragmentManager.beginTransaction()
            beginTransaction.add(contentView?.id ?: 0, controller)
                .run {
                    commitAllowingStateLoss()
                }
        } else {
            childFragmentManager.beginTransaction()
                .show(controller)
                .run {
                    commitAllowingStateLoss()
                }
        }
    }

    private fun onShowFaceControllerFragment() {
        if (functionFaceFragment == null) {
            functionFaceFragment = FunctionFaceFragment()
            functionFaceFragment?.setFunctionFaceListener(this)
        }
        // Toggles the beauty panel: adds it when not added, shows it when hidden, and hides it
        // when already visible.
        if (functionFaceFragment?.isHidden == true || functionFaceFragment?.isAdded == false) {
            if (functionFaceFragment?.isAdded == false) {
                childFragmentManager.beginTransaction()
                    .add(contentView?.id ?: 0, functionFaceFragment!!)
                    .commitAllowingStateLoss()
            } else {
                val beginTransaction = childFragmentManager.beginTransaction()
                beginTransaction.show(functionFaceFragment!!)
                beginTransaction.commitAllowingStateLoss()
            }
        } else {
            hideBeautyDialog()
        }
    }

    /**
     * Expects functionFaceFragment to exist, as created by onShowFaceControllerFragment; it is
     * reached from that toggle and from close.
     */
    fun hideBeautyDialog() {
        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.hide(functionFaceFragment!!)
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * 尝试执行捕捉结果的动作
     */
    private fun tryToCapture(): Boolean {
        // Returns false only when there is no activity or it is finishing; both other paths report
        // true, which makes the caller disable the capture buttons.
        if (activity == null || requireActivity().isFinishing) return false
        // Front camera with torch mode uses the splash screen as a flash: it brightens to full,
        // shows, and the capture request is sent 600 ms later.
        if ("FRONT_FACING" == cameraFlash?.facing) {
            if ("torch" == cameraFlash?.flashMode) {
                splashScreen?.brighten(requireActivity(), 1.0f)
                splashScreen?.show()
                splashScreen?.postDelayed(
                    { onCameraUiListener?.onTakePicture() },
                    SPLASH_SCREEN_DELAY_TIME
                )
                return true
            }
        }
        onCameraUiListener?.onTakePicture()
        return true
    }

    /**
     * Volume keys act as a shutter when the camera fragment is visible, or when no proxy exists,
     * since a null result is not equal to false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                val cameraActivityProxy = getCameraActivityProxy()
                if (cameraActivityProxy?.isCameraFragmentVisibleToUser() == false) {
                    return super.onKeyDown(keyCode, event)
                }
                // If a photo cannot be taken now, the key falls through to the default handling.
                if (!canTakePhotoNow()) return super.onKeyDown(keyCode, event)
                // Only the first press (repeatCount 0) clicks the enabled shutter; held-key
                // repeats are consumed with no capture.
                if (event != null && event.repeatCount < 1) {
                    cameraTakePicture?.let {
                        if (it.isEnabled) it.performClick()
                    }
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 关闭滤镜面板
     */
    fun onFocusLayoutClicked() {
        filterControllerFragment?.closeFilterView(false)
    }

    /**
     * 可视区域
     */
    private val cameraVisibleRect = Rect()

    /**
     * 相机容器区域
     */
    val cameraPositionRect = Rect()

    /**
     * Cleared in onDetach; every use is null-safe.
     */
    private var onCameraUiListener: OnCameraUiListener? = null

    fun setCameraUiListener(listener: OnCameraUiListener) {
        this.onCameraUiListener = listener
    }

    fun setCameraKit(fragment: CameraKitFragment) {
        this.cameraKitFragment = fragment
    }

    /**
     * Leaving the screen closes the filter panel.
     */
    override fun onPause() {
        super.onPause()
        // 暂停时关闭滤镜控制器
        filterControllerFragment?.closeFilterView(false)
    }

    override fun onDetach() {
        super.onDetach()
        onCameraUiListener = null
    }

    override fun getDefaultBeautyParams(): SparseArray<Float>? {
        return cameraKitFragment?.getDefaultBeautyParams()
    }

    override fun getCurrentCameraPositionRect(): Rect {
        return cameraPositionRect
    }

    /**
     * original true turns beauty off so the user can compare with the unprocessed preview; false
     * turns it back on.
     */
    override fun contrast(original: Boolean) {
        cameraKitFragment?.enableBeauty(!original)
    }

    override fun close(currentFragment: Fragment) {
        hideBeautyDialog()
    }

    /**
     * Detaches the shared capture listener from the filter panel's capture button while that
     * panel's view is gone.
     */
    override fun onFilterViewDestroyed() {
        getFilterCaptureView()?.setOnClickListener(null)
    }

    override fun onFilterViewCreated() {
        getFilterCaptureView()?.setOnClickListener(captureClickListener)
    }

    /**
     * Hides the more menu and passes the chosen filter to the host.
     */
    override fun onFilterChanged(params: FilterDataItem?) {
        showOrHideMoreMenu(true)
        onCameraUiListener?.swapFilterAndMakeup(params)
    }

    override fun onFilterViewClosed() {
        showOrHideMoreMenu(true)
    }

    /**
     * Each swipe cancels the pending hide, shows the new filter name and schedules the hide 500 ms
     * later, so quick swipes keep the name on screen.
     */
    fun onMoveGestureChangeFilter(isNext: Boolean) {
        filterControllerFragment?.getNextLocalBeUsableFilter(isNext)?.also {
            tvCameraFilterName?.removeCallbacks(filterNameAnimRunnable)
            tvCameraFilterName?.text = it.localItem?.filterName
            tvCameraFilterName?.makeVisible()
            tvCameraFilterName?.postDelayed(filterNameAnimRunnable, 500)
        }
    }

    /**
     * 滤镜名称显示区域
     */
    private var tvCameraFilterName: AppCompatTextView? = null

    /**
     * Kept as one instance so removeCallbacks can cancel the pending hide.
     */
    private val filterNameAnimRunnable = Runnable {
        tvCameraFilterName?.makeGone()
    }

    /**
     * Hides the splash flash if shown, stores the bitmap and orientation, and draws the image only
     * after the print sound's completion callback.
     */
    fun onPictureTakenSuccess(bitmap: Bitmap?, deviceOrientation: Int, listener: AnimatorListenerAdapter) {
        if (splashScreen?.isShow() == true) {
            splashScreen?.hide(requireActivity())
        }
        this.resultBitmap = bitmap
        this.imageOrientation = deviceOrientation
        playPrinterSound {
            photoPrinterView?.setImageBitmap(resultBitmap, imageOrientation)
            // Runs an 800 ms print phase and a 200 ms drop phase with no start delay; the wrapper
            // passes each event on to the caller's listener after tying the sound to the
            // animation's state.
            photoPrinterView?.startAnimation(PRINT_DURATION, DROP_DOWN_DURATION, PRINT_PICTURE_ANIMATION_DELAY, object : AnimatorListenerSimpleAdapter(listener) {
                override fun onAnimationCancel(animation: Animator) {
                    //拍摄结束动画取消或者结束的时候，都停止声音
                    stopPrinterSound()
                    super.onAnimationCancel(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    //拍摄结束动画取消或者结束的时候，都停止声音
                    stopPrinterSound()
                    // Haptic feedback marks the end of the print.
                    photoPrinterView!!.longPressFeedback()
                    super.onAnimationEnd(animation)
                }

                override fun onAnimationPause(animation: Animator) {
                    pauseOrResumePrinterSound(true)
                    super.onAnimationPause(animation)
                }

                override fun onAnimationResume(animation: Animator) {
                    pauseOrResumePrinterSound(false)
                    super.onAnimationResume(animation)
                }
            })
        }
    }

    @Keep
    inner class EventBusImpl {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun backToCamera(event: BackToCameraEvent) {
            // Returns early before onViewCreated has set contentView.
            contentView ?: return
            // 重新启用并重置拍照按钮
            cameraTakePicture?.isEnabled = true
            // Both capture buttons are re-enabled and rolled back, undoing the disable done on
            // capture.
            cameraTakePicture?.rollback()
            getFilterCaptureView()?.isEnabled = true
            getFilterCaptureView()?.rollback()
        }

        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        private const val TAG = "CameraUiFragment"
        private const val PRINT_PICTURE_ANIMATION_DELAY = 0L
        private const val AUDIO_FILE = "file:///android_asset/print_effect.mp3"
        private const val SPLASH_SCREEN_DELAY_TIME = 600L
        private const val PRINT_DURATION = 800L
        private const val DROP_DOWN_DURATION = 200L
    }


}
