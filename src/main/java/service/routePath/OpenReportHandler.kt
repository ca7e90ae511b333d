/*
 * Opens the report screen for the "report" route. Each field is read from the JSON params as a
 * string inside a block posted with runOnUiThreadV2. The fields are then passed to
 * ReportActivity.open, with the application instance as the context rather than the top activity.
 */
package service.routePath

import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject

@RouteAction("report")
class OpenReportHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        runOnUiThreadV2 {
            val reportedType = params.optString("reportedType")
            val processKey = params.optString("processKey")
            val reportedUserId = params.optString("reportedUserId")
            val reportedUserName = params.optString("reportedUserName")
            val reportedScene = params.optString("reportedScene")
            val businessCode = params.optString("businessCode")
            val title = params.optString("title")
            val reportedContent = params.optString("reportedContent")
            val appendReports = params.optString("appendReports")
            val reportedUserIcon = params.optString("reportedUserIcon")
            // The argument order differs from the order the fields are read in, so any change must
            // follow ReportActivity.open's parameter order. A missing key arrives as an empty
            // string from optString.
            ReportActivity.open(
                MainApp.instance,
                reportedType,
                processKey,
                reportedUserId,
                reportedContent,
                reportedScene,
                businessCode,
                title,
                reportedUserName,
                reportedUserIcon,
                appendReports
            )
        }
        // Success is reported here, possibly before the posted block has run, so true means only
        // that the open was scheduled.
        onResult(true, "")
    }
}
