/*
 * Hosts a plugin-based camera screen inside a fragment. In onCreate a BaseCamera is built through
 * a Creator that gets a customizer plus plugins for state events, capture, preview, zoom, exposure
 * and focus, and every later lifecycle callback is forwarded to that camera. PreviewConfigurer
 * picks the facing, preview margins and picture and preview sizes. CameraStateListener saves the
 * opened facing and the current aspect ratio and syncs the FocusLayout after the preview starts.
 * Slider input from the FocusLayout drives exposure and zoom, and captured pictures are rotated
 * and handed to the PictureListener found in onAttach.
 */
package com.ralvifen.camera.im

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.camera.R
import com.ralvifen.camera.core.camerabase.BaseCamera
import com.ralvifen.camera.core.cameraview.CameraLayout
import com.ralvifen.camera.core.kit.ExposureController
import com.ralvifen.camera.focus.CameraFocusManager
import com.ralvifen.camera.focus.camera3a.BaseFocusExposure
import com.ralvifen.camera.focus.camera3a.ManualShakenClearFocusExposure
import com.ralvifen.camera.widget.FocusLayout
import com.ralvifen.common.base.BaseFragment
import unnamed.CameraCallbacks
import unnamed.CameraEventListener
import unnamed.CameraLayoutBinder
import unnamed.CameraSettings2
import unnamed.CameraSizeUtils
import unnamed.FrameCaptureNode
import unnamed.NodesServer
import unnamed.PhotoCaptureNode
import unnamed.PictureEventListener
import unnamed.PreviewNode
import unnamed.ZoomController

class IMCameraKitFragment : BaseFragment() {

    private var camera: BaseCamera? = null
    private var photoCapture: PhotoCaptureNode? = null
    private var previewController: PreviewNode? = null
    private var exposureController: ExposureController? = null
    private var focusExposure: BaseFocusExposure? = null
    private var cameraLayout: CameraLayout? = null
    private var focusLayout: FocusLayout? = null

    /**
     * Despite its name, this holds a zoom value: initialZoom writes the starting zoom here and the
     * zoom slider overwrites it, and afterCameraStartPreview turns it back into slider progress.
     */
    private var exposureValue: Float = 0.0f
    /**
     * Looked up by fragment tag in onAttach; while null, full pictures are dropped and thumbnail
     * callbacks do nothing.
     */
    private var pictureListener: PictureListener? = null
    private var layoutBinder: CameraLayoutBinder? = null
    /**
     * Zoom plugin shared by the camera, PreviewConfigurer.initialZoom, CameraStateListener and the
     * FocusLayout slider, starting at zoom 1.0 with its listener pushing zoom changes to
     * focusLayout.
     */
    private val focusConfig: ZoomController = ZoomController.Builder().let {
        it.setListener(ZoomListener())
        it.setZoomEnabled(true)
        it.setDefaultZoom(1.0f)
        it.build()
    }
    private val previewRect: Rect = Rect()
    /**
     * Read by PreviewConfigurer when preview params are built and replaced by
     * afterAspectRatioChanged, so a later preview setup uses the latest ratio.
     */
    private var aspectRatio: BaseCamera.FrameSize = BaseCamera.AspectRatio2.FULL_SCREEN

    companion object {

    }

    /**
     * Runs from onCreate, so camera, photoCapture, previewController and layoutBinder already
     * exist when onViewCreated and the later lifecycle methods use them; plugins are registered in
     * the order of the calls below before create() builds the camera.
     */
    private fun initCamera() {
        val creator: BaseCamera.Creator = BaseCamera.Creator(this)
        creator.setAutoOpen(true)
        creator.setCustomizer(PreviewConfigurer())
        addListeners(creator)
        addCapturePipeline(creator)
        addFocusConfig(creator)
        addExposure(creator)
        addFocus(creator)
        camera = creator.create()
    }

    private fun addExposure(creator: BaseCamera.Creator) {
        exposureController = ExposureController()
        creator.addPlugin(exposureController)
    }

    /**
     * Focus view size comes from dimension resources; the manager focuses only when the preview is
     * ready and focuses and meters on touch.
     */
    private fun addFocus(creator: BaseCamera.Creator) {
        val w: Int = resources.getDimensionPixelOffset(R.dimen.focusWidth)
        val h: Int = resources.getDimensionPixelOffset(R.dimen.focusHeight)
        val controller: CameraFocusManager = CameraFocusManager.Builder(w, h)
            .setFocusView(R.id.focus_view)
            .setOnPreviewReadyAction("FOCUS_ONLY", false)
            .setOnTouchAction("FOCUS_AND_METERING", true)
            .build()
        focusExposure = ManualShakenClearFocusExposure(activity)
        creator.addPlugin(focusExposure)
        creator.addPlugin(controller)
    }

    /**
     * photoCapture must be built first, because the layout binder and the preview node both take
     * it, and the binder is attached back onto photoCapture as well as being registered as its own
     * plugin.
     */
    private fun addCapturePipeline(creator: BaseCamera.Creator) {
        val config = PhotoCaptureNode.Builder()
        config.setCaptureCallback(PictureCaptureCallback())
        photoCapture = config.build()
        creator.addPlugin(photoCapture)
        layoutBinder = CameraLayoutBinder(photoCapture)
        photoCapture?.setLayoutBinder(layoutBinder)
        creator.addPlugin(layoutBinder)
        previewController = PreviewNode.Builder(this, R.id.camera_layout, photoCapture).build()
        creator.addPlugin(previewController)
    }

    private fun addFocusConfig(creator: BaseCamera.Creator) {
        creator.addPlugin(focusConfig)
    }

    private fun addListeners(creator: BaseCamera.Creator) {
        creator.addPlugin(CameraStateListener())
        creator.addPlugin(CameraLifecycleListener())
    }

    private inner class ZoomListener() : ZoomController.Listener {

        override fun onZoomStart() {
        }

        override fun onZoomEnd() {
        }

        /**
         * Keeps the on-screen zoom indicator in step with zoom changes reported by the zoom
         * plugin.
         */
        override fun onZoomChanged(zoom: Float) {
            focusLayout?.applyZoom(zoom)
        }
    }

    private fun applyExposure(exposure: Float) {
        exposureController?.updateExposureValue(exposure)
    }

    private inner class PreviewConfigurer : BaseCamera.Customizer() {

        /**
         * Returns the facing that onCameraOpenSuccess saved last time, so the camera reopens on
         * the same side.
         */
        override fun selectCameraFacing(initial: Boolean, preCustomized: Boolean): String {
            return CameraSettings2.cameraInitFacing().get()
        }

        override fun customizePreviewParams(previewParams: BaseCamera.PreviewParams): BaseCamera.PreviewParams {
            applyAspectRatio(previewParams, aspectRatio)
            return previewParams
        }

        /**
         * Ratios are compared by identity. Full screen clears all margins; 1:1 and 16:9 take their
         * top and bottom margins from previewRect; 4:3 sets only the ratio and side margin and
         * keeps the incoming top and bottom margins; any other ratio leaves the params unchanged.
         */
        private fun applyAspectRatio(previewParams: BaseCamera.PreviewParams, aspectRatio: BaseCamera.FrameSize) {
            if (aspectRatio === BaseCamera.AspectRatio2.FULL_SCREEN) {
                previewParams.aspectRatio = BaseCamera.AspectRatio2.FULL_SCREEN
                previewParams.topMargin = 0
                previewParams.bottomMargin = 0
                previewParams.sideMargin = 0
            } else if (aspectRatio === BaseCamera.AspectRatio2.RATIO_1_1) {
                previewParams.aspectRatio = BaseCamera.AspectRatio2.RATIO_1_1
                previewParams.topMargin = previewRect.top
                previewParams.bottomMargin = previewRect.bottom
                previewParams.sideMargin = 0
            } else if (aspectRatio === BaseCamera.AspectRatio2.RATIO_16_9) {
                previewParams.aspectRatio = BaseCamera.AspectRatio2.RATIO_16_9
                previewParams.topMargin = previewRect.top
                previewParams.bottomMargin = previewRect.bottom
                previewParams.sideMargin = 0
            } else if (aspectRatio === BaseCamera.AspectRatio2.RATIO_4_3) {
                previewParams.aspectRatio = BaseCamera.AspectRatio2.RATIO_4_3
                previewParams.sideMargin = 0
            }
        }

        override fun selectPictureSize(cameraInfo: BaseCamera.CameraInfo): BaseCamera.PictureSize {
            // True only for a full-screen camera, which then aims for a 16:9 picture; every other
            // ratio aims for 4:3.
            val isAspectRatioOf43: Boolean = cameraInfo.aspectRatio() === BaseCamera.AspectRatio2.FULL_SCREEN
            var pictureRatio: Float = 1.3333334f
            val targetRatio: Float = if (isAspectRatioOf43) 1.7777778f else 1.3333334f
            if (isAspectRatioOf43) {
                // Fall back to 4:3 when no preview size is close enough to the target ratio
                val closest = CameraSizeUtils.choosePreviewSize(cameraInfo.previewSizes(), targetRatio)
                // Example: for a 16:9 target, a closest preview of 1920x1080 gives 1.7778, within
                // 0.05, so 16:9 is kept; 1440x1080 gives 1.3333, off by about 0.44, so the picture
                // stays 4:3.
                if (!(Math.abs(targetRatio - closest.width * 1.0f / closest.height) > 0.05f)) {
                    pictureRatio = targetRatio
                }
            } else {
                pictureRatio = targetRatio
            }
            val pictureSizes: List<BaseCamera.PictureSize> = cameraInfo.pictureSizes()
            val pictureSize: BaseCamera.PictureSize? = CameraSizeUtils.choosePictureSize(pictureSizes, pictureRatio, Int.MAX_VALUE)
            // Falls back to 640x480 when no picture size matches the chosen ratio.
            return pictureSize ?: BaseCamera.PictureSize(640, 480)

        }

        /**
         * previewSize is the chosen picture size; its width-to-height ratio picks the closest
         * preview size. When it is null, 640x480 is returned and the capture scale is left
         * unchanged.
         */
        override fun selectPreviewSize(cameraInfo: BaseCamera.CameraInfo, previewSize: BaseCamera.PictureSize?): BaseCamera.PreviewSize {
            if (previewSize == null) {
                return BaseCamera.PreviewSize(640, 480)
            }
            val previewSizes: List<BaseCamera.PreviewSize> = cameraInfo.previewSizes()
            val ratio: Float = previewSize.width * 1.0f / previewSize.height
            val size: BaseCamera.PreviewSize = CameraSizeUtils.choosePreviewSize(previewSizes, ratio)
            val ratioSize: BaseCamera.Size = CameraSizeUtils.sizeForRatio(previewSize.width * 1.0f / previewSize.height)
            // Capture scale is the ratio size's height over the chosen preview height; for
            // example, a height of 1080 against a 720 preview gives 1.5.
            val captureWidthRatio: Float = ratioSize.height * 1.0f / size.height * 1.0f
            photoCapture?.setCaptureScale(captureWidthRatio)
            return size
        }

        /**
         * The zoom for the current facing is computed once for exposureValue and again for the
         * return value, so both hold the back-camera or front-camera zoom.
         */
        override fun initialZoom(): Float {
            val facing = camera?.cameraInfo()?.facing()
            exposureValue = if (facing == "BACK_FACING") {
                focusConfig.backCameraZoom(camera)
            } else {
                focusConfig.frontCameraZoom(camera)
            }
            return if (facing == "BACK_FACING") focusConfig.backCameraZoom(camera) else focusConfig.frontCameraZoom(camera)
        }

        override fun isEnabled(): Boolean {
            return true
        }
    }

    /**
     * Only stores the node server; every capture hook is empty.
     */
    private inner class CameraLifecycleListener : PictureEventListener {
        private var server: NodesServer? = null

        override fun bindServer(ns: NodesServer) {
            server = ns
        }

        override fun beforeCapture(camera: BaseCamera) {
        }

        override fun onCaptureStarted(camera: BaseCamera) {

        }

        override fun afterCapture(camera: BaseCamera) {

        }

        override fun onPictureTaken(camera: BaseCamera, pictureInfo: BaseCamera.PictureInfo) {
        }
    }

    private class SwitchCameraAction(private val fragment: IMCameraKitFragment) : () -> Unit {

        override fun invoke() {
            fragment.camera?.switchCamera()
        }
    }

    /**
     * For one-frame capture the preview node is prepared before photoCapture grabs the frame;
     * otherwise the camera takes a normal picture.
     */
    private class OnTakePictureAction(private val captureOneFrame: Boolean, private val fragment: IMCameraKitFragment) :
        () -> Unit {

        override fun invoke() {
            if (captureOneFrame) {
                fragment.previewController?.prepareFrameCapture()
                fragment.photoCapture?.captureFrame(false, true, true, true)
            } else {
                fragment.camera?.takePicture(true, true)
            }
        }
    }

    private inner class CameraStateListener() : CameraEventListener {
        private var server: NodesServer? = null

        override fun onCameraOpenSuccess(camera: BaseCamera, cameraInfo: BaseCamera.CameraInfo) {
            // Saves the facing that actually opened, which selectCameraFacing returns on the next
            // open.
            camera.cameraInfo()?.facing()?.let {
                CameraSettings2.cameraInitFacing().set(it)
            }
        }

        override fun onCameraOpenFailed(openError: String) {
        }

        override fun onFirstFrameAvailable() {
        }

        override fun beforeCameraStartPreview(cameraInfo: BaseCamera.CameraInfo) {
        }

        override fun afterCameraStartPreview() {
            // Converts the stored zoom into slider progress; a progress of 0 is replaced by the
            // default zoom progress.
            var zoom: Float = focusConfig.zoomProgress(exposureValue)
            if (zoom == 0f) {
                zoom = focusConfig.defaultZoomProgress()
            }
            focusLayout?.applyZoom(zoom)
            // Passes the preview's display area to the focus layout, so focus taps map onto the
            // current preview rectangle.
            cameraLayout?.getDisplayArea()?.let {
                focusLayout?.setCameraPositionRect(it)
            }
        }

        override fun beforeCameraStopPreview() {
        }

        override fun afterCameraStopPreview() {
        }

        override fun onCameraClosed() {
        }

        override fun onCameraError(error: String) {
        }

        override fun beforeSwitchCamera() {
        }

        override fun afterSwitchCamera() {
        }

        override fun beforeCaptureFrame() {
        }

        override fun afterCaptureFrame() {
        }

        override fun beforeAspectRatioChanged(newRatio: BaseCamera.FrameSize, oldRatio: BaseCamera.FrameSize) {
        }

        /**
         * Stores the new ratio for later preview setups and refreshes the focus area, because the
         * display area changes with the ratio.
         */
        override fun afterAspectRatioChanged(currentRatio: BaseCamera.FrameSize) {
            aspectRatio = currentRatio
            cameraLayout?.getDisplayArea()?.let { focusLayout?.setCameraPositionRect(it) }
        }

        override fun bindServer(ns: NodesServer) {
            server = ns
        }
    }

    private inner class PictureCaptureCallback : FrameCaptureNode.CaptureCallback() {
        /**
         * Rotation and delivery happen only when a listener and a bitmap are both present. For 90
         * or 270 degrees the bitmap is rotated by 180 minus the orientation, so 90 turns by 90 and
         * 270 turns by -90. The source bitmap is then recycled and only the copy is passed on; any
         * other orientation is passed on without rotation.
         */
        override fun onPictureCaptured(bitmap: Bitmap?, orientation: Int, frameListener: CameraCallbacks.FrameListener?) {
            if (pictureListener != null && bitmap != null) {
                var rotated: Bitmap = bitmap
                if (orientation == 90 || orientation == 270) {
                    val matrix = Matrix()
                    matrix.postRotate(180f - orientation)
                    rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    bitmap.recycle()
                }
                pictureListener?.onPictureReady(rotated, orientation)
            }
        }

        /**
         * Thumbnails are forwarded without rotation, and a null bitmap is passed on as it is.
         */
        override fun onThumbnailCaptured(bitmap: Bitmap?, orientation: Int, frameListener: CameraCallbacks.FrameListener?) {
            pictureListener?.onThumbnailReady(bitmap, orientation)
        }
    }

    interface PictureListener {
        fun onPictureReady(bitmap: Bitmap, rotation: Int)

        fun onThumbnailReady(bitmap: Bitmap?, rotation: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_camera_kit, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when no fragment has this tag; a fragment with the tag that does not implement
        // PictureListener makes the cast throw ClassCastException.
        pictureListener = activity?.supportFragmentManager?.findFragmentByTag("IMCameraFragment") as PictureListener?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCamera()

        camera?.onCreate(savedInstanceState)

        val dm: DisplayMetrics = DisplayMetrics()
        activity?.window?.windowManager?.getDefaultDisplay()?.getMetrics(dm)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera is destroyed before the layout binder is released.
        camera?.onDestroy()
        layoutBinder?.release()
    }

    /**
     * Hiding or showing the fragment pauses or resumes the camera through onHide and onShow,
     * independently of onPause and onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            camera?.onHide()
        } else {
            camera?.onShow()
        }
    }

    override fun onPause() {
        super.onPause()
        camera?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The preview node is resumed before the camera gets onResume.
        previewController?.resumePreview()
        camera?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        camera?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        camera?.onStart()
    }

    override fun onStop() {
        super.onStop()
        camera?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The camera is already set here because onCreate builds it before the view is created.
        camera?.onViewCreated(view, savedInstanceState)
        cameraLayout = view.findViewById<View>(R.id.camera_layout) as CameraLayout?
        if (layoutBinder != null) {
            layoutBinder?.bindCameraLayout(view.findViewById(R.id.camera_layout))
        }
        focusLayout = view.findViewById<View>(R.id.focus_view) as FocusLayout?
        focusLayout?.setVisibleZoom(View.GONE)
        focusLayout?.setOnExposureProgressListener(object : FocusLayout.ExposureZoomListener {
            override fun onExposureProgress(exposure: Float) {
                applyExposure(exposure)
            }

            override fun onZoomProgress(zoom: Float) {
                // Stores the zoom so that afterCameraStartPreview can restore the slider after the
                // preview restarts, and then applies it to the camera.
                exposureValue = zoom
                camera?.setZoom(zoom)
            }

            // Gives the focus layout the same zoom plugin the camera uses, so slider progress and
            // zoom values share one scale.
            override fun getCamera(): ZoomController {
                return focusConfig
            }
        })
    }
}
