package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import zap.ZapTicket

// The key is the one B's route collector gives this handler; A's copy had no @RouteAction, so nothing registered it.
@RouteAction("energy_charge_page")
class OpenEnergyChargeHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // The page is opened through an audio command, and the incoming params are passed on
        // unchanged.
        ZapTicket("purse_service").withAction("energyChargePage").withServiceParams(params).ship()
        // Reports success right after sending, without waiting for the page.
        onResult.invoke(true, "")
    }
}
