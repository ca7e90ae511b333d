package service.routePath

import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.local.unity.dialog.VoteEditDialog
import org.json.JSONObject
import unnamed.EventMessage
import utils.AppStateObservable
import zap.XEventService

class OpenVoteEditPageHandler : AOpenPageHandler() {

    var resultCallback: ((Boolean, String) -> Unit)? = null

    /**
     * Success is returned immediately; the edited vote is delivered later through
     * kCompleteVoteEditNotification.
     */
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        resultCallback = onResult
        val previousPage = params.optString("previousPage", "") ?: ""
        val optionsArray = params.optJSONArray("options")
        val opetionsList = arrayListOf<String>()
        val titleText = params.optString("titleText") ?: ""
        if (optionsArray != null) {
            for (index in 0 until optionsArray.length()) {
                // getString converts non-string elements to text rather than throwing; a missing
                // "options" array gives an empty list.
                opetionsList.add(optionsArray.getString(index))
            }
        }
        runOnUiThread { showVoteEditDialog(previousPage, opetionsList, titleText) }
        resultCallback?.invoke(true, "")
        // Cleared so the stored callback is used at most once.
        resultCallback = null
    }

    companion object {

        private fun showVoteEditDialog(previousPage: String, opetionsList: ArrayList<String>, titleText: String) {
            // Without a FragmentActivity on top the dialog is not shown, yet the caller has
            // already been told it succeeded.
            if (AppStateObservable.topActivity is FragmentActivity) {
                val activity = AppStateObservable.topActivity as FragmentActivity
                val dialog = VoteEditDialog.factory.newInstance(activity.supportFragmentManager)
                dialog.configure(
                    previousPage,
                    opetionsList,
                    titleText,
                    onComplete = {},
                    onCallback = {
                        XEventService.post(EventMessage("kCompleteVoteEditNotification", it))
                    })
                dialog.showDialog()
            }
        }
    }
}
