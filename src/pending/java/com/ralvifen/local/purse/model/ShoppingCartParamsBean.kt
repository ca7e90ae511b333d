/*
 * Mutable holder of one cart purchase: SKU, campaign ids, count, goods and activity fields.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep

@Keep
class ShoppingCartParamsBean {
    var skuId: String = ""
    var campaign_ids: ArrayList<String>? = null
    var count = 1
    var activityType = 0//是否是参与活动的购买
    var goodsId = ""
    var activityUrl = ""
}
