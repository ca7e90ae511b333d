/*
 * Serves item-shop actions sent through onAction (balance check, pre-purchase check, purchase,
 * bonus energy balance) and answers each through the ResultResolver. A purchase runs as
 * checkWalletStatus, then spacePurchase, which parses the order JSON, then goodsPurchase, which
 * posts the request on the logic thread. The loadingDialog field is shared across these steps: one
 * step shows it and a later callback dismisses it and sets it to null. A purchase failure with
 * code -103 leads to coinCharge, which shows the frozen-wallet dialog or a recharge hint.
 */
package com.rallenia.obteto.local.purse.purse2

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.isBedToken
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.purse.model.OrderInfoBean
import com.rallenia.obteto.local.purse.purse2.purse.dialog.FrozenWalletDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.PurseConfirmPaymentDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.RechargeHintDialog
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.local.utils.RiskUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.getXEventManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.core.zap.ZapService

import org.json.JSONObject

import service.DynamicConfigManager
import service.IDynamicResult

import utils.AppStateObservable
import utils.UserInfoServiceManager

import java.util.HashMap

/**
 * 即ItemStore
 */
class UnityItemShopService : ZapService() {

    /**
     * The spacePurchase action, getPayLimit and the confirm branch of preparePay create this
     * dialog. The frozen, failure and purchase-result paths dismiss it and set it back to null.
     */
    internal var loadingDialog: LoadingDialog? = null

    /**
     * This is created lazily on first use, and the same instance is then reused by both
     * checkWalletStatus and coinCharge.
     */
    private val frozenDialog: FrozenWalletDialog by lazy {
        FrozenWalletDialog()
    }

    private var confirmPaymentDialog: PurseConfirmPaymentDialog? = null

    private var rechargeHintDialog: RechargeHintDialog? = null

    override fun onInit() {

    }

    /**
     * The when has no else branch, so an unrecognised action never calls the resolver.
     */
    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        when (action) {
            "creditCheck" -> {
                val data = params.getJSONObject()
                // isRefresh is false when params is not a JSON object or has no isRefresh key. The
                // wallet refresh event is posted before the resolver succeeds.
                queryBalance(data?.optBoolean("isRefresh", false) ?: false, { balance, bstarBalance ->
                    val info = JSONObject()
                    info.put("balance", balance)
                    info.put("bstar_balance", bstarBalance)
                    getXEventManager().post(XBaseEvent("eventRefreshWalletBalance", null))
                    resolver.success(info)
                }, {
                    resolver.fail(-1, it, null)
                })
            }
            "spacePurchase" -> {
                val data = params.getJSONObject()
                // If params is not a JSON object, nothing runs and the resolver is never answered.
                data?.let {
                    runOnUiThread {
                        loadingDialog = LoadingDialog(AppStateObservable.topActivity)
                        loadingDialog?.show()
                        // 检查钱包状态
                        checkWalletStatus(false, {
                            // The order_info array is serialised back to a string. If the array is
                            // missing, the value is null and spacePurchase reports error(-1, "").
                            spacePurchase(it.optJSONArray("order_info")?.toString(), {
                                resolver.success("")
                            }, { code, msg ->
                                resolver.fail(code, msg, null)
                            })
                        }, {
                            // checkWalletStatus has already dismissed the loading dialog and shown
                            // either the frozen dialog or a toast before this runs.
                            resolver.fail(-1, "", null)
                        })
                    }
                }
            }
            "prePurchaseCheck" -> {
                val data = params.getJSONObject()
                // A missing totalPrice becomes 0, which is below any positive limit, so the
                // confirm dialog is skipped.
                val price = data?.optLong("totalPrice", 0L) ?: 0L
                runOnUiThread {
                    // A successful wallet check does not dismiss the loading dialog itself, so the
                    // dialog left by getPayLimit or the confirm branch is closed here.
                    preparePay(price.toDouble(), {
                        loadingDialog?.dismiss()
                        loadingDialog = null
                        resolver.success("")
                    }, {
                        resolver.fail(-1, "", null)
                    })
                }
            }
            "queryBonEnergyBalance" -> {
                // This call gets only a result callback, so the resolver is never failed on this
                // path.
                ObtetoPurseRepo.getBonEnergyBalance {
                    val json = JSONObject()
                    json.put("bonEnergyBalance", it)
                    resolver.success(json)
                }
            }
        }
    }

    override fun onExit() {

    }

    /**
     * 余额查询
     */
    private fun queryBalance(isRefresh: Boolean, success: (balance: Double, bstarBalance: Double) -> Unit, error: (msg: String) -> Unit) {
        // account_balance becomes balance and b_stars_balance becomes bstarBalance.
        ObtetoPurseRepo.getMyWallet(UserInfoServiceManager.userId, isRefresh, {
            success(it.account_balance, it.b_stars_balance)
        }, {
            error(it)
        })
    }

    /**
     * 支付前检查
     */
    private fun preparePay(price: Double, success: () -> Unit, error: () -> Unit) {
        getPayLimit {
            runOnUiThread {
                // The comparison is strict. With the default limit of 3000000, a price of 2999999
                // goes straight to the wallet check, while 3000000 opens the confirm dialog.
                if (price < it) {
                    checkWalletStatus(false, success, error)
                } else {
                    // The loading dialog from getPayLimit is closed while the user decides, and
                    // the confirm branch creates a new one.
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    confirmPaymentDialog = PurseConfirmPaymentDialog(AppStateObservable.topActivity)
                    confirmPaymentDialog?.setPrice(price, 0) {
                        // Any result other than "confirm" is treated as a cancel and calls error.
                        if (it == "confirm") {
                            loadingDialog = LoadingDialog(AppStateObservable.topActivity)
                            loadingDialog?.show()
                            // 检查钱包状态
                            checkWalletStatus(false, success, error)
                        } else {
                            error()
                        }
                    }
                    confirmPaymentDialog?.show()
                }
            }
        }
    }

    /**
     * 检查钱包
     */
    private fun checkWalletStatus(isRefresh: Boolean, success: () -> Unit, error: () -> Unit) {
        ObtetoPurseRepo.getMyWallet(UserInfoServiceManager.userId, isRefresh, {
            // Only the value 1 counts as frozen; every other value lets the purchase go ahead.
            if (it.is_frozen() == 1) {
                loadingDialog?.dismiss()
                loadingDialog = null
                // The cast requires the top activity to be a FragmentActivity.
                frozenDialog.show(AppStateObservable.topActivity as FragmentActivity)
                error()
            } else {
                success()
            }
        }, {
            loadingDialog?.dismiss()
            loadingDialog = null
            ToastUtils.show(it)
            error()
        })
    }

    /**
     * 用户付款
     */
    private fun spacePurchase(params: String?, success: () -> Unit, error: (code: Int, msg: String) -> Unit) {
        // A null order string reports error(-1, "") without making any network call.
        params?.let {
            // JSON -> List<OrderInfoBean>
            val list: List<OrderInfoBean> = Gson().fromJson(it, object : TypeToken<List<OrderInfoBean>>() {}.type)
            // 支付接口
            goodsPurchase(list, success, error)
        } ?: error(-1, "")
    }

    /**
     * 支付
     */
    private fun goodsPurchase(list: List<OrderInfoBean>, success: () -> Unit, error: (code: Int, msg: String) -> Unit) {
        // The request runs on the logic thread, so every dialog change in the callbacks is wrapped
        // in runOnUiThread. success and error are called directly on the callback thread.
        ThreadUtils.post2Logic {
            val paramMap = HashMap<String, Any>()
            paramMap["order_info"] = list
            paramMap["risk"] = JSONObject(RiskUtils.getApiRiskNodes())
            // 调用支付接口
            NetworkManager.purchaseGoodsMix(paramMap, object : BaseObserver<JSONObject>() {
                override fun onSuccess(result: JSONObject) {
                    runOnUiThread {
                        loadingDialog?.dismiss()
                        loadingDialog = null
                    }
                    // 支付成功, 刷新钱包数据
                    ObtetoPurseRepo.getMyWallet(UserInfoServiceManager.userId, true)
                    success()
                }

                override fun onFailure(code: Int, reason: String?, msg: String?, errorResult: Any?) {
                    super.onFailure(code, reason, msg, errorResult)
                    runOnUiThread {
                        loadingDialog?.dismiss()
                        loadingDialog = null
                    }
                    // The caller is told about the failure first, then either the recharge flow or
                    // a toast follows.
                    error(code, msg ?: "")
                    // Code -103 triggers coinCharge instead of a toast of the server message.
                    if (code == -103) {
                        coinCharge()
                    } else {
                        ToastUtils.show(msg)
                    }
                }
            })
        }
    }

    /**
     * 充值模块
     */
    internal fun coinCharge() {
        // 检查钱包状态
        ObtetoPurseRepo.getMyWallet(UserInfoServiceManager.userId, false, {
            // isBedToken is checked both before and after reading the frozen flag, so no dialog is
            // shown when it holds for the top activity.
            if (AppStateObservable.topActivity.isBedToken) return@getMyWallet
            val isFrozen = it.is_frozen()
            if (AppStateObservable.topActivity.isBedToken) return@getMyWallet
            if (isFrozen == 1) {
                frozenDialog.show(AppStateObservable.topActivity as FragmentActivity)
            } else {
                rechargeHintDialog = RechargeHintDialog(AppStateObservable.topActivity)
                // The page "UnityStore" and the action "actionSpacePurchase" are passed on to the
                // recharge hint dialog.
                rechargeHintDialog?.setPreviousPage("UnityStore")
                rechargeHintDialog?.setAction("actionSpacePurchase")
                rechargeHintDialog?.show()
            }
        })
    }

    // 获取确认支付弹框最小金额
    private fun getPayLimit(payLimit: (limit: Long) -> Unit) {
        // The loading dialog shown here outlives this method; preparePay's branches or
        // checkWalletStatus dismiss it later.
        loadingDialog = LoadingDialog(AppStateObservable.topActivity)
        loadingDialog?.show()
        DynamicConfigManager.getDynamicConfig("obteto-native-economic-entrance-configid", false, object : IDynamicResult {
            override fun onGlobal(config: JSONObject?) {
                super.onGlobal(config)
                try {
                    // The limit falls back to 3000000 when the config is null or the key is
                    // absent. An exception also falls back to 3000000, via the catch block.
                    val limit = config?.optLong("payment_doublecheck_amount", 3000000L) ?: 3000000L
                    payLimit(limit)
                } catch (e: Exception) {
                    payLimit(3000000L)
                    e.printStackTrace()
                }
            }

            // Region config is ignored here; only onGlobal ever invokes payLimit.
            override fun onRegion(obj: JSONObject?) {
                super.onRegion(obj)
            }
        })
    }
}
