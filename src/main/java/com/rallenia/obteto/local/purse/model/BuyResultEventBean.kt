/*
 * Holds the result of a purchase payment: a status code plus optional lists of asset and order
 * details.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

/**
 * 购买商品掉起支付的结果回调
 */
@Keep
class BuyResultEventBean {
    var code = 0
    var assets_info: List<GoodsPurchaseSuccessBean.AssetObjectBean>? = null
    /**
     * These fields have no annotations, so the JSON keys must match the snake_case field names
     * exactly. A missing key leaves the field null.
     */
    var order_info: List<OrderInfoBean>? = null
}
