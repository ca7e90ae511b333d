package com.rallenia.obteto.main.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.hardware.Camera
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.camera.ShadowCameraDevice
import com.rallenia.obteto.camera.ShadowEglWindow
import com.rallenia.obteto.camera.ShadowMp4Muxer
import com.rallenia.obteto.camera.ShadowSurfaceEncoder
import com.rallenia.obteto.camera.ShadowSurfaceViewWindow
import com.rallenia.obteto.camera.now.NowCameraKitFragment
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.contentStream.bean.FeedStreamList
import com.rallenia.obteto.local.post.PostsTestEnv
import com.rallenia.obteto.local.publish.PostPublishActivity
import com.rallenia.obteto.local.publish.provider.GlobalViewModelProvider
import com.rallenia.obteto.local.publish.viewmodel.PublishStatus
import com.rallenia.obteto.main.fragment.CameraPermissionFragment
import com.rallenia.obteto.main.now.NowPublishCameraFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.json.JSONArray
import org.json.JSONObject
import service.routePath.PageRouterService

/**
 * The post editor's publish through main/activity/PublishActivity, the camera the post editor's "openCamera" route opens
 * (texture "isEdit"): the photo it takes goes back to the editor, which publishes it with the text. The camera device,
 * its window, EGL, encoder and muxer are the host's, as in the camera part's CameraModeTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraDevice::class, ShadowCameraDevice.PreviewTexture::class, ShadowEglWindow::class, ShadowEglWindow.PresentationTime::class,
    ShadowSurfaceViewWindow::class, ShadowSurfaceEncoder::class, ShadowMp4Muxer::class])
class PublishActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var env: PostsTestEnv

    @Before
    fun setUp() {
        env = PostsTestEnv()
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
    }

    @After
    fun tearDown() {
        if (::env.isInitialized) env.stop()
    }

    /** PublishActivity as the post editor's "openCamera" route opens it through the media service (publish_content). */
    private fun openCamera(): PublishActivity {
        PageRouterService.openPage("openCamera", JSONObject().put("previousPage", "PageEditPost").put("is_dark", true)
            .put("addPhoto", true).put("texture", "isEdit").put("ratio", 0.75).put("image_path_key_list", JSONArray()))
        env.waitUntil("the camera page") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PublishActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(PublishActivity::class.java, intent).setup().get().also { env.idle(500) }
    }

    @Test
    fun photoTakenInTheCameraIsPublishedWithTheText() {
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PostPublishActivity.launch(mapOf("imagePaths" to "[]"), host)
        val editor = Robolectric.buildActivity(PostPublishActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get().also { env.idle(500) }

        val camera = openCamera()
        val page = camera.supportFragmentManager.findFragmentByTag("NowPublishCameraFragment") as NowPublishCameraFragment
        assertTrue(page.isVisible)
        val kit = page.childFragmentManager.findFragmentByTag("NowCameraKitFragment") as NowCameraKitFragment
        TestApp.awaitUntil("the camera's first frame on the screen") { kit.isCameraAvailable() }
        // The kit records around each shot (a live clip) from its first frame; a shot before the recorder has frames
        // gets no clip, and this screen publishes only with one.
        TestApp.awaitUntil("the live recorder's first frames", 30_000) { kit.recorderSet.recordTime > 0 }
        TestApp.idle(600)
        // A tap on the shutter, as a finger gives it: the photo, with the live clip the kit records around it.
        val shutter = page.requireView().findViewById<View>(com.rallenia.obteto.main.R.id.camera_take_picture)
        val t = SystemClock.uptimeMillis()
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        TestApp.awaitUntil("the camera to hand the photo back", 30_000) { camera.isFinishing }

        editor.findViewById<EditText>(R.id.post_edit_text).setText("Taken just now")
        env.idle()
        editor.findViewById<View>(R.id.btn_send2).performClick()
        val publish = GlobalViewModelProvider.postPublishViewModel
        env.waitUntil("the published post") { publish.currentPublishStatus is PublishStatus.Success }
        val post = env.requestAs<FeedStreamList>(env.me) { NetworkManager.getFollowFeed(hashMapOf<String, Any>("op" to 2), it) }
            .stream.map { it as FeedStreamBean }.first()
        assertEquals("Taken just now", post.showData?.text)
        assertEquals(1, post.showData?.images?.size)
    }

    @Test
    fun withoutCameraPermissionThePermissionPageShows() {
        Robolectric.buildActivity(Activity::class.java).setup() // the page the route is asked from
        val camera = openCamera()
        val permission = camera.supportFragmentManager.findFragmentByTag("CameraPermissionFragment") as CameraPermissionFragment
        val page = camera.supportFragmentManager.findFragmentByTag("NowPublishCameraFragment")!!
        assertTrue(permission.isVisible)
        assertFalse(page.isVisible)
    }

    @Test
    fun recreatedThePageHoldsEachFragmentOnce() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PublishActivity.open(host, "PageEditPost")
        val controller = Robolectric.buildActivity(PublishActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        env.idle(500)
        // The system recreates the page from its saved state (a rotation, or a return after the process was ended).
        controller.recreate()
        env.idle(500)
        val fragments = controller.get().supportFragmentManager.fragments
        assertEquals(1, fragments.count { it is CameraPermissionFragment })
        assertEquals(1, fragments.count { it is NowPublishCameraFragment })
        assertTrue(fragments.single { it is CameraPermissionFragment }.isVisible)
    }
}
