/*
 * Hook that may consume a page request before dispatch; returning true stops routing.
 */
package service.routePath

import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject

interface PageRouterInterceptor {
    fun intercept(action: String, params: JSONObject, resultResolver: ResultResolver): Boolean
}
