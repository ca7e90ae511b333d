/*
 * Holds one campaign from ItemListInfo.campaignList, filled by Gson from the annotated JSON keys;
 * absent keys keep their defaults, so a type of 0 matches no CampaignType constant.
 */
package com.rallenia.obteto.local.recourse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CampaignInfo {

    /**
     * 活动id
     */
    @SerializedName("campaign_id")
    var campaignId: String = ""

    /**
     * 活动类型
     * @see CampaignType
     */
    @SerializedName("type")
    var type: Int = 0

    /**
     * 商品原价格
     */
    @SerializedName("price")
    var price: Int = 0

    /**
     * 折扣百分比
     */
    @SerializedName("discount_percent")
    var discountPercent: Int = 0

    /**
     * 限免过期时间
     */
    @SerializedName("campaign_end_time")
    var campaignEndTime: Long = 0
}
