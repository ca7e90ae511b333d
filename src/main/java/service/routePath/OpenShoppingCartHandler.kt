/*
 * Forwards a "shopping_cart_page" route to purse_service. openPage pulls the cart fields from the
 * params. evokeCashierDesk renames them into a ZapTicket with action ActionCashierDesk, which
 * ship() sends. Success is reported without waiting for any result.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONArray
import org.json.JSONObject
import zap.ZapTicket

@RouteAction("shopping_cart_page")
class OpenShoppingCartHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val isRegister = params.optBoolean("isRegister", false)
        val bSkuInfos = params.optJSONArray("bSkuInfos")
        val skuInfos = params.optJSONArray("skuInfos")
        val vipIds = params.optJSONArray("vipIds")
        // If absent, previousPage falls back to "PageDecorate", unlockSpaceCount to 0 and
        // isRegister to false. Absent arrays come back as null.
        val previousPage = params.optString("previousPage", "PageDecorate")
        val unlockSpaceCount = params.optInt("unlockSpaceCount", 0)
        val activityInfos = params.optJSONArray("activityInfos")
        evokeCashierDesk(
            isRegister, bSkuInfos, skuInfos, vipIds,
            unlockSpaceCount, activityInfos, previousPage
        )
        onResult.invoke(true, "")
    }

    private fun evokeCashierDesk(
        isRegister: Boolean, bSkuInfos: JSONArray?, skuInfos: JSONArray?,
        vipIds: JSONArray?, unlockSpaceCount: Int,
        activityInfos: JSONArray?, previousPage: String
    ) {
        val services = ZapTicket("purse_service")
            .withAction("ActionCashierDesk")
            .withServiceParams(JSONObject().apply {
                put("isRegister", isRegister)
                // For a null value, org.json's put removes the key, so the service sees a missing
                // list as an absent key.
                put("bSkuInfoList", bSkuInfos)
                put("skuInfoList", skuInfos)
                put("vipIdList", vipIds)
                put("unlockSpaceCount", unlockSpaceCount)
                put("activityInfoList", activityInfos)
                put("fromPage", previousPage)
            })
        services.ship()
    }
}
