/*
 * Forwards the bean's paymentId to paymentIdResult, with null turned into an empty string; a null
 * bean triggers no callback at all.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.rallenia.obteto.local.purse.bean.PayOrderBean

class GetPaymentIdSuccessHandler(
    private val paymentIdResult: (String) -> Unit
) : (PayOrderBean?) -> Unit {

    override fun invoke(bean: PayOrderBean?) {
        bean?.let { paymentIdResult(it.paymentId.orEmpty()) }
    }
}
