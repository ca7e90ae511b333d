/*
 * Handles a successful wallet refresh by announcing the recharge on two event channels, but only
 * when the wallet's frozen flag is 0.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.ralvifen.local.model.wallet.MyWalletBean
import org.json.JSONObject
import unnamed.EventBusManager
import unnamed.EventMessage
import zap.XEventService

/**
 * ウォレット更新の成功時ハンドラ。
 *
 * ウォレットが凍結されていなければ `rechargeSuccess` を送り、
 * 残高を添えて `chargeSuccessNotification` を送る。
 */
object WalletRefreshSuccess: (MyWalletBean) -> Unit {
    override fun invoke(res: MyWalletBean) {
        // Any nonzero frozen value sends no event at all.
        if (res.is_frozen() == 0) {
            // 通知前端刷新
            EventBusManager.getInstance().post(EventMessage("rechargeSuccess", null))
            val balance = JSONObject()
            // The notification payload is a JSON object with a single balance field holding the
            // account balance.
            balance.put("balance", res.getAccount_balance())
            XEventService.dispatch(EventMessage("chargeSuccessNotification", balance))
        }
    }
}
