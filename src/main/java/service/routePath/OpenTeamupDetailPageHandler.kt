/*
 * Turns a teamup_detail_page route into a team-up detail dialog: openPage pulls three strings from
 * the JSON params, queues the dialog on the UI thread, then reports success at once.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.routepath.RouteAction
import com.ralvifen.local.unity.dialog.TeamUpDetailDialog
import org.json.JSONObject
import utils.AppStateObservable

// The key is the one B's route collector gives this handler; A's copy had no @RouteAction, so nothing registered it.
@RouteAction("teamup_detail_page")
class OpenTeamupDetailPageHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // Missing keys give empty strings here, so the dialog can receive blank ids.
        val previousPage = params.optString("previousPage", "") ?: ""
        val groupId = params.optString("teamId")
        val userId = params.optString("teamUserId")
        runOnUiThread {
            // teamUserId goes second and teamId third, matching the helper's parameter order.
            showTeamUpDetailDialog(previousPage, userId, groupId)
        }
        onResult.invoke(true, "")
    }

    companion object {

        private fun showTeamUpDetailDialog(previousPage: String, teamUserid: String, teamId: String) {
            // When no FragmentActivity is on top, nothing is shown and no error reaches the
            // caller.
            if (AppStateObservable.getCurrentActivity() is FragmentActivity) {
                val activity = AppStateObservable.topActivity as FragmentActivity
                val dialog = TeamUpDetailDialog.newInstance(activity.supportFragmentManager)
                dialog.withArguments(previousPage, teamUserid, teamId)
                dialog.showIfNotShown()
            }
        }
    }

}
