/*
 * When a payment completes, it gives the order number to the success handler first. Then, in the
 * client's main scope, it calls processPurchasesOf with the stored flag, the old token, the
 * product id and the new payment id.
 */
package com.ralvifen.local.purse.purse2.recharge

import android.app.Activity
import unnamed.d

class PaymentCompleteRetryCallback( private val successCallback: (String) -> Unit, private val client: GooglePayClient, private val activity: Activity, private val isSubs: Boolean, private val oldPurchaseToken: String, private val productId: String) : (String, String) -> Unit {
  override fun invoke(paymentId: String, orderNo: String) {
    successCallback(orderNo)
    mainScopeOf(client).d {
      processPurchasesOf(client, activity, isSubs, oldPurchaseToken, productId, paymentId)
    }
  }
}
