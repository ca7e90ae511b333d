/*
 * Drives the camera screen's control layer: it inflates one of three layouts by screen
 * proportions, wires the flash, beauty, aspect, filter, switch, close and shutter controls, and
 * forwards camera actions to the CameraKitFragment passed in through setCameraKitFragment. A
 * shutter press goes through a permission request and handleShutter, which may first show a
 * full-brightness splash, then reports to the CameraUiListener. The host later calls
 * onPictureTakenSuccess, which plays a print sound and then a print animation of the bitmap. After
 * a capture the shutter stays disabled until a BackToCameraEvent reaches the EventBus subscriber,
 * which is registered from onCreate to onDestroy. The filter and face panels are child fragments
 * created lazily and added into the root view.
 */
package com.ralvifen.camera.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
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

import com.ralvifen.camera.R
import com.ralvifen.camera.core.camerabase.BaseCamera
import com.ralvifen.camera.filter.CameraFilterViewModel
import com.ralvifen.camera.widget.FlashButton
import com.ralvifen.camera.widget.PhotoPrintView
import com.ralvifen.camera.widget.SplashScreenView
import com.ralvifen.camera.widget.SwitchNumberImageView
import com.ralvifen.common.anim.AnimatorListenerSimpleAdapter
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.event.BackToCameraEvent
import com.ralvifen.common.filter.FilterControllerFragment
import com.ralvifen.common.filter.OnFilterChangedListener
import com.ralvifen.common.filter.OnFilterInitCompleteListener
import com.ralvifen.common.filter.model.FilterViewModel
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.service.AudioPlayObserver
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.common.utils.SafeClickListener
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.longPressFeedback
import com.ralvifen.common.utils.longPressFeedbackLight
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.statistic.StatisticUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import unnamed.CameraCapability
import unnamed.CameraHost
import unnamed.CameraSettings2
import unnamed.MediaAbilityService
import unnamed.ServiceLocator

@Deprecated("Deprecated")
class CameraUiFragment : BaseFragment(), OnFilterChangedListener, FunctionFaceFragment.FunctionFaceListener {
    /**
     * Callbacks to the owner of this fragment; cleared in onDetach, so every call site uses a
     * null-safe call.
     */
    interface CameraUiListener {
        fun onCaptureCompleted()
        fun onFilterPicked(item: FilterDataItem?)
        fun onFilterInitialized(item: FilterDataItem?)
    }

    private var rootView: View? = null
    private var moreRootView: View? = null
    private val displayRect: Rect = Rect()
    private var cameraKitFragment: CameraKitFragment? = null
    private var functionFaceFragment: FunctionFaceFragment? = null
    /**
     * Set by onPictureTakenSuccess and read only after the print sound starts, so the bitmap and
     * rotation must survive until then.
     */
    private var pendingBitmap: Bitmap? = null
    private var captureRotation: Int = 0
    private var cameraUiListener: CameraUiListener? = null
    private var hostActivity: CameraHost? = null
    private var filterFragment: FilterControllerFragment? = null
    private var filterViewModel: FilterViewModel? = null
    private var cameraSpace: Space? = null

    private var moreButton: AppCompatImageView? = null
    private var shortcutButton: AppCompatImageView? = null
    private var beautyButton: AppCompatImageView? = null
    private var aspectButton: AppCompatImageView? = null
    private var filterButton: AppCompatImageView? = null
    private var switchButton: AppCompatImageView? = null
    private var closeButton: AppCompatImageView? = null
    private var flashButton: FlashButton? = null
    private var takePictureButton: SwitchNumberImageView? = null
    private var photoPrintView: PhotoPrintView? = null
    private var splashScreenView: SplashScreenView? = null
    private var filterNameView: AppCompatTextView? = null

    /**
     * Created on the first print sound and added to the lifecycle; while it reports playing,
     * isCaptureAllowed returns false.
     */
    private var audioObserver: AudioPlayObserver? = null
    private val eventBus = EventBusImpl()

    /**
     * Scratch rect reused on every touch down in onPreviewTouch to avoid an allocation per event.
     */
    private val visibleRect = Rect()
    /**
     * Holds the preview's top offset and the gap below it, filled once the camera space is laid
     * out and returned to the face panel.
     */
    private val positionRect = Rect()

    /**
     * Any change of the current fragment removes the face panel, whether or not it is showing.
     */
    override fun onCurrentFragmentChanged(currentFragment: Fragment) {
        removeFunctionFace()
    }

    /**
     * The first call creates the observer and queues the sound in its connection callback; later
     * calls play on the existing observer, and doNextAction runs in the play callback.
     */
    private fun addAudioObserver(doNextAction: () -> Unit) {
        if (audioObserver == null) {
            // The first sound is played once the observer has connected to the audio service
            audioObserver = AudioPlayObserver(requireActivity()) { service ->
                service.play("file:///android_asset/print_effect.mp3") {
                    doNextAction()
                }
            }.also {
                lifecycle.addObserver(it)
            }
        } else {
            audioObserver?.play("file:///android_asset/print_effect.mp3") {
                doNextAction()
            }
        }
    }

    fun isBeautySelected(): Boolean = beautyButton?.isSelected == true

    /**
     * Also gates volume-key capture in onKeyDown, so no capture starts while the print sound is
     * still playing.
     */
    fun isCaptureAllowed(): Boolean = cameraKitFragment?.isCameraReady() == true && audioObserver?.isPlaying() != true

    /**
     * Caches the activity cast on the first call where it matches; requireActivity throws if the
     * fragment is not attached.
     */
    fun getHostActivity(): CameraHost? {
        if (hostActivity == null && requireActivity() is CameraHost) {
            hostActivity = requireActivity() as CameraHost
        }
        return hostActivity
    }

    /**
     * Returns null until the filter panel is added; the model is cast to CameraFilterViewModel
     * because getOrCreateFilterFragment only ever stores that type.
     */
    fun getFilterSwitchButton(): SwitchNumberImageView? {
        if (filterFragment?.isAdded == true) {
            val viewModel = filterViewModel as CameraFilterViewModel?
            return viewModel?.getTakePictureButton()
        }
        return null
    }

    /**
     * Builds the model, this listener and the panel once, then starts data loading immediately;
     * the init result goes to whatever cameraUiListener is set when loading finishes.
     */
    private fun getOrCreateFilterFragment(): FilterControllerFragment {
        if (filterFragment == null) {
            val model = CameraFilterViewModel().apply { setOnFilterChangedListener(this@CameraUiFragment) }
            filterFragment = FilterControllerFragment.build(model)
            filterViewModel = model
            filterFragment?.loadData(object : OnFilterInitCompleteListener {
                override fun onFilterInitComplete(item: FilterDataItem?) {
                    cameraUiListener?.onFilterInitialized(item)
                }
            })
        }
        return filterFragment!!
    }

    fun getFunctionFaceFragment(): FunctionFaceFragment? = functionFaceFragment

    /**
     * Uses raw screen coordinates because displayRect is copied from the camera fragment; a touch
     * exactly on an edge counts as outside, e.g. x equal to displayRect.left closes the panel.
     */
    fun closeFilterIfOutside(event: MotionEvent) {
        val x = event.rawX
        val y = event.rawY
        cameraKitFragment?.copyDisplayArea(displayRect)
        val inside = x > displayRect.left && x < displayRect.right && y > displayRect.top && y < displayRect.bottom
        if (!inside) {
            filterFragment?.closeFilterView(false)
        }
    }

    private fun removeFunctionFace() {
        // Nothing is removed until functionFaceFragment exists; it is only created in
        // showFunctionFace.
        val face = functionFaceFragment ?: return
        childFragmentManager.beginTransaction().apply {
            remove(face)
            commit()
        }
    }

    /**
     * Posted to the UI thread so it can be called from a camera callback; the flash mode shown
     * comes from the stored setting, not from the capabilities passed in.
     */
    fun updateFlashModes(modes: BaseCamera.FlashCapabilities?) {
        requireActivity().runOnUiThread {
            flashButton?.apply {
                setSupportedFlashModes(modes?.getFlashModes(), modes?.getSupportedModes())
                setFlashMode(CameraSettings2.settings.flashModeSetting().get())
            }
        }
    }

    fun closeFilterPanel() {
        filterFragment?.closeFilterView(false)
    }

    /**
     * Single shared task so showFilterName can cancel a pending hide by reference.
     */
    private val hideFilterNameTask = Runnable {
        filterNameView?.makeGone()
    }

    /**
     * Removing the pending hide first restarts the timer, so repeated swipes keep the name visible
     * until 500 ms after the last one; nothing happens when no next usable filter exists.
     */
    fun showFilterName(next: Boolean) {
        val item = filterFragment?.getNextLocalBeUsableFilter(next) ?: return
        filterNameView?.removeCallbacks(hideFilterNameTask)
        filterNameView?.text = item.localItem?.filterName
        filterNameView?.makeVisible()
        filterNameView?.postDelayed(hideFilterNameTask, 500L)
    }

    /**
     * If handleShutter showed the splash for a front torch shot, brightness is restored and the
     * splash hidden before the print animation starts.
     */
    fun onPictureTakenSuccess(bitmap: Bitmap?, rotation: Int, listener: AnimatorListenerAdapter) {
        if (splashScreenView?.isVisibleFlag() == true) {
            splashScreenView?.restoreBrightnessAndHide(requireActivity())
        }
        pendingBitmap = bitmap
        captureRotation = rotation
        playPrinterSound {
            photoPrintView?.setImageBitmap(pendingBitmap, captureRotation)
            // The adapter wraps the caller's listener so each animation event reaches it after the
            // print sound is paused, resumed or stopped to match.
            photoPrintView?.playAnimation(800L, 200L, 0L, object : AnimatorListenerSimpleAdapter(listener) {
                override fun onAnimationPause(animation: Animator) {
                    setAudioPaused(true)
                    super.onAnimationPause(animation)
                }

                override fun onAnimationResume(animation: Animator) {
                    setAudioPaused(false)
                    super.onAnimationResume(animation)
                }

                override fun onAnimationCancel(animation: Animator) {
                    stopAudio()
                    super.onAnimationCancel(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    stopAudio()
                    photoPrintView!!.longPressFeedback()
                    super.onAnimationEnd(animation)
                }
            })
        }
    }

    /**
     * Acts as a toggle: a visible panel is removed, a hidden added panel is shown, and a panel not
     * yet added is added into the root view.
     */
    private fun showFunctionFace() {
        if (functionFaceFragment == null) {
            functionFaceFragment = FunctionFaceFragment().apply { setFunctionFaceListener(this@CameraUiFragment) }
        }
        // A visible, attached panel is toggled off
        val isHidden = functionFaceFragment?.isHidden == true
        // isAdded != false also holds when the fragment is null, though it was just created above,
        // so this branch means added and not hidden.
        if (!isHidden && functionFaceFragment?.isAdded != false) {
            removeFunctionFace()
            return
        }
        if (functionFaceFragment?.isAdded == false) {
            childFragmentManager.beginTransaction().apply {
                add(rootView?.id ?: 0, functionFaceFragment!!)
                commit()
            }
        } else {
            childFragmentManager.beginTransaction().apply {
                show(functionFaceFragment!!)
                commit()
            }
        }
    }

    /**
     * Passes the inverse of the flag on to the camera fragment.
     */
    override fun onFunctionFaceToggle(live: Boolean) {
        cameraKitFragment?.onLiveToggle(!live)
    }

    /**
     * The rect is filled asynchronously in onViewCreated, so before layout it is all zeros.
     */
    override fun getCurrentCameraPositionRect(): Rect = positionRect

    /**
     * Live frames already queued are discarded after the toggle so no frame from the previous
     * beauty state is shown.
     */
    private fun applyBeauty(enabled: Boolean) {
        cameraKitFragment?.onLiveToggle(enabled)
        cameraKitFragment?.discardLiveFrames()
    }

    private fun setAudioPaused(paused: Boolean) {
        if (paused) {
            audioObserver?.pause()
        } else {
            audioObserver?.resume()
        }
    }

    fun playPrinterSound(prepareComplete: () -> Unit) {
        addAudioObserver { prepareComplete() }
    }

    fun setCameraKitFragment(fragment: CameraKitFragment) {
        cameraKitFragment = fragment
    }

    private fun showFilterPanel() {
        val panel = getOrCreateFilterFragment()
        if (!panel.isAdded) {
            childFragmentManager.beginTransaction().apply {
                add(rootView?.id ?: 0, panel)
                commit()
            }
        } else {
            childFragmentManager.beginTransaction().apply {
                show(panel)
                commit()
            }
        }
    }

    /**
     * With hide=true the menu is always hidden: visible is forced true, so makeGone runs; with
     * hide=false it toggles. The aspect button is resynced from the camera each call, so a camera
     * switch that changes the ratio is reflected.
     */
    fun refreshMoreMenu(hide: Boolean = false) {
        aspectButton?.isSelected = cameraKitFragment?.getAspectRatio() == BaseCamera.AspectRatio2.RATIO_1_1
        moreRootView?.apply {
            val visible = this.visibility == View.VISIBLE || hide
            if (!visible) makeVisible() else makeGone()
        }
    }

    private fun stopAudio() {
        audioObserver?.stopNow()
    }

    /**
     * Registered here and unregistered in onDestroy, so events can arrive while the view is
     * absent; backToCamera checks rootView for that reason.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBus.register()
    }

    /**
     * Picks a layout by real height over width, e.g. 1920/1080 = 1.78 gives the 16_9 layout,
     * 2960/1440 = 2.06 gives the 2960_1440 layout, and 2400/1080 = 2.22 gives the 3200_1440
     * layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = ScreenUtils.getRealScreenHeight(requireContext()) * 1f / ScreenUtils.getScreenWidth(requireContext())
        return if (layout <= 16f / 9) {
            Logger.d("CameraUiFragment", "layout_camera_ui_16_9 ")
            inflater.inflate(R.layout.layout_camera_ui_16_9, container, false)
        } else if (layout <= 2.11f) {
            Logger.d("CameraUiFragment", "layout_camera_ui_2960_1440 ")
            inflater.inflate(R.layout.layout_camera_ui_2960_1440, container, false)
        } else {
            Logger.d("CameraUiFragment", "layout_camera_3200_1440 ")
            inflater.inflate(R.layout.layout_camera_ui_3200_1440, container, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unRegister()
        // Cancels any running view animation on the print view and stops filter data loading so
        // neither calls back into a destroyed fragment.
        photoPrintView?.animation?.cancel()
        filterFragment?.cancelDataLoader()
    }

    override fun onDetach() {
        super.onDetach()
        cameraUiListener = null
    }

    /**
     * Picking a filter hides the more menu before the choice is forwarded to the listener.
     */
    override fun onFilterChanged(params: FilterDataItem?) {
        refreshMoreMenu(true)
        cameraUiListener?.onFilterPicked(params)
    }

    override fun onFilterViewClosed() {
        refreshMoreMenu(true)
    }

    /**
     * The filter panel has its own shutter, wired to the same capture listener while its view
     * exists and cleared when it is destroyed.
     */
    override fun onFilterViewCreated() {
        getFilterSwitchButton()?.setOnClickListener(captureClickListener)
    }

    override fun onFilterViewDestroyed() {
        getFilterSwitchButton()?.setOnClickListener(null)
    }

    /**
     * Volume keys act as a shutter: if the host disables capture or capture is not allowed the key
     * falls through to the default handling; repeats and null events are consumed without
     * capturing, and a first press clicks the shutter only if it is enabled but is consumed either
     * way.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return when {
                getHostActivity()?.isCaptureEnabled() == false -> super.onKeyDown(keyCode, event)
                !isCaptureAllowed() -> super.onKeyDown(keyCode, event)
                event == null || event.repeatCount >= 1 -> true
                else -> takePictureButton?.takeIf { it.isEnabled }?.let {
                    it.performClick()
                    true
                } ?: true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        filterFragment?.closeFilterView(false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Child panels are added with rootView.id as the container, so the root needs a real id.
        if (view.id == View.NO_ID) {
            view.id = View.generateViewId()
        }
        rootView = view
        splashScreenView = view.findViewById(R.id.splashScreen)
        photoPrintView = view.findViewById(R.id.photo_print)
        // Every touch on the print view and root view hides the more menu first.
        photoPrintView?.setOnTouchListener { touched, event -> onPreviewTouch(touched, event) }
        closeButton = view.findViewById(R.id.camera_close)
        closeButton?.setOnClickListener(SafeClickListener {
            val params = JSONObject()
            params.put("page", "PageTakePhoto")
            params.put("card", "back_card")
            StatisticUtils.onEventStatistic("clickWidget", params)
            requireActivity().finish()
        })

        // Returns true only when the more menu was open, so the tap that closes it is consumed.
        rootView?.setOnTouchListener { _, event -> onMoreAreaTouch(event) }

        moreButton = view.findViewById(R.id.camera_more)
        moreButton?.setOnSafeClickListener { refreshMoreMenu() }
        moreRootView = view.findViewById(R.id.cl_camera_more_root)

        shortcutButton = view.findViewById(R.id.btn_camera_shortcut)
        shortcutButton?.setOnSafeClickListener { showFunctionFace() }

        flashButton = view.findViewById(R.id.btn_camera_flash)
        flashButton?.setOnFlashModeChangeListener { flashMode ->
            val params = JSONObject()
            params.put("page", "PageTakePhoto")
            params.put("card", "flashlight_card")
            StatisticUtils.onEventStatistic("clickWidget", params)
            cameraKitFragment?.setFlashMode(flashMode)
        }

        beautyButton = view.findViewById(R.id.btn_camera_beauty)
        // The stored beauty state is applied to the camera at view creation, not only on a click.
        val beautyOn = CameraSettings2.settings.beautySetting().get()
        beautyButton?.isSelected = beautyOn
        applyBeauty(beautyOn)
        // Toggles the selection, persists it, shows a toast, applies it to the camera and logs the
        // new state.
        beautyButton?.setOnSafeClickListener {
            it.isSelected = !it.isSelected
            CameraSettings2.settings.beautySetting().set(it.isSelected)
            AppCompatToast.getInstance().showMsg(
                requireContext(),
                if (it.isSelected) R.string.content_shoting_camera_toast_beautyon else R.string.content_shoting_camera_toast_beautyoff,
                0
            )
            applyBeauty(it.isSelected)
            val params = JSONObject()
            params.put("page", "PageTakePhoto")
            params.put("card", "beauty_card")
            params.put("beauty_status", if (it.isSelected) "on" else "off")
            StatisticUtils.onEventStatistic("clickWidget", params)
        }

        aspectButton = view.findViewById(R.id.btn_camera_aspect)
        // Selected means 1:1 and unselected means 4:3; refreshMoreMenu later rereads the actual
        // ratio from the camera.
        aspectButton?.setOnSafeClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                cameraKitFragment?.applyAspectRatio(BaseCamera.AspectRatio2.RATIO_1_1)
            } else {
                cameraKitFragment?.applyAspectRatio(BaseCamera.AspectRatio2.RATIO_4_3)
            }
            val params = JSONObject()
            params.put("page", "PageTakePhoto")
            params.put("card", "size_card")
            params.put("photo_size", if (it.isSelected) "1:1" else "4:3")
            StatisticUtils.onEventStatistic("clickWidget", params)
        }

        filterButton = view.findViewById(R.id.camera_filter)
        filterButton?.setOnSafeClickListener {
            refreshMoreMenu(true)
            showFilterPanel()
            val params = JSONObject()
            params.put("page", "PageTakePhoto")
            params.put("card", "filter_card")
            StatisticUtils.onEventStatistic("clickWidget", params)
        }

        takePictureButton = view.findViewById(R.id.camera_take_picture)
        takePictureButton?.setOnClickListener(captureClickListener)

        switchButton = view.findViewById(R.id.camera_switch)
        // Disabled when the device reports a single camera, so no switch is attempted.
        switchButton?.isEnabled = CameraCapability.hasMultipleCameras(context)
        switchButton?.setOnClickListener(SafeClickListener {
            val params = JSONObject()
            params.put("page", "PageTakePhoto")
            params.put("card", "camera_direction_card")
            StatisticUtils.onEventStatistic("clickWidget", params)
            it.longPressFeedbackLight()
            cameraKitFragment?.switchCamera()
            refreshMoreMenu(true)
        })

        view.findViewById<View>(R.id.btn_import_images).setOnSafeClickListener {
            refreshMoreMenu(true)
            // If no service is found under that name the lookup yields null and the pick request
            // is skipped.
            val mediaService = ServiceLocator.instance().find("MediaAbilityService") as MediaAbilityService?
            mediaService?.send("today_gallery_pick", Bundle())
        }

        cameraSpace = view.findViewById(R.id.camera_space)
        // Posted so the layout has run and the global rect is real before it is read.
        cameraSpace?.post {
            cameraSpace?.getGlobalVisibleRect(displayRect)
            // Rect's indexed set assigns left, top and right, then the bottom to the value on the
            // right: e.g. screen height 2400 with a camera area from 200 to 1800 gives (0, 200, 0,
            // 600), the top offset and the gap under the preview.
            positionRect[0, displayRect.top, 0] = ScreenUtils.getRealScreenHeight(BaseContext.getContext()) - displayRect.bottom
            cameraKitFragment?.updatePositionRect(positionRect)
        }

        // When the listener is already set, the filter panel and its data load start now instead
        // of on the first filter click.
        if (cameraUiListener != null) {
            getOrCreateFilterFragment()
        }

        filterNameView = view.findViewById(R.id.tvCameraFilterName)
    }

    // On a press only the upper half of the print view consumes the touch
    private fun onPreviewTouch(view: View, event: MotionEvent): Boolean {
        refreshMoreMenu(true)
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.getLocalVisibleRect(visibleRect)
                // Halves the bottom: for a visible rect from 0 to 1000, a press at y 300 is
                // consumed and one at y 700 is not.
                visibleRect.bottom = visibleRect.bottom shr 1
                visibleRect.contains(event.x.toInt(), event.y.toInt())
            }
            else -> view.onTouchEvent(event)
        }
    }

    private fun onMoreAreaTouch(event: MotionEvent): Boolean {
        val morePreviewing = moreRootView?.visibility == View.VISIBLE
        refreshMoreMenu(true)
        closeFilterIfOutside(event)
        return morePreviewing
    }

    /**
     * Returns false only when the activity is gone or finishing; otherwise capture is reported, at
     * once or after the splash delay.
     */
    fun handleShutter(): Boolean {
        if (activity == null || activity?.isFinishing == true) {
            return false
        }
        // Front camera with torch uses the screen as flash: full brightness and the splash are
        // shown, and capture is reported 600 ms later so the screen is lit first.
        if ("FRONT_FACING" == flashButton?.facing && "torch" == flashButton?.getFlashMode()) {
            splashScreenView?.applyBrightness(requireActivity(), 1f)
            splashScreenView?.show()
            splashScreenView?.postDelayed({
                cameraUiListener?.onCaptureCompleted()
            }, 600L)
            return true
        }
        cameraUiListener?.onCaptureCompleted()
        return true
    }

    fun setCameraUiListener(listener: CameraUiListener) {
        cameraUiListener = listener
    }

    /**
     * Returns whether a capture was reported; when it was, both shutters are disabled until
     * backToCamera re-enables them.
     */
    private val captureClickListener = object : SwitchNumberImageView.CaptureListener.ClickFilter() {
        override fun onCapturePictureSuccess(): Boolean {
            refreshMoreMenu(true)
            var isSuccess = false
            // isSuccess only changes if a callback runs before requestPermission returns; a result
            // that arrives later leaves it false and this press does not capture.
            RequestPermissionUtil.requestPermission(
                requireActivity(),
                RequestPermissionUtil.CAMERA_STORAGE_PERMISSIONS,
                { isSuccess = true },
                { isSuccess = false }
            )
            if (!isSuccess) {
                return false
            }
            takePictureButton?.longPressFeedbackLight()
            val captured = handleShutter()
            takePictureButton?.isEnabled = !captured
            getFilterSwitchButton()?.isEnabled = !captured
            return captured
        }
    }

    /**
     * Subscriber object registered on the default EventBus; its handlers run on the main thread.
     */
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
            if (rootView != null) {
                takePictureButton?.isEnabled = true
                takePictureButton?.advance()
                getFilterSwitchButton()?.isEnabled = true
                getFilterSwitchButton()?.advance()
            }
        }
    }
}
