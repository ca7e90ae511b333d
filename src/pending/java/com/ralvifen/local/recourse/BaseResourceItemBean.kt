/*
 * Gson model of one resource card shown through a multi-item adapter, with helpers that walk its
 * nested items, contents, objects and campaigns. Id, category and new-flag helpers answer only
 * when the card has exactly one item (and for some, exactly one content), else fall back to empty,
 * -1 or false. Price and discount helpers treat campaign type 1 as the discount, and the end-time
 * check compares against server time.
 */
package com.ralvifen.local.recourse

import androidx.annotation.Keep
import com.ralvifen.local.service.GlobalSettingService
import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
open class BaseResourceItemBean : MultiItemEntity {

    @SerializedName("card_id")
    var cardId: String = ""

    @SerializedName("card_type")
    var cardType: String = ""

    @SerializedName("vip_type")
    var vipType: Int = 0

    @SerializedName("fixed_offline_time")
    var fixedOfflineTime: Long = 0

    @SerializedName("tags")
    var tags: ArrayList<ItemTags>? = null

    @SerializedName("thumb_path")
    var thumbPath: String = ""

    @SerializedName("show_name_key")
    var showNameKey: String = ""

    @SerializedName("logo")
    var logo: String = ""

    @SerializedName("activity_info")
    var activityInfo: ActivityInfo? = null

    @SerializedName("item_list")
    var itemList: ArrayList<ItemListInfo>? = null

    /**
     * Every card reports view type 0 to the adapter unless a subclass overrides it.
     */
    override fun getItemType(): Int {
        return 0
    }

    /**
     * Suit and collocation cards use their own cardId; other types use the first content id of the
     * first item, or empty when either list is null or empty.
     */
    fun getClickId(): String {
        if (cardType == "suit" || cardType == "collocation") {
            return cardId
        }
        if (itemList.isNullOrEmpty()) {
            return ""
        }
        if (itemList!![0].contentList.isNullOrEmpty()) {
            return ""
        }
        return itemList!![0].contentList!![0].id
    }

    /**
     * Only a one-item card yields an id: an sku item returns its itemId, any other type its first
     * content id; zero or several items give empty.
     */
    fun getDetailsId(): String {
        if (itemList != null && itemList!!.size == 1) {
            val itemListInfo = itemList!![0]
            if (itemListInfo.itemType == "sku") {
                return itemListInfo.itemId
            }
            // A null or empty content list falls through to the empty id.
            if (!itemListInfo.contentList.isNullOrEmpty()) {
                return itemListInfo.contentList!![0].id
            }
        }
        return ""
    }

    /**
     * Needs exactly one item holding exactly one content; any other shape returns -1,
     * ContentInfo's own default.
     */
    fun getCategory(): Int {
        if (itemList != null && itemList!!.size == 1) {
            if (itemList!![0].contentList != null && itemList!![0].contentList!!.size == 1) {
                return itemList!![0].contentList!![0].categoryThree
            }
        }
        return -1
    }

    /**
     * Same one-item, one-content gate as getCategory, falling back to false.
     */
    fun isNew(): Boolean {
        if (itemList != null && itemList!!.size == 1) {
            if (itemList!![0].contentList != null && itemList!![0].contentList!!.size == 1) {
                return itemList!![0].contentList!![0].isNew
            }
        }
        return false
    }

    /**
     * Writes the flag under the same gate as isNew; any other shape is left unchanged without
     * notice.
     */
    fun setNewStatus(isNewStatus: Boolean) {
        if (itemList != null && itemList!!.size == 1) {
            if (itemList!![0].contentList != null && itemList!![0].contentList!!.size == 1) {
                itemList!![0].contentList!![0].isNew = isNewStatus
            }
        }
    }

    /**
     * 所有物件都有 object id 时视为已拥有
     */
    fun isOwned(): Boolean {
        // Starts true, so a null item list, or one with no objects at all, counts as owned; a
        // single empty objectId makes it false.
        var isRecorded = true
        if (itemList != null) {
            for (itemInfo in itemList!!) {
                if (itemInfo.contentList != null) {
                    for (contentInfo in itemInfo.contentList!!) {
                        if (contentInfo.objectList != null) {
                            for (objectInfo in contentInfo.objectList!!) {
                                if (objectInfo.objectId.isEmpty()) {
                                    isRecorded = false
                                }
                            }
                        }
                    }
                }
            }
        }
        return isRecorded
    }

    /**
     * Compares assetId with the content ids of every item; a null list gives false.
     */
    fun isContainsAssetId(assetId: String): Boolean {
        var isContained = false
        if (itemList != null) {
            for (itemInfo in itemList!!) {
                if (itemInfo.contentList != null) {
                    for (contentInfo in itemInfo.contentList!!) {
                        if (contentInfo.id == assetId) {
                            isContained = true
                        }
                    }
                }
            }
        }
        return isContained
    }

    /**
     * True when any item carries at least one campaign of type 1.
     */
    fun hasDiscountCampaign(): Boolean {
        var isContained = false
        if (itemList != null) {
            for (itemInfo in itemList!!) {
                if (itemInfo.campaignList != null) {
                    for (campaignInfo in itemInfo.campaignList!!) {
                        if (campaignInfo.type == 1) {   // 折扣优惠
                            isContained = true
                        }
                    }
                }
            }
        }
        return isContained
    }

    /**
     * Returns the earliest end time among type-1 campaigns that still end after the server's
     * current time, or 0 when none qualify. Example: ends 5000 and 9000 with server time 6000 give
     * 9000.
     */
    fun getDiscountCampaignEndTime(): Long {
        var hasCampaign: Long = 0L
        if (itemList != null) {
            val endTimeArray = ArrayList<Long>()
            for (itemInfo in this.itemList!!) {
                if (itemInfo.campaignList != null) {
                    for (campaignInfo in itemInfo.campaignList!!) {
                        if (campaignInfo.type == 1 ) {
                            val startTime = GlobalSettingService.instance.getServerMilliTime()
                            if (campaignInfo.campaignEndTime > startTime){
                                endTimeArray.add(campaignInfo.campaignEndTime)
                            }
                        }
                    }
                }
            }
            if (endTimeArray.isNotEmpty()) {
                // The list is non-empty here, so min() has a value and the !! cannot throw.
                hasCampaign = endTimeArray.min()!!
            }
        }
        return hasCampaign
    }

    /**
     * Per item, adds the price of each type-1 campaign, or the item's originPrice when it has none
     * of that type. Example: item A priced 100 with an 80 discount and item B priced 50 with no
     * campaign give 130.
     */
    fun getDiscountPrice(): Int {
        var discountPrice = 0
        if (itemList != null) {
            for (itemInfo in itemList!!) {
                var isDiscount = false
                if (itemInfo.campaignList != null) {
                    for (campaignInfo in itemInfo.campaignList!!) {
                        if (campaignInfo.type == 1) {
                            discountPrice += campaignInfo.price
                            isDiscount = true
                        }
                    }
                }
                if (!isDiscount) {
                    discountPrice += itemInfo.originPrice
                }
            }
        }
        return discountPrice
    }

    /**
     * Plain sum of originPrice over all items, ignoring campaigns; 0 for a null list.
     */
    fun getOriginPrice(): Int {
        var originPrice = 0
        if (itemList != null) {
            for (itemInfo in itemList!!) {
                originPrice += itemInfo.originPrice
            }
        }
        return originPrice
    }

    /**
     * Only a single sku item with a non-null campaign list yields ids, collecting every campaign
     * regardless of type; an empty campaign list gives an empty list, other cards give null.
     */
    fun getCampaignIdList(): ArrayList<String>? {
        var campaignIdList: ArrayList<String>? = null
        if (itemList != null && itemList!!.size == 1) {
            if (itemList!![0].itemType == "sku") {
                if (itemList!![0].campaignList != null) {
                    campaignIdList = ArrayList()
                    for (campaignInfo in itemList!![0].campaignList!!) {
                        campaignIdList.add(campaignInfo.campaignId)
                    }
                }
            }
        }
        return campaignIdList
    }
}
