/*
 * Bundles the values for a gift flow: buy-or-own send type, Int and Long prices, item and friend
 * details, text option, limits and SKU, campaign and snapshot ids.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
class PursePresentParamsBean {
    var sendType: PresentSendType = PresentSendType.BUY_SEND

    var price: Int = 0

    var coinPrice: Long = 0L

    var backgroundThumbPath: String = ""

    var goodsName = ""

    var ownCount: Int = 0

    var friendId: String = ""

    var friendName: String = ""

    var standardNum = 1

    // 是否包含文字定制
    var hasText: Boolean = false

    var haveNumLimit: Int = 1

    var subType: Int = 0

    var skuId = ""

    var campaignIds: ArrayList<String>? = null

    var snapshotId = ""
}
