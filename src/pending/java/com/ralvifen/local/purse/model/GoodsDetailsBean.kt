/*
 * Holds one goods item's details as parsed by Gson from the key in each SerializedName, keeping
 * the initial value of any key the JSON omits. The four methods at the end read only campaignList
 * and treat entries of type 1 as discounts. Three of them also require an entry's campaignEndTime
 * to be later than the server time from GlobalSettingService. No loop breaks early, so when
 * several entries match, the last one in list order decides the result.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.ralvifen.local.recourse.CampaignInfo
import com.ralvifen.local.recourse.ItemTags
import com.ralvifen.local.service.GlobalSettingService
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing this class and its fields, which Gson finds
 * by reflection.
 */
@Keep
class GoodsDetailsBean {

    /*基础信息*/
    @SerializedName("card_type")
    var cardType: String = ""

    @SerializedName("goods_id")
    var goodsId: String = ""

    @SerializedName("activity_url")
    var activityUrl: String = ""

    @SerializedName("activity_id")
    var activityId: String = ""

    @SerializedName("activity_type")
    var activityType: Int = 0

    @SerializedName("intro_key")
    var introKey: String = ""

    @SerializedName("origin_price")
    var originPrice: Int = 0

    @SerializedName("sku_id")
    var skuId: String = ""

    @SerializedName("tags")
    var tags: ArrayList<ItemTags>? = null

    @SerializedName("thumb_path")
    var thumbPath: String = ""

    @SerializedName("background_thumb_path")
    var backgroundThumbPath: String = ""

    @SerializedName("area")
    var area: Area? = null

    /**
     * x and y have no SerializedName, so they map to the JSON keys x and y and stay 0 when absent.
     */
    class Area {
        var x = 0
        var y = 0
    }

    @SerializedName("show_name")
    var showName: String = ""

    @SerializedName("show_name_key")
    var showNameKey: String = ""

    @SerializedName("snapshot_id")
    var snapshotId: String = ""

    @SerializedName("author_name")
    var authorName: String = ""

    @SerializedName("author_name_key")
    var authorNameKey: String = ""

    @SerializedName("author_intro_key")
    var authorIntroKey: String = ""

    @SerializedName("intro")
    var intro: String = ""

    @SerializedName("author_intro")
    var authorIntro: String = ""

    @SerializedName("have_num_limit")
    var haveNumLimit: Int = 1

    @SerializedName("standard_num")
    var standardNum: Int = 1

    @SerializedName("own_count")
    var ownCount: Int = 0

    @SerializedName("is_support_diy")
    var isSupportDiy: Boolean = false

    @SerializedName("is_support_reuse")
    var isSupportReuse: Boolean = false

    @SerializedName("is_space_furniture")
    var isSpaceFurniture: Boolean = false

    @SerializedName("is_space_toy")
    var isSpaceToy: Boolean = false

    @SerializedName("is_support_interactive")
    var isSupportInteractive: Boolean = false

    @SerializedName("fixed_offline_time")
    var fixedOfflineTime: Long = 0

    @SerializedName("is_vip")
    var isVip: Boolean = false


    @SerializedName("can_buy")
    var canBuy: Boolean = false

    @SerializedName("is_own")
    var isOwn: Boolean = false


    @SerializedName("campaign_list")
    var campaignList: List<CampaignInfo>? = null


    /**
     * Takes the end time of the last type-1 entry without comparing it to server time, so it can
     * return a time already past; returns 0 when the list is null, empty or has no type-1 entry.
     */
    fun getDiscountEndTime(): Long {
        var result = 0L
        campaignList?.let { it ->
            for (item in it) {
                if (item.type == 1) {
                    result = item.campaignEndTime
                }
            }
        }
        return result
    }

    fun getCampaignId(): String? {
        var result: String? = null
        campaignList?.let { it ->
            for (item in it) {
                if (item.type == 1 && (item.campaignEndTime > GlobalSettingService.instance.getServerMilliTime())) {
                    result = item.campaignId
                }
            }
        }
        return result
    }


    /**
     * Falls back to originPrice when no live type-1 campaign exists; for example, type-1 entries
     * ending at 1000 and 2000 give the second entry's price at server time 1500, and originPrice
     * at server time 2500.
     */
    fun getCurrentPrice(): Int {
        var result = originPrice
        campaignList?.let { it ->
            for (item in it) {
                if (item.type == 1 && (item.campaignEndTime > GlobalSettingService.instance.getServerMilliTime())) {
                    result = item.price
                }
            }
        }
        return result
    }

    /**
     * Server time is read again for each entry and in each call, so this result and
     * getCurrentPrice can disagree if a campaign ends between the two calls.
     */
    fun hasDiscountCampaign(): Boolean {
        var result = false
        campaignList?.let { it ->
            for (item in it) {
                if (item.type == 1 && (item.campaignEndTime > GlobalSettingService.instance.getServerMilliTime())) {
                    result = true
                }
            }
        }
        return result
    }
}
