/*
 * Lists the payment channels, pairing each channel's type string with the platform that handles
 * it.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

enum class PayChannel(val type: String, val platform: String) {

    GOOGLE_IN_PAY("googleInPay", "google"),

    GOOGLE_SUB_PAY("googleSubPay", "google"),

    PAYER_MAX_IN_PAY("payerMaxInPay", "payerMax"),

    PAYER_MAX_SUB_PAY("payerMaxSubPay", "payerMax");

}
