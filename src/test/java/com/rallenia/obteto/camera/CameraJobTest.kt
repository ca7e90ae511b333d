package com.rallenia.obteto.camera

import android.Manifest
import android.app.Application
import android.hardware.Camera
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.camera.fragment.CameraFragment
import com.rallenia.obteto.camera.fragment.CameraKitFragment
import com.rallenia.obteto.camera.fragment.CameraUiFragment
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.main.LocalKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.time.Duration

/**
 * Issue 19, job 1 (its first step): the camera screen (CameraFragment with its CameraUiFragment and CameraKitFragment)
 * opens the back camera and brings its preview render engine up: the EGL engines and render partners prepare and the
 * camera input makes the surface texture the camera previews into. The camera device is the host's: Robolectric's
 * android.hardware.Camera shadow (the kit uses the legacy camera API) with a back and a front camera.
 */
@RunWith(RobolectricTestRunner::class)
class CameraJobTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        PrivacyCheckUtil.setPrivacyDown(true)
        AppStart.createProviders()
        // What MediaAbilityInitializer does at start (it waits for MediaAbilityNote): the filters' material store
        // reads LocalKit's context.
        LocalKit.init(app)
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /** Lets the main looper and the camera's own threads (camera, EGL engines) run. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(20)
        }
    }

    @Test
    fun cameraScreenOpensBackCameraAndPreparesItsPreviewEngine() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val camera = CameraFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, camera, "camera").commitNow()
        settle()

        val ui = camera.childFragmentManager.findFragmentByTag("CameraUiFragment") as CameraUiFragment
        val kit = camera.childFragmentManager.findFragmentByTag("CameraKitFragment") as CameraKitFragment
        assertNotNull(ui.view)
        assertNotNull(kit.view)
        // The back camera (the default facing) is the one opened.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
        // The camera input made the preview texture on its GL thread and the render manager holds it for the camera.
        assertNotNull(kit.renderManager.surfaceTexture)
        // With a front camera too, the lens button is offered.
        assertTrue(ui.requireView().findViewById<View>(R.id.camera_switch)!!.isEnabled)
    }
}
