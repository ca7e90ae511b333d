/*
 * Maps a goods-detail response through Gson. It also derives the current price, discount end time
 * and campaign id by rescanning campaignList on every call. A null list counts as empty, and among
 * matching campaigns the last one in the list wins. The price, flag and id getters keep only
 * type-1 campaigns whose end time is later than the server time from GlobalSettingService.
 * discountEndTime keeps every type-1 campaign, whatever its end time.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.recourse.CampaignInfo
import com.rallenia.obteto.local.recourse.ItemTags
import com.rallenia.obteto.local.service.GlobalSettingService

// 获取商品详情结果业务Bean
@Keep
class GoodsDetailsBean {
    @SerializedName("sku_id")
    var skuId: String = ""

    @SerializedName("goods_id")
    var goodsId: String = ""

    @SerializedName("snapshot_id")
    var snapshotId: String = ""

    @SerializedName("show_name")
    var showName: String = ""

    @SerializedName("show_name_key")
    var showNameKey: String = ""

    @SerializedName("intro")
    var intro: String = ""

    @SerializedName("intro_key")
    var introKey: String = ""

    @SerializedName("author_name")
    var authorName: String = ""

    @SerializedName("author_name_key")
    var authorNameKey: String = ""

    @SerializedName("author_intro")
    var authorIntro: String = ""

    @SerializedName("author_intro_key")
    var authorIntroKey: String = ""

    @SerializedName("thumb_path")
    var thumbPath: String = ""

    @SerializedName("background_thumb_path")
    var backgroundThumbPath: String = ""

    @SerializedName("origin_price")
    var originPrice: Int = 0

    /**
     * Gson keeps initializer values for missing keys when a no-arg constructor exists. So this
     * default and standardNum's default of 1 apply only when the JSON omits them.
     */
    @SerializedName("have_num_limit")
    var haveNumLimit = 1

    @SerializedName("standard_num")
    var standardNum = 1

    @SerializedName("is_support_diy")
    var isSupportDiy = false

    @SerializedName("is_support_reuse")
    var isSupportReuse = false

    @SerializedName("is_support_interactive")
    var isSupportInteractive = false

    @SerializedName("is_vip")
    var isVip = false

    @SerializedName("own_count")
    var ownCount = 0

    @SerializedName("can_buy")
    var canBuy = false

    @SerializedName("is_own")
    var isOwn = false

    @SerializedName("activity_id")
    var activityId = ""

    @SerializedName("activity_url")
    var activityUrl = ""

    @SerializedName("activity_type")
    var activityType = 0

    @SerializedName("fixed_offline_time")
    var fixedOfflineTime: Long = 0

    @SerializedName("activity_type_desc_key")
    var activityTypeDescKey = ""

    @SerializedName("activity_action_desc_key")
    var activityActionDescKey = ""

    /**
     * 零售价的扩展标志，是否物理地皮
     */
    @SerializedName("is_space_furniture")
    var isSpaceFurniture = false

    /**
     * Stays null when the response has no area object.
     */
    @SerializedName("area")
    var area // 消耗面积
            : Area? = null

    @SerializedName("is_space_toy")
    var isSpaceToy = false // 是否空间物体

    /**
     * 虚拟地皮还是物理地皮
     */
    @SerializedName("card_type")
    var cardType // mix-physical", "pure-virtual
            = ""

    @SerializedName("tags")
    var tags: ArrayList<ItemTags>? = null

    @SerializedName("campaign_list")
    var campaignList: List<CampaignInfo>? = null

    // 类型为1且未结束的活动价，多个时取最后一个
    val currentPrice: Int
        get() {
            // Starting from originPrice means the origin price is returned when no active type-1
            // campaign exists. For example, origin 100 with an ended campaign at 80 and an active
            // one at 60 yields 60.
            var currentPrice = originPrice
            for (campaignInfo in (campaignList ?: mutableListOf())) {
                // The server time is re-read on every iteration. The strict comparison excludes a
                // campaign whose end time equals the current server time.
                if (campaignInfo.type == 1 && campaignInfo.campaignEndTime > GlobalSettingService.getServiceMillisecond()) {
                    currentPrice = campaignInfo.price
                }
            }
            return currentPrice
        }

    val discountEndTime: Long
        get() {
            // Stays 0 when no type-1 campaign exists. Ended campaigns also count, so the last
            // type-1 entry in the list decides the result.
            var endTime: Long = 0
            for (campaignInfo in (campaignList ?: mutableListOf())) {
                if (campaignInfo.type == 1) {
                    endTime = campaignInfo.campaignEndTime
                }
            }
            return endTime
        }

    fun hasDiscountCampaign(): Boolean {
        // Uses the same filter as currentPrice, so any active type-1 campaign returns true, even
        // one priced the same as originPrice.
        var hasDiscountCampaign = false
        for (campaignInfo in (campaignList ?: mutableListOf())) {
            if (campaignInfo.type == 1 && campaignInfo.campaignEndTime > GlobalSettingService.getServiceMillisecond()) {
                hasDiscountCampaign = true
            }
        }
        return hasDiscountCampaign
    }

    val campaignId: String?
        get() {
            // Returns null when no active type-1 campaign exists. Because the filter and the
            // last-wins order match currentPrice, this names the campaign whose price currentPrice
            // reports, as long as the list and server time are unchanged between calls.
            var campaignId: String? = null
            for (campaignInfo in (campaignList ?: mutableListOf())) {
                if (campaignInfo.type == 1 && campaignInfo.campaignEndTime > GlobalSettingService.getServiceMillisecond()) {
                    campaignId = campaignInfo.campaignId
                }
            }
            return campaignId
        }

    class Area{
        var x = 0
        var y = 0
    }

}
