package com.rallenia.obteto.local.inappreviews

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import backend.SupportEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.local.post.PostsTestEnv
import com.rallenia.obteto.local.post.activity.SingleContentDetailActivity
import com.rallenia.obteto.local.post.bean.ContentItemBean
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The in-app review. The home page asks the server's rating switch; with it on, a like (one of
 * the actions that count) brings the rating prompt, and its encouraging answer asks Play for the review flow.
 */
@RunWith(RobolectricTestRunner::class)
class InAppReviewTest {

    private lateinit var env: PostsTestEnv

    @Before
    fun setUp() {
        env = PostsTestEnv()
    }

    @After
    fun tearDown() {
        SupportEndpoints.RATING_POPUP.clear()
        SupportEndpoints.RATING_CHECKS.clear()
        if (::env.isInitialized) env.stop()
    }

    @Test
    fun aLikeWithTheSwitchOnBringsThePromptAndItsYesAsksPlay() {
        SupportEndpoints.RATING_POPUP[env.me] = InAppReviewArea.LIGHT
        env.launchHome()
        env.waitUntil("the home page's rating check") { env.me in SupportEndpoints.RATING_CHECKS }

        val postId = env.publishAs("20002", "rate me")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SingleContentDetailActivity.open(host, ContentItemBean(userId = "20002", contentId = postId))
        val detail = Robolectric.buildActivity(SingleContentDetailActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        env.idle(600)
        detail.findViewById<View>(R.id.iv_status_like).performClick()

        val prompt = { detail.supportFragmentManager.findFragmentByTag("ReviewsDialog") as? DialogFragment }
        env.waitUntil("the rating prompt") { prompt()?.dialog?.isShowing == true }
        env.idle(600)
        prompt()!!.dialog!!.findViewById<View>(R.id.tvMakeEncouragement).performClick()
        // Play's review service answers only the official Play Store, which this host lacks: the library logs the
        // request it was asked, then that the store is missing.
        env.waitUntil("Play asked for the review flow") {
            ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg }
        }
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "Play Store app is either not installed" in it.msg })
    }
}
