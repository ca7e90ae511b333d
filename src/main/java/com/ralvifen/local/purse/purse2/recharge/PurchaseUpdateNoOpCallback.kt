/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.ralvifen.local.purse.purse2.recharge

object PurchaseUpdateNoOpCallback : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
