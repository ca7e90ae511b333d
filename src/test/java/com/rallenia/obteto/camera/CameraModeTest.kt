package com.rallenia.obteto.camera

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.hardware.Camera
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.camera.mode.BaseMode
import com.rallenia.obteto.camera.mode.CameraFragment
import com.rallenia.obteto.camera.mode.fast.FastMode
import com.rallenia.obteto.camera.preview.arch.Size
import com.rallenia.obteto.camera.preview.arch.data.WaterMarkInfo
import com.rallenia.obteto.camera.video.recorder.hardware.WaterMarkSprite
import com.rallenia.obteto.common.event.TakePictureEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import java.io.File

/**
 * The camera's modes: the camera screen of camera/mode (CameraFragment with its FastMode) drives the camera
 * through its proxy and BaseCameraKit: the back camera's frames reach the screen and the mode's lens button switches
 * to the front camera; the shutter hands back the photo with the live clip the recorder made around it (a video of
 * over a second, which the mode waits for). The host's camera, window and EGL stand-ins are CameraScreenTest's; the
 * encoder's input surface ([ShadowSurfaceEncoder], with EGL's presentation time) and the MP4's duration
 * ([ShadowMp4Muxer]) are the host's too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraDevice::class, ShadowCameraDevice.PreviewTexture::class, ShadowEglWindow::class, ShadowEglWindow.PresentationTime::class,
    ShadowSurfaceViewWindow::class, ShadowSurfaceEncoder::class, ShadowMp4Muxer::class])
class CameraModeTest {

    private val shots = mutableListOf<TakePictureEvent>()

    @Subscribe
    fun onTakePicture(event: TakePictureEvent) {
        synchronized(shots) { shots += event }
    }

    @Test
    fun fastModePreviewsSwitchesTheLensAndHandsBackThePhotoWithItsClip() {
        val app: Application = ApplicationProvider.getApplicationContext()
        TestApp.signIn("61002", "cookie-61002")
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
    
        EventBus.getDefault().register(this)
        try {
            TestApp.idle(600)
            mode.requireView().findViewById<View>(R.id.camera_take_picture)!!.performClick()
            val shot = TestApp.await(timeoutMs = 20_000) { synchronized(shots) { shots.firstOrNull() } }
            assertNotNull("no TakePictureEvent", shot)
            assertTrue(File(shot!!.imagePath).length() > 0)
            assertEquals("FRONT_FACING", shot.cameraDirection)
            // The clip the recorder encoded around the shot, as the file MediaMuxer finished.
            val clip = File(shot.videoPath!!)
            assertTrue(clip.isFile && clip.length() > 0)
            val duration = MediaMetadataRetriever().run {
                setDataSource(clip.path)
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            }
            assertTrue("clip of $duration ms", duration >= 1000)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A recording's water mark goes to the corner its position names: position 3 (the record params' default, lower
     * right) puts a 180x90 mark on a 720x1280 frame at the right edge and the bottom of clip space.
     */
    @Test
    fun waterMarkGoesToTheCornerItsPositionNames() {
        val info = WaterMarkInfo().apply {
            setPosition(3)
            setSize(Size(180, 90))
            setBitmap(Bitmap.createBitmap(180, 90, Bitmap.Config.ARGB_8888))
        }
        val vertices = WaterMarkSprite.create(info)!!.buildVertices(Size(720, 1280), false)
        // Lower left vertex first: x = 1 - 2 * 180 / 720, y = -1.
        assertEquals(0.5f, vertices.get(0), 1e-6f)
        assertEquals(-1f, vertices.get(1), 1e-6f)
    }
}
