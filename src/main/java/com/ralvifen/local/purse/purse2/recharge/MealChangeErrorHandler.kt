/*
 * Adapts a no-argument callback to a message handler, discarding the message.
 */
package com.ralvifen.local.purse.purse2.recharge

class MealChangeErrorHandler(
    private val error: () -> Unit,
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        error()
    }
}
