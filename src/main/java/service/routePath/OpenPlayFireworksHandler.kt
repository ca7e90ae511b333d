/*
 * Handles PlayFireworks by asking the Unity bridge to play fireworks with the request params,
 * reporting success at once, then logging a replay_card click whose page depends on whose space
 * the target is.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import utils.AppStateObservable
import utils.myInfo
import zap.unity.UnityRequest

@RouteAction("PlayFireworks")
class OpenPlayFireworksHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: Function2<Boolean, Any, Unit>) {
        if (!AppStateObservable.isTopActivityInitialized()) {
            onResult(false, "error scene")
            return
        }
        UnityRequest.api().playFireworks(params) { _, _, _, _ -> }
        onResult(true, "")
        val memberId = myInfo.userid
        // A targetId containing the current userid anywhere gives PageMySpace, otherwise
        // PageFriendSpace; a null userid gives an empty page name.
        val previousPage = memberId?.let {
            val targetUserId = params.optString("targetId", "")
            if (targetUserId.contains(it)) "PageMySpace" else "PageFriendSpace"
        }
        LocalTrack.clickCard(LocalTrack.Builder().setPage(previousPage ?: "")
                .setCard("replay_card")
                .build())
    }
}
