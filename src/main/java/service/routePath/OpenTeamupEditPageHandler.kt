/*
 * Handles the teamup_edit_page route: openPage reads group fields and an avatar URL array from the
 * JSON params, queues a team-up edit dialog on the UI thread and reports success with an empty
 * string straight away.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.ralvifen.local.unity.dialog.TeamUpEditDialog
import org.json.JSONObject
import utils.AppStateObservable
import zap.XEventService

// The key is the one B's route collector gives this handler; nothing else registered it.
@RouteAction("teamup_edit_page")
class OpenTeamupEditPageHandler : AOpenPageHandler() {

    /**
     * Holds the route callback only during one openPage call; it is set at the start and cleared
     * after invoking it, so it is null between calls.
     */
    var resultCallback: ((Boolean, String) -> Unit)? = null

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        resultCallback = onResult
        val previousPage = params.optString("previousPage", "") ?: ""
        // The route uses group keys while the dialog takes team parameters, so groupId becomes
        // teamId and groupName becomes teamName.
        val teamId = params.optString("groupId") ?: ""
        val teamName = params.optString("groupName") ?: ""
        // optJSONArray gives null when the key is absent or not an array, and then the avatar list
        // stays empty.
        val teamImageTeamAvatar = params.optJSONArray("groupAvatars")
        val titleText = params.optString("titleText") ?: ""
        val groupType = params.optString("groupType") ?: ""
        val groupAvatarList = mutableListOf<String>()
        if (teamImageTeamAvatar != null) {
            for (i in 0 until teamImageTeamAvatar.length()) {
                // Each element is cast to String, so a number or null entry in groupAvatars throws
                // ClassCastException and openPage fails before anything is queued.
                groupAvatarList.add(teamImageTeamAvatar.get(i) as String)
            }
        }
        runOnUiThread {
            showTeamUpEditDialog(
                previousPage,
                teamId,
                teamName,
                groupAvatarList,
                titleText,
                groupType
            )
        }
        // Success is reported before the queued dialog runs, so it says only that the request was
        // taken.
        resultCallback?.invoke(true, "")
        resultCallback = null
    }

    companion object {

        private fun showTeamUpEditDialog(
            previousPage: String,
            teamId: String,
            teamName: String,
            teamImageTeamAvatar: List<String>,
            title: String,
            groupType: String
        ) {
            // Without a FragmentActivity on top the dialog is skipped silently, though the caller
            // has already been told success.
            if (AppStateObservable.topActivity is FragmentActivity) {
                val activity = AppStateObservable.topActivity as FragmentActivity
                val dialog = TeamUpEditDialog.newInstance(activity.supportFragmentManager)
                // onComplete does nothing; the edited result is broadcast as
                // kCompleteTeamupEditNotification for listeners elsewhere.
                // The dialog's factory is newInstance() on its companion and its callbacks are named
                // dismiss/success (this called factory.newInstance with onComplete/onCallback).
                dialog.configure(
                    previousPage,
                    teamId,
                    teamName,
                    teamImageTeamAvatar,
                    title,
                    groupType,
                    dismiss = {
                    },
                    success = {
                        XEventService.postEvent(XBaseEvent("kCompleteTeamupEditNotification", it))
                    }
                )
                dialog.showDialog()
            }
        }
    }

}
