/*
 * Route ticket builder that packs action, params and options into one JSONObject, the shape
 * ZapService.onRoute unpacks. The with* methods set fields and return this for chaining; ship
 * wraps them and hands the ticket to YDXRouter.
 */
package zap

import com.rallenia.obteto.xarc.xrouter.RouteTicket
import com.rallenia.obteto.xarc.xrouter.YDXRouter
import org.json.JSONObject

class ZapTicket(path: String) : RouteTicket(path) {

    /**
     * Defaults to an empty action and empty params and options objects when the with* calls are
     * skipped.
     */
    private var action = ""
    private var pars = JSONObject()
    private var opts = JSONObject()

    /**
     * The payload is built from the fields at ship time.
     */
    override fun ship() {
        withParams(
            JSONObject(
                mapOf(
                    "action" to action,
                    "params" to pars,
                    "options" to opts,
                )
            )
        )
        YDXRouter.ship(this)
    }

    fun withAction(action: String): ZapTicket {
        this.action = action
        return this
    }

    fun withServiceOptions(options: JSONObject): ZapTicket {
        this.opts = options
        return this
    }

    fun withServiceParams(params: JSONObject): ZapTicket {
        this.pars = params
        return this
    }
}
