/*
 * Holds a purchase list and a callback, and hands that same list to the callback on each invoke.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.android.billingclient.api.Purchase

class DeliverPurchasesFirst(
    private val queryResult: (List<Purchase>) -> Unit,
    private val purchaseList: List<Purchase>,
) : Function0<Unit> {
    override fun invoke() {
        queryResult(purchaseList)
    }
}
