package com.rallenia.obteto.local

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.SupportEndpoints
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.TestApp.idle
import com.rallenia.obteto.local.view.CustomSubmitView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Feedback: a feedback too short for the page is refused there; a full one reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @Test
    fun shortFeedbackIsRefusedAndAFullOneReachesTheBackend() {
        TestApp.signIn("30001", "cookie-30001")
        // The feedback reasons, as the operator set them in the dynamic config the page reads.
        SupportEndpoints.CONFIGS["obteto-feedback-list-configid"] = JsonParser.parseString(
            """{"global":{"feedback_key":[{"id":"bug","reason":"settings_feedback_tags_bug"}]}}"""
        ).asJsonObject
        SupportEndpoints.FEEDBACK.clear()

        // As the setting_feedback route opens it with a reason given: the page goes to the submit step.
        val intent = Intent(ApplicationProvider.getApplicationContext(), FeedbackActivity::class.java)
            .putExtra("type", "bug").putExtra("fbType", "bug")
        val page = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        val submitRoot = page.findViewById<View>(R.id.submit_root)
        TestApp.await { true.takeIf { submitRoot.visibility == View.VISIBLE } }
        assertEquals("the page did not reach the submit step", View.VISIBLE, submitRoot.visibility)

        val text = page.findViewById<CustomSubmitView>(R.id.custom_submit_view).getEditContentView()
        val submit = page.findViewById<View>(R.id.submit)
        text.setText("too short")
        idle(600) // the submit button takes no second tap within 500 ms (nor a first one in the clock's first 500 ms)
        ShadowToast.reset()
        submit.performClick()
        idle()
        assertEquals(page.getString(R.string.settings_feeback_toast_moredeatils), ShadowToast.getTextOfLatestToast())
        assertTrue(SupportEndpoints.FEEDBACK.isEmpty())

        text.setText("The map does not load after the update.")
        idle(600)
        submit.performClick()
        val sent: JsonObject? = TestApp.await { SupportEndpoints.FEEDBACK.firstOrNull() }
        assertEquals("last toast: " + ShadowToast.getTextOfLatestToast(), "30001", sent?.get("userid")?.asString)
        assertEquals("bug", sent?.get("fb_type")?.asString)
        assertEquals("The map does not load after the update.", sent?.get("fb_content")?.asString)
        idle(5_000)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.submitted_success_view).visibility)
    }
}
