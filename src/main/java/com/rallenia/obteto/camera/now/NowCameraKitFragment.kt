package com.rallenia.obteto.camera.now

import android.graphics.Bitmap
import android.os.Bundle
import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.camera.fragment.CameraKitFragment
import com.rallenia.obteto.camera.preview.arch.producer.Detector
import com.rallenia.obteto.camera.util.CameraPreferences
import com.rallenia.obteto.camera.widget.FlashButton
import com.rallenia.obteto.common.material.FilterDataItem

/**
 * Written from its one caller, main/now/NowPublishCameraFragment (the class is in neither tree). It is A's
 * CameraKitFragment with the members the caller names, on the kit's own layout fragment_camera_kit (the kit finds its
 * preview and focus views by those ids; A's fragment_now_camera_kit and its binding name them now_*, and nothing
 * uses them); the caller is its parent fragment and hears the camera through OnCameraListener. Inferred: a short
 * video is the kit's one recorder (stopShortRecordVideo stops it).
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

    // The caller sets the cached ratio from its onViewCreated, before this kit's views exist and the camera has opened;
    // CameraKitFragment's switchAspectRatio reads both, so until then the ratio waits in aspectRatio, which the kit's
    // preview set-up applies.
    override fun switchAspectRatio(ratio: BaseCamera.AspectRatio) {
        if (camera?.cameraInfo == null || focusLayout == null) aspectRatio = ratio else super.switchAspectRatio(ratio)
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
