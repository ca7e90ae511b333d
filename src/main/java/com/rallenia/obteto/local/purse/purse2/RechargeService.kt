/*
 * Handles the "cashierRecharge" and "inquireOrderStatus" actions sent to this service, turning
 * their JSON params into a pay channel and order fields. A recharge fetches the wallet and runs an
 * age and approval check, which may show a consent dialog and record consent through setUserAllow.
 * RechargeManager then places the order, and a non-empty redirect URL goes back to the resolver.
 * An order inquiry polls the order state every 2 seconds, up to 10 times, then refreshes the
 * wallet or VIP status on success or logs a failure card. One loadingDialog field is shared by all
 * these steps, and each path that ends a step dismisses it and sets it back to null so the next
 * step can create its own.
 */
package com.rallenia.obteto.local.purse.purse2

import androidx.fragment.app.FragmentActivity

import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.safeDismiss
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.model.wallet.MyWalletBean
import com.rallenia.obteto.local.purse.VipSubMeal
import com.rallenia.obteto.local.purse.bean.PayOrderBean
import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean
import com.rallenia.obteto.local.purse.model.OrderStatusBean
import com.rallenia.obteto.local.purse.purse2.purse.dialog.FrozenWalletDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.PurseChargeForbidAgeDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.PurseToastUtil
import com.rallenia.obteto.local.purse.purse2.recharge.PayChannel
import com.rallenia.obteto.local.purse.purse2.recharge.RechargeManager
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.local.purse.vipInfoCache
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper
import com.rallenia.obteto.web.WebViewActivity
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.core.zap.ZapService

import java.util.HashMap

import org.json.JSONObject

import utils.AppStateObservable
import utils.UserInfoServiceManager

import zap.XEventService

/**
 * Service that keeps state between calls: the last recharge time for throttling, the coin count of
 * the latest recharge request for failure tracking, and the loading and consent dialogs currently
 * shown.
 */
class RechargeService : ZapService() {

    /**
     * Held while the age consent dialog is open; its confirm callback resets it to null after
     * sending the consent.
     */
    private var chargeForbidAgeDialog: PurseChargeForbidAgeDialog? = null
    /**
     * Start time of the last accepted cashierRecharge; it starts at 0, so the first request always
     * passes the one-second gate.
     */
    private var lastTime: Long = 0L
    /**
     * Shared by the recharge and polling flows; null means no loading dialog is owned here, which
     * getOrderState relies on to avoid opening a second one.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Overwritten by each accepted cashierRecharge and read only by localTrackChargeFail, so a
     * failure is logged with the count from the latest request.
     */
    private var rechargeCoinNum: Int = 0

    /**
     * 冻结弹窗
     */
    private val frozenDialog: FrozenWalletDialog by lazy { FrozenWalletDialog() }

    override fun onInit() {
    }

    override fun onExit() {
    }

    /**
     * Answers the resolver with null when params can't be read as JSON, and with error code 20001
     * for any action other than the two handled here.
     */
    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        val jsonObject = getJSONObject(params)
        if (jsonObject == null) {
            resolver.success(null)
            return
        }
        if (action == "cashierRecharge") {
            // Example: a call at 5000 ms sets lastTime; a call at 5800 ms gives 800, not above
            // 1000, so it is dropped without a resolver answer; one at 6000 ms is dropped too,
            // since the test is strictly greater, and one at 6001 ms passes.
            val currentTimeMillis = System.currentTimeMillis()
            // 1 秒内的重复请求直接忽略
            if (currentTimeMillis - lastTime > 1000L) {
                lastTime = currentTimeMillis
                val payType = jsonObject.optString("payType", "")
                // Maps the payType string onto one of the four known channels by comparing it with
                // each channel's type; any other string, including the empty default, gives null.
                val payChannel = when (payType) {
                    PayChannel.GOOGLE_IN_PAY.type -> PayChannel.GOOGLE_IN_PAY
                    PayChannel.GOOGLE_SUB_PAY.type -> PayChannel.GOOGLE_SUB_PAY
                    PayChannel.PAYER_MAX_IN_PAY.type -> PayChannel.PAYER_MAX_IN_PAY
                    PayChannel.PAYER_MAX_SUB_PAY.type -> PayChannel.PAYER_MAX_SUB_PAY
                    else -> null
                }
                val productId = jsonObject.optString("productId", "")
                // This must hold a whole number because it is passed through toLongOrNull before
                // the wallet check. Any other value, including the empty default, gives null.
                val price = jsonObject.optString("price", "")
                val priceValue = price.toLongOrNull()
                val mealId = jsonObject.optString("mealId", "")
                val isUpgrade = jsonObject.optBoolean("isUpgrade", false)
                val paymentMethodType = jsonObject.optString("paymentMethodType", "")
                val targetOrg = jsonObject.optString("targetOrg", "")
                // Stored in the field, not passed along, because the failure tracking reads it
                // later from the order callback.
                rechargeCoinNum = jsonObject.optInt("rechargeCoinNum", 0)
                // With an unknown payType or a price that is not a whole number the resolver is
                // never answered.
                if (payChannel != null && priceValue != null) {
                    // The wallet check shows dialogs, so it is started on the UI thread.
                    runOnUiThread {
                        checkWalletStatus(
                            payChannel, mealId, productId, priceValue, isUpgrade, paymentMethodType, targetOrg
                        ) { redirectUrl ->
                            if (redirectUrl.isNotEmpty()) {
                                // Reached only with a non-empty URL; when recharge hands over an
                                // empty string because the order had no redirect URL, the resolver
                                // stays unanswered.
                                val result = JSONObject()
                                result.put("redirectUrl", redirectUrl)
                                resolver.success(result)
                            }
                        }
                    }
                }
            }
        } else if (action == "inquireOrderStatus") {
            val payType = jsonObject.optString("payType", "")
            // Same payType mapping as in cashierRecharge.
            val payChannel = when (payType) {
                PayChannel.GOOGLE_IN_PAY.type -> PayChannel.GOOGLE_IN_PAY
                PayChannel.GOOGLE_SUB_PAY.type -> PayChannel.GOOGLE_SUB_PAY
                PayChannel.PAYER_MAX_IN_PAY.type -> PayChannel.PAYER_MAX_IN_PAY
                PayChannel.PAYER_MAX_SUB_PAY.type -> PayChannel.PAYER_MAX_SUB_PAY
                else -> null
            }
            if (payChannel != null) {
                val orderNo = jsonObject.optString("orderNo", "")
                // Polling starts at query 1 and runs on its own; the resolver is answered right
                // below whether or not polling started, so the caller never waits for the order
                // result.
                loopOrderState(payChannel, orderNo, 1)
            }
            resolver.success(null)
        } else {
            resolver.fail(
                20001, "unknown action $action",
                MainApp.instance.getString(R.string.service_exception)
            )
        }
    }

    /**
     * 支付校验
     */
    private fun checkWalletStatus(
        payChannel: PayChannel, mealId: String, productId: String, price: Long, isUpgrade: Boolean,
        paymentMethodType: String, targetOrg: String, redirectUrlCallback: (String) -> Unit
    ) {
        // The loading dialog covers the whole check; the frozen and error branches close it here,
        // while the sub and coin checks close it before a consent dialog or after the order call.
        loadingDialog = LoadingDialog(AppStateObservable.topActivity, false)
        loadingDialog?.show()
        // The channel is routed only once the wallet arrives: the two IN_PAY channels take the
        // coin check and both SUB_PAY channels take the subscription check.
        ObtetoPurseRepo.getMyWallet(UserInfoServiceManager.userId, false, { bean: MyWalletBean ->
            if (bean.is_frozen() == 1) {
                // A frozen wallet ends the flow with the frozen dialog, and the resolver is not
                // answered.
                loadingDialog?.safeDismiss()
                loadingDialog = null
                frozenDialog.show(AppStateObservable.topActivity as FragmentActivity, 1)
            } else if (payChannel != PayChannel.GOOGLE_IN_PAY && payChannel != PayChannel.PAYER_MAX_IN_PAY) {
                rechargeSubCheck(
                    bean, payChannel, mealId, productId, price, isUpgrade, paymentMethodType, targetOrg
                ) { redirectUrl -> redirectUrlCallback(redirectUrl) }
            } else {
                rechargeCoinCheck(
                    bean, payChannel, mealId, productId, price, isUpgrade, paymentMethodType, targetOrg
                ) { redirectUrl -> redirectUrlCallback(redirectUrl) }
            }
        }, { msg: String ->
            loadingDialog?.safeDismiss()
            // On a failed wallet fetch the message is shown as a toast and no order is placed.
            loadingDialog = null
            ToastUtils.show(msg)
        })
    }

    /**
     * 订阅检查
     */
    private fun rechargeSubCheck(
        walletBean: MyWalletBean, payChannel: PayChannel, mealId: String, productId: String, price: Long,
        isUpgrade: Boolean, paymentMethodType: String, targetOrg: String, redirectUrlCallback: (String) -> Unit
    ) {
        // Example: a user aged 16 with charge_forbid_age 18 takes the minor branch and needs
        // vip_minor_approve; a user aged 20 takes the adult branch and needs vip_adult_approve. A
        // non-zero flag skips the dialog and orders at once.
        if (UserInfoServiceManager.age < walletBean.charge_forbid_age) {
            if (walletBean.vip_minor_approve == 0) {
                loadingDialog?.safeDismiss()
                loadingDialog = null
                // The loading dialog is closed first so it does not cover the consent dialog;
                // confirming sends allow type 3 and then orders through setUserAllow.
                chargeForbidAgeDialog = PurseChargeForbidAgeDialog(AppStateObservable.topActivity).apply {
                    setData(walletBean.charge_forbid_age, PurseChargeForbidAgeDialog.ChargeType.MEMBER) {
                        setUserAllow(
                            3, payChannel, mealId, productId, price, isUpgrade, paymentMethodType, targetOrg
                        ) { redirectUrlCallback(it) }
                        chargeForbidAgeDialog = null
                    }
                }
                chargeForbidAgeDialog?.show()
            } else {
                recharge(payChannel, mealId, productId, price, isUpgrade, paymentMethodType, targetOrg) {
                    redirectUrlCallback(it)
                }
            }
        } else if (walletBean.vip_adult_approve == 0) {
            loadingDialog?.safeDismiss()
            loadingDialog = null
            // Same consent flow for an adult without VIP approval, with allow type 4.
            chargeForbidAgeDialog = PurseChargeForbidAgeDialog(AppStateObservable.topActivity).apply {
                setData(walletBean.charge_forbid_age, PurseChargeForbidAgeDialog.ChargeType.MEMBER) {
                    setUserAllow(
                        4, payChannel, mealId, productId, price, isUpgrade, paymentMethodType, targetOrg
                    ) { redirectUrlCallback(it) }
                    chargeForbidAgeDialog = null
                }
            }
            chargeForbidAgeDialog?.show()
        } else {
            recharge(payChannel, mealId, productId, price, isUpgrade, paymentMethodType, targetOrg) {
                redirectUrlCallback(it)
            }
        }
    }

    /**
     * 金币检查
     */
    private fun rechargeCoinCheck(
        walletBean: MyWalletBean, payChannel: PayChannel, mealId: String, productId: String, price: Long,
        isUpgrade: Boolean, paymentMethodType: String, targetOrg: String, redirectUrlCallback: (String) -> Unit
    ) {
        // Mirrors rechargeSubCheck with the coin approval flags and the COIN dialog type; the
        // allow types here are 1 for minors and 2 for adults.
        if (UserInfoServiceManager.age < walletBean.charge_forbid_age) {
            if (walletBean.coin_minor_approve == 0) {
                loadingDialog?.safeDismiss()
                loadingDialog = null
                chargeForbidAgeDialog = PurseChargeForbidAgeDialog(AppStateObservable.topActivity).apply {
                    setData(walletBean.charge_forbid_age, PurseChargeForbidAgeDialog.ChargeType.COIN) {
                        setUserAllow(
                            1, payChannel, mealId, productId, price, isUpgrade, paymentMethodType, targetOrg
                        ) { redirectUrlCallback(it) }
                        chargeForbidAgeDialog = null
                    }
                }
                chargeForbidAgeDialog?.show()
            } else {
                recharge(payChannel, mealId, productId, price, isUpgrade, paymentMethodType, targetOrg) {
                    redirectUrlCallback(it)
                }
            }
        } else if (walletBean.coin_adult_approve == 0) {
            loadingDialog?.safeDismiss()
            loadingDialog = null
            chargeForbidAgeDialog = PurseChargeForbidAgeDialog(AppStateObservable.topActivity).apply {
                setData(walletBean.charge_forbid_age, PurseChargeForbidAgeDialog.ChargeType.COIN) {
                    setUserAllow(
                        2, payChannel, mealId, productId, price, isUpgrade, paymentMethodType, targetOrg
                    ) { redirectUrlCallback(it) }
                    chargeForbidAgeDialog = null
                }
            }
            chargeForbidAgeDialog?.show()
        } else {
            recharge(payChannel, mealId, productId, price, isUpgrade, paymentMethodType, targetOrg) {
                redirectUrlCallback(it)
            }
        }
    }

    /**
     * Places the order through RechargeManager with the current top activity. On success the
     * redirect URL goes to the callback before the loading dialog is closed, or an empty string
     * when the bean or its payerMaxExtend is null.
     */
    private fun recharge(
        payChannel: PayChannel, mealId: String, productId: String, price: Long, isUpgrade: Boolean,
        paymentMethodType: String, targetOrg: String, redirectUrlCallback: (String) -> Unit
    ) {
        val requestBean = PayOrderRequestBean(
            payChannel, mealId, price, productId, isUpgrade, paymentMethodType, targetOrg
        )
        RechargeManager.instance.recharge(AppStateObservable.topActivity, requestBean, { bean: PayOrderBean? ->
            redirectUrlCallback(bean?.payerMaxExtend?.redirectUrl ?: "")
            loadingDialog?.safeDismiss()
            loadingDialog = null
        }, { msg: String, orderNo: String ->
            loadingDialog?.safeDismiss()
            loadingDialog = null
            if (payChannel != PayChannel.GOOGLE_IN_PAY && payChannel != PayChannel.PAYER_MAX_IN_PAY) {
                localTrackSubFailed(msg, orderNo, isUpgrade)
            } else {
                localTrackChargeFail(RechargeManager.instance.payChannel.platform, msg, orderNo)
            }
        })
    }

    /**
     * Asks the server for one order state. orderStatus 2 counts as paid and calls success with the
     * VIP type and subscription type; any other status calls error with the order id from the
     * response, so polling continues with that id.
     */
    private fun getOrderState(
        orderNo: String, payChannel: PayChannel, success: (Int, Int) -> Unit, error: (String) -> Unit
    ) {
        // For subscription channels a loading dialog opens only when none is owned yet and the top
        // activity is a WebViewActivity; because the field stays set between polls, later polls
        // reuse it instead of opening another.
        if (loadingDialog == null &&
            (payChannel == PayChannel.GOOGLE_SUB_PAY || payChannel == PayChannel.PAYER_MAX_SUB_PAY)
        ) {
            if (AppStateObservable.topActivity is WebViewActivity) {
                loadingDialog = LoadingDialog(AppStateObservable.topActivity, false)
                loadingDialog?.show()
            }
        }
        val map = HashMap<String, Any>()
        map["order_id"] = orderNo
        map["pay_type"] = payChannel.type
        NetworkManager.getOrderState(map, object : BaseObserver<OrderStatusBean>() {
            override fun onSuccess(result: OrderStatusBean) {
                if (result.orderStatus == 2) {
                    loadingDialog?.safeDismiss()
                    loadingDialog = null
                    success(result.vipType, result.vipSubscribeType)
                } else {
                    error(result.orderId)
                }
            }

            // A request failure shows the message and calls neither callback, so polling stops
            // here without the failure tracking done after the last attempt.
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                loadingDialog?.dismiss()
                loadingDialog = null
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * 每 2 秒轮询一次订单状态，超过次数后按失败处理
     */
    private fun loopOrderState(payChannel: PayChannel, orderNo: String, queryNo: Int) {
        // queryNo runs from 1 to 10, and each attempt waits 2000 ms before its request, so ten
        // requests go out, the last about 20 seconds after the first call; query 11 reaches the
        // failure branch.
        if (queryNo <= 10) {
            val nextQueryNo = queryNo + 1
            ThreadUtils.postOnUiThreadDelayed({
                getOrderState(orderNo, payChannel, { _, vipSubscribeType ->
                    ToastUtils.show("recharge success!")
                    // After PAYER_MAX_IN_PAY is paid, the wallet is reloaded to broadcast the new
                    // balance; every other channel takes the VIP status branch.
                    if (payChannel == PayChannel.PAYER_MAX_IN_PAY) {
                        refreshWallet()
                    } else {
                        runOnUiThread {
                            // vipSubscribeType 2 picks the yearly plan value; any other value,
                            // including 0, picks the monthly one.
                            val value = if (vipSubscribeType == 2) {
                                VipSubMeal.SubMeal.SUB_YEAR.value
                            } else {
                                VipSubMeal.SubMeal.SUB_MONTH.value
                            }
                            vipInfoCache.updatePresentUserStatus(1, value)
                            // Mended: UserInfoServiceManager has no ...WithOrderId; the status is stored as updateVipCurrentUserStatus does (the
                            // order number has no field).
                            UserInfoServiceManager.updateVipCurrentUserStatus(value)
                        }
                    }
                }, { nextOrderNo ->
                    loopOrderState(payChannel, nextOrderNo, nextQueryNo)
                })
            }, 2000L)
        } else {
            // Only PAYER_MAX_SUB_PAY shows the charge error toast and a subscription fail card;
            // every other channel logs only the top-up fail card.
            if (payChannel == PayChannel.PAYER_MAX_SUB_PAY) {
                PurseToastUtil.showChargeError(AppStateObservable.topActivity)
                LocalTrack.viewDialog {
                    LocalTrack.Builder().setCard("subscription_fail_popup_card")
                        .addParams("fail_reason", "payment_transaction_failed_popup")
                        .addParams("order_id", orderNo).build()
                }
            } else {
                LocalTrack.viewDialog {
                    LocalTrack.Builder().setCard("top_up_fail_popup_card")
                        .addParams("fail_reason", "payment_transaction_failed_popup")
                        .addParams("order_id", orderNo).build()
                }
            }
            // Closes the dialog getOrderState may have opened during polling.
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Sends user_allow 1 with the given allow type, then records that type through
     * ObtetoPurseRepo.setWalletIgnoreForbid before ordering; on failure the message is shown and
     * no order is placed.
     */
    private fun setUserAllow(
        allowType: Int, payChannel: PayChannel, mealId: String, productId: String, price: Long,
        isUpgrade: Boolean, paymentMethodType: String, targetOrg: String, redirectUrlCallback: (String) -> Unit
    ) {
        // A new loading dialog is needed because the check closed the previous one before showing
        // the consent dialog.
        loadingDialog = LoadingDialog(AppStateObservable.topActivity, false)
        loadingDialog?.show()
        val map = HashMap<String, Any>()
        map["user_allow"] = 1
        map["allow_type"] = allowType
        NetworkManager.setUserAllow(map, object : BaseObserver<Any>() {
            override fun onSuccess(result: Any) {
                ObtetoPurseRepo.setWalletIgnoreForbid(allowType, 1)
                recharge(payChannel, mealId, productId, price, isUpgrade, paymentMethodType, targetOrg) {
                    redirectUrlCallback(it)
                }
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                loadingDialog?.safeDismiss()
                loadingDialog = null
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Called after a paid PAYER_MAX_IN_PAY order; nothing is posted when the reloaded wallet is
     * frozen.
     */
    private fun refreshWallet() {
        ObtetoPurseRepo.getMyWallet(UserInfoServiceManager.userId, true, { bean: MyWalletBean ->
            if (bean.is_frozen() == 0) {
                // The same event name is posted twice: once on xEventManager with no data and once
                // on XEventService carrying both balances.
                xEventManager.post(XBaseEvent("chargeSuccessNotification", null))
                val data = JSONObject()
                data.put("balance", bean.account_balance)
                data.put("bstar_balance", bean.b_stars_balance)
                XEventService.postEvent(XBaseEvent("chargeSuccessNotification", data))
            }
        }, { msg: String ->
            ToastUtils.show(msg)
        })
    }

    /**
     * 支付埋点
     */
    private fun localTrackSubFailed(msg: String, orderNo: String, isUpgrade: Boolean) {
        // Upgrade attempts are logged under their own card, and the raw failure message becomes
        // the fail_reason.
        val card = if (isUpgrade) "subscription_upgrade_fail_popup_card" else "subscription_fail_popup_card"
        LocalTrack.viewDialog {
            LocalTrack.Builder().setCard(card).addParams("fail_reason", msg).addParams("order_id", orderNo)
                .build()
        }
    }

    /**
     * 充值埋点
     */
    private fun localTrackChargeFail(topUpWay: String, failReason: String, orderNo: String) {
        // Besides the failure, the card carries the coin count stored by the latest
        // cashierRecharge, the risk info after login and the top-up platform.
        LocalTrack.viewDialog {
            LocalTrack.Builder().setCard("top_up_fail_popup_card").setPreviousPage("PageTopUp")
                .setRiskInfo(RiskControlHelper.riskAfterLogin(MainApp.instance))
                .addParams("balance_num", rechargeCoinNum)
                .addParams("top_up_way", topUpWay).addParams("fail_reason", failReason)
                .addParams("order_id", orderNo).build()
        }
    }
}
