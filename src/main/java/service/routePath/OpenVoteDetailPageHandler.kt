/*
 * Handles the vote_detail_page route: openPage takes previousPage and voteId from the JSON params,
 * queues a vote detail dialog on the UI thread and reports success to the caller at once.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.routepath.RouteAction
import com.ralvifen.local.unity.dialog.VoteDetailDialog
import org.json.JSONObject
import utils.AppStateObservable

// The key is the one B's route collector gives this handler; A's copy had no @RouteAction, so nothing registered it.
@RouteAction("vote_detail_page")
class OpenVoteDetailPageHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val previousPage = params.optString("previousPage", "") ?: ""
        // A missing voteId becomes an empty string and is still passed on to the dialog.
        val voteId = params.optString("voteId")
        runOnUiThread {
            showVoteDetailDialog(previousPage, voteId)
        }
        onResult.invoke(true, "")
    }

    companion object {

        private fun showVoteDetailDialog(
            previousPage: String,
            voteId: String
        ) {
            // Only a FragmentActivity on top can host the dialog; otherwise the request is dropped
            // without notice.
            if (AppStateObservable.topActivity is FragmentActivity) {
                val activity = AppStateObservable.topActivity as FragmentActivity
                val dialog = VoteDetailDialog.newInstance(activity.supportFragmentManager)
                dialog.withArgs(previousPage, voteId)
                dialog.showSafely()
            }
        }
    }
}
