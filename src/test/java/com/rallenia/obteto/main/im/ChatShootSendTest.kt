package com.rallenia.obteto.main.im

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.ProfileEndpoints
import com.md.im.transport.protocol.MdImBody
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.camera.ShadowCameraDevice
import com.rallenia.obteto.camera.ShadowEglWindow
import com.rallenia.obteto.camera.ShadowGlProgram
import com.rallenia.obteto.camera.ShadowSurfaceViewWindow
import com.rallenia.obteto.camera.im.IMCameraKitsFragment
import com.rallenia.obteto.local.chat.ImHost
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionViewModel
import com.rallenia.obteto.main.R
import com.rallenia.obteto.main.im.camera.IMSingleCameraActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * In the 1:1 chat, the shot screen (IMSingleShotActivity, opened with the chat's request id as the
 * chat's shot buttons ask the media service for "single_shot") opens the camera, the shot's page shows the photo the
 * kit hands back and sends it, and the chat uploads it and sends it to the other user as an image message through the IM
 * server stand-in. The camera is the host's, as in CameraScreenTest, and GL's program check ([ShadowGlProgram]).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraDevice::class, ShadowEglWindow::class, ShadowSurfaceViewWindow::class, ShadowGlProgram::class])
class ChatShootSendTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        ImHost.start()
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        ProfileEndpoints.followAs(ME, PEER, "1")
        ProfileEndpoints.followAs(PEER, ME, "1")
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
    fun shootsAPhotoInTheChatAndSendsIt() {
        ImHost.startApp()
        ImHost.awaitFriend()
        val conversation = ImHost.openChat()
        val chat = conversation.requireActivity()
        val input = ViewModelProvider(conversation)[RongExtensionViewModel::class.java]

        // The chat's camera button: the media service opens the chat's camera with the chat's request id.
        while (shadowOf(app).nextStartedActivity != null) Unit
        assertTrue(chat.findViewById<View>(R.id.input_panel_add).performClick()) // the input bar's "+" opens the board
        TestApp.idle(500)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertTrue(chat.findViewById<View>(R.id.camera_item).performClick())
        TestApp.awaitUntil("the chat's camera") { shadowOf(app).peekNextStartedActivity() != null }
        val cameraPage = shadowOf(app).nextStartedActivity
        assertEquals(IMSingleCameraActivity::class.java.name, cameraPage.component?.className)
        assertEquals(input.mThemeModel.name + PEER, cameraPage.getStringExtra("requestId"))

        val shoot = Intent(app, IMSingleShotActivity::class.java).putExtra("requestId", input.mThemeModel.name + PEER)
        val screen = ImHost.start(Robolectric.buildActivity(IMSingleShotActivity::class.java, shoot))
        val camera = screen.supportFragmentManager.findFragmentByTag("NowPublishCameraFragment") as IMSingleShotCameraFragment
        // The shot's camera opens on the front lens (the stored facing's default).
        TestApp.awaitUntil("the front camera opens") {
            (camera.childFragmentManager.findFragmentByTag("NowCameraKitFragment") as IMCameraKitsFragment?) != null &&
                ShadowCamera.getLastOpenedCameraId() == 1
        }
        // The shutter's frame capture reads the GL output, which the host does not give back (no pixels): the shot
        // reaches the screen as the kit hands a captured frame to its listener, the shot's camera page.
        camera.onEffectFrameCaptured(Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }, 0, null)
        val page = TestApp.await(timeoutMs = 10_000) {
            screen.supportFragmentManager.findFragmentByTag("IMSingleShotPublishFragment") as IMSingleShotPublishFragment?
        }!!
        TestApp.idle(600)
        assertTrue(page.requireView().findViewById<View>(R.id.btn_gallery_im_send).performClick())
        TestApp.idle()
        assertTrue(screen.isFinishing)

        TestApp.awaitUntil("the photo reaches the other user", 30_000) { ImHost.im.inbox(PEER).any { it.mFormat == 1003 } }
        val photo = MdImBody.MsgPic.parseFrom(ImHost.im.inbox(PEER).single { it.mFormat == 1003 }.body)
        assertTrue(photo.origUrl.isNotEmpty())
        assertEquals(1, ImHost.im.inbox(PEER).count { it.mFormat == 1003 })
    }
}
