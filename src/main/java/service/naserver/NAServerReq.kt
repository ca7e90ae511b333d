/*
 * Dispatches router calls by action name: "test" answers with a fixed string, "request" builds an
 * HttpRequest and runs it through HttpService, "pbRequest" goes to the TCP path, and any other
 * name fails with code 20001.
 */
package service.naserver

import com.rallenia.obteto.xarc.xrouter.ResultResolver

import org.json.JSONObject

import zap.ZapService

class NAServerReq : ZapService() {

    override fun onInit() {

    }

    override fun onExit() {
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {


        when (action) {
            "test" -> {
                resolver.success("hello world")
            }

            "request" -> {
                // The header argument is the action string itself, which is always "request" in
                // this branch.
                val header = action
                // These casts throw ClassCastException when params or options are not JSONObject,
                // and the resolver is then never answered.
                val formData = params as JSONObject
                val queryMap = options as JSONObject
                val request = HttpRequest.getHttpRequest(header, formData, queryMap)
                HttpService.instance.onAction(request, resolver)
            }

            "pbRequest" -> {
                val request = params as JSONObject
                val option = options as JSONObject
                HttpService.instance.onActionPbRequest(request, option, resolver)
            }

            else -> {
                resolver.fail(
                    20001,
                    "unknown action $action",
                    "service exception"
                )
            }
        }

    }

}
