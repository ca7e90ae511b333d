/*
 * Event data for a purchase result: the order and asset lists stay null until assigned, and code
 * starts at 0.
 */
package com.ralvifen.local.purse.bean

import androidx.annotation.Keep
import com.rallenia.obteto.local.purse.model.GoodsPurchaseSuccessBean
import com.rallenia.obteto.local.purse.model.OrderInfoBean

/** 
 * @Description 购买资源返回错误码
 */
@Keep
class BuyResultEventBean {
    var order_info: List<OrderInfoBean>? = null
    var assets_info: List<GoodsPurchaseSuccessBean.AssetObjectBean>? = null
    var code: Int = 0
}
