/*
 * Describes one purchasable item read by Gson: its id, type, original price, purchase cap and
 * snapshot id. campaignList nests CampaignInfo and contentList nests ContentInfo; both default to
 * null rather than empty, so callers must null-check them before iterating.
 */
package com.rallenia.obteto.local.recourse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ItemListInfo {

    /**
     * itemList的 id
     */
    @SerializedName("item_id")
    var itemId: String = ""

    /**
     * item类型
     */
    @SerializedName("item_type")
    var itemType: String = ""

    /**
     * 商品原价格
     */
    @SerializedName("origin_price")
    var originPrice: Int = 0

    /**
     * 商品最大购买限制
     */
    @SerializedName("max_buy_num")
    var maxBuyNum: Int = 1

    @SerializedName("snapshot_id")
    var snapshotId: String = ""

    /**
     * 活动信息，可能为null
     */
    @SerializedName("campaign_list")
    var campaignList: ArrayList<CampaignInfo>? = null

    /**
     * item详情
     */
    @SerializedName("content_list")
    var contentList: ArrayList<ContentInfo>? = null
}
