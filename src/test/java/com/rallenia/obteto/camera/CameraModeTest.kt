package com.rallenia.obteto.camera

import android.Manifest
import android.app.Application
import android.hardware.Camera
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.camera.mode.BaseMode
import com.rallenia.obteto.camera.mode.CameraFragment
import com.rallenia.obteto.camera.mode.fast.FastMode
import com.rallenia.obteto.main.LocalKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera

/**
 * Issue 19, the camera's modes: the camera screen of camera/mode (CameraFragment with its FastMode) drives the camera
 * through its proxy and BaseCameraKit: the back camera's frames reach the screen and the mode's lens button switches
 * to the front camera. The host's camera, window and EGL stand-ins are CameraJobTest's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraDevice::class, ShadowEglWindow::class, ShadowSurfaceViewWindow::class])
class CameraModeTest {

    @Test
    fun fastModePreviewsAndSwitchesTheLens() {
        val app: Application = ApplicationProvider.getApplicationContext()
        TestApp.signIn("61002", "cookie-61002")
        LocalKit.init(app)
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = CameraFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen, "camera").commitNow()
        val mode = screen.childFragmentManager.findFragmentByTag("CameraMode") as BaseMode
        assertTrue(mode is FastMode)
        val proxy = mode.cameraProxy!!
        TestApp.awaitUntil("the camera's first frame on the screen") { proxy.isCameraAvailable() }
        assertEquals("BACK_FACING", proxy.getCameraKit()!!.cameraFacing())

        // The buttons' SafeClickListener drops a tap within 500 ms (of the clock) of the last one.
        TestApp.idle(600)
        mode.requireView().findViewById<View>(R.id.camera_switch)!!.performClick()
        TestApp.awaitUntil("the front camera's preview") {
            proxy.getCameraKit()!!.cameraFacing() == "FRONT_FACING" && proxy.isCameraAvailable()
        }
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
    }
}
