package com.rallenia.obteto.local.share

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.local.dialog.OffsiteInviteShareDialog
import com.rallenia.obteto.local.model.SendToFriendBean
import com.rallenia.obteto.local.post.PostsTestEnv
import com.rallenia.obteto.local.post.activity.SingleContentDetailActivity
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.share.widget.CommonCombineShareDialog
import com.rallenia.obteto.local.share.widget.SendToFriendAdapterParent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.routePath.PageRouterService

/** The "share" route opens the share sheet over a post, and its copy-link item copies the post's link. */
@RunWith(RobolectricTestRunner::class)
class PostShareTest {

    private lateinit var env: PostsTestEnv

    @Before
    fun setUp() {
        env = PostsTestEnv()
    }

    @After
    fun tearDown() {
        if (::env.isInitialized) env.stop()
    }

    @Test
    fun shareSheetCopiesThePostLink() {
        val postId = env.publishAs("20002", "share me")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SingleContentDetailActivity.open(host, ContentItemBean(userId = "20002", contentId = postId))
        val detail = Robolectric.buildActivity(SingleContentDetailActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        env.idle()

        val link = "https://share.example/post/$postId"
        PageRouterService.openPage(
            "share",
            JSONObject()
                .put("sharedPurposeType", "CommonFriendShare")
                .put("contentType", "link")
                .put("content", JSONObject().put("webUrl", link).toString()),
            object : ResultResolver {
                override fun success(result: Any?) {}
                override fun fail(code: Int, msg: String?, tips: String?) {}
            })
        val sheet = { detail.supportFragmentManager.fragments.filterIsInstance<CommonCombineShareDialog>().firstOrNull() }
        env.waitUntil("the share sheet") { sheet()?.dialog?.isShowing == true }

        // The overflow row holds the copy-link item for a friend share.
        val row = sheet()!!.dialog!!.findViewById<RecyclerView>(R.id.rv_second_share)
        env.waitUntil("the overflow row") { row.findViewHolderForAdapterPosition(0) != null }
        val item = row.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(detail.getString(R.string.global_share_popup_destination_copylink),
            item.findViewById<TextView>(R.id.tv_platform).text.toString())
        item.performClick()
        env.idle()

        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        assertEquals(null, sheet()?.dialog?.isShowing?.takeIf { it })
    }

    @Test
    fun anInviteShareSheetOutlivesARotation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        OffsiteInviteShareDialog.Companion.Builder()
            .setOnWidgetClickListener(object : OffsiteInviteShareDialog.OnWidgetClickListener {
                override fun onClickCopyLink() {}
                override fun onClickPlatform(id: String) {}
            })
            .setOnDismissListener(object : OffsiteInviteShareDialog.OnDismissListener { override fun onDismiss() {} })
            .build().show(controller.get().supportFragmentManager, "")
        env.idle()
        // As after a rotation: the fragment manager brings back the sheet it held.
        controller.recreate()
        env.idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is OffsiteInviteShareDialog })
    }
}

/** The "send to friends" list of the share sheet: a tap on a section's title row picks nobody. */
@RunWith(RobolectricTestRunner::class)
class SendToFriendPickTest {

    @Test
    fun tappingASectionTitleSelectsNobody() {
        val adapter = SendToFriendAdapterParent()
        val bob = SendToFriendBean().apply { id = "20002"; name = "Bob"; itemType = 3 }
        val carl = SendToFriendBean().apply { id = "20003"; name = "Carl"; itemType = 3 }
        // Two sections, so each keeps its title row: [Recent chats, Bob, All my friends, Carl].
        adapter.setData(listOf(bob), emptyList(), listOf(carl))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(host), 0)
        assertEquals(0, adapter.selectedMap.size)
    }
}
