/*
 * No SerializedName annotations here, so any Gson mapping uses field names; giftNum starts at 1,
 * others empty or false.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep

@Keep
class GoodsBuyResultBean {

    /**
     * 是否有留言
     */
    var hasText = false

    /**
     * 商品图片
     */
    var goodsImage: String = ""

    /**
     * 商品id
     */
    var productId: String = ""

    /**
     * 商品名称
     */
    var goodsName: String = ""

    /**
     * 购买数量
     */
    var giftNum = 1
}
