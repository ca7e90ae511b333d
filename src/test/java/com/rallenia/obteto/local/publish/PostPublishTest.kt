package com.rallenia.obteto.local.publish

import android.app.Activity
import android.widget.EditText
import android.view.View
import com.rallenia.obteto.R
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.contentStream.bean.FeedStreamList
import com.rallenia.obteto.local.post.PostsTestEnv
import com.rallenia.obteto.local.publish.provider.GlobalViewModelProvider
import com.rallenia.obteto.local.publish.viewmodel.PublishStatus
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

/** The post editor publishes a text post; an empty one cannot be sent. */
@RunWith(RobolectricTestRunner::class)
class PostPublishTest {

    private lateinit var env: PostsTestEnv

    @Before
    fun setUp() {
        env = PostsTestEnv()
    }

    @After
    fun tearDown() {
        if (::env.isInitialized) env.stop()
    }

    private fun openEditor(): PostPublishActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As the "post_publish_page" route opens it: the picked images come as a JSON array (none here).
        PostPublishActivity.launch(mapOf("imagePaths" to "[]"), host)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PostPublishActivity::class.java, intent).setup().get().also { env.idle(500) }
    }

    private fun followFeed(): List<FeedStreamBean> =
        env.requestAs<FeedStreamList>(env.me) { NetworkManager.getFollowFeed(hashMapOf<String, Any>("op" to 2), it) }
            .stream.map { it as FeedStreamBean }

    @Test
    fun textPostIsPublishedAndShowsInTheFeed() {
        val editor = openEditor()
        editor.findViewById<EditText>(R.id.post_edit_text).setText("Hello from the editor")
        env.idle()
        val send = editor.findViewById<View>(R.id.btn_send2)
        assertTrue(send.isEnabled)
        send.performClick()
        env.idle()
        assertTrue(editor.isFinishing)

        val publish = GlobalViewModelProvider.postPublishViewModel
        env.waitUntil("the published post") { publish.currentPublishStatus is PublishStatus.Success }
        val postId = (publish.currentPublishStatus as PublishStatus.Success).publishData["card_id"]
        val feed = followFeed()
        assertEquals(postId, feed.first().cardId)
        assertEquals("Hello from the editor", feed.first().showData?.text)
    }

    @Test
    fun editorOpensWithoutImagePaths() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opened with no "imagePaths" at all, as PostPublishActivity.launch allows.
        PostPublishActivity.launch(mapOf("previousPage" to "PageNewsFlow"), host)
        val intent = shadowOf(host).nextStartedActivity
        val editor = Robolectric.buildActivity(PostPublishActivity::class.java, intent).setup().get().also { env.idle(500) }
        editor.findViewById<EditText>(R.id.post_edit_text).setText("No pictures today")
        env.idle()
        assertTrue(editor.findViewById<View>(R.id.btn_send2).isEnabled)
    }

    @Test
    fun emptyOrBlankPostCannotBeSent() {
        val editor = openEditor()
        val send = editor.findViewById<View>(R.id.btn_send2)
        assertFalse(send.isEnabled)
        editor.findViewById<EditText>(R.id.post_edit_text).setText("   ")
        env.idle()
        assertFalse(send.isEnabled)
        assertTrue(followFeed().isEmpty())
    }
}
