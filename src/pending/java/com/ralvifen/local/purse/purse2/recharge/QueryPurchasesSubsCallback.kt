/*
 * Ignores its Boolean argument and has the client query purchases for the stored isSubs flag,
 * discarding both results and completion.
 */
package com.ralvifen.local.purse.purse2.recharge

class QueryPurchasesSubsCallback(
    private val client: GooglePayClient,
    private val isSubs: Boolean,
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        client.queryPurchasesOf(isSubs, QueryPurchasesResultIgnoredAlt, QueryPurchasesDoneCallback)
    }
}
