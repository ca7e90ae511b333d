/*
 * Holds one purchase's identifiers, token, product IDs, currency, price and channel as mutable
 * fields, with @Keep shielding the class from code shrinking.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import androidx.annotation.Keep

@Keep
data class PurchaseInfo(
    var payment_id: String = "",
    var purchase_token: String = "",
    var product_ids: List<String> = arrayListOf(),
    var currency_code: String = "",
    var price: Long = 0L,
    var pay_channel: PayChannel = PayChannel.GOOGLE_IN_PAY,
    var isAcknowledged: Boolean = false,
    var order_id: String = ""
)
