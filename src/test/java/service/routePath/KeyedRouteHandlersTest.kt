package service.routePath

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.SupportEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemListDialog
import com.rallenia.obteto.editor.image.EditPictureActivity
import com.rallenia.obteto.local.activity.SettingActivity
import com.rallenia.obteto.local.contentStream.RecommendDetailActivity
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.post.PostsTestEnv
import com.rallenia.obteto.local.post.bean.CommentLiveBean
import com.rallenia.obteto.local.post.fragment.CommentLikeFragment
import com.rallenia.obteto.local.profile.fragment.ProfileVoiceCardFragment
import com.rallenia.obteto.local.service.scene.SceneUiUpdateService
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import utils.AppStateObservable
import zap.ZapTicket

/** Route handlers that carry a route key: each route reaches its handler, which opens its dialog, card or page. */
@RunWith(RobolectricTestRunner::class)
class KeyedRouteHandlersTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun toastText(): String? =
        ((ShadowToast.getLatestToast()?.view as? TextView)?.text ?: ShadowToast.getTextOfLatestToast())?.toString()

    @Test
    fun alterPostVisibleLetsTheAuthorShowThePostToFriendsOnly() {
        val env = PostsTestEnv()
        try {
            val postId = env.publishAs("10001", "Sunset by the sea")
            val page = Robolectric.buildActivity(SettingActivity::class.java).setup().visible().get()
            // As the post detail page sends it (SingleContentDetailActivity.alterVisible): shown to everyone now.
            ZapTicket("PageRouterService").withAction("openPage").withServiceParams(JSONObject()
                .put("routePath", "alter_post_visible")
                .put("params", JSONObject().put("contentId", postId).put("privacyStatus", 0))).ship()
            env.idle(100)
            val dialog = page.supportFragmentManager.fragments.filterIsInstance<SystemListDialog>().single()
            val rows = dialog.binding.rlTopContent
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            rows.layout(0, 0, 1080, rows.measuredHeight)
            // Friends only, everyone (marked: the post's status), cancel.
            assertEquals(3, rows.adapter?.itemCount)
            val friendsRow = rows.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals(app.getString(R.string.content_view_viewpage_popup_showtofriend),
                friendsRow.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_icon).visibility)

            friendsRow.performClick()
            env.waitUntil("the post's new visibility") { SupportEndpoints.POST_PRIVACY[postId] == 1 }
            env.waitUntil("the confirmation") { toastText() == app.getString(R.string.content_view_viewpage_toast_changed) }
        } finally {
            env.stop()
        }
    }

    @Test
    fun recommendDetailsOpensTheShowOffPageWithItsCommentsWhenTheSceneShowsTheBar() {
        TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))
        val profile = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // As a profile's show-off row sends it (ProfileBoopView / ProfileDetailInfoView).
        PageRouterService.openPage("recommend_details_page", JSONObject()
            .put("user_id", "20002").put("show_off_id", "so-7").put("topup_comment_id", "c-3")
            .put("from_page", "PageProfile").put("open_type", 1))
        TestApp.idle()
        val next = shadowOf(profile).nextStartedActivity
        assertEquals(RecommendDetailActivity::class.java.name, next?.component?.className)
        assertEquals("so-7", next!!.getStringExtra("show_off_id"))
        val page = Robolectric.buildActivity(RecommendDetailActivity::class.java, next).setup().visible().get()
        TestApp.idle()
        val bar = page.findViewById<View>(R.id.fragmentBehaviorLayout)
        assertEquals(View.GONE, bar.visibility)

        // The page's Unity scene asks for the comment bar, through the scene service as Unity calls it.
        SceneUiUpdateService.instance.onAction("", "SetBar",
            JSONObject().put("is_show", true).put("show_off_id", "so-7").toString(),
            JSONObject().put("sceneName", "RecommendDetailScene"), object : ResultResolver {
                override fun success(result: Any?) {}
                override fun fail(code: Int, msg: String?, tips: String?) {}
            })
        TestApp.idle(400)
        assertEquals(View.VISIBLE, bar.visibility)
        val comments = page.supportFragmentManager.fragments.filterIsInstance<CommentLikeFragment>().single()
        val bean = comments.requireArguments().getSerializable("Comment_Live_bean") as CommentLiveBean
        assertEquals("so-7", bean.content_id)
        assertEquals("20002", bean.content_userid)
        assertEquals("c-3", bean.topupCommentId)
    }

    @Test
    fun recommendDetailsAnswersTheSceneOnce() {
        TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))
        Robolectric.buildActivity(RecommendDetailActivity::class.java).setup()
        val answers = mutableListOf<Any?>()
        SceneUiUpdateService.instance.onAction("", "SetBar", JSONObject().put("is_show", false).toString(),
            JSONObject().put("sceneName", "RecommendDetailScene"), object : ResultResolver {
                override fun success(result: Any?) { answers += result }
                override fun fail(code: Int, msg: String?, tips: String?) { answers += code }
            })
        TestApp.idle()
        assertEquals(listOf<Any?>("success"), answers)
    }

    @Test
    fun voiceRoomCardShowsOverTheRoomAndATapOutsideClosesIt() {
        TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))
        val room = Robolectric.buildActivity(SettingActivity::class.java).setup().visible().get()
        // As ProfileVoiceOpenHelper opens another user's card in a voice room.
        val user = JSONObject().put("userid", "20002").put("nickname", "Mira")
        PageRouterService.openPage("profile_voiceroom_card", JSONObject()
            .put("userid", "20002").put("profile", user.toString()).put("roomId", "r-1").put("previousPage", "PageVoiceRoom"))
        TestApp.idle(100)
        val card = room.supportFragmentManager.fragments.filterIsInstance<ProfileVoiceCardFragment>().single()
        assertEquals("20002", card.requireArguments().getString("userId"))
        assertEquals("r-1", card.requireArguments().getString("roomId"))
        val overlay = room.findViewById<View>(card.requireArguments().getInt("parentId"))
        assertNotNull("the card's overlay is not on the room", overlay)

        card.requireView().performClick()
        TestApp.idle(100)
        assertTrue(room.supportFragmentManager.fragments.none { it is ProfileVoiceCardFragment })
        assertNull(room.findViewById<View>(card.requireArguments().getInt("parentId")))
    }

    private fun answersOf(route: String, params: JSONObject): List<Any?> {
        val answers = mutableListOf<Any?>()
        PageRouterService.openPage(route, params, object : ResultResolver {
            override fun success(result: Any?) { answers += "ok" }
            override fun fail(code: Int, msg: String?, tips: String?) { answers += msg }
        })
        return answers
    }

    @Test
    fun buzzTopicDetailAnswersTheRouteOnce() {
        TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))
        Robolectric.buildActivity(SettingActivity::class.java).setup()
        // As a buzz pop on the map opens its topic; the route answers as it posts the sheet.
        assertEquals(listOf<Any?>("ok"), answersOf("buzz_topic_detail",
            JSONObject().put("topic_id", "t-1").put("topic_title", "Sunsets").put("previousPage", "PageMap")))
    }

    @Test
    fun bonDetailAnswersTheRoute() {
        TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))
        Robolectric.buildActivity(SettingActivity::class.java).setup()
        // The chat service's answer reaches the caller (the bon detail page is not in the build, so it refuses).
        assertEquals(listOf<Any?>("unsupported action: open_lets_bon_detail"),
            answersOf("bon_detail", JSONObject().put("bonId", "b-1").put("previousPage", "PageChat")))
    }

    @Test
    fun interactivePageRouteBeforeAnyPageOpensNothing() {
        TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))
        // No page has been created yet, as at the app's start.
        val top = AppStateObservable::class.java.getDeclaredField("topActivity").apply { isAccessible = true }
        val before = top.get(null)
        top.set(null, null)
        try {
            assertEquals(listOf<Any?>("ok"), answersOf("interactive_page", JSONObject()))
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            top.set(null, before)
        }
    }

    @Test
    fun photosEditRouteOpensTheEditor() {
        TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(listOf<Any?>("ok"), answersOf("photos_edit_page", JSONObject()
            .put("imagePath", "/sdcard/DCIM/sea.jpg").put("titleText", "Edit").put("previousPage", "PageProfile")))
        TestApp.idle()
        val next = shadowOf(page).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(EditPictureActivity::class.java.name, next?.component?.className)
    }
}
