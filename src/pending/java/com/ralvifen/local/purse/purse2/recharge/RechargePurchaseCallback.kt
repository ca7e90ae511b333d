/*
 * Decides from a purchase-history result whether to reuse an existing purchase token or start a
 * new order. For subscriptions, it first stops on an empty history during an upgrade, or on a
 * payload user mismatch. In either case it reports through error and shows a MessageDialog on the
 * UI thread. A reusable token leads to handlePurchaseSuccess in the client's main scope. Otherwise
 * fetchOrderId requests a new order.
 */
package com.ralvifen.local.purse.purse2.recharge

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.local.purse.R
import org.json.JSONObject
import unnamed.MessageDialog
import unnamed.ResourceUtil
import unnamed.launchSafe
import utils.UserInfoServiceManager

/**
 * 購入履歴の照会結果を受け取るコールバック。
 *
 * [isSubs] が true（サブスクリプション）のとき:
 * - 購入が空で [isUpgrade] の場合は Google アカウント変更ダイアログを表示して終了する。
 * - 先頭の Purchase のペイロードから `u` を読み取り、現在のユーザー ID と一致しない場合は
 *   UID 変更ダイアログを表示して終了する。
 * - JSON 解析に失敗した場合はスタックトレースを出力して処理を続ける。
 *
 * 使えるトークンがあるときは [success] に空文字を渡し、トークンの確認処理を起動する。
 * トークンがないときは [GooglePayClient.fetchOrderId] で注文 ID を取得する。
 *
 * @param error `(message, code)` 形式のエラー通知。
 */
class RechargePurchaseCallback(
    private val isSubs: Boolean,
    private val isUpgrade: Boolean,
    private val error: (message: String, code: String) -> Unit,
    private val productId: String,
    private val success: (token: String) -> Unit,
    private val client: GooglePayClient,
    private val coinId: String,
    private val orderPrice: Long,
    private val payChannel: PayChannel,
    private val activity: Activity
) : (List<Purchase>) -> Unit {
    override fun invoke(purchases: List<Purchase>) {
        // An empty value means there is no reusable token, which selects the fetchOrderId branch
        // below.
        var tokenGot = ""
        if (isSubs) {
            if (purchases.isEmpty()) {
                // A non-upgrade subscription with no history falls through and starts a new order.
                if (isUpgrade) {
                    error.invoke("bondeeplus_subscribe_page_change_google_id_subscribe_popup", "")
                    runOnUiThread {
                        // The dialog is registered on the client and then reached through
                        // rechargeListener() to set its text and show it.
                        client.setRechargeListener(MessageDialog(activity))
                        client.rechargeListener()?.setMessage(ResourceUtil.getString(R.string.bondeeplus_subscribe_page_change_google_id_subscribe_popup))
                        client.rechargeListener()?.show()

                    }
                    return
                }
            } else {
                // A missing payload becomes an empty string, which JSONObject rejects; the catch
                // below then lets the flow continue.
                val vp = purchases[0].a()?.accountPayload() ?: ""
                try {
                    // A payload lacking u is compared as an empty string against the current user
                    // ID.
                    if (JSONObject(vp).optString("u", "") != UserInfoServiceManager.getUserId()) {
                        error.invoke("bondeeplus_subscribe_page_change_uid_subscribe_popup_andriod", "")
                        runOnUiThread {
                            client.setRechargeListener(MessageDialog(activity))
                            client.rechargeListener()?.setMessage(ResourceUtil.getString(R.string.bondeeplus_subscribe_page_change_uid_subscribe_popup_andriod))
                            client.rechargeListener()?.show()
                        }
                        return
                    }
                } catch (e: Exception) {
                    // Parse failures are only logged, so the user check is skipped and purchase
                    // handling proceeds.
                    e.printStackTrace()
                }
            }
        }
        if (purchases.isNotEmpty()) {
            tokenGot = purchases[0].purchaseToken
            // 購入対象と同じ商品のトークンは使わず、新規注文として扱う
            if (tokenGot.isNotEmpty()) {
                // Only the first entry of the first purchase is compared with productId.
                val pId = purchases[0].d()[0]
                if (productId == pId) tokenGot = ""
            }
        }
        // Example: if the history holds a token for a different product, tokenGot stays set and
        // that purchase is confirmed instead of ordering anew.
        if (tokenGot.isNotEmpty()) {
            // success receives an empty string here; the actual token goes only to
            // handlePurchaseSuccess.
            success.invoke("")
            val orderId = purchases[0].a()?.orderId() ?: ""
            client.mainScope().launchSafe(
                block = handlePurchaseSuccess(
                client,activity,isSubs,tokenGot,productId,orderId))
        } else {
            // tokenGot is always empty on this path, so the success handler is built with an empty
            // token.
            client.fetchOrderId(
                coinId,
                orderPrice,
                productId,
                payChannel,
                fetchOrderSuccessHandler(
                success,client,activity,isSubs,tokenGot,productId),
                fetchOrderErrorHandler(error)
            )
        }
    }
}
