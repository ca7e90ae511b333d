/*
 * Overlays the camera preview with a focus indicator, an exposure seek bar placed beside the
 * tapped focus area, and a chip that toggles zoom between 1x and 2x. Focus callbacks from the
 * focus manager drive both focusView and the seek bar's visibility and position. Scroll distances
 * passed to setExposure move a 0..1 exposure fraction, which is reported to the listener.
 * hideRunnable hides the bar 2000 ms after a focus success or after the last exposure change.
 * setCameraPositionRect supplies the preview bounds that seek bar and zoom chip placement depend
 * on.
 */
package com.rallenia.obteto.camera.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.rallenia.obteto.camera.R
import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.camera.focus.CameraFocusManager
import com.rallenia.obteto.camera.focus.camera3a.BaseFocusExposure
import com.rallenia.obteto.camera.kit.CameraZoomerKit
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.statistic.StatisticUtils

import java.text.DecimalFormat

import org.json.JSONObject

class FocusLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), CameraFocusManager.FocusView, BaseFocusExposure.OnFocusExposureStateListener {

    /**
     * Preview bounds in this view's coordinates. The rect stays empty until setCameraPositionRect
     * is called, and while it is empty setZoomPosition does nothing.
     */
    private val cameraPositionRect = Rect()
    private lateinit var focusView: com.rallenia.obteto.camera.widget.FocusView
    private lateinit var verticalSeekBarGroup: View
    private lateinit var verticalSeekBar: VerticalSeekBar
    /**
     * Keeps the last shown focus area so setCurrentOrientation can place the bar again after a
     * rotation.
     */
    private var focusArea = Rect()
    /**
     * Exposure fraction clamped to 0..1 and reset to 0.5 on each focus start. It maps to seek bar
     * progress 0..100.
     */
    private var currentExposure = 0.5f
    private var onExposureProgressListener: FocusLayout.OnExposureProgressListener? = null
    private var orientation: Int = 0
    /**
     * Posted with a 2000 ms delay. Callers remove any pending copy before posting it again, so
     * only one hide is pending.
     */
    private val hideRunnable = object: Runnable {
        public override fun run() {
            this@FocusLayout.hideVerticalSeekBarGroup()
        }
    }

    private lateinit var rlCameraZoom: RelativeLayout
    private lateinit var tvCameraZoom: TextView


    /**
     * Returns early when the bar is already invisible, so the fade is not replayed. A duration of
     * 0 hides the bar at once.
     */
    private fun hideVerticalSeekBarGroup(duration: Long = 400) {
        if (verticalSeekBarGroup.visibility == View.INVISIBLE) return
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = duration
        verticalSeekBarGroup.startAnimation(alphaAnimation)
        verticalSeekBarGroup.visibility = View.INVISIBLE
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching and then added explicitly, so it is placed only through
        // translation.
        verticalSeekBarGroup = inflater.inflate(R.layout.layout_camera_seekbar, this, false)
        verticalSeekBar = verticalSeekBarGroup.findViewById<com.rallenia.obteto.camera.widget.VerticalSeekBar>(R.id.sb_eb)
        verticalSeekBarGroup.visibility = View.INVISIBLE
        addView(verticalSeekBarGroup)
        focusView = com.rallenia.obteto.camera.widget.FocusView(context)
        // -1 is MATCH_PARENT for both width and height. Because it is added after the seek bar
        // group, the focus view draws above it.
        addView(focusView, -1, -1)
        verticalSeekBar.max = 100
        verticalSeekBar.progress = 50
        // The bar starts at the midpoint 50 of 100 and is disabled, so its progress changes only
        // through setExposure.
        verticalSeekBar.isEnabled = false
        val zoomLayout = inflater.inflate(R.layout.layout_camera_zoom, this, false)
        rlCameraZoom = zoomLayout.findViewById<RelativeLayout>(R.id.rv_camera_zoom)
        tvCameraZoom = zoomLayout.findViewById<TextView>(R.id.tv_camera_zoom)
        addView(zoomLayout)
        rlCameraZoom.setOnClickListener {
            // Toggles only between 1x and 2x. Any other factor, such as 1.5 set through
            // showCurrentZoom, goes to 1x.
            currentZoom = if (currentZoom == 1F) 2F else 1F
            showCurrentZoom(currentZoom)

            // Animates linearly over 350 ms from the kit's current zoom to the value for the
            // target factor, sending each frame to onZoom. With no listener or no kit, both ends
            // are 0.
            val startZoom = onExposureProgressListener?.getCameraZoomerKit()?.curCameraZoom() ?: 0F
            val endZoom = onExposureProgressListener?.getCameraZoomerKit()?.formatToValue(currentZoom) ?: 0F

            val valueAnimator = ValueAnimator.ofFloat(startZoom, endZoom)
            valueAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                onExposureProgressListener?.onZoom(value)
            }
            valueAnimator.duration = 350
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.start()

            val paramJson = JSONObject()
            paramJson.put("page", "PageTakePhoto")
            paramJson.put("card", "focal_length_card")
            StatisticUtils.onEventStatistic("clickWidget", paramJson)

            Logger.d(TAG, "switch_zoom:$currentZoom")
        }
    }

    /**
     * Posting waits until the chip has been measured, then aligns its bottom-right corner with the
     * preview's. Example: preview right 1080 and chip width 120 give translationX 960.
     */
    private fun setZoomPosition() {
        if (cameraPositionRect.isEmpty) return
        post {
            rlCameraZoom.let {
                it.translationX = (cameraPositionRect.right - it.getWidth()).toFloat()
                it.translationY = (cameraPositionRect.bottom - it.getHeight()).toFloat()
            }
        }
    }

    /**
     * In portrait the bar sits 30 px into the right edge of the area if it fits inside the
     * preview, otherwise to the left, and is vertically centred. Example: area right 500, bar
     * width 100, preview right 1080, so 600 < 1080 and x = 470.
     */
    private fun showVerticalSeekBarGroup(focusArea: Rect) {
        this.focusArea.set(focusArea)
        val translationX: Float
        if (orientation != 90 && orientation != 270) {
            translationX = if (focusArea.right + verticalSeekBarGroup.width < cameraPositionRect.right) {
                (focusArea.right - 30).toFloat()
            } else {
                (focusArea.left - verticalSeekBarGroup.width + 30).toFloat()
            }
        } else {
            // At 90 or 270 the bar is rotated, so its width runs vertically. It is centred
            // horizontally on the area.
            translationX = (focusArea.centerX() - verticalSeekBarGroup.width / 2).toFloat()
        }
        val translationY: Float
        if (orientation != 90 && orientation != 270) {
            translationY = (focusArea.centerY() - verticalSeekBarGroup.height / 2).toFloat()
        } else if (focusArea.bottom + verticalSeekBarGroup.width >= cameraPositionRect.bottom) {
            translationY = (focusArea.top.toFloat() - focusArea.height() - verticalSeekBarGroup.width + 30)
        } else if (orientation == 270) {
            translationY = (focusArea.top - 30).toFloat()
        } else {
            translationY = (focusArea.top.toFloat() - focusArea.height() - verticalSeekBarGroup.width + 30)
        }

        verticalSeekBarGroup.rotation = orientation.toFloat()
        verticalSeekBarGroup.translationX = translationX
        verticalSeekBarGroup.translationY = translationY
        verticalSeekBarGroup.visibility = View.VISIBLE
    }

    /**
     * True only while the seek bar is shown, that is, from focus start until it is hidden.
     */
    val isFocusViewVisible: Boolean
        get() = verticalSeekBarGroup.visibility == View.VISIBLE

    override fun onAutoFocusCanceled() {
        focusView.onAutoFocusCanceled()
    }

    override fun onAutoFocusFailed(focusArea: Rect) {
        focusView.onAutoFocusFailed(focusArea)
    }

    override fun onAutoFocusReset(focusArea: Rect, isFocusCenter: Boolean) {
        hideVerticalSeekBarGroup(0)
        focusView.onAutoFocusReset(focusArea, isFocusCenter)
    }

    /**
     * Cancels any pending hide, shows the bar beside the new area and reports 0.5, so each focus
     * starts from the default exposure.
     */
    override fun onAutoFocusStart(focusArea: Rect) {
        removeCallbacks(hideRunnable)
        hideVerticalSeekBarGroup(0)
        focusView.onAutoFocusStart(focusArea)
        showVerticalSeekBarGroup(focusArea)
        verticalSeekBar.progress = 50
        currentExposure = 0.5f
        onExposureProgressListener?.onExposureProgress( 0.5f)
    }

    override fun onAutoFocusSuccess(focusArea: Rect) {
        focusView.onAutoFocusSuccess(focusArea)
        // The bar hides 2 s after success unless setExposure posts the hide again.
        this.postDelayed(hideRunnable, 2000)
    }

    override fun onFocusAreaSet(afAreas: List<BaseCamera.Area>?) {}

    override fun onMeteringAreaSet(aeAreas: List<BaseCamera.Area>?) {}

    /**
     * Pushes the bounds to the zoom chip, the focus indicator and the seek bar.
     */
    fun setCameraPositionRect(positionRect: Rect) {
        cameraPositionRect.set(positionRect)
        setZoomPosition()
        focusView.setPosition(cameraPositionRect)
        verticalSeekBar.setPosition(cameraPositionRect)
    }

    /**
     * Places a visible bar again for the new angle. A hidden bar is placed on the next focus
     * start.
     */
    fun setCurrentOrientation(orientation: Int) {
        this.orientation = orientation
        if (verticalSeekBarGroup.visibility == View.VISIBLE) {
            showVerticalSeekBarGroup(focusArea)
        }
    }

    /**
     * Ignored while the bar is hidden. Portrait uses vertical scroll, 90 uses negated horizontal
     * scroll and 270 uses horizontal scroll. 2000 px spans the full range: distance 200 adds 0.1,
     * so 0.5 becomes 0.6 and progress 60.
     */
    fun setExposure(distanceX: Float, distanceY: Float) {
        if (verticalSeekBarGroup.visibility == View.GONE || verticalSeekBarGroup.visibility == View.INVISIBLE) return
        var distance: Float = distanceY
        when (orientation) {
            90 -> distance = -distanceX
            270 -> distance = distanceX
        }
        currentExposure += distance / 2000.0f
        currentExposure = Math.min(currentExposure, 1.0f)
        currentExposure = Math.max(currentExposure, 0.0f)
        Logger.d(TAG, "setExposure y :" + (distance / 10.0f) + " currentExposure:" + currentExposure)
        verticalSeekBar.progress = (currentExposure * 100.0f).toInt()
        // Saves the bounds before the drawable is replaced and restores them, so the new drawable
        // keeps the same size.
        val drawable = verticalSeekBar.progressDrawable.bounds
        verticalSeekBar.setProgressDrawableTiled(resources.getDrawable(R.drawable.seekbar_progress_ep))
        verticalSeekBar.progressDrawable.bounds = drawable
        // In rotated orientations the seek bar runs the other way, so the reported value is inverted
        if (this.orientation == 90 || this.orientation == 270) {
            onExposureProgressListener?.onExposureProgress(1.0f - currentExposure)
        } else {
            onExposureProgressListener?.onExposureProgress(currentExposure)
        }
        // Restarts the 2 s hide timer and the indicator fade, so both stay visible while the user
        // is adjusting.
        this.removeCallbacks(hideRunnable)
        focusView.cancelFade()
        this.postDelayed(hideRunnable, 2000)
        focusView.restartFade()
    }

    fun setOnExposureProgressListener(onExposureProgressListener: FocusLayout.OnExposureProgressListener?) {
        this.onExposureProgressListener = onExposureProgressListener
    }

    /**
     * Posted to the chip's queue, unlike setZoomTextVisible, which applies immediately.
     */
    fun setVisibleZoom(visible: Int) {
        rlCameraZoom.post {
            rlCameraZoom.visibility = visible
        }

    }

    fun setZoomTextVisible(visible: Int) {
        tvCameraZoom.visibility = visible
    }

    private var currentZoom: Float = 1F
    /**
     * Stores the factor the chip toggles from. The label shows at most one decimal, so 2.0 gives
     * "2x" and 1.5 gives "1.5x".
     */
    fun showCurrentZoom(zoom: Float) {
        currentZoom = zoom
        post {
            tvCameraZoom.text = DecimalFormat("0.#").format(zoom).toString() + "x"
        }
    }

    /**
     * Implemented by the host. onExposureProgress receives a fraction in 0..1, and onZoom receives
     * zoomer values.
     */
    interface OnExposureProgressListener {
        fun onExposureProgress(fraction: Float)
        fun onZoom(zoom: Float)
        fun getCameraZoomerKit(): CameraZoomerKit?
    }

    companion object {
        private const val TAG = "FocusLayout"
        const val FOCUS_DISMISS_DELAY: Long = 2000
        const val DEFAULT_EXPOSURE = 50
        const val MAX_EXPOSURE = 100
    }

    /**
     * Runs after every property initializer above it, including currentZoom, because Kotlin
     * executes initializers and init blocks in declaration order.
     */
    init {
        this.init(context)
    }
}
