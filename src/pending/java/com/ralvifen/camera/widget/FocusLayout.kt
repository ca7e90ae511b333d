/*
 * A camera preview overlay that stacks an exposure slider group, a focus indicator and a zoom
 * toggle button inside one FrameLayout. Autofocus callbacks drive the flow. A focus start hides
 * and resets the slider, places it beside the focus area and reports a neutral exposure of 0.5. A
 * focus success schedules the slider to hide after 2000 ms. Drag distances passed to setExposure
 * move the exposure value, which is mapped through the current orientation, sent to the listener
 * and restarts that hide timer. The preview rectangle from setCameraPositionRect anchors the zoom
 * button and bounds the slider placement, so it should be set before focus events arrive.
 */
package com.ralvifen.camera.widget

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
import com.ralvifen.camera.R
import com.ralvifen.camera.core.camerabase.BaseCamera
import com.ralvifen.camera.focus.CameraFocusManager
import com.ralvifen.camera.focus.camera3a.BaseFocusExposure
import com.ralvifen.common.utils.Logger
import com.ralvifen.statistic.StatisticUtils
import java.text.DecimalFormat
import kotlin.math.max
import kotlin.math.min
import org.json.JSONObject
import unnamed.CameraController

class FocusLayout : FrameLayout, CameraFocusManager.FocusView,
    BaseFocusExposure.OnFocusExposureStateListener {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // initViews runs from the constructor, so every lateinit view field is assigned before any
        // other method can reach it.
        initViews(context)
    }

    private lateinit var focusView: FocusView
    private lateinit var verticalSeekBarGroup: View
    private lateinit var verticalSeekBar: VerticalSeekBar
    private lateinit var rlCameraZoom: RelativeLayout
    private lateinit var tvCameraZoom: TextView
    private var exposureListener: ExposureZoomListener? = null

    //方向
    private var currentOrientation = 0
    /**
     * Preview bounds in this view's coordinates; while empty, updateZoomPosition does nothing.
     */
    private val cameraPositionRect: Rect = Rect()
    /**
     * Last focus area, kept so setCurrentOrientation can re-place a slider that is already
     * showing.
     */
    private var focusAreaRect = Rect()
    private var zoomRatio = 1f
    /**
     * Exposure kept in 0..1 with 0.5 as neutral; it maps to slider progress 0..100.
     */
    private var exposureValue: Float = 0.5f
    /**
     * Returns early when already invisible, so a repeated hide does not replay the fade;
     * onAutoFocusStart and onAutoFocusReset pass 0 to hide at once.
     */
    private fun hideSeekBarGroup(duration: Long = 400) {
        if (verticalSeekBarGroup.visibility == View.INVISIBLE) {
            return
        }
        verticalSeekBarGroup.startAnimation(AlphaAnimation(1f, 0f).apply {
            this.duration = duration
        })
        verticalSeekBarGroup.visibility = View.INVISIBLE
    }

    /**
     * One shared Runnable instance, so removeCallbacks can cancel a hide posted earlier by
     * onAutoFocusSuccess or setExposure.
     */
    private val hideSeekBarRunnable = Runnable {
        hideSeekBarGroup()
    }

    private fun initViews(context: Context) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        verticalSeekBarGroup = layoutInflater.inflate(
            R.layout.layout_camera_seekbar,
            this, false
        )
        verticalSeekBar = verticalSeekBarGroup.findViewById(R.id.sb_eb)
        verticalSeekBarGroup.visibility = View.INVISIBLE
        addView(verticalSeekBarGroup)
        focusView = FocusView(context)
        // Added after the slider group, so the focus indicator draws above it.
        addView(focusView, MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT)
        verticalSeekBar.max = 100
        verticalSeekBar.progress = 50
        // Disabled so touches do not move it directly; progress changes only through
        // onAutoFocusStart and setExposure.
        verticalSeekBar.isEnabled = false
        val zoomLayoutView = layoutInflater.inflate(
            R.layout.layout_camera_zoom,
            this, false
        )
        rlCameraZoom = zoomLayoutView.findViewById(R.id.rv_camera_zoom)
        tvCameraZoom = zoomLayoutView.findViewById(R.id.tv_camera_zoom)
        addView(zoomLayoutView)
        rlCameraZoom.setOnClickListener { v: View? ->
            zoomRatio = if (zoomRatio == 1f) 2f else 1f

            applyZoom(zoomRatio)
            // With a listener but no camera, both ends are 0f, so each animation frame reports 0f.
            val start = exposureListener?.getCamera()?.getCurrentZoom() ?: 0f
            val end = exposureListener?.getCamera()?.getZoomForRatio(zoomRatio) ?: 0f
            val animator = ValueAnimator.ofFloat(start, end)
            animator.duration = 350
            animator.interpolator = LinearInterpolator()
            // Each frame forwards the linearly interpolated zoom; for example, from 1.0 to 2.0
            // over 350 ms, about 1.5 is sent near 175 ms.
            animator.addUpdateListener {
                val zoom = it.animatedValue as Float
                exposureListener?.onZoomProgress(zoom)
            }
            animator.start()
            val stat = JSONObject()
            stat.put("page", "PageTakePhoto")
            stat.put("card", "focal_length_card")
            StatisticUtils.onEventStatistic("clickWidget", stat)
            Logger.d(TAG, "switch_zoom:$zoomRatio")
        }
    }

    private fun updateZoomPosition() {
        if (cameraPositionRect.isEmpty) return
        // Posted so the button has been measured; its bottom-right corner is aligned with the
        // preview's, e.g. preview right 1080 and button width 200 give translationX 880.
        post {
            rlCameraZoom.translationX = (cameraPositionRect.right - rlCameraZoom.width).toFloat()
            rlCameraZoom.translationY = (cameraPositionRect.bottom - rlCameraZoom.height).toFloat()
        }
    }

    private fun applyZoom(zoom: Float) {
        zoomRatio = zoom
        post { updateZoomText(zoom) }
    }

    private fun positionSeekBarGroup(rect: Rect) {
        focusAreaRect.set(rect)
        var offsetX: Float
        when (currentOrientation) {
            90, 270 -> {
                // At 90 or 270 degrees the group is centred horizontally on the focus area.
                offsetX = (rect.centerX() - verticalSeekBarGroup.width / 2).toFloat()
            }

            else -> {
                // Otherwise it goes to the right of the area, overlapping by 30 px, if it fits
                // inside the preview, else to the left; e.g. rect.right 900, group width 120,
                // preview right 1080: 1020 < 1080, so offsetX is 870.
                offsetX = if (rect.right + verticalSeekBarGroup.width < cameraPositionRect.right) {
                    (rect.right - 30).toFloat()
                } else {
                    (rect.left - verticalSeekBarGroup.width + 30).toFloat()
                }
            }
        }
        var offsetY: Float
        when (currentOrientation) {
            90, 270 -> {
                // The group's width is used because after rotation its long side runs vertically;
                // only 270 with room below gets the top-minus-30 position, every other case goes
                // above the area.
                offsetY = if (rect.bottom + verticalSeekBarGroup.width < cameraPositionRect.bottom) {
                    if (currentOrientation == 270) {
                        (rect.top - 30).toFloat()
                    } else {
                        ((rect.top - rect.height()).toFloat() - verticalSeekBarGroup.width + 30)
                    }
                } else {
                    ((rect.top - rect.height()).toFloat() - verticalSeekBarGroup.width + 30)
                }
            }

            else -> {
                offsetY = (rect.centerY() - verticalSeekBarGroup.height / 2).toFloat()
            }
        }
        //注意顺序 先rotation 之后x y位置会变化
        verticalSeekBarGroup.rotation = currentOrientation.toFloat()
        verticalSeekBarGroup.translationX = offsetX
        verticalSeekBarGroup.translationY = offsetY
        // Shown here; setExposure only acts while the group is visible.
        verticalSeekBarGroup.visibility = View.VISIBLE
    }

    override fun onAutoFocusCanceled() {
        focusView.onAutoFocusCanceled()
    }

    override fun onAutoFocusFailed(focusArea: Rect) {
        focusView.onAutoFocusFailed(focusArea)
    }

    override fun onAutoFocusReset(focusArea: Rect, isFocusCenter: Boolean) {
        hideSeekBarGroup(0)
        focusView.onAutoFocusReset(focusArea, isFocusCenter)
    }

    override fun onAutoFocusStart(focusArea: Rect) {
        // Cancels a pending hide so a hide left over from an earlier focus does not hide the new
        // slider.
        removeCallbacks(hideSeekBarRunnable)
        hideSeekBarGroup(0)
        focusView.onAutoFocusStart(focusArea)
        positionSeekBarGroup(focusArea)
        // Resets to neutral and notifies the listener, so each new focus starts from mid exposure.
        verticalSeekBar.progress = 50
        exposureValue = 0.5f
        exposureListener?.onExposureProgress(0.5f)
    }

    override fun onAutoFocusSuccess(focusArea: Rect) {
        focusView.onAutoFocusSuccess(focusArea)
        // Hides after 2 s unless setExposure or a new focus start cancels it first.
        postDelayed(hideSeekBarRunnable, 2000)
    }

    fun setCameraPositionRect(positionRect: Rect) {
        cameraPositionRect.set(positionRect)
        updateZoomPosition()
        // The same rectangle also bounds the focus indicator and the slider.
        focusView.setPosition(cameraPositionRect)
        verticalSeekBar.setPosition(cameraPositionRect)
    }

    fun setCurrentOrientation(orientation: Int) {
        currentOrientation = orientation
        // Only re-places a visible group; a hidden one picks up the new orientation at the next
        // focus start.
        if (verticalSeekBarGroup.visibility == View.VISIBLE) {
            positionSeekBarGroup(focusAreaRect)
        }
    }

    fun setExposure(distanceX: Float, distanceY: Float) {
        if (verticalSeekBarGroup.visibility == View.GONE) {
            return
        }
        if (verticalSeekBarGroup.visibility == View.INVISIBLE) {
            return
        }
        var y = distanceY
        // Picks the drag axis that matches the slider's on-screen direction; orientations other
        // than 0, 90, 180 and 270 keep distanceY.
        when (currentOrientation) {
            0, 180 -> {
                y = distanceY
            }

            90 -> {
                y = -distanceX
            }

            270 -> {
                y = distanceX
            }
        }
        // A full 2000 px of drag spans the whole range; e.g. y = 200 from 0.5 gives 0.6, progress
        // 60, then the value is clamped to 0..1.
        exposureValue += y / 2000
        exposureValue = max(
            min(exposureValue, 1f),
            0f
        )
        Logger.d(TAG, "setExposure y :" + y / 10 + " currentExposure:" + exposureValue)
        verticalSeekBar.progress = (exposureValue * 100).toInt()
        // The old bounds are saved and put back on the newly set drawable, so it keeps the same
        // drawn area.
        val bounds = verticalSeekBar.progressDrawable.bounds
        verticalSeekBar.setProgressDrawableTiled(
            resources.getDrawable(R.drawable.seekbar_progress_ep)
        )
        verticalSeekBar.progressDrawable.bounds = bounds
        when (currentOrientation) {
            90, 270 -> {
                // At 90 or 270 degrees the value sent is reversed, e.g. exposure 0.7 is sent as
                // 0.3.
                exposureListener?.onExposureProgress(1f - exposureValue)
            }

            else -> {
                exposureListener?.onExposureProgress(exposureValue)
            }
        }
        // Each drag restarts the 2 s hide timer and the focus indicator's fade.
        removeCallbacks(hideSeekBarRunnable)
        focusView.cancelFade()
        postDelayed(hideSeekBarRunnable, 2000)
        focusView.startFade()
    }

    fun setOnExposureProgressListener(listener: ExposureZoomListener?) {
        exposureListener = listener
    }

    fun setVisibleZoom(visible: Int) {
        // Applied through post on the button, while setZoomTextVisible sets visibility at once.
        rlCameraZoom.post { rlCameraZoom.visibility = visible }
    }

    fun setZoomTextVisible(visible: Int) {
        tvCameraZoom.visibility = visible
    }

    /**
     * Focus and metering area callbacks are accepted but ignored.
     */
    override fun onFocusAreaSet(afAreas: List<BaseCamera.Area?>?) {
    }

    override fun onMeteringAreaSet(aeAreas: List<BaseCamera.Area?>?) {
    }

    private fun updateZoomText(zoom: Float) {
        // The "0.#" pattern keeps at most one decimal, so 1f shows "1x" and 2.5f shows "2.5x".
        tvCameraZoom.text = "${DecimalFormat("0.#").format(zoom)}x"
    }


    /**
     * Supplied by the owner through setOnExposureProgressListener; getCamera may return null.
     */
    interface ExposureZoomListener {
        fun onExposureProgress(progress: Float)
        fun onZoomProgress(zoom: Float)
        fun getCamera(): CameraController?
    }

    companion object {
        const val TAG = "FocusLayout"
    }
}
