/*
 * Ignores its f66 receiver and passes the purchase token to client.consumePurchase.
 */
package com.ralvifen.local.purse.purse2.recharge

import unnamed.f66

suspend fun f66.postTokenToServiceCoroutine(
    client: GooglePayClient,
    purchase: PurchaseInfo
) {
    client.consumePurchase(purchase.purchase_token)
}
