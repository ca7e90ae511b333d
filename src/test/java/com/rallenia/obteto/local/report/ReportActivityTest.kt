package com.rallenia.obteto.local.report

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.SupportEndpoints
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.view.CustomSubmitView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Report: a user report with a reason picked from the operator's list reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {

    private fun idle(ms: Long = 50) = TestApp.idle(ms)

    @Test
    fun userReportWithAReasonReachesTheBackend() {
        TestApp.signIn("30002", "cookie-30002")
        SupportEndpoints.CONFIGS["obteto-user-report-list-configid"] = JsonParser.parseString(
            """{"global":{"user_report_key":[{"id":"spam","reason":"settings_report_tags_spam"}]}}"""
        ).asJsonObject
        SupportEndpoints.REPORTS.clear()

        // As ReportActivity.open starts it for a profile.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReportActivity::class.java)
            .putExtra(ReportActivity.REPORTED_TYPE, "REPORT_USER")
            .putExtra(ReportActivity.PROCESSKEY, ReportProcessKey.PROCESSKEY_CONTENT_USERINFO)
            .putExtra(ReportActivity.REPORTED_USER_ID, "40004")
        val page = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val reasons = page.findViewById<RecyclerView>(R.id.report_type_list)
        val first = TestApp.await { reasons.findViewHolderForAdapterPosition(0)?.itemView }
        checkNotNull(first) { "no reason row: ${reasons.adapter?.itemCount} reasons, layout ${reasons.layoutManager}, height ${reasons.height}" }.performClick()
        idle(600) // the page's buttons take no tap within 500 ms of the last one (nor in the clock's first 500 ms)
        page.findViewById<View>(R.id.tv_next).performClick()
        idle()

        val text = TestApp.await { page.findViewById<CustomSubmitView?>(R.id.custom_submit_view) }!!
        text.getEditContentView().setText("Sends the same advert to everyone.")
        idle(600)
        page.findViewById<View>(R.id.submit).performClick()
        val sent: JsonObject? = TestApp.await { SupportEndpoints.REPORTS.firstOrNull() }
        assertEquals("30002", sent?.get("userid")?.asString)
        assertEquals("40004", sent?.get("reportedUserId")?.asString)
        assertEquals("spam", sent?.getAsJsonArray("reportReasonList")?.get(0)?.asString)
    }

    @Test
    fun multiReportSendsTheChosenTargetsUser() {
        TestApp.signIn("30002", "cookie-30002")
        val reasons = """{"global":{"user_report_key":[{"id":"spam","reason":"settings_report_tags_spam"}],
            "report_key":[{"id":"spam","reason":"settings_report_tags_spam"}]}}"""
        SupportEndpoints.CONFIGS["obteto-user-report-list-configid"] = JsonParser.parseString(reasons).asJsonObject
        SupportEndpoints.CONFIGS["obteto-report-list-id"] = JsonParser.parseString(reasons).asJsonObject
        SupportEndpoints.REPORTS.clear()

        // As the "multi_report" route starts it from a profile's floating card: one target, the user.
        val multi = """{"multi_report_items":[{"report_title":"User","report_params":{"reportedType":"REPORT_USER",
            "processKey":"${ReportProcessKey.PROCESSKEY_CONTENT_USERINFO}","reportedUserId":"40004"}}]}"""
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReportActivity::class.java)
            .putExtra("multi_report", multi)
        val page = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val target = TestApp.await { page.findViewById<RecyclerView>(R.id.report_type_list).findViewHolderForAdapterPosition(0)?.itemView }
        checkNotNull(target) { "no report target row" }.performClick()
        idle(600)
        page.findViewById<View>(R.id.submit).performClick()
        idle()

        val reason = TestApp.await { page.findViewById<RecyclerView>(R.id.report_type_list).findViewHolderForAdapterPosition(0)?.itemView }
        checkNotNull(reason) { "no reason row" }.performClick()
        idle(600)
        page.findViewById<View>(R.id.tv_next).performClick()
        idle()
        val text = TestApp.await { page.findViewById<CustomSubmitView?>(R.id.custom_submit_view) }!!
        text.getEditContentView().setText("Sends the same advert to everyone.")
        idle(600)
        page.findViewById<View>(R.id.submit).performClick()
        val sent: JsonObject? = TestApp.await { SupportEndpoints.REPORTS.firstOrNull() }
        assertEquals("40004", sent?.get("reportedUserId")?.asString)
    }
}
