/*
 * Handles the "ProfileEnterNote" route by forwarding the note id to UnityRequest's
 * profileEnterNote call, failing early when no top activity has been set.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable
import zap.unity.UnityRequest

@RouteAction("ProfileEnterNote")
class OpenProfileEnterNoteHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // Without a top activity the request is never sent, and the caller gets false with "error
        // scene".
        if (AppStateObservable.isTopActivityInitialized().not()) {
            onResult(false, "error scene")
            return
        }
        UnityRequest.api().profileEnterNote(
            JSONObject().apply {
                put("noteId", params.optString("noteId") ?: "")
            }
        ) { _, _, _, _ ->

        }
        // Success is reported without waiting for the callback, whose arguments are ignored.
        onResult(true, "")
    }
}
