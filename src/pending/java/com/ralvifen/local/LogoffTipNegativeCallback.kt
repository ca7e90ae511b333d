/*
 * Receives a boolean answer: true runs the activity's log-off asset check and routes its result
 * onward, false opens FriendNavigator.
 */
package com.ralvifen.local

import unnamed.FriendNavigator

class LogoffTipNegativeCallback(private val activity: AccountSecurityActivity) : ((Boolean) -> Unit) {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            AccountSecurityActivity.check(activity, LogoffTipNegativeInnerCallback(activity))
        } else {
            FriendNavigator.open(activity)
        }
    }

}
