/*
 * Describes one purchase by payment id, token, product ids, price and channel, with empty defaults
 * and Google in-app pay; @Keep preserves its field names.
 */
package com.ralvifen.local.purse.purse2.recharge

import androidx.annotation.Keep

@Keep
data class PurchaseInfo(
    var payment_id: String = "",
    var purchase_token: String = "",
    var product_ids: List<String> = mutableListOf(),
    var currency_code: String = "",
    var price: Long = 0L,
    var pay_channel: PayChannel = PayChannel.GOOGLE_IN_PAY,
    var isAcknowledged: Boolean = false,
    var order_id: String = ""
)
