/*
 * Gson model of a SKU list response: a CDN domain plus activity, SKU, VIP and room lists of the
 * nested SkuInfoBean, which is separate from the top-level class of that name. Each item pairs
 * server fields with client-side display flags. Its discount check and current price both read its
 * campaign list against server time from GlobalSettingService.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.ralvifen.local.recourse.CampaignInfo
import com.ralvifen.local.recourse.ItemTags
import com.ralvifen.local.service.GlobalSettingService
import com.google.gson.annotations.SerializedName

@Keep
class SkuListResultBean {
    @SerializedName("cdn_domain")
    var cdnDomain = ""
    @SerializedName("activity_list")
    var activityList:List<SkuInfoBean>? = null
    @SerializedName("sku_list")
    var skuList:List<SkuInfoBean>? = null
    @SerializedName("vip_list")
    var vipList:List<SkuInfoBean>? = null
    @SerializedName("room_list")
    var roomList:List<SkuInfoBean>? = null


    class SkuInfoBean {
        @SerializedName("sku_id")
        var skuId = ""
        @SerializedName("snapshot_id")
        var snapshotId = ""
        @SerializedName("show_name")
        var showName = ""
        @SerializedName("show_name_key")
        var showNameKey = ""
        @SerializedName("price")
        var price = 0
        @SerializedName("origin_price")
        var originPrice = 0
        @SerializedName("thumb_path")
        var thumbPath = ""
        @SerializedName("background_thumb_path")
        var backgroundThumbPath = ""
        @SerializedName("have_num_limit")
        var haveNumLimit = 1
        @SerializedName("standard_num")
        var standardNum = 1
        @SerializedName("campaign_list")
        var campaignList:List<CampaignInfo>? = null
        @SerializedName("goods_id")
        var goodsId = ""
        @SerializedName("activity_url")
        var activityUrl = ""

        @SerializedName("own_count")
        var ownCount = 0

        @SerializedName("sum_count")
        var sumCount = 0

        @SerializedName("remain_count")
        var remainCount = 0//剩余数量


        var isCanNotBuy = false //true不能 buy
        var goodsType:String = ""
        var isLastItem = false
        var isSelect = true
        var isShowTitle = false
        var isShowDes = false
        var isShowDesBlank = false
        var isAvailable = true
        var reason = ""
        var currentNum = 1

        @SerializedName("tags")
        var tags:ArrayList<ItemTags>? = null
        var unlockSpaceCount = 0

        /**
         * True if any type-1 campaign ends after the current server time; a null or empty list, or
         * only ended campaigns, gives false.
         */
        fun hasDiscountCampaign():Boolean{
            var hasDiscountCampaign = false
            campaignList?.let { campaignLists->
                for (cinfo in campaignLists){
                    if (cinfo.getType() == 1){
                        // Strictly greater, so a campaign ending exactly at server time counts as
                        // ended.
                        if (cinfo.campaignEndTime > GlobalSettingService.instance.getServerMilliTime()){
                            hasDiscountCampaign = true
                        }
                    }
                }
            }
            return hasDiscountCampaign
        }

        /**
         * Starts from price and overwrites it with the price of each live type-1 campaign, so the
         * last such campaign in list order wins; e.g. price 100 with live campaigns priced 80 then
         * 60 gives 60, and once all have ended it gives 100 again.
         */
        val currentPrice:Int get() {
            var currentPrice = price
            campaignList?.let { campaignLists->
                for (cinfo in campaignLists){
                    if (cinfo.getType() == 1){
                        if (cinfo.campaignEndTime > GlobalSettingService.instance.getServerMilliTime()){
                            currentPrice = cinfo.price
                        }
                    }
                }
            }
            return currentPrice
        }

    }
}
