/*
 * Handles the "page_purse_goods_details" route. It reads commodity fields from snake_case params,
 * applies defaults, and hands them to evokeCommodity. evokeCommodity renames them into
 * commodity-prefixed keys and ships a CommodityDetails ticket to purse_service. Success is
 * reported right after shipping, without waiting for any response.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import zap.ZapTicket

@RouteAction("page_purse_goods_details")
class OpenPurseGoodsDetailHandler : AOpenPageHandler() {

    /**
     * isHalf and showBuy are inverted into commodityIsFullScreen and commodityIsFromMyAssets; for
     * example, isHalf = true yields commodityIsFullScreen = false.
     */
    private fun evokeCommodity(
        isRegister: Boolean,
        bSkuId: String,
        skuId: String,
        goodsId: String,
        assetId: String,
        cardType: String,
        activityUrl: String,
        activityType: Int,
        isHalf: Boolean = true,
        showBuy: Boolean = false,
        previousPage: String = "",
        commodityActivityFetchDesc: String = "",
        commodityActivityActionDesc:String = ""
    ) {
        val serviceParams = JSONObject().apply {
            put("isRegister", isRegister)
            // previousPage travels under the fromPage key.
            put("fromPage", previousPage)
            put("commodityBSkuId", bSkuId)
            put("commoditySkuId", skuId)
            put("commodityGoodsId", goodsId)
            put("commodityAssetId", assetId)
            put("commodityCardType", cardType)
            put("commodityActivityUrl", activityUrl)
            put("commodityActivityType", activityType)
            put("commodityIsFromMyAssets", !showBuy)
            put("commodityIsFullScreen", !isHalf)
            put("commodityActivityFetchDesc", commodityActivityFetchDesc)
            put("commodityActivityActionDesc", commodityActivityActionDesc)
        }
        ZapTicket("purse_service")
            .withAction("CommodityDetails")
            .withServiceParams(serviceParams)
            .ship()
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val isRegister = params.optBoolean("isRegister", false)
        val bSkuId = params.optString("bsku_id", "")
        val skuId = params.optString("sku_id", "")
        val goodsId = params.optString("goods_id", "")
        val assetId = params.optString("asset_id", "")
        val cardType = params.optString("card_type", "")
        val activityUrl = params.optString("activity_url", "")
        val activityType = params.optInt("activity_type", 0)
        // This variable holds the is_half value and feeds the isHalf parameter, so a missing
        // is_half gives true and, after inversion, commodityIsFullScreen = false.
        val isFullScreen = params.optBoolean("is_half", true)
        // This one holds show_buy, so show_buy = true ends up as commodityIsFromMyAssets = false.
        val isFromMyAssets = params.optBoolean("show_buy", false)
        // Unlike the other strings, previousPage defaults to "PageDecorate" rather than an empty
        // string.
        val previousPage = params.optString("previousPage", "PageDecorate")
        val commodityActivityFetchDesc = params.optString("commodityActivityFetchDesc", "")
        val commodityActivityActionDesc = params.optString("commodityActivityActionDesc", "")
        // Arguments are positional and must keep evokeCommodity's parameter order, since adjacent
        // String and Boolean parameters would swap silently.
        evokeCommodity(
            isRegister,
            bSkuId,
            skuId,
            goodsId,
            assetId,
            cardType,
            activityUrl,
            activityType,
            isFullScreen,
            isFromMyAssets,
            previousPage,
            commodityActivityFetchDesc,
            commodityActivityActionDesc
        )
        onResult(true, "")
    }
}
