/*
 * Wraps a no-argument callback as a function object that simply calls it.
 */
package com.ralvifen.local.purse.purse2.recharge

class ParseResultSuccessAction(
    private val success: () -> Unit
) : () -> Unit {

    override fun invoke() {
        success()
    }
}
