/*
 * Handles apartment_page by reading userid, previousPage and type (default 0), then reporting
 * success with an empty payload.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject

/**
 * 公寓页路由，读取参数后直接回调成功
 */
@RouteAction("apartment_page")
class OpenApartmentHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val userId = params.optString("userid")
        val previousPage = params.optString("previousPage")
        val type = params.optInt("type", 0)
        onResult(true, "")
    }
}
