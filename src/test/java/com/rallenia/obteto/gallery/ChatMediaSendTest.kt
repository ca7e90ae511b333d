package com.rallenia.obteto.gallery

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.ProfileEndpoints
import com.md.im.transport.protocol.MdImBody
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.gallery.picker.activity.IMPickGalleryActivity
import com.rallenia.obteto.gallery.picker.fragments.gallery.IMGallery
import com.rallenia.obteto.local.chat.ImHost
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/**
 * In the 1:1 chat, the photos picked in the chat's picker (IMPickGalleryActivity, which the chat's
 * album button has the media service open with the chat's request id) come back to the chat's
 * input bar, which uploads each and sends it as an image message to the other user through the IM server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMediaSendTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var dir: File

    @Before
    fun setUp() {
        ImHost.start()
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        ProfileEndpoints.followAs(ME, PEER, "1")
        ProfileEndpoints.followAs(PEER, ME, "1")
        Robolectric.setupContentProvider(GalleryPickerListTest.MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        dir = File(app.filesDir, "DCIM/Camera").apply { mkdirs() }
        // Two different photos (the chat reuses the address of a file it uploaded before).
        listOf(Triple("one.jpg", 100L, Color.BLUE), Triple("two.jpg", 200L, Color.RED)).forEach { (name, modified, colour) ->
            val file = File(dir, name)
            file.outputStream().use {
                Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.DATE_MODIFIED, modified)
                put(MediaStore.MediaColumns.SIZE, file.length())
                put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.WIDTH, 80)
                put(MediaStore.MediaColumns.HEIGHT, 60)
                put(MediaStore.Images.ImageColumns.DATE_TAKEN, 0)
                put(MediaStore.Images.ImageColumns.ORIENTATION, 0)
            })
        }
    }

    @After
    fun tearDown() = ImHost.stop()

    /** A tap as the user makes it: the app's SafeClickListener ignores taps under 500 ms apart. */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun picksTwoPhotosInTheChatAndSendsThem() {
        ImHost.startApp()
        ImHost.awaitFriend()
        val conversation = ImHost.openChat()
        val chat = conversation.requireActivity()
        val input = ViewModelProvider(conversation)[RongExtensionViewModel::class.java]

        // The chat's album button: the media service opens the chat's picker (confirm mode 2, the chat's request id).
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(chat.findViewById(R.id.input_panel_add)) // the input bar's "+" opens the board with the album and camera
        TestApp.idle(500)
        tap(chat.findViewById(R.id.album_item))
        TestApp.awaitUntil("the chat's picker") { shadowOf(app).peekNextStartedActivity() != null }
        val pick = shadowOf(app).nextStartedActivity
        assertEquals(IMPickGalleryActivity::class.java.name, pick.component?.className)
        assertEquals(input.mThemeModel.name + PEER, pick.getStringExtra("requestId"))
        assertEquals(2, pick.getIntExtra("key_confirm_mode", 0))
        val picker = ImHost.start(Robolectric.buildActivity(IMPickGalleryActivity::class.java, pick))
        val grid = (picker.fragment.baseGalleryGallery as IMGallery).rvPhotoPicker
        TestApp.awaitUntil("the grid lists the photos") { (grid.adapter?.itemCount ?: 0) == 2 }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        fun cell(position: Int): RecyclerView.ViewHolder = grid.findViewHolderForAdapterPosition(position)!!
        tap(cell(0).itemView.findViewById(R.id.fl_gallery_select_response_range))
        tap(cell(1).itemView.findViewById(R.id.fl_gallery_select_response_range))
        tap(picker.findViewById(R.id.btn_gallery_im_send))
        assertTrue(picker.isFinishing)

        // Each photo reaches the other user as an image message (the IM's picture format) with its uploaded address.
        TestApp.awaitUntil("two photos reach the other user", 30_000) { ImHost.im.inbox(PEER).count { it.mFormat == 1003 } == 2 }
        val photos = ImHost.im.inbox(PEER).filter { it.mFormat == 1003 }.map { MdImBody.MsgPic.parseFrom(it.body) }
        assertEquals(2, photos.map { it.origUrl }.filter { it.isNotEmpty() }.toSet().size)
    }
}
