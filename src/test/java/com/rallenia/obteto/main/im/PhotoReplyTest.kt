package com.rallenia.obteto.main.im

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.R
import com.rallenia.obteto.editor.image.EditPictureActivity
import com.rallenia.obteto.local.chat.entity.PaperMessage
import com.rallenia.obteto.local.post.PostsTestEnv
import com.rallenia.obteto.main.activity.PicturePreviewActivity
import org.json.JSONObject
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
import service.routePath.PageRouterService
import java.time.Duration

/**
 * A received photo opens its reply screen through the picture_preview route (ChatService's
 * "PicturePreview" opens the picture preview); a received paper ball opens the paper reply as the chat's image
 * row hands the preview its message; each reply button opens what the media service opens for it (the shot screen,
 * the paper-ball editor).
 */
@RunWith(RobolectricTestRunner::class)
class PhotoReplyTest {

    private lateinit var env: PostsTestEnv
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        env = PostsTestEnv()
    }

    @After
    fun tearDown() {
        if (::env.isInitialized) env.stop()
    }

    private fun reply(intent: Intent): Pair<PhotoReplyFragment, View> {
        val page = Robolectric.buildActivity(PicturePreviewActivity::class.java, intent).setup().get()
        env.idle(100)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<PhotoReplyFragment>().single()
        return fragment to fragment.requireView()
    }

    @Test
    fun photoRouteOpensTheReply() {
        val photo = java.io.File.createTempFile("shot", ".jpg").path
        env.launchHome()
        PageRouterService.openPage("picture_preview", JSONObject().put("thumUri", photo).put("messageId", 7)
            .put("senderUserId", "10002").put("mTargetId", "10002").put("toSingleCamera", true).put("show_reply", true))
        env.waitUntil("the picture preview") { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PicturePreviewActivity::class.java.name, started.component!!.className)
        val (fragment, root) = reply(started)
        assertEquals(photo, fragment.adapter.currentDataList.single().originImage)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.iv_reply).visibility)
        // Reply: the media service opens the shot screen.
        assertEquals(IMSingleShotActivity::class.java.name, tapReply(root).component!!.className)
    }

    /** Taps the reply button (past SafeClickListener's 500 ms window) and gives the screen the media service opens. */
    private fun tapReply(root: View): Intent {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertTrue(root.findViewById<View>(R.id.iv_reply).performClick())
        env.waitUntil("the reply's screen") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun paperBallOpensThePaperReply() {
        val extra = JSONObject().put("content_id", "paper-5").put("content_userid", "10002").put("content_nickname", "Ana")
        val paper = PaperMessage(JSONObject().put("imageUri", "https://img.test/paper.jpg").put("extra", extra.toString())
            .toString().toByteArray())
        val message = Message.obtain("10002", Conversation.ConversationType.PRIVATE, paper).apply {
            messageId = 9
            senderUserId = "10002"
            objectName = "ZL:PaperImgMsg"
        }
        val intent = Intent(app, PicturePreviewActivity::class.java).putExtra("message", message)
            .putExtra("toSingleCamera", true).putExtra("show_reply", true).putExtra("replyType", 2)
        val (fragment, root) = reply(intent)
        assertTrue(fragment is PaperReplyFragment)
        val params = JSONObject(fragment.requireArguments().getString(PhotoReplyFragment.KEY_EXTRA)!!)
        assertEquals("paper-5", params.getString("content_id"))
        assertEquals("10002", params.getString("friend_id"))
        assertEquals(app.getString(R.string.message_chat_paper_button_replypaper),
            root.findViewById<TextView>(R.id.reply_tips).text.toString())
        // Reply: the throw_paper_ball route opens the editor (the media service's edit_public_picture) on this paper.
        val editor = tapReply(root)
        assertEquals(EditPictureActivity::class.java.name, editor.component!!.className)
        assertEquals(4, editor.getIntExtra("from_where", 0))
        val content = JSONObject(editor.getStringExtra("paper_content")!!)
        assertEquals("reply", content.getString("type"))
        assertEquals("paper-5", content.getString("paperId"))
    }
}
