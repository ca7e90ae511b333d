/*
 * Routes the log-off check result: when balance or paid assets remain it opens
 * LogoffImpactOnWalletActivity, otherwise it opens FriendNavigator.
 */
package com.ralvifen.local

import android.content.Intent
import unnamed.FriendNavigator

class LogoffTipNegativeInnerCallback(private val activity: AccountSecurityActivity) :
    ((Boolean) -> Unit) {

    override fun invoke(hasBalance: Boolean) {
        // 还有资产，跳转到注销对钱包的影响页
        if (hasBalance) {
            activity.startActivity(Intent(activity, LogoffImpactOnWalletActivity::class.java))
        } else {
            FriendNavigator.open(activity)
        }
    }

}
