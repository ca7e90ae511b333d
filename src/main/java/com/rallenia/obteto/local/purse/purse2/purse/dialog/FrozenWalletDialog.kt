package com.rallenia.obteto.local.purse.purse2.purse.dialog

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.local.purse.R

/**
 * @description:钱包冻结的弹窗
 */
class FrozenWalletDialog {

    // Only resolves the message for the given type; nothing is displayed.
    fun show(activity: FragmentActivity, type:Int = 0) {
        // Type 1 picks the settings frozen-wallet text; any other value, including the default 0,
        // picks the bbeans text.
        val message: String = if (type == 1) activity.getString(R.string.settings_safety_popup_wallet_frozen_content)
        else activity.getString(R.string.wallet_popup_status_frozen_bbeans_content)
    }
}
