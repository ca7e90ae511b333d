/*
 * Routes recharge and query calls to one of two lazily created pay clients, chosen by pay channel.
 * One shared instance holds the current channel and client; queryPurchases and recharge switch
 * them before delegating, while endConnection and queryProductDetails use whichever client was
 * last selected. A companion-level flag drops new recharges until the running one reports success
 * or error.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import android.app.Activity
import com.rallenia.obteto.local.purse.bean.PayOrderBean
import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean
import org.json.JSONObject
import java.util.ArrayList

/**
 * 充值管理器
 */
class RechargeManager private constructor() : IPayClient {

  companion object {
    private var isExecute = false
    val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RechargeManager() }
  }

  private val googlePayClient by lazy { GooglePayClient() }
  private val payerMaxClient by lazy { PayerMaxClient() }
  private var client: IPayClient = googlePayClient
  private var currentChannel = PayChannel.GOOGLE_IN_PAY

  // 充值时首先判定当前充值类型
  private fun setPayChannel(payChannel: PayChannel) {
      // A repeated channel returns early; the starting state already matches Google in-app, so
      // that channel needs no switch at first.
      if (payChannel == currentChannel) return
      currentChannel = payChannel
     when(payChannel) {
      PayChannel.GOOGLE_IN_PAY, PayChannel.GOOGLE_SUB_PAY ->
        if (client !is GooglePayClient) client = googlePayClient

      PayChannel.PAYER_MAX_IN_PAY, PayChannel.PAYER_MAX_SUB_PAY ->
        if (client !is PayerMaxClient) client = payerMaxClient
    }
  }

  override fun endConnection() {
    client.endConnection()
  }

  val payChannel get() = currentChannel

  override fun queryProductDetails(
      items: ArrayList<PayOrderRequestBean>,
      success: (JSONObject) -> Unit,
      error: (String, String) -> Unit
  ) {
    client.queryProductDetails(items, success, error)
  }

  override fun queryPurchases(payChannel: PayChannel) {
    setPayChannel(payChannel)
    client.queryPurchases(payChannel)
  }

  /*上一次充值未回调前忽略新的充值请求*/
  override fun recharge(
      activity: Activity,
      orderRequestBean: PayOrderRequestBean,
      success: (PayOrderBean?) -> Unit,
      error: (String, String) -> Unit,
  ) {
    if (isExecute) return
    isExecute = true
    setPayChannel(orderRequestBean.payChannel)
    // Each callback clears isExecute before forwarding, so the caller may start a new recharge
    // from inside its success or error handler.
    client.recharge(activity, orderRequestBean,
        { isExecute = false; success(it) },
        { msg, orderNo -> isExecute = false; error(msg, orderNo) }
    )
  }
}
