/*
 * Sends user and ad reports to the server and reads report text options from remote configuration,
 * returning every outcome through caller-supplied callbacks. The two report calls post the
 * transformed template as JSON, then map success or failure to a result code plus two string
 * resource ids. reportConfigText parses one array of a dynamic config into ReportTextConfig
 * objects. No state is kept between calls.
 */
package com.rallenia.obteto.local.report

import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.utils.GsonUtils
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicConfig
import service.config.ReportTextConfig

class ReportViewModel : ViewModel() {

    /**
     * On success the callback gets ReportResult_Success and the user-report heading and subheading
     * resources; the template is passed back in both outcomes so the caller knows which report
     * finished.
     */
    fun report(
        template: ReportTemplate,
        callback: (result: Int, heading: Int, subHead: Int, template: ReportTemplate) -> Unit
    ) {
        NetworkManager.reportAudit(
            template.transform().toJson(),
            object : BaseObserver<JSONObject>() {
                override fun onSuccess(data: JSONObject?) {
                    callback.invoke(
                        ReportResult_Success,
                        R.string.settings_report_user_submitted_head,
                        R.string.settings_report_user_submitted_subhead,
                        template
                    )
                }

                override fun onFailure(message: String?) {
                    // Failure passes 0 for both resource ids, which callers must treat as no text;
                    // the callback runs before the server message is toasted.
                    callback.invoke(ReportResult_Failed, 0, 0, template)
                    ToastUtils.show(message)
                }
            })
    }

    fun adReport(
        template: ReportTemplate,
        callback: (result: Int, heading: Int, subHead: Int, template: ReportTemplate) -> Unit
    ) {
        // Same flow as report, but posted through reportAd and with the ad-specific subheading on
        // success.
        NetworkManager.reportAd(
            template.transform().toJson(),
            object : BaseObserver<JSONObject>() {
                override fun onSuccess(data: JSONObject?) {
                    callback.invoke(
                        ReportResult_Success,
                        R.string.settings_report_messages_submitted_head,
                        R.string.settings_report_ad_submitted_subhead,
                        template
                    )
                }

                override fun onFailure(message: String?) {
                    callback.invoke(ReportResult_Failed, 0, 0, template)
                    ToastUtils.show(message)
                }
            })
    }

    fun reportConfigText(
        id: String,
        key: String,
        callback: (textList: List<ReportTextConfig>) -> Unit
    ) {
        DynamicConfigManager.getDynamicConfig(id, callback = object : IDynamicConfig {
            override fun onCallback(config: JSONObject) {
                // If the config has no global object, or no array under key, the callback is never
                // invoked, so callers must not wait on it.
                config.optJSONObject("global")?.let { jo ->
                    jo.optJSONArray(key)?.let {
                        val textList: List<ReportTextConfig> = GsonUtils.gson.fromJson(
                            it.toString(),
                            object : TypeToken<List<ReportTextConfig?>?>() {}.type
                        )
                        callback.invoke(textList)
                    }
                }
            }
        })
    }

    /**
     * Turns each map entry into a SubmitContent whose content is the value's toString, in the
     * map's iteration order; for example "reason" to 3 becomes attribute "reason", content "3",
     * and an empty map gives an empty list.
     */
    fun transformReportContent(reportContent: Map<String, Any>): List<SubmitContent> {
        val contents = ArrayList<SubmitContent>(reportContent.size)
        reportContent.entries.forEach {
            contents.add(SubmitContent(it.key, it.value.toString()))
        }
        return contents
    }
}
