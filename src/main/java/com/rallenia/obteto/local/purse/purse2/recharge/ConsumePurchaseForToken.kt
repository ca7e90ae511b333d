/*
 * Consumes a purchase by handing only its token to consumePurchase.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

/**
 *  消耗商品接口
 */
suspend fun GooglePayClient.consumePurchaseForToken(purchase: PurchaseInfo) {
    consumePurchase(purchase.purchase_token)
}
