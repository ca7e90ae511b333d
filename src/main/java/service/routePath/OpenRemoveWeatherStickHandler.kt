/*
 * Handles the "RemoveWeatherStick" route by forwarding params unchanged to UnityRequest's
 * removeWeatherStick call. It then logs a click on the "relieve_effect" card of "PageMySpace".
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import utils.AppStateObservable
import zap.unity.UnityRequest

@RouteAction("RemoveWeatherStick")
class OpenRemoveWeatherStickHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // With no top activity nothing is sent or tracked.
        if (AppStateObservable.isTopActivityInitialized().not()) {
            onResult(false, "error scene")
            return
        }
        UnityRequest.api().removeWeatherStick(
            params
        ) { _, _, _, _ ->

        }
        // Success is reported without waiting for the ignored callback, and before the click is
        // tracked.
        onResult(true, "")
        LocalTrack.clickCard(
            LocalTrack.Builder()
                .setPage("PageMySpace")
                .setCard("relieve_effect")
                .build()
        )
    }
}
