package service.routePath

import org.json.JSONObject
import com.rallenia.obteto.routepath.RouteAction
import zap.ZapTicket

// Registered under the key the earlier build's action collector gave it (the annotation was missing).
@RouteAction("quick_purchase_page")
class OpenQuickPurchaseHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // The incoming params are forwarded unchanged, with no keys read or defaulted here.
        ZapTicket("purse_service")
            .withAction("quickPurchasePage")
            .withServiceParams(params)
            .ship()
        onResult(true, "")
    }
}
