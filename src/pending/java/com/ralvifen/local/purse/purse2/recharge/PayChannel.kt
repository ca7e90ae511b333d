package com.ralvifen.local.purse.purse2.recharge

/**
 * 注文 ID 取得（fetchOrderId）用のチャンネル。
 */
enum class PayChannel(val type:String, val platform: String) {
    /** Google in-app。 */
    GOOGLE_IN_PAY("googleInPay", "google"),

    /** Google subscription。 */
    GOOGLE_SUB_PAY("googleSubPay", "google"),

}
