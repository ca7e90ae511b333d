/*
 * Holds an error handler that takes a message and an order number, and passes both to it unchanged
 * when called.
 */
package com.ralvifen.local.purse.purse2.recharge

class PaymentErrorRetryCallback( private val errorCallback: (String, String) -> Unit) : (String, String) -> Unit {
  override fun invoke(errorMsg: String, orderNo: String) {
    errorCallback(errorMsg, orderNo)
  }
}
