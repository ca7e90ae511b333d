package com.rallenia.obteto.gallery

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.EditorEndpoints
import backend.ProfileEndpoints
import com.google.protobuf.ByteString
import com.md.im.eh.proto.ObtetoImExt
import com.md.im.transport.protocol.MdImBody
import com.md.imlib.model.Message
import com.md.message.SightMessage
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.gallery.picker.activity.IMPickGalleryActivity
import com.rallenia.obteto.gallery.picker.fragments.gallery.IMGallery
import com.rallenia.obteto.gallery.picker.imagepreview.NomalPicturePreviewActivity
import com.rallenia.obteto.local.chat.ImHost
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionViewModel
import com.rallenia.obteto.local.chat.ui.IMVideoPlayerActivity
import com.rallenia.obteto.local.widget.CacheVideoView
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/**
 * A video picked in the 1:1 chat's picker goes to the other user as a video message whose
 * file the backend stored; when the other user answers with a video shot in the chat (photoSource 1), tapping its row
 * (SightMessageItemProvider) plays it in IMVideoPlayerActivity; one's own sent video opens in the media service's preview.
 */
@RunWith(RobolectricTestRunner::class)
class ChatVideoSendTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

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
    fun sendsAPickedVideoAndPlaysAShotOne() {
        val video = File(app.filesDir, "DCIM/Camera/clip.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048) { (it * 7).toByte() }) }
        ShadowMediaMetadataRetriever.addMetadata(video.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        // The first frame, which the chat saves as the video's thumbnail.
        ShadowMediaMetadataRetriever.addFrame(app, Uri.fromFile(video), 0,
            Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) })
        app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, video.absolutePath)
            put(MediaStore.MediaColumns.DISPLAY_NAME, video.name)
            put(MediaStore.MediaColumns.DATE_MODIFIED, 300L)
            put(MediaStore.MediaColumns.SIZE, video.length())
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.WIDTH, 320)
            put(MediaStore.MediaColumns.HEIGHT, 480)
            put(MediaStore.Images.ImageColumns.DATE_TAKEN, 0)
            put(MediaStore.Images.ImageColumns.ORIENTATION, 0)
        })
        ImHost.startApp()
        ImHost.awaitFriend()
        val conversation = ImHost.openChat()
        val chat = conversation.requireActivity()
        val input = ViewModelProvider(conversation)[RongExtensionViewModel::class.java]

        val pick = Intent(app, IMPickGalleryActivity::class.java)
            .putExtra("requestId", input.mThemeModel.name + PEER).putExtra("key_confirm_mode", 2)
        val picker = ImHost.start(Robolectric.buildActivity(IMPickGalleryActivity::class.java, pick))
        val grid = (picker.fragment.baseGalleryGallery as IMGallery).rvPhotoPicker
        TestApp.awaitUntil("the grid lists the video") { (grid.adapter?.itemCount ?: 0) == 1 }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        tap(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.fl_gallery_select_response_range))
        tap(picker.findViewById(R.id.btn_gallery_im_send))
        assertTrue(picker.isFinishing)

        TestApp.awaitUntil("the video reaches the other user", 30_000) { ImHost.im.inbox(PEER).any { it.mFormat == 1006 } }
        val sent = ImHost.im.inbox(PEER).single { it.mFormat == 1006 }
        val clip = MdImBody.MsgVideo.parseFrom(sent.body)
        assertEquals(3L, clip.duration)
        val stored = EditorEndpoints.files.entries.single { clip.origUrl.endsWith("uri=" + it.key) }
        assertArrayEquals(video.readBytes(), stored.value)
        assertTrue(clip.coverUrl.isNotEmpty())

        // Tapping one's own sent video previews it through the app's media service (MediaAbilityNote.goPreview).
        val adapter = conversation.mAdapter
        TestApp.awaitUntil("the sent video shows as sent", 20_000) {
            adapter.data.any { it.content is SightMessage && it.senderUserId == ME && it.sentStatus != Message.SentStatus.SENDING }
        }
        val mine = adapter.data.indexOfFirst { it.content is SightMessage && it.senderUserId == ME } + adapter.headerCount
        val myRow = adapter.onCreateViewHolder(conversation.mListView, adapter.getItemViewType(mine))
        adapter.onBindViewHolder(myRow, mine)
        tap(myRow.itemView.findViewById(R.id.rc_content_bg))
        assertEquals(NomalPicturePreviewActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        // The other user answers with a video shot in the chat; its row in this chat plays it.
        val ext = ObtetoImExt.ext.newBuilder().setData(ByteString.copyFromUtf8("{\"photoSource\":\"1\",\"sendType\":\"4\"}"))
        ImHost.im.send(PEER, ME, sent.toBuilder().clearMsgId().clearSendTime().setExt(ext.build().toByteString()))
        TestApp.awaitUntil("the reply shows", 20_000) { adapter.data.any { it.content is SightMessage && it.senderUserId == PEER } }
        val position = adapter.data.indexOfFirst { it.content is SightMessage && it.senderUserId == PEER } + adapter.headerCount
        val row = adapter.onCreateViewHolder(conversation.mListView, adapter.getItemViewType(position))
        adapter.onBindViewHolder(row, position)
        tap(row.itemView.findViewById(R.id.rc_content_bg))
        val play = shadowOf(app).nextStartedActivity
        assertEquals(IMVideoPlayerActivity::class.java.name, play.component?.className)
        assertEquals(clip.origUrl, play.getStringExtra("video_url"))
        // The host's media player: any source is a 3 s clip, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val player = ImHost.start(Robolectric.buildActivity(IMVideoPlayerActivity::class.java, play))
        // The player plays the clip in its container, with the reply entry for the sender.
        val view = player.findViewById<FrameLayout>(R.id.player_container).getChildAt(0) as CacheVideoView
        TestApp.awaitUntil("the clip plays") { view.isPlaying }
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.layout_reply).visibility)
    }
}
