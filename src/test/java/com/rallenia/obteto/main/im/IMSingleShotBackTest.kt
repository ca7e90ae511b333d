package com.rallenia.obteto.main.im

import android.Manifest
import android.app.Application
import android.content.Intent
import android.hardware.Camera
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.camera.ShadowCameraDevice
import com.rallenia.obteto.camera.ShadowEglWindow
import com.rallenia.obteto.camera.ShadowGlProgram
import com.rallenia.obteto.camera.ShadowSurfaceViewWindow
import com.rallenia.obteto.local.chat.ImHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera

/**
 * In a class of its own (ChatShootSendTest logs in to IM): the chat's shot screen (IMSingleShotActivity),
 * left for another app and come back to, still closes on one back press. The camera is the host's, as in
 * ChatShootSendTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraDevice::class, ShadowEglWindow::class, ShadowSurfaceViewWindow::class, ShadowGlProgram::class])
class IMSingleShotBackTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        ImHost.start()
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun backClosesTheShotScreenAfterTheUserComesBack() {
        val shoot = Intent(app, IMSingleShotActivity::class.java).putExtra("requestId", "chat-" + ImHost.PEER)
        val controller = Robolectric.buildActivity(IMSingleShotActivity::class.java, shoot)
        val screen = ImHost.start(controller)
        assertTrue(screen.supportFragmentManager.findFragmentByTag("NowPublishCameraFragment") is IMSingleShotCameraFragment)
        // The user switches to another app and back.
        controller.pause().stop()
        TestApp.idle()
        controller.restart().resume()
        TestApp.idle()

        screen.onBackPressed()
        TestApp.idle()
        assertTrue("one back press closes the shot screen", screen.isFinishing)
    }
}
