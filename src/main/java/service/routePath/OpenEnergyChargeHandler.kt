package service.routePath

import org.json.JSONObject
import com.rallenia.obteto.routepath.RouteAction
import zap.ZapTicket

// Registered under the key the earlier build's action collector gave it (the annotation was missing).
@RouteAction("energy_charge_page")
class OpenEnergyChargeHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // The page is opened through an audio command, and the incoming params are passed on
        // unchanged.
        ZapTicket("purse_service")
            .withAction("energyChargePage")
            .withServiceParams(params)
            .ship()
        // Reports success right after sending, without waiting for the page.
        onResult.invoke(true, "")
    }
}
