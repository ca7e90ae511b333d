package service.routePath

import org.json.JSONObject
import com.rallenia.obteto.routepath.RouteAction
import zap.ZapTicket

/**
 * 打开金币服务
 */
// Registered under the key the earlier build's action collector gave it (the annotation was missing).
@RouteAction("active_times_purchase_page")
class OpenPurseActiveTimeHandler : AOpenPageHandler() {

    /**
     * 购买活跃时长
     */
    override fun openPage(params: JSONObject, onResult: (success: Boolean, msg: Any) -> Unit) {
        val action = params.optInt("action", 0)
        val num = params.optInt("num", 1)
        // Defaults differ from the other handlers: previousPage falls back to "PageDecorate" and
        // num to 1.
        val previousPage = params.optString("previousPage", "PageDecorate")
        openActiveTimePurchase(action, num, previousPage)
        onResult(true, "")
    }

    /**
     * 打开活跃时长购买页
     */
    fun openActiveTimePurchase(action: Int, num: Int, previousPage: String) {
        // Rebuilds the params with exactly these three keys for the "purse_service" command.
        val params = JSONObject().apply {
            put("previousPage", previousPage)
            put("action", action)
            put("num", num)
        }
        // Success is reported after the ticket is shipped, without checking any result from it.
        ZapTicket("purse_service")
            .withAction("activeTimePurchasePage")
            .withServiceParams(params)
            .ship()
    }
}
