package service.routePath

import org.json.JSONObject
import unnamed.AudioCommand

class OpenEnergyChargeHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // The page is opened through an audio command, and the incoming params are passed on
        // unchanged.
        val command = AudioCommand("purse_service")
        command.page = "energyChargePage"
        command.params = params
        command.send()
        // Reports success right after sending, without waiting for the page.
        onResult.invoke(true, "")
    }
}
