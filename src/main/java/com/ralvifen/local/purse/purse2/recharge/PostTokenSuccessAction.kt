/*
 * Function object that runs the given success callback each time it is invoked.
 */
package com.ralvifen.local.purse.purse2.recharge

class PostTokenSuccessAction(
    private val success: () -> Unit
) : () -> Unit {

    override fun invoke() {
        success()
    }
}
