/*
 * Handles the "recharge_coin_page" route by shipping a purse_service rechargeCoinPage ticket.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import zap.ZapTicket

@RouteAction("recharge_coin_page")
class OpenRechargeCoinHandler  : AOpenPageHandler() {

        override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
            val defaultHashCode = ""
            val previousPage = params.optString("previousPage", defaultHashCode)
            // Only previousPage is forwarded, as an empty string when absent, and every other
            // param is dropped.
            ZapTicket("purse_service")
                .withAction("rechargeCoinPage")
                .withServiceParams(JSONObject().apply {
                    put("previousPage", previousPage)
                })
                .ship()
            onResult(true, "")
    }
}
