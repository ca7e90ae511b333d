/*
 * Handles the "multi_report" route by starting ReportActivity from the top activity on the UI
 * thread. The whole params JSON is passed as a string extra named "multi_report". Success is
 * reported without waiting for the activity to start.
 */
package service.routePath

import android.content.Intent
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction(value= "multi_report")
class OpenMultiReportHandler: AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        runOnUiThreadV2 {
            Intent(AppStateObservable.topActivity, ReportActivity::class.java).apply {
                putExtra("multi_report", params.toString())
            }.run {
                AppStateObservable.topActivity.startActivity(this)
            }
        }

        onResult.invoke(true, "")
    }

}
