/*
 * Turns two JSON objects into a request description. The method comes from options, while the
 * path, parameters, module and timeout come from params. GET carries the parameters as a query map
 * with an empty body, and POST carries them as a JSON body with an empty query map.
 */
package service.naserver

import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONException
import org.json.JSONObject
import utils.JsonUtils

class HttpRequest(val action: HttpAction,
                                      val path: String,
                                      val queryMap: Map<String, String>,
                                      val formData: JSONObject,
                                      val header: Map<String, String>
) {
    companion object {
        private fun getFormDataBody(jsonObj: JSONObject): HashMap<String, String> {
            val map = HashMap<String, String>()
            val keys = jsonObj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = jsonObj.optString(key)
            }
            return map
        }

        @Throws(JSONException::class)
        fun getHttpRequest(action: String, params: JSONObject, options: JSONObject): HttpRequest {
            // A missing method, or any value other than "post" in any letter case, becomes GET.
            val method = options.optString("method", "get")
            val action = if (method.equals("post", ignoreCase = true)) HttpAction.POST else HttpAction.GET
            // A missing path becomes an empty string, but a non-string value makes the cast throw
            // ClassCastException.
            val path = (params.opt("path") ?: "") as String
            var queryMap: Map<String, String>? = null
            var formData: JSONObject? = null
            when (action) {
                HttpAction.GET -> {
                    queryMap = JsonUtils.getMapFromJsonObject(params.optJSONObject("parameters") ?: JSONObject())
                    formData = JSONObject()
                }

                HttpAction.POST -> {
                    queryMap = LinkedHashMap()
                    // A missing or non-object parameters entry leaves formData null, and it is
                    // replaced by an empty object when the request is built.
                    formData = params.optJSONObject("parameters")
                }
            }
            val header = LinkedHashMap<String, String>()
            val baseUrlModule = params.optString("module")
            if (baseUrlModule.length > 0) {
                header["BaseUrlModule"] = baseUrlModule
            }

            // The timeout is given in seconds and becomes milliseconds in three headers, so 1.5
            // gives "1500". An absent, zero or negative value adds no headers.
            var timeOut = params.optDouble("timeout", -1.0)
            if(timeOut > 0) {
                timeOut *= 1000
                val timeOutStr = timeOut.toInt().toString()
                header["CONNECT_TIMEOUT"] = timeOutStr
                header["WRITE_TIMEOUT"] = timeOutStr
                header["READ_TIMEOUT"] = timeOutStr

            }
            return HttpRequest(action, path, queryMap, formData ?: JSONObject(), header)
        }
    }

}
