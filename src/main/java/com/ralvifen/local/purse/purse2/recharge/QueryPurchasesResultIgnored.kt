/*
 * A result handler that takes a purchase list and discards it unread.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.android.billingclient.api.Purchase

object QueryPurchasesResultIgnored : Function1<List<Purchase>, Unit> {
    override fun invoke(p1: List<Purchase>) {
        // no-op
    }
}
