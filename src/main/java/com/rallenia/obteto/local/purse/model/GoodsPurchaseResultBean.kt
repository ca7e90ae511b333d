/*
 * Maps a purchase response listing the goods that failed. Each entry identifies an item by
 * snapshot, type and id, and carries its price, origin price, campaign list and failReason, which
 * defaults to 1 when absent. The list itself is null when fail_list is missing.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.recourse.CampaignInfo

// 商品购买返回数据
@Keep
class GoodsPurchaseResultBean {
    @SerializedName("fail_list")
    var errorGoodsList: ArrayList<ErrorGoodsBean>? = null

    class ErrorGoodsBean {
        @SerializedName("snapshot_id")
        var snapshotId: String = ""

        @SerializedName("item_type")
        var itemType: String = ""

        @SerializedName("item_id")
        var itemId: String = ""

        @SerializedName("price")
        var price: Int = 0

        @SerializedName("origin_price")
        var originPrice: Int = 0

        @SerializedName("campaign_list")
        var campaignList: List<CampaignInfo>? = null

        @SerializedName("fail_reason")
        var failReason = 1
    }
}
