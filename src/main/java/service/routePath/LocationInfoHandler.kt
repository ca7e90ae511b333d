/*
 * Acts as one link in a handler chain. It stops the chain with a GPS toast when location_info
 * holds a zero longitude or latitude, and otherwise hands the params to the next handler.
 */
package service.routePath

import com.rallenia.obteto.R
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import org.json.JSONObject

/**
 * 跳转链路 - 默认经纬度判断处理器
 */
class LocationInfoHandler : ChainHandler {
    override var nextHandler: ChainHandler? = null


    override fun handle(params: JSONObject, onResult: (Boolean, Any) -> Unit): Boolean {
        val loc = params.optJSONObject("location_info")
        if (loc != null) {
            val lon = loc.optDouble("lon")
            val lat = loc.optDouble("lat")
            // optDouble gives NaN for a missing key, and NaN is not 0.0, so only an explicit zero
            // fails. For example, lat 0 with lon 116 stops the chain.
            if (lon == 0.0 || lat == 0.0) {
                ToastUtils.show(Util.getResString(R.string.map_showoff_toast_gps))
                onResult(false, "")
                return false
            }
        }
        // Params without location_info skip the check, and with no next handler the chain ends
        // returning true.
        return nextHandler?.handle(params, onResult) ?: true
    }
}
