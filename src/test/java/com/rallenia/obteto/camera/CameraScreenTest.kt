package com.rallenia.obteto.camera

import android.Manifest
import android.app.Application
import android.hardware.Camera
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.camera.activity.SettingActivity
import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.camera.core.cameradevice.task.CameraInfoImpl
import com.rallenia.obteto.camera.fragment.CameraFragment
import com.rallenia.obteto.camera.fragment.CameraKitFragment
import com.rallenia.obteto.camera.fragment.CameraUiFragment
import com.rallenia.obteto.common.event.TakePictureEvent
import com.rallenia.obteto.common.preference.CommonPreferences
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCamera
import java.io.File

/**
 * The camera screen (CameraFragment with its CameraUiFragment and CameraKitFragment) opens the back
 * camera, its preview engine brings the camera's frames to the screen, the lens button switches to the front camera,
 * and the shutter hands the shot back as TakePictureEvent's file. The camera device is the host's: Robolectric's
 * android.hardware.Camera shadow (the kit uses the legacy camera API) with a back and a front camera, which
 * [ShadowCameraDevice] makes deliver preview frames and pictures as a device does; [ShadowSurfaceViewWindow] gives the
 * preview's SurfaceView its window surface; [ShadowEglWindow] queues a swapped window surface's buffer to its consumer
 * (the producer's ImageReader) and answers its size; the live photo's encoder surface ([ShadowSurfaceEncoder]) and
 * MP4 ([ShadowMp4Muxer]) are the host's too, so the shot's live clip finishes as on a device (the screen hands the
 * shot on once its picture, its capture animation and, when the picture is saved after the animation, its clip are
 * done). GL drawing is the host's (no pixels).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraDevice::class, ShadowEglWindow::class, ShadowEglWindow.PresentationTime::class,
    ShadowSurfaceViewWindow::class, ShadowSurfaceEncoder::class, ShadowMp4Muxer::class])
class CameraScreenTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val shots = mutableListOf<TakePictureEvent>()

    @Subscribe
    fun onTakePicture(event: TakePictureEvent) {
        synchronized(shots) { shots += event }
    }

    @Before
    fun setUp() {
        TestApp.signIn("61001", "cookie-61001")
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    /**
     * One session, as a person uses the screen: the back camera previews, the lens button switches to the
     * front camera, the shutter hands the photo back as TakePictureEvent's file.
     */
    @Test
    fun cameraScreenSwitchesTheLensAndHandsThePhotoBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val camera = CameraFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, camera, "camera").commitNow()
        val ui = camera.childFragmentManager.findFragmentByTag("CameraUiFragment") as CameraUiFragment
        val kit = TestApp.await { camera.childFragmentManager.findFragmentByTag("CameraKitFragment") as CameraKitFragment? }!!
        // The camera counts as busy until its first frame is on the screen.
        TestApp.awaitUntil("the camera's first frame on the screen") { kit.isCameraAvailable() && !kit.camera.isOpened2() }
        assertNotNull(ui.view)
        // The back camera (the default facing) is the one opened, previewing into the camera input's texture.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
        assertNotNull(kit.renderManager.surfaceTexture)
        assertEquals("BACK_FACING", kit.camera.cameraInfo.facing)
        val lens = ui.requireView().findViewById<View>(R.id.camera_switch)!!
        // With a front camera too, the lens button is offered.
        assertTrue(lens.isEnabled)

        // The buttons' SafeClickListener drops a tap within 500 ms (of the clock) of the last one.
        TestApp.idle(600)
        lens.performClick()
        TestApp.awaitUntil("the front camera's preview") {
            kit.camera.cameraInfo?.facing == "FRONT_FACING" && kit.isCameraAvailable() && !kit.camera.isOpened2()
        }
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())

        TestApp.idle(600)
        ui.requireView().findViewById<View>(R.id.camera_take_picture)!!.performClick()
        val shot = TestApp.await(timeoutMs = 60_000) { synchronized(shots) { shots.firstOrNull() } }
        assertNotNull("no TakePictureEvent", shot)
        val photo = File(shot!!.imagePath)
        assertTrue(photo.isFile && photo.length() > 0)
        assertEquals("4:3", shot.photoSize)
    }

    /** The camera's settings page opens, and the switches on its screen are the ones that store (HD mode). */
    @Test
    fun settingsPageOpensAndItsSwitchStores() {
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val hdMode = CommonPreferences.hdMode.get()
        page.findViewById<CompoundButton>(R.id.switch_hd_mode).performClick()
        assertEquals(!hdMode, CommonPreferences.hdMode.get())
    }

    /** On a model with two preview sizes listed as broken, the camera offers neither of them. */
    @Test
    fun previewSizesListedAsBrokenForTheModelAreLeftOut() {
        ShadowBuild.setModel("ASUS_T00F")
        val device = Camera.open(0)
        try {
            val params = device.parameters.apply { set("preview-size-values", "1280x720,640x480,320x240") }
            val info = CameraInfoImpl(0, Camera.CameraInfo()).apply { loadPreviewSizes(params) }
            assertEquals(listOf(BaseCamera.PreviewSize(1280, 720)), info.supportedPreviewSizes)
        } finally {
            device.release()
        }
    }
}
