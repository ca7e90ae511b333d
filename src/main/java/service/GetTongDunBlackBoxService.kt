/*
 * Routes actions by name: "getTongDunDeviceManagerToken" goes to a private handler that receives
 * the resolver. Any other action fails through the resolver with code 20001, an "unknown action"
 * message and the localized service_exception string.
 */
package service

import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import zap.ZapService

class GetTongDunBlackBoxService : ZapService() {
    override fun onInit() {

    }

    override fun onExit() {

    }


    private fun getTongDunDeviceManagerToken(resolver: ResultResolver) {
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        when (action) {
            "getTongDunDeviceManagerToken" -> getTongDunDeviceManagerToken(resolver)
            else -> {
                resolver.fail(20001, "unknown action $action", YacBaseApplication.context.getString(R.string.service_exception))
            }
        }
    }

}
