/*
 * Mutable holder of the parameters for a present: SKU, snapshot, campaign ids, friend, prices,
 * limits and counts.
 */
package com.ralvifen.local.purse.model

import com.google.errorprone.annotations.Keep

@Keep
class PursePresentParamsBean {
    /**
     * Null until set; every other field starts at a non-null default.
     */
    var campaignIds: ArrayList<String>? = null
    var skuId: String  = ""
    var snapshotId = ""
    var haveNumLimit = 1
    var hasText = false
    var standardNum = 1
    var backgroundThumbPath = ""
    var goodsName = ""
    var subType = 0
    var friendId = ""
    var friendName = ""
    var price = 0
    var coinPrice = 0L
    var ownCount = 0

}
