/*
 * Opens the avatar editor through NavigatorPageRoute.toCreateUnityAvatar on the top activity,
 * translating the route params into its named arguments. Missing keys become false, empty strings
 * or scene 0, and no state DTO is passed. The route reports success after the call, with no check
 * on the top activity.
 */
package service.routePath

import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("virtual_image_edit_page")
class OpenCreateUnityAvatarHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (success: Boolean, message: Any) -> Unit) {
        val previousPage = params.optString("previousPage", "")
        val isShowDressUp = params.optBoolean("isShowDressUp", false)
        val itemIds = params.optString("itemIds", "")
        // itemInfo is read as a JSON object and passed on as its text form. An absent value, or
        // one that is not an object, yields an empty string.
        val itemInfo = params.optJSONObject("itemInfo")
        val isRegister = params.optBoolean("isRegister", false)
        val activityId = params.optString("activityId", "")
        val activityType = params.optString("activityType", "")
        val scenes = params.optInt("scene", 0)
        NavigatorPageRoute.toCreateUnityAvatar(
            AppStateObservable.topActivity,
            isRegister,
            previousPage,
            stateInfoDTO = null,
            isShowDressUp = isShowDressUp,
            itemIds = itemIds,
            itemInfo = itemInfo?.toString() ?: "",
            activityId = activityId,
            activityType = activityType,
            scene = scenes
        )
        onResult(true, "")
    }
}
