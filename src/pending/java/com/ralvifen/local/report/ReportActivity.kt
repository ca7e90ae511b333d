/*
 * Shows the report screen. open() packs the report type, process key, user id, content as JSON and
 * scene into page parameters, and onCreate reads them back from the intent to build a
 * ReportTemplate. getReasonList chooses a remote config id and key from the report type. When the
 * view model delivers the report texts, it puts a ReportReasonListFragment into fragment_content
 * with the texts and the template as arguments. The extra names used in open() must match the
 * names read in onCreate.
 */
package com.ralvifen.local.report

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.toJson
import com.ralvifen.utils.JSONObjectUtil
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityReportBinding
import service.config.ReportTextConfig
import unnamed.JsonParamUtil
import unnamed.PageName
import unnamed.PageRouter2
import unnamed.ReportViewModel
import unnamed.w75

@PageName(pageName = "PageReport")
class ReportActivity : BaseActivity() {

    lateinit var binding: ActivityReportBinding
    val viewModel: ReportViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null saved state is replaced with an empty Bundle before it reaches the base class.
        super.onCreate(savedInstanceState ?: Bundle())
        w75.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
            M()
        }
        binding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val reportedType: String = intent.getStringExtra("reportedType") ?: ""
        // When processKey is missing, onCreate returns after the layout is set. No template is
        // built and no reasons are loaded.
        val processKey: String = intent.getStringExtra("processKey") ?: return
        val reportedUserId: String = intent.getStringExtra("reportedUserId") ?: ""
        // Kept nullable because the raw JSON string is stored on the template unchanged.
        val reportContent: String? = intent.getStringExtra("reportedContent")
        val reportScene: String = intent.getStringExtra("reportedScene") ?: ""

        // When parseObject yields null, an empty map goes to buildSubmitContents.
        val contentMap = JsonParamUtil.parseObject(reportContent)?.let { JSONObjectUtil.toMap(it) } ?: emptyMap()
        val submitContent = viewModel.buildSubmitContents(contentMap)

        val reportTemplate = ReportTemplate(
            processKey = processKey,
            reportedUserId = reportedUserId,
            reportScene = reportScene,
            submitContents = submitContent,
            reportType = reportedType,
            reportContent = reportContent
        )
        LogUtils.d("ReportActivity", """
                $reportTemplate
            """.trimIndent())
        getReasonList(reportTemplate)
    }

    fun getReasonList(reportTemplate: ReportTemplate) {
        // Both lookups use the same type string. For example, "REPORT_AD" gives the ad config id
        // and ad_report_key. Any other value, including the empty default, falls back to the
        // generic pair.
        val remoteConfigTypeId =  when(reportTemplate.reportType){
            "REPORT_USER" -> "obteto-user-report-list-configid"
            "REPORT_AD" -> "obteto-ad-report-list-configid"
            else -> "obteto-report-list-id"
        }
        val remoteConfigKey = when(reportTemplate.reportType){
            "REPORT_USER" -> "user_report_key"
            "REPORT_AD" -> "ad_report_key"
            else -> "report_key"
        }
        viewModel.loadReportTexts(remoteConfigTypeId, remoteConfigKey) { reportText ->
            supportFragmentManager.l().apply {
                t(R.id.fragment_content, ReportReasonListFragment().apply {
                    arguments = Bundle().apply {
                        // The texts are copied into an ArrayList because putParcelableArrayList
                        // takes that type.
                        putParcelableArrayList("reasonConfigType", ArrayList<ReportTextConfig>().apply { addAll(reportText) })
                        putParcelable("reportTemplate",reportTemplate)
                    }
                })
                k()
            }
        }
    }

    companion object {

        @Deprecated(
            "please use another open function",
            ReplaceWith("open(\n            context: Context,\n            reportType: Int,\n            reportUserId: String,\n            reportContent: Map<String, Any?>,\n            reportScene: String,\n        )")
        )
        /**
         * The caller's map is passed through unchanged, so its keys must already match the extra
         * names that onCreate reads.
         */
        fun openLegacy(context: Context, params: Map<String, Any?>) {
            PageRouter2.openPage(context, "ReportActivity", params)
        }

        fun open(
            context: Context,
            reportType: String,
            processKey: String,
            reportUserId: String,
            reportContent: Map<String, Any?>,
            reportScene: String = "",
        ) {
            // reportContent is serialized with toJson here and parsed back from reportedContent in
            // onCreate.
            PageRouter2.openPage(
                context,
                "ReportActivity",
                mutableMapOf(
                    "reportedType" to reportType,
                    "processKey" to processKey,
                    "reportedUserId" to reportUserId,
                    "reportedContent" to reportContent.toJson(),
                    "reportedScene" to reportScene
                )
            )
        }
    }

}
