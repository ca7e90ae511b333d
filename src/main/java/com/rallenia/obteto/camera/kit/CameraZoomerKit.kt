/*
 * Turns pinch gestures into camera zoom changes by translating between a UI zoom scale and the
 * camera's own zoom range from CameraInfo. The UI scale runs from minZoom to maxZoom, which is 1
 * to 10 unless the Builder changes it. Status callbacks feed state: onCameraOpenSuccess stores the
 * camera and its info, close and open failure mark it closed, and preview start resets the pinch
 * accumulator. onPinch computes a new UI value, applies it through setCameraZoom and notifies
 * OnPinchZoomListener. Single-finger moves and finger-ups are only forwarded to OnGestureListener.
 */
package com.rallenia.obteto.camera.kit

import android.graphics.PointF
import android.view.MotionEvent
import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.AspectRatio
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.CameraInfo
import com.rallenia.obteto.camera.core.nodes.NodesServer
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiGestureObserver
import com.rallenia.obteto.common.utils.Logger

class CameraZoomerKit : NodesCameraStatusObserver, NodesUiGestureObserver {

    /**
     * Every setter writes into the one kit created with the Builder, and build returns that same
     * instance. Calling build twice therefore yields the same object, and setters called
     * afterwards still change it.
     */
    class Builder {
        private val kit = CameraZoomerKit()

        fun backDefaultZoom(backDefault: Float): Builder {
            kit.backDefaultZoom = backDefault
            return this
        }

        fun listener(listener: OnPinchZoomListener?): Builder {
            kit.listener = listener
            return this
        }

        fun frontCameraZoomable(frontZoomable: Boolean): Builder {
            kit.frontCameraZoomable = frontZoomable
            return this
        }

        fun frontDefaultZoom(frontDefault: Float): Builder {
            kit.frontDefaultZoom = frontDefault
            return this
        }

        fun gestureListener(listener: OnGestureListener?): Builder {
            kit.gestureListener = listener
            return this
        }

        fun maxZoom(maxZoom: Float): Builder {
            kit.maxZoom = maxZoom
            return this
        }

        fun minZoom(minZoom: Float): Builder {
            kit.minZoom = minZoom
            return this
        }

        fun build(): CameraZoomerKit {
            return kit
        }
    }

    private var mNodesServer: NodesServer? = null
    private var mCamera: BaseCamera? = null
    private var mCameraInfo: CameraInfo? = null
    /**
     * Set to false by onCameraOpenSuccess and to true by onCameraClosed or onCameraOpenFailed;
     * onPinch does not apply zoom while it is true.
     */
    private var mCameraClosed = false

    var listener: OnPinchZoomListener? = null
    var gestureListener: OnGestureListener? = null

    var frontCameraZoomable = true
    /**
     * These fields bound the UI scale. perZoom divides by their difference, so they must not be
     * equal, or the float division gives infinity or NaN.
     */
    private var maxZoom = 10f
    private var minZoom = 1f
    private var backDefaultZoom = 1f
    private var frontDefaultZoom = 1f
    var isPinchZoomEnabled = true // 是否开启手势

    //===================================//
    //          对外数值对齐方法
    //==================================//

    /**
     * 当前实际最大值对应缩放的数值
     */
    private fun maxZoom(): Float {
        // With camera info present, the camera's maxZoom hits the equality branch of
        // formatToNormalized and comes back as the UI maxZoom. Without info, perZoom is 1 and the
        // value passes through unchanged.
        return formatToNormalized(mCameraInfo?.maxZoom ?: maxZoom)
    }

    /**
     * 当前实际最小值对应缩放的数值
     */
    private fun minZoom(): Float {
        return formatToNormalized(mCameraInfo?.minZoom ?: minZoom)
    }

    /**
     * 1对应的步长
     */
    private fun perZoom(): Float {
        // Real zoom units per UI unit. Example: a camera range of 1 to 8 with a UI range of 1 to
        // 10 gives 7 / 9 ≈ 0.778. With no camera info, both ranges are the UI fields, so the step
        // is 1.
        val maxCameraZoom = mCameraInfo?.maxZoom ?: maxZoom
        val minCameraZoom = mCameraInfo?.minZoom ?: minZoom
        return (maxCameraZoom - minCameraZoom) / (maxZoom - minZoom)
    }

    /**
     * 当前Zoom
     */
    fun curZoom(valueZoom: Float = mCameraInfo?.currentZoom ?: 0F): Float {
        // With no argument it normalizes the camera's current zoom, using 0 when no camera info is
        // stored.
        return formatToNormalized(valueZoom)
    }

    /**
     * 真实值格式化为界面标准值
     */
    private fun formatToNormalized(valueZoom: Float): Float {
        // Exact endpoint matches map straight to the UI bounds, and other values use the linear
        // formula. Example with camera 1 to 8 and UI 1 to 10: 4.5 / 0.778 − 1 + 1 ≈ 5.79.
        if (valueZoom == mCameraInfo?.minZoom) {
            return minZoom
        } else if (valueZoom == mCameraInfo?.maxZoom) {
            return maxZoom
        }
        return (valueZoom / perZoom()) - (mCameraInfo?.minZoom
            ?: minZoom) + minZoom
    }

    /**
     * 界面标准值格式化为真实值
     */
    fun formatToValue(valueZoom: Float): Float {
        // 真实值=（标准值+相机最小值-最小值）*步长
        return (valueZoom + (mCameraInfo?.minZoom ?: minZoom) - minZoom) * perZoom()
    }


    //===================================//
    //          NodesObserver
    //===================================//

    override fun onCameraOpenSuccess(camera: BaseCamera?, cameraInfo: CameraInfo?) {
        // Every conversion method reads the stored info. Until this runs, or getBackDefaultZoom or
        // getFrontDefaultZoom fills it, conversions use only the UI fields, and onPinch and
        // onPinchBegin do nothing.
        mCamera = camera
        mCameraInfo = cameraInfo
        mCameraClosed = false
    }

    override fun afterCameraStartPreview() {
        // Drops any pinch scale left over from an earlier preview, so the next gesture starts from
        // 1.
        mAccumulativeScaleFactor = 1.0f
    }

    override fun onCameraClosed() {
        mCameraClosed = true
    }

    override fun onCameraOpenFailed(openError: String?) {
        mCameraClosed = true
    }

    override fun onCameraError(cameraError: String?) {
    }

    override fun beforeCameraStartPreview(cameraInfo: CameraInfo?) {
    }

    override fun beforeCameraStopPreview() {
    }

    override fun beforeSwitchCamera() {
    }

    override fun afterCameraStopPreview() {
    }

    override fun afterSwitchCamera() {
    }

    override fun beforeCaptureFrame() {
    }

    override fun afterCaptureFrame() {
    }

    override fun beforeAspectRatioChanged(
        new: AspectRatio, old: AspectRatio
    ) {
    }

    override fun afterAspectRatioChanged(currentRatio: AspectRatio) {
    }

    override fun onFirstFrameAvailable() {
    }

    override fun getNodesServer(): NodesServer? {
        return mNodesServer
    }

    override fun bindServer(server: NodesServer?) {
        this.mNodesServer = server
    }

    //===================================//
    //          缩放手势监听
    //==================================//
    val cameraZoom: Float
        get() {
            // Reads facing from the camera object rather than from the stored mCameraInfo. Any
            // value other than BACK_FACING, including no camera at all, yields the front default;
            // both results are UI-scale values.
            val facing = mCamera?.cameraInfo?.facing
            return if (facing == "BACK_FACING") {
                backDefaultZoom
            } else frontDefaultZoom
        }

    /**
     * 相机对应的缩放值
     */
    fun curCameraZoom(): Float {
        // Returns the raw camera zoom, not normalized, and 0 when no camera info is stored.
        return mCameraInfo?.currentZoom ?: 0F
    }

    /**
     * Product of pinch scale factors not yet applied. It is reset to 1 after each applied step and
     * after preview starts.
     */
    private var mAccumulativeScaleFactor = 1F
    override fun onPinch(scaleFactor: Float) {
        if (mCameraInfo == null || !mCameraInfo!!.isZoomSupported) {
            return
        }
        var cameraZoom = curZoom()
        // Info is present by this point, so these come back as the UI maxZoom and minZoom fields
        // through the endpoint branch of formatToNormalized.
        val maxCameraZoom = maxZoom()
        val minCameraZoom = minZoom()
        // Small factors keep multiplying until the product moves more than 1% away from 1. For
        // example, three factors of 1.004 give about 1.012, which is then applied.
        mAccumulativeScaleFactor *= scaleFactor

        val ratio = mAccumulativeScaleFactor - 1.0f
        val acceptableDelta = 0.01f
        if (Math.abs(ratio) > acceptableDelta) {
            mAccumulativeScaleFactor = 1.0f
            // The step scales with the UI maximum. Example: current 2, ratio 0.05 and maxZoom 10
            // give 2 + 0.05 × 0.3 × 10 = 2.15, which is then clamped into the UI range.
            cameraZoom = Math.max(
                minCameraZoom,
                Math.min(
                    maxCameraZoom, cameraZoom + ratio * 0.3f * maxCameraZoom
                )
            )
            // The listener hears the new UI value only when the camera is not marked closed,
            // isOpened2 is false and setZoom reports success.
            if (!mCameraClosed && !mCamera!!.isOpened2 && setCameraZoom(cameraZoom)) {
                if (listener != null) {
                    listener?.onPinchZoom(cameraZoom)
                }
            }
        }
    }

    override fun onPinchBegin(): Boolean {
        // Returns false without notifying the listener when pinch zoom is disabled, info is
        // missing, zoom is unsupported, or the camera is front-facing and frontCameraZoomable is
        // false. Otherwise onPinchZoomBegin fires and the method returns true.
        if (!isPinchZoomEnabled || mCameraInfo == null || !mCameraInfo!!.isZoomSupported) {
            return false
        }
        if ("FRONT_FACING" == mCameraInfo!!.facing && !frontCameraZoomable) {
            return false
        }
        listener?.onPinchZoomBegin()
        return true
    }

    override fun onPinchEnd() {
        listener?.onPinchZoomEnd()
    }

    override fun onMajorScroll(
        firstDownEvent: MotionEvent?, currentMoveEvent: MotionEvent?, dx: Float, dy: Float
    ): Boolean {
        // Forwards the move to gestureListener but still returns false; onMajorFingerUp does the
        // same for the lift.
        gestureListener?.onSingleFingerMove(firstDownEvent, currentMoveEvent, dx, dy)
        return false
    }

    override fun onMajorFingerUp(upEvent: MotionEvent?): Boolean {
        gestureListener?.onSingleFingerUp(upEvent)
        return false
    }

    override fun onCancel(focus: PointF?, eventType: MotionEvent?) {
    }

    override fun onScroll(firstDownEvent: MotionEvent?, currentMoveEvent: MotionEvent?, dx: Float, dy: Float): Boolean {
        // The remaining gesture callbacks do nothing and return false.
        return false
    }

    override fun onMinorFingerDown(downEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onMinorFingerUp(upEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onSingleTap(firstDownEvent: MotionEvent?, upEvent: MotionEvent?, pinchStarted: Boolean) {
    }

    override fun onDoubleTap(
        firstDownEvent: MotionEvent?,
        firstUpEvent: MotionEvent?,
        secondDownEvent: MotionEvent?
    ): Boolean {
        return false
    }

    override fun onShowPress(downEvent: MotionEvent?) {
    }

    override fun onMajorFingerDown(downEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onDown(downEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onLongPress(downEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onLongPressUp(upEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onFling(firstDownEvent: MotionEvent?, upEvent: MotionEvent?, vx: Float, vy: Float): Boolean {
        return false
    }

    override fun onFlingFromTopToBottom(firstDownEvent: MotionEvent?, upEvent: MotionEvent?, vx: Float, vy: Float):
            Boolean {
        return false
    }

    override fun onFlingFromBottomToTop(firstDownEvent: MotionEvent?, upEvent: MotionEvent?, vx: Float, vy: Float):
            Boolean {
        return false
    }

    override fun onFlingFromRightToLeft(firstDownEvent: MotionEvent?, upEvent: MotionEvent?, vx: Float, vy: Float):
            Boolean {
        return false
    }

    override fun onFlingFromLeftToRight(firstDownEvent: MotionEvent?, upEvent: MotionEvent?, vx: Float, vy: Float):
            Boolean {
        return false
    }

    override fun onTap(firstDownEvent: MotionEvent?, upEvent: MotionEvent?, pinchStarted: Boolean): Boolean {
        return false
    }

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        return false
    }

    //============================================//
    //              获取默认zoom
    //============================================//

    fun getBackDefaultZoom(axCamera: BaseCamera?): Float {
        // Fills in the camera and info only when the open callback has not already done so, so the
        // conversion below can use the passed camera's range before onCameraOpenSuccess runs.
        // Example with camera range 1 to 8 and default 1: (1 + 1 − 1) × 0.778 ≈ 0.778.
        if (mCamera == null) {
            mCamera = axCamera
        }
        if (mCameraInfo == null) {
            mCameraInfo = axCamera?.cameraInfo
        }
        val backDefaultZoom = formatToValue(backDefaultZoom)
        Logger.d(TAG, "getBackDefaultZoom:$backDefaultZoom")
        return backDefaultZoom
    }

    fun getFrontDefaultZoom(axCamera: BaseCamera?): Float {
        // Works like getBackDefaultZoom but uses frontDefaultZoom.
        if (mCamera == null) {
            mCamera = axCamera
        }
        if (mCameraInfo == null) {
            mCameraInfo = axCamera?.cameraInfo
        }
        val frontDefaultZoom = formatToValue(frontDefaultZoom)
        Logger.d(TAG, "getFrontDefaultZoom:$frontDefaultZoom")
        return frontDefaultZoom
    }

    fun setCameraZoom(cameraZoom: Float): Boolean {
        // Takes a UI-scale value, converts it to the camera scale and returns the result of
        // setZoom, or false when no camera is stored.
        val zoomResult = formatToValue(cameraZoom)
        Logger.d(TAG, "setCameraZoom: value:$cameraZoom result:$zoomResult")
        return mCamera?.setZoom(zoomResult) ?: false
    }

    /**
     * onPinchZoom receives UI-scale values, not raw camera zoom.
     */
    interface OnPinchZoomListener {
        fun onPinchZoomBegin()

        fun onPinchZoom(zoom: Float)

        fun onPinchZoomEnd()
    }

    interface OnGestureListener {
        fun onSingleFingerMove(firstDownEvent: MotionEvent?, currentMoveEvent: MotionEvent?, dx: Float, dy: Float)

        fun onSingleFingerUp(upEvent: MotionEvent?)
    }

    companion object {
        private const val TAG = "CameraZoomerKit"
    }
}
