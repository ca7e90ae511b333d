/*
 * Forwards choose_pay_channel_page to purse_service's choosePayChannelPage action and passes the
 * route params through untouched. It reports success right after shipping the ticket, without
 * waiting for any outcome.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import zap.ZapTicket

@RouteAction("choose_pay_channel_page")
class OpenChoosePayChannelHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (success: Boolean, message: Any) -> Unit) {
        ZapTicket("purse_service")
            .withAction("choosePayChannelPage")
            .withServiceParams(params)
            .ship()
        onResult.invoke(true, "")
    }

}
