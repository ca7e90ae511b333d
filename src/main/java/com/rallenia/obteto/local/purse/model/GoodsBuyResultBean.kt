/*
 * Holds display data for a bought good; without serialized names, the property names are the keys.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

// 商品购买成功返回
@Keep
class GoodsBuyResultBean {
    var productId: String = ""
    var goodsName: String = ""
    var goodsImage: String = ""
    var hasText: Boolean = false
    var giftNum = 1
}
