/*
 * Handles the "quick_recharge_coin_page" route by forwarding the caller's params unchanged to
 * purse_service's quickRechargePage action and reporting success immediately.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import zap.ZapTicket

@RouteAction("quick_recharge_coin_page")
class OpenQuickRechargeHandler: AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        ZapTicket("purse_service")
            .withAction("quickRechargePage")
            .withServiceParams(params)
            .ship()
        onResult(true, "")
    }
}
