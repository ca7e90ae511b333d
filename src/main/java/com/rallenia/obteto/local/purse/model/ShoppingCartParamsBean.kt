/*
 * Order-creation parameters: goods id, two SKU id fields, activity type and link, campaign and
 * asset id lists, and a count starting at 1.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * 订单创建，传参实体类
 */
@Keep
class ShoppingCartParamsBean {

    /**
     * 商品id
     */
    var goodsId = ""
    /**
     * 规格id
     */
    var skuId = ""
    /**
     * 活动类型
     */
    var activityType = 0
    /**
     * 活动链接
     */
    var activityUrl = ""

    var campaign_ids: ArrayList<String>? = null
    /**
     * 使用资产
     */
    var usedAssetList : ArrayList<String>? = null
    /**
     * 数量
     */
    var count: Int = 1

    var bSkuId: String = ""
}
