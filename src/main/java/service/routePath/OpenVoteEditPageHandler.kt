/*
 * Handles the vote_edit_page route: openPage collects previousPage, titleText and a list of option
 * strings from the JSON params, queues a vote edit dialog on the UI thread and reports success
 * immediately. Finished edits leave through the dialog's success callback, which posts
 * kCompleteVoteEditNotification via XEventService.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.ralvifen.local.unity.dialog.VoteEditDialog
import org.json.JSONObject
import utils.AppStateObservable
import zap.XEventService

// The key is the one B's route collector gives this handler; nothing else registered it.
@RouteAction("vote_edit_page")
class OpenVoteEditPageHandler : AOpenPageHandler() {

    /**
     * Set and cleared within a single openPage call, so it is non-null only while that call runs.
     */
    var resultCallback: ((Boolean, String) -> Unit)? = null

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        resultCallback = onResult
        val previousPage = params.optString("previousPage", "") ?: ""
        val optionsArray = params.optJSONArray("options")
        val opetionsList = arrayListOf<String>()
        val titleText = params.optString("titleText") ?: ""
        if (optionsArray != null) {
            for (index in 0 until optionsArray.length()) {
                // getString coerces values to text, so options [1, "B"] become "1" and "B"; an
                // absent or non-array options key leaves the list empty.
                opetionsList.add(optionsArray.getString(index))
            }
        }
        runOnUiThread { showVoteEditDialog(previousPage, opetionsList, titleText) }
        resultCallback?.invoke(true, "")
        resultCallback = null
    }

    companion object {

        private fun showVoteEditDialog(previousPage: String, opetionsList: ArrayList<String>, titleText: String) {
            // The check and the cast both read topActivity; if it is not a FragmentActivity the
            // dialog is never created.
            if (AppStateObservable.topActivity is FragmentActivity) {
                val activity = AppStateObservable.topActivity as FragmentActivity
                val dialog = VoteEditDialog.create(activity.supportFragmentManager)
                // The dialog's factory is create() and its callbacks are named dissmiss/success (this
                // called factory.newInstance with onComplete/onCallback, which it does not have).
                dialog.configure(
                    previousPage,
                    opetionsList,
                    titleText,
                    dissmiss = {},
                    success = {
                        XEventService.postEvent(XBaseEvent("kCompleteVoteEditNotification", it))
                    })
                dialog.showDialog()
            }
        }
    }
}
