/*
 * Every action sent to this service is moved onto the UI thread and passed unchanged to whatever
 * proxy has been assigned. If no proxy is set, the action is dropped and the resolver is never
 * called.
 */
package service

import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import utils.IZapServiceProxy
import zap.ZapService

@Deprecated(message = "use XEventService")
class HomePageService private constructor() : ZapService() {

    companion object {
        const val SERVICE_NAME = "HomePageService"

        const val ACTION_COMPLETE_TO_HOME = "completeToHome"

        val instance: HomePageService = HomePageService()
    }

    var serviceProxy: IZapServiceProxy? = null

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        ThreadUtils.post2UIIfNeed {
            serviceProxy?.onAction(path, action, params, options, resolver)
        }
    }
}
