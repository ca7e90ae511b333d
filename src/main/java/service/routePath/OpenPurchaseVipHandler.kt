/*
 * Handles the "vip_purchase_page" route by shipping a purse_service ticket. Current VIPs are sent
 * to openVipCenterPage and everyone else to the vip_purchase_page action, both with the caller's
 * params.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.ZapTicket

@RouteAction("vip_purchase_page")
class OpenPurchaseVipHandler: AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {

        val defaultHashCode = ""
        val previousPage = params.optString("previousPage", defaultHashCode)
        // Writing the value back mutates the caller's JSONObject, so previousPage is always
        // present in the forwarded params, as an empty string when absent.
        params.put("previousPage", previousPage)
        if (UserInfoServiceManager.isVip()) {
            ZapTicket("purse_service")
                .withAction("openVipCenterPage")
                .withServiceParams(params)
                .ship()
        } else {
            val defaultBenefitType = ""
            // Only the purchase path also guarantees a benefitType key, again empty when absent.
            params.put("benefitType", params.optString("benefitType", defaultBenefitType))
            ZapTicket("purse_service")
                .withAction("vip_purchase_page")
                .withServiceParams(params)
                .ship()
        }
        onResult(true, "")
    }
}
