/*
 * A single shared completion callback whose invoke returns without any effect.
 */
package com.ralvifen.local.purse.purse2.recharge

object QueryPurchasesDoneCallback : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
