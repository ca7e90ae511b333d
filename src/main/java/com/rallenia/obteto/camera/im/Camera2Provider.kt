/*
 * Shows the back camera's preview in a TextureView through Camera2, making device calls on a
 * private handler thread. initTexture must come first: when the texture becomes available,
 * openCamera picks the back camera and a preview size whose aspect ratio best matches the view,
 * then opens the device. onOpened sizes and scales the texture, builds a preview request and
 * creates a session, and onConfigured starts the repeating request. closeCamera and texture
 * destruction close the device on the camera thread, and release ends that thread, after which
 * posted opens no longer run.
 */
package com.rallenia.obteto.camera.im

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import kotlin.math.abs

class Camera2Provider(private val mContext: Activity) {

    private var cameraId: String? = null
    private var cameraDevice: CameraDevice? = null

    var textureViewSize: Size? = null
    /**
     * Fallback used when no back camera or no SurfaceTexture output sizes are found.
     */
    var previewSize = Size(1280, 720)

    private var previewBuilder: CaptureRequest.Builder? = null
    /**
     * Started at construction; cameraHandler and the camera callbacks run on this thread until
     * release quits it.
     */
    private val handlerThread = HandlerThread("simpleCamera2").apply { start() }
    private val cameraHandler = Handler(handlerThread.looper)
    private var textureView: TextureView? = null

    /**
     * Volatile because closeCamera sets it on the caller's thread while onOpened reads it on the
     * camera thread.
     */
    @Volatile
    private var isStop = false

    fun openCamera() {
        // Reopens with the stored size, so the camera search below is skipped and the earlier
        // cameraId and previewSize are reused; nothing happens before the texture has first become
        // available.
        val textureViewSize = this.textureViewSize
        if (textureViewSize != null) {
            openCamera(textureViewSize.width, textureViewSize.height)
        }
    }

    @SuppressLint("MissingPermission")
    private fun openCamera(width: Int, height: Int) {
        isStop = false
        val cameraManager = mContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Camera and size selection runs only when the view size is new or has changed.
            if (textureViewSize == null ||
                textureViewSize!!.width != width ||
                textureViewSize!!.height != height
            ) {
                textureViewSize = Size(width, height)
                // If several back-facing cameras are listed, the last one sets cameraId, and its
                // best size ends up in previewSize.
                for (camera in cameraManager.cameraIdList) {
                    val characteristics = cameraManager.getCameraCharacteristics(camera)
                    val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                    if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        val configurationMap =
                            characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                        cameraId = camera

                        val supportPreviewSizes =
                            configurationMap?.getOutputSizes(SurfaceTexture::class.java)
                        var distance = Float.MAX_VALUE
                        if (supportPreviewSizes != null) {
                            supportPreviewSizes.forEach {
                                // Example: a 1920x1080 view has ratio 1.778; 1280x720 gives diff 0
                                // and 1440x1080 gives 0.444, so 1280x720 wins; because the
                                // comparison is strict, the first of equal ties is kept.
                                val diff = abs(it.width.toFloat() / it.height - width.toFloat() / height)
                                // keep the size whose aspect ratio is closest to the view's
                                if (distance > diff) {
                                    distance = diff
                                    previewSize = it
                                }
                            }
                        }
                    }
                }
            }
            cameraId?.let {
                if (RequestPermissionUtil.checkCamera(mContext)) {
                    runOnCameraThread {
                        cameraManager.openCamera(it, stateCallback, cameraHandler)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onDisconnected(camera: CameraDevice) {
            camera.close()
        }

        override fun onError(camera: CameraDevice, error: Int) {
            camera.close()
        }

        override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            if (cameraDevice == null) return
            val textureView = textureView
            val surfaceTexture: SurfaceTexture? = textureView?.surfaceTexture
            surfaceTexture?.setDefaultBufferSize(previewSize.width, previewSize.height)
            textureView?.apply {
                // Horizontal scale applied to the view: for a 1280x720 preview in a 1080x1920
                // view, 720/1280*1920/1080 = 1.0, so there is no scaling; a 1080x1080 view gives
                // 0.5625.
                val diff = (previewSize.height.toFloat() / previewSize.width * height / width)
                val matrix = Matrix().apply {
                    postScale(diff, 1f)
                }
                setTransform(matrix)
            }

            val surface: Surface? = surfaceTexture?.let { Surface(it) }
            try {
                // closeCamera may have run while the open was pending; the device that just opened
                // is closed at once instead of starting a preview.
                if (isStop) {
                    camera.close()
                    cameraDevice = null
                    return
                }
                // 检查 cameraDevice
                cameraDevice ?: return
                surface?.let {
                    previewBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    previewBuilder?.addTarget(it)
                    // The session's only output is the texture surface, the same target the
                    // request was built with, as Camera2 requires request targets to be session
                    // outputs.
                    cameraDevice?.createCaptureSession(listOf(it), sessionCallBack, cameraHandler)
                }
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }
    }


    private val sessionCallBack = object : CameraCaptureSession.StateCallback() {
        override fun onConfigureFailed(session: CameraCaptureSession) {

        }

        override fun onConfigured(session: CameraCaptureSession) {
            try {
                // Repeats the preview request until the session is closed; a null builder leaves
                // the session idle.
                previewBuilder?.build()?.let { session.setRepeatingRequest(it, null, cameraHandler) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun runOnCameraThread(runnable: () -> Unit) {
        // Runs inline when already on the camera thread, and otherwise posts, so device calls stay
        // on that one thread.
        if (Thread.currentThread() == cameraHandler?.looper?.thread) {
            runnable()
        } else {
            cameraHandler?.post {
                runnable()
            }
        }
    }

    fun closeCamera() {
        isStop = true
        runOnCameraThread {
            cameraDevice?.close()
            cameraDevice = null
        }
    }

    fun initTexture(textureView: TextureView) {
        this.textureView = textureView
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                openCamera(width, height)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {

            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                if (cameraDevice != null) {
                    closeCamera()
                }
                surface.release()
                // Returning false tells TextureView not to release the SurfaceTexture itself,
                // which is why it is released just above.
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }
        }
    }

    fun release() {
        // Drops pending posts, including a close queued by closeCamera, so that close must already
        // have run on the camera thread before this is called.
        cameraHandler?.removeCallbacksAndMessages(null)
        handlerThread.quitSafely()
    }
}
