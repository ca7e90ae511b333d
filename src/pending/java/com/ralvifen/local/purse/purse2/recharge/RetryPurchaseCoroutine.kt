/*
 * A suspending function object that ignores its argument and reruns processPurchasesOf with the
 * client, activity, subscription flag, old token, product id and payment id fixed when it was
 * built.
 */
package com.ralvifen.local.purse.purse2.recharge

import android.app.Activity
import unnamed.f66

class RetryPurchaseCoroutine( private val client: GooglePayClient, private val activity: Activity, private val isSubs: Boolean, private val oldPurchaseToken: String, private val productId: String, private val paymentId: String) : suspend (f66) -> Unit {
  override suspend fun invoke(it: f66) {
    processPurchasesOf(client, activity, isSubs, oldPurchaseToken, productId, paymentId)
  }
}
