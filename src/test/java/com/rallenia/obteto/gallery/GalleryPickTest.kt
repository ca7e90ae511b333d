package com.rallenia.obteto.gallery

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.rallenia.obteto.gallery.picker.imagepreview.ImagePickerPicturePreviewActivity
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.gallery.picker.activity.IMPicturePreviewActivity
import com.rallenia.obteto.gallery.picker.activity.NormalPickGalleryActivity
import com.rallenia.obteto.gallery.picker.fragments.IMPicturePreviewFragment
import com.rallenia.obteto.gallery.picker.fragments.gallery.NormalPickGallery
import com.rallenia.obteto.local.model.UserInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/**
 * Beside ChatMediaSendTest (the chat's picker and its send): the picker screens list what
 * MediaStore holds (rows this test inserts), take picks within the count and type limits their caller sets, and hand
 * the picked files back.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryPickTest {

    class Receiver {
        var event: GalleryResultEvent? = null
        @Subscribe
        fun onResult(e: GalleryResultEvent) { event = e }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val receiver = Receiver()
    private lateinit var dir: File

    @Before
    fun setUp() {
        TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))
        Robolectric.setupContentProvider(GalleryPickerListTest.MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        dir = File(app.filesDir, "DCIM/Camera").apply { mkdirs() }
        // Newest first: three.jpg, clip.mp4 (a 5 s video), two.jpg, one.jpg.
        listOf("one.jpg" to 100L, "two.jpg" to 200L, "clip.mp4" to 250L, "three.jpg" to 300L).forEach { (name, modified) ->
            val file = File(dir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }
            val video = name.endsWith(".mp4")
            if (video) ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
            app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.DATE_MODIFIED, modified)
                put(MediaStore.MediaColumns.SIZE, 64)
                put(MediaStore.Files.FileColumns.MEDIA_TYPE,
                    if (video) MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO else MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
                put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else "image/jpeg")
                put(MediaStore.MediaColumns.WIDTH, 800)
                put(MediaStore.MediaColumns.HEIGHT, 600)
                put(MediaStore.Images.ImageColumns.DATE_TAKEN, 0)
                put(MediaStore.Images.ImageColumns.ORIENTATION, 0)
            })
        }
        EventBus.getDefault().register(receiver)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(receiver)
    }

    private fun idleUntil(what: String, done: () -> Boolean) = TestApp.awaitUntil(what, stepMs = 0, condition = done)

    /** A tap as the user makes it: the app's SafeClickListener ignores taps under 500 ms apart. */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun picksWithinTheLimitsAndHandsThemBack() {
        // As a caller opens it: at most two, every pick handed back ("isEdit").
        val intent = Intent(app, NormalPickGalleryActivity::class.java)
            .putExtra("key_max_size", 2).putExtra("texture", "isEdit")
        val controller = Robolectric.buildActivity(NormalPickGalleryActivity::class.java, intent).setup()
        val activity = controller.get()
        val gallery = activity.fragment.baseGalleryGallery as NormalPickGallery

        val grid = gallery.rvPhotoPicker
        idleUntil("the grid listed nothing") { (grid.adapter?.itemCount ?: 0) == 4 }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        fun cell(position: Int): RecyclerView.ViewHolder = grid.findViewHolderForAdapterPosition(position)!!

        // A photo, then the video, which may not join photos; another photo; a third, which the limit refuses.
        tap(cell(0).itemView.findViewById(R.id.iv_gallery_select))
        tap(cell(1).itemView.findViewById(R.id.iv_gallery_select))
        assertEquals(listOf("three.jpg"), gallery.selectedQueue.queue.map { it.name })
        tap(cell(2).itemView.findViewById(R.id.iv_gallery_select))
        tap(cell(3).itemView.findViewById(R.id.iv_gallery_select))
        assertEquals(listOf("three.jpg", "two.jpg"), gallery.selectedQueue.queue.map { it.name })
        assertEquals(2, gallery.preViewList.size)

        // Preview: the picks open in the picker's preview, which pages the grid's items and hands the picks back.
        tap(activity.findViewById(R.id.tv_gallery_im_preview))
        val shown = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePickerPicturePreviewActivity::class.java.name, shown.component?.className)
        val preview = Robolectric.buildActivity(ImagePickerPicturePreviewActivity::class.java, shown).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, preview.findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount)
        assertEquals(2, preview.findViewById<RecyclerView>(R.id.rv_bottom_preview).adapter?.itemCount)
        tap(preview.findViewById<TextView>(R.id.next))
        assertEquals(listOf(0 to File(dir, "three.jpg").absolutePath, 1 to File(dir, "two.jpg").absolutePath), receiver.event!!.selectedList)
        assertTrue(preview.isFinishing)
        receiver.event = null

        // Confirm: the picks go back to the caller in the order picked, and the screen closes.
        tap(activity.findViewById(R.id.btn_gallery_im_send))
        val back = receiver.event!!
        assertEquals(
            listOf(0 to File(dir, "three.jpg").absolutePath, 1 to File(dir, "two.jpg").absolutePath),
            back.selectedList
        )
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePicturePreviewOutlivesARotation() {
        // As the chat camera's quick list opens it on a tapped picture.
        val paths = arrayListOf(File(dir, "one.jpg").absolutePath, File(dir, "two.jpg").absolutePath)
        val intent = Intent(app, IMPicturePreviewActivity::class.java).putStringArrayListExtra("previewList", paths).putExtra("pickPath", paths[1])
        val controller = Robolectric.buildActivity(IMPicturePreviewActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is IMPicturePreviewFragment })
    }
}
