/*
 * Gson model of one campaign on an item; the card helpers read type 1 as a discount, using price,
 * campaignEndTime and campaignId.
 */
package com.ralvifen.local.recourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CampaignInfo {

    @SerializedName("campaign_id")
    var campaignId: String = ""

    /**
     * 活动类型（1：折扣）
     */
    @SerializedName("type")
    var type: Int = 0

    /**
     * 折扣百分比
     */
    @SerializedName("discount_percent")
    var discountPercent: Int = 0

    /**
     * 活动价格
     */
    @SerializedName("price")
    var price: Int = 0

    /**
     * 活动结束时间
     */
    @SerializedName("campaign_end_time")
    var campaignEndTime: Long = 0
}
