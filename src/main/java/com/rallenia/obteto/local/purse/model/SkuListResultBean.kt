/*
 * Gson result of a SKU listing: a CDN domain plus five separately keyed lists of nested
 * SkuInfoBean entries. Each entry mixes fields read from JSON with unannotated flags, counts and a
 * reason string. It derives its effective price from its campaign list. currentPrice and
 * hasDiscountCampaign apply the same test: a type 1 campaign whose end time is later than
 * GlobalSettingService.getServiceMillisecond().
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.recourse.CampaignInfo
import com.rallenia.obteto.local.recourse.ItemTags
import com.rallenia.obteto.local.service.GlobalSettingService

import java.util.ArrayList

@Keep
class SkuListResultBean {
    @SerializedName("cdn_domain")
    var cdnDomain: String = ""


    /**
     * Each list may be null, and so may each of its elements; Gson leaves a list null when its key
     * is absent.
     */
    @SerializedName("vip_list")
    var vipList: List<SkuInfoBean?>? = null

    @SerializedName("room_list")
    var roomList: List<SkuInfoBean?>? = null

    @SerializedName("sku_list")
    var skuList: List<SkuInfoBean?>? = null

    @SerializedName("bsku_list")
    var bSkuList: List<SkuInfoBean?>? = null

    @SerializedName("activity_list")
    var activityList: List<SkuInfoBean?>? = null

    /**
     * Inside this file, SkuInfoBean names this nested class, not the top-level SkuInfoBean of the
     * same package.
     */
    class SkuInfoBean {
        @SerializedName("sku_id")
        var skuId: String =""

        @SerializedName("bsku_id")
        var bSkuId: String =""

        @SerializedName("snapshot_id")
        var snapshotId: String = ""

        @SerializedName("show_name")
        var showName: String = ""

        @SerializedName("show_name_key")
        var showNameKey: String = ""

        @SerializedName("price")
        var price: Int = 0

        @SerializedName("tags")
        var tags: ArrayList<ItemTags>? = null

        @SerializedName("campaign_list")
        var campaignList: List<CampaignInfo>? = null

        @SerializedName("origin_price")
        var originPrice: Int = 0

        @SerializedName("thumb_path")
        var thumbPath: String =""

        @SerializedName("background_thumb_path")
        var backgroundThumbPath: String =""

        @SerializedName("own_count")
        var ownCount: Int = 0

        @SerializedName("remain_count")
        var remainCount: Int = 0

        @SerializedName("have_num_limit")
        var haveNumLimit: Int = 1

        @SerializedName("standard_num")
        var standardNum: Int = 1

        @SerializedName("goods_id")
        var goodsId: String =""

        @SerializedName("activity_url")
        var activityUrl: String ="" //活动 url

        @SerializedName("activity_type_desc_key")
        var activityTypeDescKey: String =""

        @SerializedName("activity_action_desc_key")
        var activityActionDescKey: String ="" //活动时间后面小标题

        @SerializedName("asset_list")
        var assetList: List<AssetListBean>? = null

        /**
         * JSON goods_type fills productType, not the unannotated goodsType below.
         */
        @SerializedName("goods_type")
        var productType: Int = 0

        var goodsType: String = ""

        var isShowTitle: Boolean = false

        var isShowDes: Boolean = false

        var isLastItem: Boolean = false

        var isSelect: Boolean = true

        var isAvailable: Boolean = true

        var isCanNotBuy: Boolean = false

        var reason: String = ""

        var currentNum: Int = 1

        var isCurrentTypeLast: Boolean = false

        var isTitleSelect: Boolean = true

        var unlockSpaceCount :Int = 0
        var usedDressAssetList : ArrayList<String>? = null

        // Price of the last still-running discount campaign (type 1), else the base price
        val currentPrice: Int get() {
            // Example: price 100 with campaigns [type 1 at 80 ending later, type 1 at 70 already
            // ended] gives 80. With two running type 1 campaigns, the later one in the list wins.
            var currentPrice = price
            if (campaignList != null) {
                for (info in campaignList!!) {
                    // The end time must be strictly later, so a campaign ending at exactly the
                    // current value no longer counts; the time is read again for each entry.
                    if (info.type == 1 && info.campaignEndTime > GlobalSettingService.getServiceMillisecond()) {
                        currentPrice = info.price
                    }
                }
            }
            return currentPrice
        }
        /**
         * Uses the same test as currentPrice, so it is true when currentPrice comes from a
         * campaign rather than from price; a null or empty list gives false.
         */
        fun hasDiscountCampaign(): Boolean {
            if (campaignList != null) {
                for (info in campaignList!!) {
                    if (info.type == 1 && info.campaignEndTime > GlobalSettingService.getServiceMillisecond()) {
                        return true
                    }
                }
            }
            return false
        }

    }

}
