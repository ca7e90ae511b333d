/*
 * Handles the cancel_skill_effect route by logging a click on the private-letter chat card and
 * then asking the server to apply a conversation skill to the conv_id from the params. openPage
 * reports success right after issuing the request, without waiting for its answer.
 */
package service.routePath

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("cancel_skill_effect")
class OpenChatEffectHandler : AOpenPageHandler() {

    /**
     * The defaults 1 and 2 are the same values openPage falls back to when skill_type or opt_type
     * is missing.
     */
    fun chatUseSkill(targetId: String, skillType: Int = 1, optType: Int = 2) {
        val observer = object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
            }

            // The server's error message, which may be null, is shown to the user as a toast.
            override fun onFailure(errorMessage: String?) {
                ToastUtils.show(errorMessage)
            }
        }

        NetworkManager.useConversationSkill(
            targetId,
            skillType,
            optType,
            observer
        )
    }

    override fun openPage(params: JSONObject, onResult: (success: Boolean, message: Any) -> Unit) {
        // Without an initialized top activity, the route fails with "error scene", and no tracking
        // call or request is made.
        if (AppStateObservable.isTopActivityInitialized().not()) {
            onResult(false, "error scene")
            return
        }

        LocalTrack.clickCard(
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChat")
                .setCard("relieve_freezing")
                .addParams("friend_id", params.optString("conv_id", ""))
                .build()
        )
        val convId = params.optString("conv_id")
        chatUseSkill(
            convId,
            params.optInt("skill_type", 1),
            params.optInt("opt_type", 2)
        )
        onResult(true, "")
    }
}
