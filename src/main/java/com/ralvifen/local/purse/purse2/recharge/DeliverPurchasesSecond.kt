/*
 * Stores a callback with a purchase list and delivers that exact list to the callback whenever
 * invoked.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.android.billingclient.api.Purchase

class DeliverPurchasesSecond(
    private val queryResult: (List<Purchase>) -> Unit,
    private val purchaseList: List<Purchase>,
) : Function0<Unit> {
    override fun invoke() {
        queryResult(purchaseList)
    }
}
