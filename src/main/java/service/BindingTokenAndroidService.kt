/*
 * Handles one routed action: "bindingToken" calls PushBindTokenApi.bindToken with "FCM" and then
 * resolves with the string "{}", returning no data from the bind. Every other action fails with
 * code 20001 and the localized service_exception text.
 */
package service

import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.push.api.PushBindTokenApi
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import zap.ZapService

class BindingTokenAndroidService : ZapService() {

    override fun onInit() {}

    private fun bindingTokenAndroid(resolver: ResultResolver) {
        PushBindTokenApi.bindToken("FCM")
        resolver.success("{}")
    }

    override fun onExit() {}
    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        when(action) {
            "bindingToken"-> bindingTokenAndroid(resolver)
            else -> {
                resolver.fail(20001, "unknown action $action",YacBaseApplication.context.getString(R.string.service_exception))
            }
        }
    }
}
