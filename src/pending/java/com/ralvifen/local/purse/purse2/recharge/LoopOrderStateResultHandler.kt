/*
 * Handles a finished order: the GOOGLE_IN_PAY channel only refreshes the wallet for chargeUserId,
 * while any other channel updates the cached VIP on the UI thread, sends the purchase notice and
 * closes the client's loading dialog.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.local.purse.VipSubMeal.SubMeal
import com.ralvifen.local.purse.vipInfoCache
import utils.UserInfoServiceManager

class LoopOrderStateResultHandler(
    private val payChannel: PayChannel,
    private val client: GooglePayClient,
    private val chargeUserId: String,
    private val orderNo: String
) : (Int, Int) -> Unit {

    override fun invoke(first: Int, second: Int) {
        if (payChannel == PayChannel.GOOGLE_IN_PAY) {
            refreshWalletOf(client, chargeUserId)
        } else {
            runOnUiThread {
                // Only the second value picks the plan: 2 gives SUB_YEAR, and any other value,
                // such as 1 or 0, gives SUB_MONTH; first is never read.
                val subMeal = if (second == 2) {
                    SubMeal.SUB_YEAR.value
                } else {
                    SubMeal.SUB_MONTH.value
                }

                vipInfoCache.updateVip(1, subMeal)
                UserInfoServiceManager.instance.notifyVipPurchased(subMeal, orderNo)

                loadingDialogOf(client)?.dismiss()
                setLoadingDialogOf(client, null)
            }
        }
    }
}
