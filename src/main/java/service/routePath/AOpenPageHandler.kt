/*
 * Parses the string params as JSON and forwards them to the JSONObject overload that subclasses
 * implement.
 */
package service.routePath

import com.rallenia.obteto.routepath.IOpenPageHandler
import org.json.JSONObject

abstract class AOpenPageHandler : IOpenPageHandler {
    override fun openPage(params: String, onResult: (Boolean, Any) -> Unit) {
        openPage(JSONObject(params), onResult)
    }

    abstract fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit)
}
