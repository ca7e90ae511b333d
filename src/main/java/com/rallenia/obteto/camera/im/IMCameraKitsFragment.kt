/*
 * Hosts a camera preview in a fragment: onCreate builds one BaseCamera from a chain of nodes
 * (status and JPEG observers, a render manager with a Gaussian blur renderer and an on-screen
 * preview, pinch zoom, exposure, focus and a video recorder), and the fragment lifecycle callbacks
 * drive that camera. The inner CameraConfig answers the camera's setup questions from fragment
 * state: the stored facing, the current aspect ratio, the zoom, and the picture and preview sizes.
 * Captured frames and recording events return through OnFrameCaptureListener and the recorder
 * listener to the OnCameraListener found in onAttach. Zoom is shared through customizeZoom, which
 * configZoom, switchAspectRatio and the focus layout write and the preview-start callback reads.
 * positionRect must be set before switching to 4:3 or 1:1 so that its margins apply.
 */
package com.rallenia.obteto.camera.im

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.camera.R
import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.AspectRatio
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.AspectRatioGroup
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.CameraInfo
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.PictureInfo
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.PictureSize
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewParams
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize
import com.rallenia.obteto.camera.core.cameraview.CameraLayout
import com.rallenia.obteto.camera.core.kit.ExposureController
import com.rallenia.obteto.camera.core.kit.preview.CameraPreviewManager
import com.rallenia.obteto.camera.core.nodes.NodesServer
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver
import com.rallenia.obteto.camera.core.nodes.observer.NodesJpegPictureObserver
import com.rallenia.obteto.camera.focus.CameraFocusManager
import com.rallenia.obteto.camera.focus.camera3a.BaseFocusExposure
import com.rallenia.obteto.camera.focus.camera3a.ManualShakenClearFocusExposure
import com.rallenia.obteto.camera.kit.CameraZoomerKit
import com.rallenia.obteto.camera.kit.gaussian.GaussianBlurRender
import com.rallenia.obteto.camera.preview.arch.input.AbsRenderManager
import com.rallenia.obteto.camera.preview.arch.input.camerainput.CameraRenderManager
import com.rallenia.obteto.camera.preview.arch.producer.Detector.DetectedDataWrapper
import com.rallenia.obteto.camera.util.CameraPreferences
import com.rallenia.obteto.camera.video.recorder.RecordResultData
import com.rallenia.obteto.camera.video.recorder.VideoRecorder
import com.rallenia.obteto.camera.video.recorder.VideoRecorderSet
import com.rallenia.obteto.camera.util.CameraSizeUtil
import com.rallenia.obteto.camera.widget.FocusLayout
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import kotlin.math.abs

// Joined as IMCameraKitsFragment, the name its hosts (IMSingleShotCameraFragment, IMSingleCameraFragment,
// IMCameraFragment) use: their listener takes the frame with its detected data, the beauty frame and the
// recording callbacks, and they start and stop recordings on it, so those members are added here.
class IMCameraKitsFragment : BaseFragment() {

    companion object {
        const val TAG = "IMCameraKitsFragment"
        /**
         * onAttach looks this tag up in the activity's fragment manager only when the parent
         * fragment is not an OnCameraListener.
         */
        const val PARENT_TAG = "IMCameraFragment"
    }

    /**
     * Built once by initCamera in onCreate. Every later use goes through ?., so calls do nothing
     * while this is still null.
     */
    private var camera: BaseCamera? = null
    /**
     * Added as a camera node in initCamera. Its pinch events go to OnPinchZoomListener, and
     * configZoom and switchAspectRatio read its default zooms.
     */
    private val cameraZoomerKit: CameraZoomerKit =  //缩放手势监听
        CameraZoomerKit.Builder().listener(OnPinchZoomListener()).frontCameraZoomable(true)
            .backDefaultZoom(1f).build()

    private var exposureController: ExposureController? = null
    private var cameraPreviewManager: CameraPreviewManager? = null
    /**
     * Created in initCameraPreviewManager ahead of the blur renderer and the preview manager,
     * because both are built on it. CameraConfig.configPreviewSize also sets its preview size
     * scale.
     */
    private var cameraRenderManager: CameraRenderManager? = null

    private var mManualFocusExposure: BaseFocusExposure? = null

    /**
     * Looked up in onViewCreated, so it is null until the view exists; observer callbacks that
     * arrive earlier skip the focus update.
     */
    private var cameraLayout: CameraLayout? = null
    private var focusLayout: FocusLayout? = null

    /**
     * CameraConfig.configPreviewParams reads this ratio. Only afterAspectRatioChanged and
     * updateRatio change it; switchAspectRatio does not set it directly.
     */
    private var currentAspectAspectRatio: BaseCamera.AspectRatio = BaseCamera.AspectRatioGroup.fullScreen
    /**
     * Holds the last zoom chosen by configZoom, switchAspectRatio or the focus layout's zoom
     * control. afterCameraStartPreview passes it to curZoom to restore the zoom readout.
     */
    private var customizeZoom = 0f
    /**
     * Supplies the margins for the 4:3 and 1:1 previews. All values are zero until
     * setCameraPositionRect is called.
     */
    private val positionRect = Rect()

    private var gaussianBlurRender: GaussianBlurRender? = null

    private var onCameraListener: OnCameraListener? = null

    /**
     * Receives everything the camera produces for the host: effect, original and beauty frames
     * with the device orientation and detection data, plus recording start, progress, error and
     * finish.
     */
    interface OnCameraListener {
        fun onEffectFrameCaptured(effectFrame: Bitmap?, deviceOrientation: Int, detectData: DetectedDataWrapper?)
        fun onOriginalFrameCaptured(originalFrame: Bitmap?, deviceOrientation: Int, detectData: DetectedDataWrapper?)
        fun onBeautyFrameCaptured(originalFrame: Bitmap, deviceOrientation: Int, detectData: DetectedDataWrapper?)
        fun onVideoRecordStart()
        fun onVideoRecordUpdate(time: Long)
        fun onVideoRecordError()
        fun onVideoRecordFinish(isShortVideo: Boolean, videoPath: String)
    }

    /** Whether the recording that runs now is the user's short video (long press) rather than the background one. */
    var isRecordingShortVideo = false
    /**
     * Recordings start and stop through this set, which wraps the same recorder whose listener
     * reports back. It stays null until initVideoRecorder runs in onCreate.
     */
    private var recorderSet: VideoRecorderSet? = null
    /**
     * Set when a recording starts. stopRecordVideo copies it into finishingShort so that
     * onRecordFinish knows which kind of recording ended.
     */
    private var recordingShort = false
    private var finishingShort = false

    /** The recorder, as CameraKitFragment adds it: its results go to the listener. */
    private fun initVideoRecorder(cameraBuilder: BaseCamera.Builder) {
        // Start, progress and error events reach the listener for every recording, whether short
        // or background.
        val recorder = VideoRecorder.Builder().setOnVideoRecordListener(object : VideoRecorder.OnVideoRecordListener {
            override fun onRecordStart() { onCameraListener?.onVideoRecordStart() }
            override fun onRecordUpdate(recordedDurationMs: Long) { onCameraListener?.onVideoRecordUpdate(recordedDurationMs) }
            override fun onRecordFinish(resultData: RecordResultData) {
                // Only the user's short video is handed on; the background recording between shots is not.
                val file = resultData.videoFile
                // finishingShort holds the value copied at stop time, so a finish is handed on
                // only when the last stop ended a short recording. A null or empty file path is
                // dropped.
                if (finishingShort && !file.isNullOrEmpty()) onCameraListener?.onVideoRecordFinish(true, file)
            }
            override fun onRecordError(message: String) { onCameraListener?.onVideoRecordError() }
        }).setEncodingMode(1).build()
        recorderSet = VideoRecorderSet(recorder, null).apply { setEncodingMode(1) }
        // The raw recorder and its set are both added as camera nodes, the recorder first.
        cameraBuilder.addNodes(recorder)
        cameraBuilder.addNodes(recorderSet)
    }

    /** Starts a recording into the cache folder; a short video (isShort) is the user's, with its sound. */
    fun startRecordVideo(isShort: Boolean = false) {
        // Writes to the external cache folder, or to the internal cache folder when external
        // storage gives none. The file is named temp_<current millis>.mp4.
        val params = VideoRecorder.RecordParams(requireContext().externalCacheDir?.absolutePath ?: requireContext().cacheDir.absolutePath)
        params.setVideoName("temp_" + System.currentTimeMillis() + ".mp4")
        params.setOrientation(-1)
        params.setMaxOutputVideoDuration(-1L)
        // Sound is recorded only for a short video.
        params.setRecordAudio(isShort)
        params.setRecordRenderCount(-1)
        // Must be set before startRecord so that the later stop knows which kind of recording is
        // running.
        recordingShort = isShort
        recorderSet?.startRecord(params)
    }

    fun stopRecordVideo() {
        // Copied before stopRecord so onRecordFinish reads the kind of the recording being
        // stopped, even if startRecordVideo runs again and changes recordingShort.
        finishingShort = recordingShort
        recorderSet?.stopRecord()
    }

    /** Ends the short video: its file reaches the listener (onVideoRecordFinish). */
    fun stopShortRecordVideo() = stopRecordVideo()

    /**
     * Lifecycle node for the camera. It keeps the server it is bound to and reacts to ratio
     * changes, preview start and a successful open; it ignores the other events.
     */
    inner class CameraStatusObserver : NodesCameraStatusObserver {
        private var mNodesServer: NodesServer? = null
        override fun getNodesServer(): NodesServer? {
            return mNodesServer
        }

        override fun bindServer(server: NodesServer) {
            mNodesServer = server
        }

        override fun beforeAspectRatioChanged(newRatio: AspectRatio, oldRatio: AspectRatio) {}
        override fun afterAspectRatioChanged(currentRatio: AspectRatio) {
            // Stored so that the next configPreviewParams uses the ratio the camera now has.
            currentAspectAspectRatio = currentRatio
            val rect = cameraLayout?.displayArea
            if (rect != null) {
                focusLayout?.setCameraPositionRect(rect) //update rect setting
            }
        }

        override fun beforeCameraStartPreview(cameraInfo: CameraInfo) {}
        override fun afterCameraStartPreview() {
            // Restores the zoom readout from customizeZoom. If curZoom reports 0, the kit's live
            // cameraZoom is shown instead.
            var currentZoom = cameraZoomerKit.curZoom(customizeZoom)
            if (currentZoom == 0f) {
                currentZoom = cameraZoomerKit.cameraZoom
            }
            focusLayout?.showCurrentZoom(currentZoom)
            // The focus layout receives the display area after every preview start as well, not
            // only after a ratio change.
            val rect = cameraLayout?.displayArea
            if (rect != null) {
                focusLayout?.setCameraPositionRect(rect)
            }
        }

        override fun beforeSwitchCamera() {}
        override fun afterSwitchCamera() {}
        override fun onFirstFrameAvailable() {}
        override fun onCameraError(cameraError: String) {}
        override fun onCameraOpenFailed(openError: String) {}
        override fun onCameraOpenSuccess(camera: BaseCamera, info: CameraInfo) {
            // The facing is stored so that configDefaultCamera reopens the same camera next time.
            // It is read from the camera, not from the info argument, and a null facing leaves the
            // stored value unchanged.
            val facing = camera.cameraInfo?.facing
            if (facing != null) {
                CameraPreferences.cameraFacingMode.set(facing)
            }
        }

        override fun beforeCameraStopPreview() {}
        override fun afterCameraStopPreview() {}
        override fun beforeCaptureFrame() {}
        override fun afterCaptureFrame() {}
        override fun onCameraClosed() {}
    }

    /**
     * JPEG node that only keeps the server it is bound to; its picture callbacks do nothing in
     * this fragment.
     */
    inner class JpegPictureObserver : NodesJpegPictureObserver {
        private var mNodesServer: NodesServer? = null
        override fun getNodesServer(): NodesServer? {
            return mNodesServer
        }

        override fun bindServer(server: NodesServer) {
            mNodesServer = server
        }

        override fun beforeTakePicture(camera: BaseCamera) {}
        override fun afterTakePicture(camera: BaseCamera) {}
        override fun onJpegPictureTaken(camera: BaseCamera, pictureInfo: PictureInfo) {}
        override fun onTakePictureFailed(camera: BaseCamera) {}
    }


    /**
     * Builds the single camera: Camera2 mode, a config that answers from fragment state, then all
     * nodes in the order of the init calls below. The camera exists only after build().
     */
    private fun initCamera() {
        val cameraBuilder = BaseCamera.Builder(this)
        cameraBuilder.setUseCamera2(true)
        cameraBuilder.setConfig(CameraConfig())

        initObserver(cameraBuilder)
        initCameraPreviewManager(cameraBuilder)
        initCameraZoom(cameraBuilder)
        initCameraExposure(cameraBuilder)
        initCameraFocusManager(cameraBuilder)
        initVideoRecorder(cameraBuilder)

        camera = cameraBuilder.build()
    }

    private fun initObserver(cameraBuilder: BaseCamera.Builder) {
        cameraBuilder.addNodes(CameraStatusObserver())
        cameraBuilder.addNodes(JpegPictureObserver())
    }

    private fun initCameraZoom(cameraBuilder: BaseCamera.Builder) {
        cameraBuilder.addNodes(cameraZoomerKit)
    }

    private fun initCameraFocusManager(cameraBuilder: BaseCamera.Builder) {
        // Focus box size in pixels, read from dimension resources.
        val focusWidth = resources.getDimensionPixelOffset(R.dimen.focusWidth)
        val focusHeight = resources.getDimensionPixelOffset(R.dimen.focusHeight)
        val focusManager = CameraFocusManager.Builder(focusWidth, focusHeight)
            .setFocusView(R.id.focus_view)
            .setOnPreviewReadyAction("FOCUS_ONLY", false) // 首次设置为onlyFocus
            .setOnTouchAction("FOCUS_AND_METERING", true)
            .build()
        // The manual focus-exposure node is added ahead of the focus manager.
        mManualFocusExposure = ManualShakenClearFocusExposure(activity)
        cameraBuilder.addNodes(mManualFocusExposure)
        cameraBuilder.addNodes(focusManager)
    }

    /**
     * 自定义滤镜
     */
    private fun initCameraPreviewManager(cameraBuilder: BaseCamera.Builder) {
        // The render manager passes captured frames to OnFrameCaptureListener. It is created first
        // because the blur renderer and the preview manager are both built on it.
        cameraRenderManager = CameraRenderManager.Builder().apply { setFrameCapturedListener(OnFrameCaptureListener()) }.build()
        cameraBuilder.addNodes(cameraRenderManager)

        //添加高斯模糊渲染到渲染管线中
        gaussianBlurRender = GaussianBlurRender(cameraRenderManager)
        // The blur renderer works as a renderer inside the render manager and also as a camera
        // node of its own.
        cameraRenderManager?.addRenderers(gaussianBlurRender)
        cameraBuilder.addNodes((gaussianBlurRender)) //render之后在添加预览layer
        // The preview manager is built with the camera_layout view id and the render manager whose
        // output it shows.
        cameraPreviewManager = CameraPreviewManager.Builder(
            this, R.id.camera_layout, cameraRenderManager
        ).build()
        cameraBuilder.addNodes(cameraPreviewManager)
    }

    private fun initCameraExposure(cameraBuilder: BaseCamera.Builder) {
        exposureController = ExposureController()
        cameraBuilder.addNodes(exposureController)
    }

    /**
     * Adapts the render manager's frame callbacks to OnCameraListener. Nothing is forwarded when
     * onAttach found no listener.
     */
    inner class OnFrameCaptureListener : AbsRenderManager.OnFrameCapturedListener() {
        override fun onEffectFrameCaptured(
            effectFrame: Bitmap?,
            deviceOrientation: Int,
            detectData: DetectedDataWrapper?
        ) {
            if (onCameraListener != null && effectFrame != null) {
                var newBitmap = effectFrame
                // Only sideways orientations are rotated, by 180 minus the orientation: 90 gives a
                // 90-degree turn and 270 gives -90. At 0 or 180 the frame passes through
                // unchanged.
                if (deviceOrientation == 90 || deviceOrientation == 270) {
                    val matrix = Matrix()
                    matrix.postRotate(180 - deviceOrientation.toFloat())
                    newBitmap = Bitmap.createBitmap(
                        effectFrame, 0, 0, effectFrame.width, effectFrame.height, matrix, true
                    )
                    // The source is recycled once copied, so only the rotated bitmap reaches the
                    // listener, and effectFrame must not be used afterwards.
                    effectFrame.recycle()
                }
                onCameraListener?.onEffectFrameCaptured(newBitmap, deviceOrientation, detectData)
            }
        }

        override fun onOriginalFrameCaptured(
            originalFrame: Bitmap?,
            deviceOrientation: Int,
            detectData: DetectedDataWrapper?
        ) {
            // Unlike the effect frame, the original frame is passed on even when null, and it is
            // never rotated.
            if (onCameraListener != null) {
                onCameraListener?.onOriginalFrameCaptured(originalFrame, deviceOrientation, detectData)
            }
        }
    }

    /**
     * camera config component, using for providing camera essential param
     */
    inner class CameraConfig : BaseCamera.CameraConfig() {
        override fun configDefaultCamera(
            hasFrontFacingCamera: Boolean, hasBackFacingCamera: Boolean
        ): String {
            // Ignores which cameras exist and reopens the facing stored by onCameraOpenSuccess.
            return CameraPreferences.cameraFacingMode.get()
        }

        override fun configPreviewParams(previewParams: PreviewParams): PreviewParams {
            val aspectRatio = currentAspectAspectRatio
            //根据比例更新 previewParams
            updatePreviewParams(previewParams, aspectRatio)
            return previewParams
        }

        override fun configZslEnable(): Boolean {
            return true
        }

        override fun configZoom(): Float {
            // Any facing other than BACK_FACING, including no camera info yet, takes the front
            // default. The chosen value is also stored in customizeZoom for the readout after
            // preview start.
            val facing = camera?.cameraInfo?.facing

            return if (facing == "BACK_FACING") {
                customizeZoom = cameraZoomerKit.getBackDefaultZoom(camera)
                cameraZoomerKit.getBackDefaultZoom(camera)
            } else {
                customizeZoom = cameraZoomerKit.getFrontDefaultZoom(camera)
                cameraZoomerKit.getFrontDefaultZoom(camera)
            }
        }

        //为configPictureSize()选择合适的previewSize
        override fun configPreviewSize(
            cameraInfo: CameraInfo, pictureSize: PictureSize?
        ): PreviewSize {
            // Without a picture size, the preview falls back to 640x480 and the render scale keeps
            // its previous value.
            if (pictureSize == null) {
                return PreviewSize(640, 480)
            }
            val previewSize: PreviewSize = CameraSizeUtil.getPreviewSize(
                cameraInfo.supportedPreviewSizes, pictureSize.width * 1.0f / pictureSize.height
            )
            val defaultPreviewSize: PreviewSize = CameraSizeUtil.getDefaultPreviewSize(
                pictureSize.width * 1.0f / pictureSize.height
            )
            // The scale is the default preview height divided by the chosen height. For example, a
            // default 1080 high with a chosen preview 720 high gives the render manager 1.5.
            cameraRenderManager?.setPreviewSizeScale(1.0f * defaultPreviewSize.height / previewSize.height * 1.0f)
            return previewSize
        }

        override fun configPictureSize(cameraInfo: CameraInfo): PictureSize {
            val aspectRatio: AspectRatio = cameraInfo.currentAspectRatio
            // Full screen asks for 16:9 pictures and every other ratio asks for 4:3. is1To1 is
            // true only for fullScreen.
            val is1To1 = BaseCamera.AspectRatioGroup.fullScreen === aspectRatio
            val getCameraPictureSizeRatio = if (is1To1) 16f / 9f else 4f / 3f
            var finalRatio = getCameraPictureSizeRatio
            if (is1To1) {
                val previewSize: PreviewSize = CameraSizeUtil.getPreviewSize(
                    cameraInfo.supportedPreviewSizes, getCameraPictureSizeRatio
                )
                // Checks how close the device's best preview comes to 16:9. A 1920x1080 preview
                // gives 1.778 with bias 0, so 16:9 is kept. A closest match of 1440x1080 gives
                // 1.333, a bias of 0.444 above 0.05, so pictures drop to 4:3.
                val previewSizeRatio = previewSize.width * 1.0f / previewSize.height
                val bias = abs(getCameraPictureSizeRatio - previewSizeRatio)
                if (bias > 0.05f) { //preview ratio too far from 16:9, fall back to 4:3
                    finalRatio = 4f / 3f
                }
            }
            // Picks a picture size with the final ratio and no upper size limit. If none matches,
            // 640x480 is used.
            val pictureSize: PictureSize? = CameraSizeUtil.getPictureSize(
                cameraInfo.supportedPictureSizes,
                finalRatio, Int.MAX_VALUE
            )
            return pictureSize ?: PictureSize(640, 480)
        }
    }

    val isOpen: Boolean
        get() = camera != null && camera?.isTakingPicture() == true


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener is the fragment tagged PARENT_TAG in the activity's fragment manager. It is
        // null if that fragment is absent, and the cast throws if that fragment does not implement
        // OnCameraListener.
        // Mended: the hosts hold this fragment as their child, so the listener is the parent fragment first (the
        // single-shot hosts are tagged otherwise and were never found).
        onCameraListener = parentFragment as? OnCameraListener
            ?: activity?.supportFragmentManager?.findFragmentByTag(PARENT_TAG) as OnCameraListener?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera is built here, before any view exists; onViewCreated later hands it the view.
        initCamera()
        camera?.onSaveState(savedInstanceState)
        val displayMetrics = DisplayMetrics()
        // get phone screen view port
        activity?.window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_camera_kit, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        camera?.resume()
        // The blur renderer is released together with the fragment.
        if (gaussianBlurRender != null) {
            gaussianBlurRender?.onDestroy()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again restarts the preview that hiding stopped. Nothing happens
        // before the camera exists.
        if (camera == null) {
            return
        }
        // fragments 切换停用相机
        if (hidden) {
            camera?.stopPreview2()
        } else {
            camera?.startPreview2()
        }
    }

    override fun onPause() {
        super.onPause()
        camera?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Restarts on-screen drawing, which onTakePicture stops when it grabs a preview frame.
        cameraPreviewManager?.startRendering()
        camera?.startRecording()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        camera?.onRestoreState(outState)
    }

    override fun onStart() {
        super.onStart()
        camera?.onResume2()
    }

    override fun onStop() {
        super.onStop()
        camera?.onPause2()
    }

    /**
     * 拍照或者获取预览帧
     * captureOneFrame true 获取预览帧 false拍照
     */
    fun onTakePicture(captureOneFrame: Boolean) {
        // Both capture paths sit inside the callback given to the permission request.
        RequestPermissionUtil.requestPermission(
            requireActivity(), RequestPermissionUtil.CAMERA_PERMISSIONS, {
                if (captureOneFrame) {
                    // On-screen drawing stops before the render manager captures a frame. The
                    // frame returns through OnFrameCaptureListener, and drawing restarts in
                    // onResume.
                    cameraPreviewManager?.stopRendering()
                    cameraRenderManager?.startCapture(
                        false, true, true, true                )
                } else {
                    camera?.triggerCapture(true, true)
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The camera, built in onCreate, receives the view and the saved state here.
        camera?.onViewCreated2(view, savedInstanceState)
        // bind view
        cameraLayout = view.findViewById(R.id.camera_layout) as CameraLayout?
        // bind camera layout for gaussianBlurRender
        if (gaussianBlurRender != null) {
            gaussianBlurRender?.setCameraLayout(view.findViewById(R.id.camera_layout))
        }

        focusLayout = view.findViewById<FocusLayout?>(R.id.focus_view)
        // The zoom readout starts hidden.
        focusLayout?.setVisibleZoom(View.GONE)

        focusLayout?.setOnExposureProgressListener(object :
            FocusLayout.OnExposureProgressListener {
            override fun getCameraZoomerKit(): CameraZoomerKit? {
                return cameraZoomerKit
            }

            override fun onExposureProgress(progressRatio: Float) {
                // Exposure drags go straight to the exposure controller.
                setExposureProgressUpdate(progressRatio)
            }

            override fun onZoom(zoom: Float) {
                // A zoom set through the focus layout is kept in customizeZoom, so the readout
                // still shows it after the next preview start.
                customizeZoom = zoom
                camera?.setZoom(zoom)
            }
        })
    }

    /**
     * 设置拍照或预览显示区域的区域大小
     *
     * @param rect
     */
    fun setCameraPositionRect(rect: Rect?) {
        // A null rect keeps the previous margins. The values are copied, so later changes to the
        // caller's rect have no effect.
        rect?.let {
            positionRect.set(it)
        }
    }

    fun setCameraRatio16To9() {
        switchAspectRatio(BaseCamera.AspectRatioGroup.ratio16to9)
    }

    /**
     * update exposure progress
     */
    fun setExposureProgressUpdate(value: Float) {
        exposureController?.updateExposureValue(value)
    }

    /**
     * 设置Camera闪光灯
     */
    fun setFlashMode(flashMode: String?) {
        camera?.setFlashMode(flashMode)
    }

    /**
     * 置顶surfaceView的Z轴
     */
    fun setZOrderOnTop() {
        // The cast throws if previewView is set but is not a SurfaceView.
        if (cameraLayout?.previewView != null) {
            val surfaceView: SurfaceView? =
                cameraLayout?.previewView as SurfaceView?
            surfaceView?.setZOrderOnTop(true)
        }
    }

    // no-op
    fun swapFilter(renderScript: String?) {
    }

    /**
     * reset current ratio to full screen
     */
    fun updateRatio() {
        // Only the field changes. The new ratio takes effect the next time configPreviewParams is
        // called.
        currentAspectAspectRatio = BaseCamera.AspectRatioGroup.fullScreen
    }

    /**
     * 切换摄像头
     */
    fun switchCamera() {
        RequestPermissionUtil.requestPermission(
            requireActivity(), RequestPermissionUtil.CAMERA_PERMISSIONS, {
                camera?.switchCamera()
            }
        )
    }

    /**
     * Resets zoom to the default for the current facing and shows the kit's zoom. It then reshapes
     * the camera's current preview params for the new ratio and hands them back; with no camera,
     * nothing is applied. The ratio field is left for afterAspectRatioChanged to update.
     */
    fun switchAspectRatio(aspectAspectRatio: BaseCamera.AspectRatio) {
        var previewParams: PreviewParams? = null
        var facing: String? = null
        if (camera != null && camera?.cameraInfo != null) {
            facing = camera?.cameraInfo?.facing
        }
        // A camera with no info yet counts as front facing.
        if (facing == "BACK_FACING") {
            customizeZoom = cameraZoomerKit.getBackDefaultZoom(camera)
            camera?.setZoom(cameraZoomerKit.getBackDefaultZoom(camera))


        } else {
            customizeZoom = cameraZoomerKit.getFrontDefaultZoom(camera)
            camera?.setZoom(cameraZoomerKit.getFrontDefaultZoom(camera))
        }

        focusLayout?.showCurrentZoom(cameraZoomerKit.cameraZoom)
        if (camera != null) {
            previewParams = camera?.previewParams
        }
        if (previewParams != null) {
            updatePreviewParams(previewParams, aspectAspectRatio)
        }
        camera?.setPreviewParams(previewParams)
    }

    /**
     * Edits params in place. Full screen clears the margins. 4:3 and 1:1 take their margins from
     * positionRect, so a rect with top 200 and bottom 300 gives those two margins. 16:9 sets only
     * the ratio and alignment and keeps the old margins. Any other ratio leaves params untouched.
     */
    private fun updatePreviewParams(params: PreviewParams, aspectRatio: AspectRatio) {
        if (aspectRatio === BaseCamera.AspectRatioGroup.fullScreen) {
            params.aspectRatio = BaseCamera.AspectRatioGroup.fullScreen
            params.previewMarginTop = 0
            params.previewMarginBottom = 0
            params.previewAlign = 0
        } else if (aspectRatio === AspectRatioGroup.ratio4to3) {
            params.aspectRatio = AspectRatioGroup.ratio4to3
            params.previewMarginTop = positionRect.top
            params.previewMarginBottom = positionRect.bottom
            params.previewAlign = 0
        } else if (aspectRatio === AspectRatioGroup.ratio1to1) {
            params.aspectRatio = AspectRatioGroup.ratio1to1
            params.previewMarginTop = positionRect.top
            params.previewMarginBottom = positionRect.bottom
            params.previewAlign = 0
        } else if (aspectRatio === AspectRatioGroup.ratio16to9) {
            params.aspectRatio = AspectRatioGroup.ratio16to9
            params.previewAlign = 0
        }
    }

    /**
     * zoom value callback
     */
    inner class OnPinchZoomListener : CameraZoomerKit.OnPinchZoomListener {
        override fun onPinchZoomBegin() {}
        override fun onPinchZoomEnd() {}
        override fun onPinchZoom(zoomValue: Float) {
            focusLayout?.showCurrentZoom(zoomValue)
        }
    }
}
