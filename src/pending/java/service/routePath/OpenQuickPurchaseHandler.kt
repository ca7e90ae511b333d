package service.routePath

import org.json.JSONObject
import unnamed.AudioCommand

class OpenQuickPurchaseHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val audioCommand = AudioCommand("purse_service")
        audioCommand.setCommand("quickPurchasePage")
        // The incoming params are forwarded unchanged, with no keys read or defaulted here.
        audioCommand.setParams(params)
        audioCommand.execute()
        onResult(true, "")
    }
}
