/*
 * Gson model of one item in a card: its type ("sku" is handled specially), id, base price, and
 * nested content and campaign lists.
 */
package com.ralvifen.local.recourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ItemListInfo {

    @SerializedName("item_type")
    var itemType: String = ""

    @SerializedName("snapshot_id")
    var snapshotId: String = ""

    @SerializedName("item_id")
    var itemId: String = ""

    @SerializedName("origin_price")
    var originPrice: Int = 0

    @SerializedName("max_buy_num")
    var maxBuyNum: Int = 1 //最大可购买数量

    /**
     * The card helpers treat a null content or campaign list as empty.
     */
    @SerializedName("content_list")
    var contentList: ArrayList<ContentInfo>? = null

    @SerializedName("campaign_list")
    var campaignList: ArrayList<CampaignInfo>? = null
}
