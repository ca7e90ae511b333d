/*
 * Runs after purchase tokens are uploaded. For each purchase it schedules channel-specific work
 * through client.mainScopeOf.d: in-app purchases are posted to the service, and subscriptions are
 * acknowledged with success wrapped by purchaseAckSuccess. Any other channel gets no follow-up. It
 * then calls success directly. Order polling starts only when the response and the purchase list
 * are both non-empty and the last response's userId matches the current user.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.ralvifen.local.purse.model.UploadTokenResultBean
import unnamed.d
import utils.UserInfoServiceManager

class PostTokenResultCallback(
    private val purchaseInfoList: ArrayList<PurchaseInfo>,
    private val client: GooglePayClient,
    private val success: () -> Unit,
) : Function1<List<UploadTokenResultBean>?, Unit> {

    override fun invoke(p1: List<UploadTokenResultBean>?) {
        purchaseInfoList.forEach {
            when (it.pay_channel) {
                PayChannel.GOOGLE_IN_PAY -> {
                    client.mainScopeOf.d {
                        postInAppTokenToService(client, it)
                    }
                }
                PayChannel.GOOGLE_SUB_PAY -> {
                    client.mainScopeOf.d {
                        client.acknowledgePurchaseOf(
                            it.isAcknowledged,
                            it.purchase_token,
                            0,
                            purchaseAckSuccess(success),
                        )
                    }
                }
                else -> {
                }
            }

        }

        success()

        // A null or empty response skips polling entirely.
        if (
            p1?.isNotEmpty() == true && purchaseInfoList.isNotEmpty()
        ) {
            // Only the last entry of each list is paired. For example, with three purchases and
            // two beans, polling uses the third purchase's channel and the second bean's order
            // number and user.
            val orderResp = purchaseInfoList[purchaseInfoList.size - 1]
            val uploadTokenBean = p1[p1.size - 1]
            val userId = uploadTokenBean.userId
            if (userId == UserInfoServiceManager.currentUserId()) {
                client.loopOrderStateOf(
                    uid = userId,
                    channel = orderResp.pay_channel,
                    orderId = uploadTokenBean.orderNo,
                    delay = 1,
                )
            }
        }
    }
}
