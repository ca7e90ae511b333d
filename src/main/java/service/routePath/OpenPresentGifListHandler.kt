/*
 * Handles private_chat_half_gift_page: with a top activity present it logs a gift_guide click on
 * the private chat page, tagged with the friend's id, then posts ChatPresentGifListEvent on the
 * default EventBus for whichever subscriber shows the gift list.
 */
package service.routePath

import com.rallenia.obteto.event.ChatPresentGifListEvent
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.track.LocalTrack
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("private_chat_half_gift_page")
class OpenPresentGifListHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: Function2<Boolean, Any, Unit>) {
        // Without a top activity it reports failure with "error scene" and neither logs nor posts.
        if (!AppStateObservable.isTopActivityInitialized()) {
            onResult(false, "error scene")
            return
        }
        val targetUserId = params.optString("toUserId", "")
        LocalTrack.clickCard(
                LocalTrack.Builder()
                        .setPage("PagePrivateLetterChat")
                        .setCard("gift_guide")
                        .addParams("friend_id", targetUserId)
                        .build(),
        )
        EventBus.getDefault().post(ChatPresentGifListEvent(""))
        onResult(true, "")
    }
}
