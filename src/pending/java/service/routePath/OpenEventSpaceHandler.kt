/*
 * Opens "event_space_page" through PageRouter2 in the EventRoomScene scene. It passes targetId,
 * bizId, bizType and previousPage at the top level, with a bundle of creation params nested under
 * key_scene_create_params. Success is reported as soon as open returns.
 */
package service.routePath

import org.json.JSONObject
import unnamed.BundleBuilder
import unnamed.PageRouter2
import utils.AppStateObservable

class OpenEventSpaceHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val previousPage = params.optString("previousPage", "")
        // creatorUserid appears only in this nested bundle, not among the top-level entries.
        val createParams = BundleBuilder.of(
            "bizId" to params.optString("bizId"),
            "bizType " to params.optString("bizType"),
            "targetId" to params.optString("targetId"),
            "creatorUserid" to params.optString("creatorUserid"),
            "sceneName" to "EventRoomScene",
        )

        PageRouter2.open(
            AppStateObservable.getActivity(),       // activity
            "event_space_page",                     // pageId
            LinkedHashMap<String, Any>().apply {
                put("sceneName", "EventRoomScene")
                put("targetId", params.optString("targetId"))
                put("bizId", params.optString("bizId"))
                put("bizType", params.optString("bizType"))
                put("key_scene_create_params", createParams)
                put("previousPage", previousPage)
            }
        )

        onResult.invoke(true, "")
    }
}
