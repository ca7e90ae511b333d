/*
 * A second handler that discards its purchase list, used by QueryPurchasesSubsCallback for
 * results.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.android.billingclient.api.Purchase

object QueryPurchasesResultIgnoredAlt : Function1<List<Purchase>, Unit> {
    override fun invoke(p1: List<Purchase>) {
        // no-op
    }
}
