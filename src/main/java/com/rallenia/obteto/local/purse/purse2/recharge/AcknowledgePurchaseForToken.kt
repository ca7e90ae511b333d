/*
 * Forwards a purchase's acknowledged flag and token to acknowledgePurchase, with the success
 * callback.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

/**
 *  购买确认接口
 */
suspend fun GooglePayClient.acknowledgePurchaseForToken(purchase: PurchaseInfo, success: () -> Unit) {
    acknowledgePurchase(purchase.isAcknowledged, purchase.purchase_token, 0, success)
}
