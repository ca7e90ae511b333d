/*
 * Forwards "bon_detail" with its params untouched to the ChatService action "open_lets_bon_detail"
 * and reports the ticket's own outcome instead of an immediate success.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import zap.ZapTicket

@RouteAction("bon_detail")
class OpenLetsBonDetailHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // Code 0 counts as success, and a null message becomes an empty string.
        ZapTicket("ChatService").withAction("open_lets_bon_detail").withServiceParams(params)
            .onResult { onResult(it.code == 0, it.mesg ?: "") }.ship()
    }
}
