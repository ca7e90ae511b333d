/*
 * Sends VIP users to the VIP center and everyone else to the purchase page, both through
 * purse_service, and reports success afterwards.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.ZapTicket

@RouteAction("vip_determine_page")
class OpenVipDetermineHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (completed: Boolean, data: Any) -> Unit) {
        // Defaults are written into the caller's own params, so previousPage, and benefitType for
        // non-VIP users, are always present, as "" when missing.
        params.put("previousPage", params.optString("previousPage", ""))
        if (UserInfoServiceManager.isVip) {  //已VIP跳转VIP中心
            ZapTicket("purse_service")
                .withAction("openVipCenterPage")
                .withServiceParams(params)
                .ship()
        } else {
            params.put("benefitType", params.optString("benefitType", ""))
            ZapTicket("purse_service")
                .withAction("vip_purchase_page")
                .withServiceParams(params)
                .ship()
        }
        onResult(true, "")
    }
}
