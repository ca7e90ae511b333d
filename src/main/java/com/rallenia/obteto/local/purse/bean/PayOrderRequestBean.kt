/*
 * Request parameters for creating a payment order; every field has a default, so a bare
 * PayOrderRequestBean() asks for a GOOGLE_IN_PAY payment with empty ids, zero price and the WALLET
 * method type.
 */
package com.rallenia.obteto.local.purse.bean

import androidx.annotation.Keep
import com.rallenia.obteto.local.purse.purse2.recharge.PayChannel

@Keep
data class PayOrderRequestBean(
    // 支付通道
    var payChannel: PayChannel = PayChannel.GOOGLE_IN_PAY,
    // 套餐id
    var mealId: String = "",
    // 订单金额
    var orderPrice: Long = 0,
    // googlePlay产品id
    var productId: String = "",
    //是否是升级
    var isUpgrade: Boolean = false,
    // 支付方式type
    var paymentMethodType: String = "WALLET",
    // 充值目标组织
    var targetOrg: String = ""
)
