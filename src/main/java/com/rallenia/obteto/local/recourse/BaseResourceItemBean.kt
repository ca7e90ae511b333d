/*
 * Holds one card parsed from JSON by Gson: card fields plus a list of items, each with contents
 * and campaigns, and derives display, click, price and ownership values from that list. Most
 * single-value getters read only the first item and first content, and some only answer when each
 * list holds exactly one entry, falling back to "", -1, false or null. getPrice and isOwned share
 * one ownership rule: a content counts as owned when its id is in the owned list or its objectList
 * is non-empty.
 */
package com.rallenia.obteto.local.recourse

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.service.GlobalSettingService

@Keep
open class BaseResourceItemBean : MultiItemEntity {

    @SerializedName("card_id")
    var cardId = ""

    @SerializedName("card_type")
    var cardType = ""

    @SerializedName("thumb_path")
    var thumbPath = ""

    @SerializedName("show_name_key")
    var showNameKey = ""

    @SerializedName("new")
    var newItem = false

    @SerializedName("suit_type")
    var suitType = 0

    @SerializedName("vip_type")
    var vipType = 0

    @SerializedName("item_list")
    var itemList: ArrayList<ItemListInfo>? = null

    @SerializedName("activity_info")
    var activityInfo: ActivityInfo? = null

    @SerializedName("fixed_offline_time")
    var fixedOfflineTime = 0L

    @SerializedName("logo")
    var logo = ""

    @SerializedName("tags")
    var tags: ArrayList<ItemTags>? = null

    /**
     * Every card reports type 0 to the multi-type adapter, so all cards share one layout.
     */
    override val itemType: Int get() {
        return 0
    }

    fun setNewStatus(isNewStatus: Boolean) {
        // Writes only when there is exactly one item with exactly one content. Any other shape
        // leaves the data unchanged.
        if (itemList?.size == 1 && itemList!![0].contentList?.size == 1) {
            itemList!![0].contentList!![0].isNew = isNewStatus
        }
    }

    fun isNew(): Boolean {
        return if (itemList?.size == 1 && itemList!![0].contentList?.size == 1) {
            itemList!![0].contentList!![0].isNew
        } else {
            false
        }
    }

    fun getCardTypeValue(): String {
        return if (itemList?.size == 1) {
            itemList!![0].itemType
        } else {
            ""
        }
    }

    fun getCategory(): Int {
        // Returns -1 when the card is not a single item with a single content.
        return if (itemList?.size == 1 && itemList!![0].contentList?.size == 1) {
            itemList!![0].contentList!![0].categoryThree
        } else {
            -1
        }
    }

    fun getColor(): String? {
        // Unlike the exact-size checks above, this reads the first content even when there are
        // several items or contents. It returns null only when a list is null or empty.
        if (itemList.isNullOrEmpty() || itemList?.get(0)?.contentList.isNullOrEmpty()) return null
        return itemList?.get(0)?.contentList?.get(0)?.color
    }

    fun getDetailsId(): String {
        return if (itemList?.size == 1) {
            // sku and bsku items are identified by their own item id. Other types use the first
            // content id, or "" when there is none.
            if (itemList!![0].itemType == "sku" || itemList!![0].itemType == "bsku") {
                itemList!![0].itemId
            } else {
                itemList!![0].contentList?.getOrNull(0)?.id ?: ""
            }
        } else {
            ""
        }
    }

    fun getOriginPrice(ownAssetIdList: ArrayList<String>? = null) : Int {
        return getPrice(itemList, ownAssetIdList, priceType = 0)
    }

    fun getDiscountPrice(ownAssetIdList: ArrayList<String>? = null) : Int {
        return getPrice(itemList, ownAssetIdList, priceType = 1)
    }

    fun getCampaignIdList(): ArrayList<String>? {
        // Only a single sku item qualifies. A null campaignList gives null rather than an empty
        // list.
        return if (itemList?.size == 1 && itemList!![0].itemType == "sku" && itemList!![0].campaignList != null) {
            val list = ArrayList<String>()
            itemList!![0].campaignList?.forEach {
                list.add(it.campaignId)
            }
            list
        } else {
            null
        }
    }

    fun getBonEnergyPrice(ownAssetIdList: ArrayList<String>? = null) : Int {
        return getPrice(itemList, ownAssetIdList,priceType = 2)
    }

    fun getClickId(): String {
        // suit and collocation cards click through by cardId, and other cards by the first content
        // id.
        return if (cardType == "suit" || cardType == "collocation") {
            cardId
        } else {
            if (itemList.isNullOrEmpty() || itemList!![0].contentList.isNullOrEmpty()) "" else {
                itemList!![0].contentList!![0].id
            }
        }
    }

    fun getAssetId(): String? {
        if (itemList.isNullOrEmpty() || itemList?.get(0)?.contentList.isNullOrEmpty()) return null
        return itemList?.get(0)?.contentList?.get(0)?.id
    }

    fun hasDiscountCampaign(): Boolean {
        var hasCampaign = false
        itemList?.forEach {
            it.campaignList?.forEach { campaign ->
                if (campaign.type == 1) {
                    hasCampaign = true
                }
            }
        }
        return hasCampaign
    }

    fun getDiscountCampaignEndTime(): Long {
        val endTimeList = ArrayList<Long>()
        itemList?.forEach {
            it.campaignList?.forEach { campaign ->
                if (campaign.type == 1 && campaign.campaignEndTime > GlobalSettingService.getServiceMillisecond()) {
                    endTimeList.add(campaign.campaignEndTime)
                }
            }
        }
        // Returns the earliest remaining end time, or 0L when no type 1 campaign is still running.
        return if (endTimeList.isNotEmpty()) {
            endTimeList.min()!!
        } else {
            0L
        }
    }

    fun isContainsAssetId(assetId: String): Boolean {
        var hasId = false
        itemList?.forEach {
            it.contentList?.forEach { content ->
                if (content.id == assetId) {
                    hasId = true
                }
            }
        }
        return hasId
    }

    fun getFirstContent(): ContentInfo? {
        return if (itemList.isNullOrEmpty() || itemList?.get(0)?.contentList.isNullOrEmpty()) null else itemList?.get(0)?.contentList?.get(0)
    }

    /**
     * Get price base on priceType.
     * Items whose assets are all owned (or carry objects) are skipped.
     *
     * @param itemList the price base info.
     * @param ownedList the assetId list which is owned by current user.
     * @param priceType 0 get origin price of sku items. 1 get discount price of sku items. 2 get bonEnergy price of bsku items.
     */
    private fun getPrice(itemList: ArrayList<ItemListInfo>?, ownedList: ArrayList<String>? = null, priceType: Int) : Int {
        var price = 0
        itemList?.forEach {
            // priceType 2 counts only bsku items, and types 0 and 1 count only sku items.
            if (it.itemType != "bsku" && priceType == 2) return@forEach
            if (it.itemType != "sku" && priceType != 2) return@forEach
            var allIsOwn = true
            // An item with no contents is never treated as owned, so its price is always counted.
            if (it.contentList.isNullOrEmpty()) {
                allIsOwn = false
            } else {
                it.contentList?.forEach { item ->
                    if (ownedList.isNullOrEmpty() || !ownedList.contains(item.id)) {
                        // A content missing from the owned list still counts as owned when its
                        // objectList is non-empty.
                        if (item.objectList.isNullOrEmpty()) {
                            allIsOwn = false
                        }
                    }
                }
            }

            // Fully owned items add nothing to the total.
            if (allIsOwn) return@forEach
            // The discount price sums every type 1 campaign price on the item. Without one it
            // falls back to originPrice. For example, campaigns of 30 and 20 give 50, and no
            // campaign with an originPrice of 100 gives 100.
            if (priceType == 1) {
                var hasCampaign = false
                it.campaignList?.forEach { campaign ->
                    if (campaign.type == 1) {
                        hasCampaign = true
                        price += campaign.price
                    }
                }
                if (!hasCampaign) {
                    price += it.originPrice
                }
            } else {
                // priceType 0 and 2 both add originPrice and differ only in which item type passed
                // the filter.
                price += it.originPrice
            }
        }
        return price
    }

    /**
     * Determine whether the user has owned the asset.
     */
    fun isOwned(ownAssetIdList: ArrayList<String>? = null): Boolean {
        // A null or empty item list counts as not owned, so isOwned is false.
        if (itemList.isNullOrEmpty()) return false
        var allIsOwned = true
        itemList?.forEach { item ->
            if (item.contentList.isNullOrEmpty()) allIsOwned = false
            else {
                item.contentList?.forEach {
                    if (ownAssetIdList.isNullOrEmpty() || !ownAssetIdList.contains(it.id)) {
                        if (it.objectList.isNullOrEmpty()) {
                            allIsOwned = false
                        }
                    }
                }
            }
        }
        return allIsOwned
    }
}
