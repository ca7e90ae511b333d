/*
 * Pushes the friend shelf page through the navigator, or its edit variant when is_set_bff is set.
 * It passes the source page and the VIP flag as page parameters.
 */
package service.routePath

import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("native_friend_shelf_list_page")
class OpenFriendShelfHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val pageSource = params.optString("previousPage", "")
        val isShowVipAction = params.optBoolean("show_vip")
        val isSetBff = params.optBoolean("is_set_bff")

        val pageName: String
        val pageParams: MutableMap<String, Any> = mutableMapOf()
        pageParams["pageSource"] = pageSource
        pageParams["showVip"] = isShowVipAction

        // Choosing the edit page also stores a persistent "bff_guide_fragment" flag in the
        // "user_info_domain" store before navigating.
        if (isSetBff) {
            MMKVHelper.putValue("bff_guide_fragment", true, "user_info_domain")
            pageName = "native_friend_shelf_list_edit_page"
        } else {
            pageName = "native_friend_shelf_list_page"
        }

        // pageParams holds the same two entries on both branches; only pageName differs.
        NavigatorManager.push(AppStateObservable.topActivity, pageName, pageParams)
        onResult(true, "")
    }
}
