/*
 * Runs a camera mode's screen as a fragment. It owns one CameraController, passes the fragment
 * lifecycle callbacks to it, and ties the shared toolbar widgets to controller calls and
 * statistics events. inheritController has to set the controller before onCreate, or every
 * null-safe forward does nothing. bindViews runs in onViewCreated, after the controller has
 * received the parent fragment's view, so the initial aspect and beauty states are read from and
 * pushed to that controller. Subclasses supply createController and can override the empty frame,
 * shutter and preview hooks.
 */
package com.ralvifen.camera.mode

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import com.ralvifen.camera.R
import com.ralvifen.camera.core.camerabase.BaseCamera
import com.ralvifen.camera.widget.FlashButton
import com.ralvifen.camera.widget.PhotoPrintView
import com.ralvifen.camera.widget.SplashScreenView
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.event.AddCameraShortcutEvent
import com.ralvifen.common.event.BackToCameraEvent
import com.ralvifen.common.service.AudioPlayObserver
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.common.utils.SafeClickListener
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.longPressFeedbackLight
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.statistic.StatisticUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import unnamed.CameraCallbacks
import unnamed.CameraController
import unnamed.CameraSettings
import unnamed.CameraSupport
import unnamed.MediaAbilityService
import unnamed.ServiceLocator
import unnamed.SettingsProvider

abstract class BaseMode : BaseFragment() {
    /**
     * Null until inheritController runs. Only this class sets it; any caller can read it.
     */
    var cameraController: CameraController? = null
        private set
    /**
     * Set in onViewCreated. The bus handler checks it so the capture button is only touched once
     * views exist.
     */
    private var rootView: View? = null

    private var closeButton: AppCompatImageView? = null
    private var aspectButton: AppCompatImageView? = null
    private var moreRoot: View? = null
    private var flashButton: FlashButton? = null
    var splashScreen: SplashScreenView? = null
        private set
    private var moreButton: AppCompatImageView? = null
    private var shortcutButton: AppCompatImageView? = null
    private var switchButton: AppCompatImageView? = null
    var captureProgress: ProgressCaptureView? = null
        private set
    var photoPrintView: PhotoPrintView? = null
        private set

    /**
     * Registered in onCreate and unregistered in onDestroy, so it gets bus events for the whole
     * fragment lifetime, even while the view is destroyed.
     */
    private val eventBus = EventBusImpl()

    /**
     * Created by the first playPrinterSound call and then added as an observer of the fragment
     * lifecycle.
     */
    private var audioObserver: AudioPlayObserver? = null

    // Beauty state shown by the "more" button and applied to the controller.
    private var beautyEnabled: Boolean = true
    /**
     * Reused for every ACTION_DOWN on the print view instead of allocating a Rect per touch.
     */
    private val visibleRect = Rect()

    /**
     * Creates the controller, reusing the settings of a previous mode with the same name.
     */
    fun inheritController(mode: BaseMode?) {
        // Settings carry over only when the previous mode has the same mode name and its
        // controller implements SettingsProvider. A null mode, another name or another controller
        // type passes null to createController.
        val settings = if (mode != null && mode.getModeName() == getModeName()
            && mode.cameraController is SettingsProvider
        ) {
            (mode.cameraController as SettingsProvider).getSettings()
        } else {
            null
        }
        cameraController = createController(settings)
    }

    /**
     * Gets the inherited settings, or null when none apply.
     */
    abstract fun createController(settings: CameraSettings?): CameraController

    /**
     * inheritController compares this value, so modes that override it only share settings with
     * controllers of the same name.
     */
    open fun getModeName() = "single_camera"

    /**
     * Find ID in layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindViews(view: View) {
        // Close button
        closeButton = view.findViewById<AppCompatImageView>(R.id.camera_close)?.apply {
            setOnClickListener(SafeClickListener {
                StatisticUtils.onEventStatistic(
                    "clickWidget",
                    JSONObject().apply {
                        put("page", "PageTakePhoto")
                        put("card", "back_card")
                    })
                this@BaseMode.requireActivity().finish()
            })
        }

        // Aspect ratio
        aspectButton = view.findViewById<AppCompatImageView>(R.id.btn_camera_aspect)?.apply {
            // Selected means 1:1. Reading the controller here relies on inheritController having
            // run before the view was created.
            isSelected = (cameraController?.aspectRatio == BaseCamera.AspectRatio2.SQUARE)
        }

        aspectButton?.setOnSafeClickListener {
            aspectButton?.apply {
                // The toggled state decides the ratio: selected sets SQUARE and unselected sets
                // FOUR_THREE, so button and controller stay paired whatever the ratio was before.
                isSelected = !isSelected
                if (isSelected) {
                    cameraController?.aspectRatio = BaseCamera.AspectRatio2.SQUARE
                } else {
                    cameraController?.aspectRatio = BaseCamera.AspectRatio2.FOUR_THREE
                }

                StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                    put("page", "PageTakePhoto")
                    put("card", "size_card")
                    put("photo_size", JSONArray().apply {
                        put(if (isSelected) "1:1" else "4:3")
                    })
                })
            }
        }

        // Touching the root hides the "more" panel; the touch is consumed only if it was shown
        view.setOnTouchListener { _, _ ->
            val consumed = moreRoot?.visibility == View.VISIBLE
            toggleMoreRoot(true)
            consumed
        }

        // More options
        moreRoot = view.findViewById(R.id.cl_camera_more_root)
        // Each flash mode change is reported and passed straight to the controller.
        flashButton = view.findViewById<FlashButton>(R.id.btn_camera_flash)?.apply {
            setOnFlashModeChangeListener {
                StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                    put("page", "PageTakePhoto")
                    put("card", "flashlight_card")
                })
                cameraController?.setFlashMode(it)
            }
        }
        splashScreen = view.findViewById(R.id.splashScreen)

        moreButton = view.findViewById<AppCompatImageView>(R.id.camera_more)
        // Button and controller both start from the field's value, which is true until the beauty
        // toggle changes it.
        val beautyEnabled = this@BaseMode.beautyEnabled
        moreButton?.isSelected = beautyEnabled
        // Sync the initial beauty state to the controller, matching the button's initial state
        applyBeautyToController(beautyEnabled)
        moreButton?.setOnSafeClickListener {
            moreButton?.apply {
                isSelected = !isSelected
                // The field follows the button, so a later bindViews call restores the same state.
                this@BaseMode.beautyEnabled = isSelected
                AppCompatToast.Companion.getInstance().showMsg(
                    requireContext(),
                    if (isSelected) R.string.content_shoting_camera_toast_beautyon else R.string.content_shoting_camera_toast_beautyoff,
                    0
                )
                applyBeautyToController(isSelected)
                StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                    put("page", "PageTakePhoto")
                    put("card", "beauty_card")
                    put(
                        "beauty_status", JSONArray().apply {
                            put(
                                if (isSelected) this@BaseMode.getString(R.string.content_shoting_newuser_center_enable)
                                else this@BaseMode.getString(R.string.base_mode_close)
                            )
                        })
                })
            }
        }

        // Only posts an event. Any subscriber to AddCameraShortcutEvent does the work.
        shortcutButton = view.findViewById<AppCompatImageView>(R.id.btn_camera_shortcut)?.apply {
            setOnSafeClickListener {
                EventBus.getDefault().post(AddCameraShortcutEvent())
                StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                    put("page", "PageTakePhoto")
                    put("card", "shortcut_card")
                })
            }
        }

        view.findViewById<View>(R.id.btn_import_images).setOnSafeClickListener {
            StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                put("page", "PageTakePhoto")
                put("card", "import_card")
            })
            toggleMoreRoot(true)
            // The service is found by name and cast nullably, so the pick action is skipped when
            // no service is registered.
            val mediaAbilityService = ServiceLocator.getInstance()
                .getService("MediaAbilityService") as MediaAbilityService?
            mediaAbilityService?.performAction("today_gallery_pick", Bundle())
        }

        // Switch camera
        switchButton = view.findViewById<AppCompatImageView>(R.id.camera_switch)?.apply {
            // Enabled only when CameraSupport reports a switchable camera.
            isEnabled = CameraSupport.hasSwitchableCamera(this@BaseMode.context)
        }
        switchButton?.apply {
            setOnClickListener(SafeClickListener {
                StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                    put("page", "PageTakePhoto")
                    put("card", "camera_direction_card")
                })
                longPressFeedbackLight(it)
                cameraController?.switchCamera()
                toggleMoreRoot(true)
            })
        }

        // Capture button
        captureProgress = view.findViewById<ProgressCaptureView>(R.id.camera_take_picture)

        // photo print
        photoPrintView = view.findViewById<PhotoPrintView>(R.id.photo_print)?.apply {
            setOnTouchListener { _, event ->
                toggleMoreRoot(true)
                // A press is claimed only when it falls inside the visible rect after its bottom
                // is halved. For example, a visible rect from 0 to 800 accepts downs with y below
                // 400. All later events go to the view's own onTouchEvent.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    getLocalVisibleRect(visibleRect)
                    visibleRect.bottom = visibleRect.bottom shr 1
                    visibleRect.contains(event.x.toInt(), event.y.toInt())
                } else onTouchEvent(event)
            }
        }
    }

    open fun getPreviewRect(): Rect {
        // Only the top is set, to 7.3% of screen height. For example, 2400 px gives 175. Left,
        // right and bottom stay 0.
        return Rect(0, (ScreenUtils.getScreenHeight(requireContext()) * 0.073).toInt(), 0, 0)
    }

    /**
     * Empty hooks for subclasses. Of these, the base class itself calls only onShutterPressed.
     */
    open fun onFrameCaptured(bitmap: Bitmap?, index: Int, listener: CameraCallbacks.FrameListener?) {}
    open fun onFrameProcessed(originalFrame: Bitmap, index: Int, listener: CameraCallbacks.FrameListener?) {}
    open fun onPreviewFrame(originalFrame: Bitmap, index: Int, listener: CameraCallbacks.FrameListener?) {}
    open fun onShutterPressed() {}
    open fun onPreviewStarted() {}
    open fun onPhotoSaved(path: String?) {}

    fun updateFlashOnUiThread(selected: BaseCamera.CameraCapabilities?) {
        // Posted to the UI thread, so callers may run on other threads. A null capability passes
        // null modes and a null facing to the button.
        requireActivity().runOnUiThread {
            flashButton?.apply {
                setSupportedFlashModes(
                    selected?.supportedModes,
                    selected?.facing
                )
                // The current mode comes from the controller's settings, not from the capability.
                flashMode = cameraController?.settings?.flashMode
            }
        }
    }

    /**
     * Plays the print sound effect; the observer is created and registered on first use.
     */
    private fun addAudioObserver(doNextAction: () -> Unit) {
        val observer = audioObserver
        // The first call builds the observer with a callback that plays the asset, then adds it to
        // the lifecycle. Later calls play on the existing observer. Both paths run doNextAction
        // from onPrepared.
        if (observer == null) {
            audioObserver = AudioPlayObserver(requireActivity()) {
                it.play("file:///android_asset/print_effect.mp3", onPrepared = { doNextAction.invoke() })
            }.also {
                lifecycle.addObserver(it)
            }
        } else {
            observer.play("file:///android_asset/print_effect.mp3", onPrepared = { doNextAction.invoke() })
        }
    }

    /**
     * Plays the print sound effect.
     */
    fun playPrinterSound(prepareComplete: () -> Unit) {
        addAudioObserver { prepareComplete.invoke() }
    }

    /**
     * Pause or resume audio.
     */
    fun setAudioPaused(pause: Boolean) {
        // Both branches do nothing until playPrinterSound has created the observer.
        if (pause) {
            audioObserver?.pause()
        } else {
            audioObserver?.resume()
        }
    }

    fun stopAudio() {
        audioObserver?.stopNow()
    }

    fun toggleMoreRoot(force: Boolean) {
        moreRoot?.apply {
            // With force the panel is always hidden. Otherwise it flips between visible and gone.
            if (visibility == View.VISIBLE || force) makeGone()
            else makeVisible()
        }
    }

    /**
     * Reflects the beauty toggle on the more button, not the panel's visibility.
     */
    fun isMoreSelected() = moreButton?.isSelected == true

    fun handleBackPress(): Boolean {
        val activity = activity
        // With no activity, or one already finishing, the press is reported as not handled.
        if (activity == null || activity.isFinishing) {
            return false
        }

        // With the front camera and torch mode, the splash screen is shown at full brightness and
        // the shutter fires 600 ms later. Otherwise the shutter fires at once. Both branches
        // report the press as handled.
        return if ("FRONT_FACING" == flashButton?.facing && "torch" == (flashButton?.flashMode
                ?: "")
        ) {
            splashScreen?.applyBrightness(requireActivity(), 1.0f)
            splashScreen?.show()
            splashScreen?.postDelayed({ onShutterPressed() }, 600L)
            true
        } else {
            onShutterPressed()
            true
        }
    }

    /** Apply beauty state to the camera controller. */
    private fun applyBeautyToController(enabled: Boolean) {
        cameraController?.setBeautyEnabled(enabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        // Requested again in onResume. Here no callback is passed.
        RequestPermissionUtil.requestPermission(
            requireActivity(),
            RequestPermissionUtil.CAMERA_STORAGE_PERMISSIONS
        )
        // The controller receives the parent fragment's view, not this fragment's own view. It
        // gets it before bindViews reads the aspect ratio.
        cameraController?.onViewCreated(parentFragment?.view, savedInstanceState)
        bindViews(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        eventBus.unRegister()
        cameraController?.onDestroy()
        // Cancels any animation still set on the print view.
        photoPrintView?.animation?.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        cameraController?.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        cameraController?.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        cameraController?.onPause()
    }

    private fun reportPageExposure() {
        StatisticUtils.onEventStatistic("exposePage", JSONObject().apply {
            put("page", "PageTakePhoto")
            put(
                "previous_page",
                requireActivity().intent.extras?.getString("from").orEmpty()
            )
        })
    }

    override fun onResume() {
        super.onResume()
        // Page exposure and the controller resume are passed as a callback to the permission
        // request, not called directly here.
        RequestPermissionUtil.requestPermission(
            requireActivity(),
            RequestPermissionUtil.CAMERA_STORAGE_PERMISSIONS,
            {
                reportPageExposure()
                cameraController?.onResume()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers before the controller's onCreate. The controller must already be set for that
        // forward to run.
        eventBus.register()
        cameraController?.apply {
            onCreate(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraController?.onSaveInstanceState(outState)
    }


    override fun onStart() {
        super.onStart()
        cameraController?.onStart()
    }

    override fun onStop() {
        super.onStop()
        cameraController?.onStop()
    }

    /**
     * Empty public hook. Nothing in this class calls it.
     */
    fun onReadyHook() {}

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
            // Capture is re-enabled only after the view has been created.
            rootView?.let {
                captureProgress?.isEnabled = true
            }
        }
    }


    companion object {
        /**
         * Selects a value by screen aspect ratio.
         */
        inline fun <T> selectByScreenRatio(
            r16_9: () -> T,
            r2960_1440: () -> T,
            r3200_1440: () -> T
        ): T {
            // Real screen height over width. For example, 1920/1080 ≈ 1.78 takes the first branch,
            // 2960/1440 ≈ 2.06 the second and 3200/1440 ≈ 2.22 the third.
            val screenRatio =
                ScreenUtils.getRealScreenHeight(BaseContext.getContext()).toFloat() /
                        ScreenUtils.getScreenWidth(BaseContext.getContext())
            return when {
                screenRatio <= 16f / 9f -> {
                    Logger.d("FastMode", "fragment_fast_mode_16_9 ")
                    r16_9()
                }

                screenRatio <= 2.11f -> {
                    Logger.d("FastMode", "fragment_fast_mode_2960_1440 ")
                    r2960_1440()
                }

                else -> {
                    Logger.d("FastMode", "fragment_fast_mode_3200_1440 ")
                    r3200_1440()
                }
            }
        }
    }
}
