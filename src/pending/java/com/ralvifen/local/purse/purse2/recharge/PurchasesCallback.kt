/*
 * Decides what to do with the purchases a billing query returns before a recharge or subscription.
 * For subscriptions, it first checks that an existing purchase belongs to the current user and
 * that an upgrade has a subscription to replace, and shows a dialog if either check fails. It then
 * either records the existing purchase by its token or fetches a fresh order and processes it as a
 * new purchase.
 */
package com.ralvifen.local.purse.purse2.recharge

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.purse.R
import unnamed.d
import unnamed.RechargeDialog
import unnamed.ResourceUtil
import org.json.JSONObject
import utils.UserInfoServiceManager

class PurchasesCallback(private val isSubs: Boolean, private val isUpgrade: Boolean, private val errorCallback: (String, String) -> Unit, private val client: GooglePayClient, private val productId: String, private val successCallback: (String) -> Unit, private val coinId: String, private val orderPrice: Long, private val payChannel: PayChannel, private val activity: Activity) : (List<Purchase>) -> Unit {
  override fun invoke(it: List<Purchase>) {
    if (isSubs) {
      runOnUiThread {
        setLoadingDialogOf(client, LoadingDialog(activity))
      }
                                          // An empty list fails here only for an upgrade, because
                                          // there is no subscription to change. A plain new
                                          // subscription falls through to the new-order path.
                                          if (it.isEmpty()) {
        if (isUpgrade) {
          errorCallback("bondeeplus_subscribe_page_change_google_id_subscribe_popup", "")
          runOnUiThread {
            setRechargeListenerOf(client, RechargeDialog(activity))
            val wx = rechargeListenerOf(client)
            wx?.setContent(ResourceUtil.getString(R.string.bondeeplus_subscribe_page_change_google_id_subscribe_popup))
            rechargeListenerOf(client)?.show()
          }
          return
        }
      } else {
        // Only the first purchase is checked. Its account identifier should be JSON holding the
        // user id under key u, and a missing identifier becomes an empty string.
        val f = it[0].accountIdentifiers?.obfuscatedAccountId?:""
        try{
                                                  val uid = JSONObject(f).optString("u", "")
                                                  if (uid != UserInfoServiceManager.instance.getUserId()) {
            errorCallback("bondeeplus_subscribe_page_change_uid_subscribe_popup_andriod", "")
            runOnUiThread {
              setRechargeListenerOf(client, RechargeDialog(activity))
              val wx = rechargeListenerOf(client)
              wx?.setContent(ResourceUtil.getString(R.string.bondeeplus_subscribe_page_change_uid_subscribe_popup_andriod))
              rechargeListenerOf(client)?.show()
            }
            return
          }
        }catch (e:Exception){
                                                  // If the identifier can't be parsed, the error is
                                                  // logged and ignored, so the flow goes on as if the
                                                  // user matched.
                                                  e.printStackTrace()
                                              }
                                          }
    }
    var purchaseToken = if (it.isEmpty()) "" else it[0].purchaseToken
    // 换订阅时判断原有订阅的产品id与本次发起的订阅id是否一致。如果一致的话走之前处理逻辑
    if (purchaseToken.isNotEmpty()) {
      // The first product of the first purchase is taken as the subscription being replaced and is
      // stored on the client for the comparison below.
      val oldProductId = it[0].products[0]
      setMealChangeOldId(client, oldProductId)
      // 换订阅前后ID一致走之前处理逻辑，purchaseToken不可用
      if(productId == mealChangeOldIdOf(client))  {
          // For example, if the old product is a and the requested product is a, the token becomes
          // empty, so the code below fetches a new order instead of recording the old purchase.
          purchaseToken = ""
      }
    }
    if (purchaseToken.isNotEmpty()) {
      // On the existing-token path, success is reported with no order number, and the purchase is
      // recorded with the profile identifier as the app user id.
      successCallback("")
      val appUserId = it[0].accountIdentifiers?.obfuscatedProfileId ?: ""
      mainScopeOf(client).d {
        recordPurchase(client, activity, isSubs, purchaseToken, productId, appUserId)
      }
    } else {
      // This branch runs only when the token is empty, so processPurchasesOf receives an empty old
      // token. The order number reaches successCallback before processing starts, and failures go
      // straight to errorCallback.
      fetchOrderIdOf(client, coinId, orderPrice, productId, payChannel, { paymentId, orderNo ->
        successCallback(orderNo)
        mainScopeOf(client).d {
          processPurchasesOf(client, activity, isSubs, purchaseToken, productId, paymentId)
        }
      }, { errorMsg, orderNo ->
        errorCallback(errorMsg, orderNo)
      })
    }
  }
}
