/*
 * Registers a service name whose onAction body is empty, so every action sent here is ignored and
 * its resolver is never called.
 */
package service

import com.rallenia.obteto.xarc.xrouter.ResultResolver
import zap.ZapService

object NetCheckerService : ZapService() {
    const val SERVICE_NAME = "NetCheckerService"

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver,
    ) {
    }
}
