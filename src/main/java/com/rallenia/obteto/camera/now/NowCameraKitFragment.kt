package com.rallenia.obteto.camera.now

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.camera.databinding.FragmentNowCameraKitBinding
import com.rallenia.obteto.camera.fragment.CameraKitFragment
import com.rallenia.obteto.camera.kit.CameraZoomerKit
import com.rallenia.obteto.camera.preview.arch.producer.Detector
import com.rallenia.obteto.camera.util.CameraPreferences
import com.rallenia.obteto.camera.widget.FlashButton
import com.rallenia.obteto.camera.widget.FocusLayout
import com.rallenia.obteto.common.material.FilterDataItem

/**
 * Written from its one caller, main/now/NowPublishCameraFragment (the class is in neither tree; A keeps
 * its layout fragment_now_camera_kit and FragmentNowCameraKitBinding). It is A's CameraKitFragment on that
 * layout with the members the caller names; the caller is its parent fragment and hears the camera through
 * OnCameraListener. Inferred: a short video is the kit's one recorder (stopShortRecordVideo stops it).
 */
class NowCameraKitFragment : CameraKitFragment() {

    interface OnCameraListener {
        fun onOriginalFrameCaptured(originalFrame: Bitmap?, deviceOrientation: Int, detectData: Detector.DetectedDataWrapper?)
        fun onEffectFrameCaptured(effectFrame: Bitmap, deviceOrientation: Int, detectData: Detector.DetectedDataWrapper?)
        fun onBeautyFrameCaptured(originalFrame: Bitmap, deviceOrientation: Int, detectData: Detector.DetectedDataWrapper?)
        fun onPreloadFinished()
        fun onVideoRecordStart()
        fun onVideoRecordUpdate(time: Long)
        fun onVideoRecordFinish(isShortVideo: Boolean, videoPath: String)
        fun onVideoRecordError()
    }

    var beautyIsOpen = false
        private set
    private var recordingShortVideo = false
    private var cameraFlash: FlashButton? = null

    val flashMode: String get() = CameraPreferences.cameraFlashMode.get()
    val currentFacing: String? get() = camera?.cameraInfo?.facing

    override fun onCreate(savedInstanceState: Bundle?) {
        val listener = parentFragment as? OnCameraListener
        setCameraKitListener(object : OnCameraKitListener {
            override fun onBeautyVideoFinish(filePath: String) {
                listener?.onVideoRecordFinish(recordingShortVideo, filePath)
            }

            override fun onBeautyVideoError() {
                listener?.onVideoRecordError()
            }

            override fun getFilterParams(): FilterDataItem? = null

            override fun onOriginalFrameCaptured(bitmap: Bitmap?, orientation: Int, data: Detector.DetectedDataWrapper?) {
                listener?.onOriginalFrameCaptured(bitmap, orientation, data)
            }

            override fun onEffectFrameCaptured(bitmap: Bitmap?, orientation: Int, data: Detector.DetectedDataWrapper?) {
                if (bitmap != null) listener?.onEffectFrameCaptured(bitmap, orientation, data)
            }

            override fun onBeautyFrameCaptured(bitmap: Bitmap?, orientation: Int, data: Detector.DetectedDataWrapper?) {
                if (bitmap != null) listener?.onBeautyFrameCaptured(bitmap, orientation, data)
            }
        })
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNowCameraKitBinding.inflate(inflater, container, false).root

    // CameraKitFragment.onViewCreated looks up fragment_camera_kit's ids; this layout names them now_*.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        camera?.onViewCreated2(view, savedInstanceState)
        val binding = FragmentNowCameraKitBinding.bind(view)
        cameraLayout = binding.nowCameraLayout
        focusLayout = binding.nowFocusView
        focusLayout.setOnExposureProgressListener(object : FocusLayout.OnExposureProgressListener {
            override fun onExposureProgress(f: Float) = setExposureProgressUpdate(f)

            override fun onZoom(scale: Float) {
                zoom = scale
                camera.setZoom(scale)
            }

            override fun getCameraZoomerKit(): CameraZoomerKit = zoomerKit
        })
    }

    fun setCameraFlash(button: FlashButton?) {
        cameraFlash = button
        button?.setFlashMode(flashMode)
    }

    override fun enableBeauty(enabled: Boolean) {
        beautyIsOpen = enabled
        super.enableBeauty(enabled)
    }

    fun setRecordingShortVideo(shortVideo: Boolean) {
        recordingShortVideo = shortVideo
    }

    fun startRecordVideo(shortVideo: Boolean) {
        recordingShortVideo = shortVideo
        startRecordVideo()
    }

    fun stopShortRecordVideo() = stopRecordVideo()
}
