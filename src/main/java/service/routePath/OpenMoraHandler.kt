/*
 * Handles the "rock_paper_scissors_accept" route by sending an accept request for the round id in
 * the params. Success is only logged, a failure shows a toast built from the reason, and a click
 * tracking event is recorded as soon as the request is issued. openPage reports failure if the top
 * activity is not initialized. If the top activity is not a FragmentActivity it also reports
 * failure, but only after the request has already been sent.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.obteto.im.proto.api.IMRockPaperScissorsInviteAccept
import com.md.im.MDLog
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("rock_paper_scissors_accept")
class OpenMoraHandler: AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // Guards the later read of topActivity, which must not be touched before it is set.
        if (!AppStateObservable.isTopActivityInitialized()) {
            onResult.invoke(false, "error scene")
            return
        }
        val roundId = params.optString("roundId", "")
        requestMoraInviteAccept(roundId)
        // The accept request was already sent above, so a false result here does not undo it.
        if (AppStateObservable.topActivity !is FragmentActivity) {
            onResult.invoke(false, "error scene")
            return
        }
        onResult.invoke(true, "")
    }

    private fun requestMoraInviteAccept(roundId: String) {
        NetworkManager.requestMoraInviteAccept(IMRockPaperScissorsInviteAccept.Request.newBuilder()
            .setRoundId(roundId)
            .build(), object : BaseProtocolObserver<IMRockPaperScissorsInviteAccept.Response>() {
            override fun onSuccess(t: IMRockPaperScissorsInviteAccept.Response) {
                MDLog.d("ChatQuickReplyItemView", "requestMoraInviteAccept: success $t")
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                // The toast text comes from reason, not msg.
                ToastUtils.show(MainApp.instance.getString(reason))

            }

        })
        // Logged right after the request is queued, whatever its outcome.
        LocalTrack.clickWidget(LocalTrack.Builder().setPage("PagePrivateLetterChat")
            .setCard("accept_mora_card")
            .addParams("round_id", roundId).build())
    }
}
