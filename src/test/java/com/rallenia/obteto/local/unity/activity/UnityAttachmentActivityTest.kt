package com.rallenia.obteto.local.unity.activity

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.OnlyPreviewActivity
import com.rallenia.obteto.local.login.PreLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The launcher, as Android starts it: a first start shows the privacy sheet; agreeing goes on to sign-in. */
@RunWith(RobolectricTestRunner::class)
class UnityAttachmentActivityTest {

    private val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    /** A first start; Android creates the start-up provider when the app starts, Robolectric only on first use. */
    @Before
    fun startApp() {
        PrivacyCheckUtil.setPrivacyDown(false)
        AppStart.createProviders()
    }

    /** Runs the main looper until [done] answers; the region request fails at once (nothing listens). */
    private fun <T> waitFor(done: () -> T?): T = TestApp.await(timeoutMs = 5_000, stepMs = 0, done) ?: throw AssertionError("timed out")

    /** The sheet, once shown; the clock then moves on, as a user takes a moment before tapping. */
    private fun privacySheet(activity: UnityAttachmentActivity): DialogFragment {
        val sheet = waitFor { activity.supportFragmentManager.findFragmentByTag("PrivacyDialog") as? DialogFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return sheet
    }

    @Test
    fun firstStartShowsThePrivacySheetAndAgreeingOpensSignIn() {
        val activity = Robolectric.buildActivity(UnityAttachmentActivity::class.java, launch).setup().get()
        val sheet = privacySheet(activity)
        assertFalse(PrivacyCheckUtil.isPrivacyDown())
        sheet.dialog!!.findViewById<android.view.View>(R.id.agree)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PrivacyCheckUtil.isPrivacyDown())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PreLoginActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun refusingOffersTheViewOnlyMode() {
        val activity = Robolectric.buildActivity(UnityAttachmentActivity::class.java, launch).setup().get()
        privacySheet(activity).dialog!!.findViewById<android.view.View>(R.id.un_agree)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PrivacyCheckUtil.isPrivacyDown())
        assertNull(shadowOf(activity).nextStartedActivity)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_right)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OnlyPreviewActivity::class.java.name, next.component!!.className)
    }
}
