/*
 * Holds an order placement response that lists the items which failed, each with its prices,
 * campaigns and reason.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.ralvifen.local.recourse.CampaignInfo
import com.google.gson.annotations.SerializedName

/*下单响应详情*/
@Keep
class GoodsPurchaseResultBean {

    /**
     * Read from the JSON key fail_list, not from a key named after the property, and left null
     * when that key is absent.
     */
    @SerializedName("fail_list")
    var errorGoodsList: ArrayList<ErrorGoodsBean>? = null


    class ErrorGoodsBean {
        @SerializedName("sku_id")
        var skuId: String = ""

        @SerializedName("snapshot_id")
        var snapshotId: String = ""

        @SerializedName("origin_price")
        var originPrice = 0

        @SerializedName("price")
        var price = 0

        @SerializedName("campaign_list")
        var campaignList: List<CampaignInfo>? = null


        /**
         * Defaults to 1 when fail_reason is absent.
         */
        @SerializedName("fail_reason")
        var failReason = 1
    }
}
