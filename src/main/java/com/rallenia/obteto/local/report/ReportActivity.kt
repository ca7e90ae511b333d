/*
 * Runs a report flow from intent extras. The companion open helpers push the "ReportActivity"
 * route with the report values as string parameters. onCreate then takes one of two paths. With a
 * "multi_report" extra, it hands that JSON to MultiReportFragment along with this activity's
 * ReportViewModel. Otherwise it builds a ReportTemplate from the extras, stores it in
 * ReportRepo.reportTemplate and shows ReportReasonListFragment. getReasonList reads that stored
 * template back, so it only works once initReport has set it. The template is cleared when the
 * activity is destroyed, and a "ReportChatSuccess" event finishes the activity.
 */
package com.rallenia.obteto.local.report

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.databinding.ActivityReportBinding
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.utils.JSONObjectUtil
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import service.config.ReportTextConfig

@TrackNodeConfig(pageName = "PageReport")
class ReportActivity : BaseActivity() {

    /**
     * These keys are shared by open, initReport and parseAppendReport, so a key renamed in one
     * place must match in all three; "title" is the only key written as a literal instead.
     */
    companion object {

        const val PROCESSKEY = "processKey"
        const val REPORTED_USER_ID = "reportedUserId"
        const val REPORTED_CONTENT = "reportedContent"
        const val REPORTED_TYPE = "reportedType"
        const val REPORTED_USER_NAME = "reportedUserName"
        const val REPORTED_USER_ICON = "reportedUserIcon"
        const val REPORTED_SCENE = "reportedScene"
        const val PREVIOUS_PAGE = "previous_page"
        const val BUSINESS_CODE = "businessCode"
        const val APPEND_REPORT = "appendReports"

        /**
         * Turns reportContent and appendReport into JSON strings with toJson and passes them to
         * the String overload. With the defaults, the content becomes an empty JSON object and the
         * append list an empty JSON array.
         */
        fun open(
            context: Context,
            reportType: String,
            processKey: String , //举报key
            reportedUserId: String, //用户Id
            reportContent: Map<String, Any?> = emptyMap() ,
            reportScene: String = "" ,// 举报场景
            businessCode: String = "",
            title: String = "",
            reportedUserName: String = "" ,
            reportedUserIcon: String = "" ,
            appendReport: List<JSONObject> = emptyList(),
        ) {
            open(
                context = context,
                reportType = reportType,
                processKey = processKey,
                reportedUserId = reportedUserId,
                reportContent = reportContent.toJson(),
                reportScene = reportScene,
                businessCode = businessCode,
                title = title,
                reportedUserName = reportedUserName,
                reportedUserIcon = reportedUserIcon,
                appendReport = appendReport.toJson(),
            )
        }

        /**
         * appendReport has no default here, so a caller must pass it. Every value goes into one
         * route map, and empty strings stand for the values that weren't given.
         */
        fun open(
            context: Context,
            reportType: String,
            processKey: String ,//举报key
            reportedUserId: String ,//用户id
            reportContent: String,
            reportScene: String = "" ,// 举报场景
            businessCode: String = "",
            title: String = "",
            reportedUserName: String = "" ,
            reportedUserIcon: String = "" ,
            appendReport: String,
        ) {
            NavigatorManager.push(
                context = context,
                routePath = "ReportActivity",
                params = mutableMapOf<String, Any>(
                    REPORTED_TYPE to reportType,
                    PROCESSKEY to processKey,
                    REPORTED_USER_ID to reportedUserId,
                    REPORTED_USER_NAME to reportedUserName,
                    REPORTED_USER_ICON to reportedUserIcon,
                    REPORTED_CONTENT to reportContent,
                    REPORTED_SCENE to reportScene,
                    BUSINESS_CODE to businessCode,
                    "title" to title,
                    APPEND_REPORT to appendReport,
                ),
            )
        }
    }

    private val viewModel: ReportViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate always gets a non-null Bundle, since an empty one is passed in when there
        // is no saved state.
        super.onCreate(savedInstanceState ?: Bundle())
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        binding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 多举报
        val multiReport = intent.getStringExtra("multi_report")
        // The open helpers above never set "multi_report", so activities started through them
        // always take the initReport path.
        if (multiReport != null) {
            initMultiReport(multiReport)
        } else {
            // 普通单个举报
            initReport()
        }
        // Without this registration, onEvent would never receive the "ReportChatSuccess" event
        // that closes the screen.
        this.registerEventBusWithLifecycle(this)
    }

    private fun initMultiReport(jsonObject: String) {
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_content,
            MultiReportFragment().also {
                val bundle = Bundle().apply {
                    putString("multi_report", jsonObject)
                }
                it.arguments = bundle
                // The fragment is given this activity's ReportViewModel instance directly, not
                // through its arguments Bundle.
                it.viewModel = viewModel
            }
        ).commitAllowingStateLoss()
    }

    private fun initReport() {
        val reportType = intent.getStringExtra(REPORTED_TYPE) ?: ""
        // A missing processKey ends setup here. No template is stored and no fragment is added, so
        // the screen stays empty and getReasonList returns without calling its callback.
        val processKey = intent.getStringExtra(PROCESSKEY) ?: return
        val innerUserId = intent.getStringExtra(REPORTED_USER_ID) ?: ""
        val reportedContent = intent.getStringExtra(REPORTED_CONTENT)
        val reportedScene = intent.getStringExtra(REPORTED_SCENE) ?: ""
        val businessCode = intent.getStringExtra(BUSINESS_CODE) ?: ""
        val title = intent.getStringExtra("title") ?: ""
        val reportedUserName = intent.getStringExtra(REPORTED_USER_NAME) ?: ""
        val reportedUserIcon = intent.getStringExtra(REPORTED_USER_ICON) ?: ""

        val appendReports = intent.getStringExtra(APPEND_REPORT)

        // If reportedContent is null or getJSONObject yields null, the map is empty, so
        // submitContents is built from nothing.
        val map = reportedContent.getJSONObject()?.let { with(JSONObjectUtil) { it.toMap() } } ?: emptyMap()
        val submitContents = viewModel.transformReportContent(map)

        val appendReportList = parseAppendReport(appendReports)


        // Stored in ReportRepo and not in a local value, so getReasonList can read it later.
        // onDestroy clears it again.
        ReportRepo.reportTemplate = ReportTemplate(
            processKey = processKey,
            reportedUserId = innerUserId,
            reportedUserName = reportedUserName,
            reportedUserIcon = reportedUserIcon,
            reportScene = reportedScene,
            submitContentList = submitContents,
            businessCode = businessCode,
            reportType = reportType,
            reportContent = reportedContent,
            reportTitle = title,
            appendReports = appendReportList
        )

        supportFragmentManager.beginTransaction().replace(R.id.fragment_content, ReportReasonListFragment())
            .commitAllowingStateLoss()
    }

    /**
     * 普通举报 的追加举报
     */
    private fun parseAppendReport(appendReportString: String?): List<ReportTemplate>? {
        // Returns null for a null or empty string, for an array with no entries, or when parsing
        // throws. In that last case it only logs the input. For example, "[]" gives null and not
        // an empty list.
        try {
            if (appendReportString.isNullOrEmpty()) {
                return null
            }
            val appendJsonArray = JSONArray(appendReportString)
            if (appendJsonArray.length() > 0) {
                val appendReportList = ArrayList<ReportTemplate>()
                for (i in 0 until appendJsonArray.length()) {
                    val appendJsonObject = appendJsonArray.getJSONObject(i)

                    // optString returns "" for missing keys, so an entry without a processKey
                    // still yields a template. Unlike the main template, appended templates get no
                    // reportedUserIcon and no appendReports of their own.
                    val reportType = appendJsonObject.optString(REPORTED_TYPE)
                    val processKey = appendJsonObject.optString(PROCESSKEY)
                    val innerUserId = appendJsonObject.optString(REPORTED_USER_ID)
                    val innerUserName = appendJsonObject.optString(REPORTED_USER_NAME)
                    val reportedScene = appendJsonObject.optString(REPORTED_SCENE)
                    val reportedContent = appendJsonObject.optString(REPORTED_CONTENT)
                    val businessCode = appendJsonObject.optString(BUSINESS_CODE)
                    val title = appendJsonObject.optString("title")
                    val map = reportedContent.getJSONObject()?.let { with(JSONObjectUtil) { it.toMap() } } ?: emptyMap()
                    val submitContents = viewModel.transformReportContent(map)

                    val reportTemplate = ReportTemplate(
                        processKey = processKey,
                        reportedUserId = innerUserId,
                        reportedUserName = innerUserName,
                        reportScene = reportedScene,
                        submitContentList = submitContents,
                        businessCode = businessCode,
                        reportType = reportType,
                        reportContent = reportedContent,
                        reportTitle = title,
                    )
                    appendReportList.add(reportTemplate)

                }
                return appendReportList
            }
        } catch (e: Exception) {
            LogUtils.d("ReportActivity", "ReportActivity ===> parseAppendReport() called with: appendReportString = ${appendReportString}")
        }

        return null
    }

    fun getReasonList(callback: (reasonList: List<ReportTextConfig>) -> Unit) {

        // With no stored template, it returns without ever calling the callback.
        val reportTemplate = ReportRepo.reportTemplate ?: return
        // Both lookups branch on the same reportType. For example, "REPORT_USER" selects
        // "obteto-user-report-list-configid" with "user_report_key", while any other or null type
        // falls back to "obteto-report-list-id" with "report_key".
        val configId: String = when (reportTemplate.reportType) {
            "REPORT_AD" -> "obteto-ad-report-list-configid"
            "REPORT_COPYRIGHT" -> "obteto-copyright-report-list-configid"
            "REPORT_USER" -> "obteto-user-report-list-configid"
            else -> "obteto-report-list-id"
        }
        val key: String = when (reportTemplate.reportType) {
            "REPORT_AD" -> "ad_report_key"
            "REPORT_COPYRIGHT" -> "copyright_report_key"
            "REPORT_USER" -> "user_report_key"
            else -> "report_key"
        }

        // The callback gets the result whenever reportConfigText calls back, which can be after
        // this method has already returned.
        viewModel.reportConfigText(
            id = configId,
            key = key
        ) { reportText ->
            callback.invoke(reportText)
        }

    }

    private lateinit var binding: ActivityReportBinding

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and clears the shared template, so a later report screen
        // starts with none.
        ReportRepo.clean()
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, which finish() needs. Events with any
     * other name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        if (event.name == "ReportChatSuccess") {
            finish()
        }
    }


}
