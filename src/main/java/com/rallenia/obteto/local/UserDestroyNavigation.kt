/*
 * Chooses where to send the user for account removal: the guide screen when a dialog is wanted,
 * otherwise the account-clean page.
 */
package com.rallenia.obteto.local

import com.rallenia.obteto.local.destroy.AccountDestroyGuideActivity
import com.rallenia.obteto.local.route.NavigatorPageRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class UserDestroyNavigation(
    private val showDialog: Boolean,
    private val activity: MainNewActivity
) {
    fun execute(scope: CoroutineScope) {
        // Does nothing once the scope is cancelled.
        if (!scope.isActive) {
            return
        }
        if (showDialog) {
            AccountDestroyGuideActivity.open("influence")
        } else {
            NavigatorPageRoute.toAccountCleanPage(activity)
        }
    }
}
