/*
 * Handles the "wallet_page" route by sending a purse_service "open" request, with previousPage as
 * "from", and then reporting success.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import zap.ZapTicket

@RouteAction("wallet_page")
class OpenWalletHomeHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {

        // A missing key gives an empty "from".
        val previousPage = params.optString("previousPage", "")

        ZapTicket("purse_service").withAction("open").withServiceParams(JSONObject().apply {
            put("from", previousPage)
        })
            .ship()
        onResult(true, "")
    }
}
