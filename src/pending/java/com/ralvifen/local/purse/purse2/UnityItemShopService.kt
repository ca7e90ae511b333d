/*
 * Handles three named actions from onAction and answers each caller through an ActionResolver. A
 * purchase shows a loading dialog and checks that the wallet is not frozen. It then parses the
 * order_info array into OrderInfoBean items and posts them with risk data from the logic thread;
 * an error code of -103 leads to a recharge prompt. A balance check returns the wallet balance and
 * posts a refresh event, and a pre-purchase check asks for confirmation when the price reaches a
 * remotely configured threshold. The four dialogs are created lazily, each bound to the activity
 * that is current on first use.
 */
package com.ralvifen.local.purse.purse2

import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.thread.ThreadUtils
import com.ralvifen.common.utils.isBedToken
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.purse.model.OrderInfoBean
import com.ralvifen.local.purse.purse2.purse.dialog.RechargeHintDialog
import com.ralvifen.local.utils.RiskUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.ApiCallback
import unnamed.ConfirmPaymentDialog
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.FrozenDialog
import unnamed.HttpClient
import unnamed.JsonParamUtil
import unnamed.RemoteConfigCallback
import unnamed.RemoteConfigHelper
import unnamed.ServiceBase
import unnamed.ToastUtils
import unnamed.WalletManager
import utils.AppStateObservable
import utils.UserInfoServiceManager

class UnityItemShopService : ServiceBase() {

    /**
     * Being lazy, the dialog keeps the activity that was current on first access and is reused on
     * every later call.
     */
    private val rechargeHintDialog by lazy {
        RechargeHintDialog(AppStateObservable.currentActivity())
    }

    private val frozenDialog by lazy {
        FrozenDialog()
    }

    private val confirmPaymentDialog by lazy {
        ConfirmPaymentDialog(AppStateObservable.currentActivity())
    }

    private val loadingDialog by lazy {
        LoadingDialog(AppStateObservable.currentActivity())
    }

    override fun onInit() {

    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ActionResolver
    ) {
        // Unknown action names match no branch, so the resolver is never answered.
        when (action) {
            "spacePurchase" -> {
                // If params cannot become a JSON object, nothing runs and the resolver is not
                // answered.
                JsonParamUtil.toJsonObject(params)?.let {
                    runOnUiThread {
                        loadingDialog.show()
                        // A frozen wallet or a wallet lookup error resolves with code -1. A
                        // missing order_info array also fails with -1, through spacePurchase.
                        checkWalletStatus(false, {
                            spacePurchase(it.optJSONArray("order_info")?.toString(), {
                                resolver.success("")
                            }, { code, data ->
                                resolver.fail(code, data, null)
                            })
                        }, {
                            resolver.fail(-1, "", null)
                        })
                    }
                }
            }

            "creditCheck" -> {
                // Missing params or a missing key both give false, so no refresh is requested.
                val isRefresh = JsonParamUtil.toJsonObject(params)?.optBoolean("isRefresh", false)
                    ?: false
                queryBalance(isRefresh, { amount ->
                    val result = JSONObject().apply {
                        put("balance", amount)
                    }
                    EventBusManager.getInstance().post(
                        EventMessage("eventRefreshWalletBalance", null)
                    )
                    resolver.success(result)
                }, { errMsg ->
                    resolver.fail(-1, errMsg, null)
                })
            }

            "prePurchaseCheck" -> {
                // A missing totalPrice gives 0, which falls below any positive threshold and skips
                // the confirmation dialog.
                val amount = JsonParamUtil.toJsonObject(params)?.optLong("totalPrice", 0L) ?: 0L
                runOnUiThread {
                    // The loader shown by fetchPaymentDoubleCheckAmount is dismissed here on
                    // success. On the error paths, preparePay or checkWalletStatus has already
                    // dismissed it.
                    preparePay(amount.toDouble(), {
                        loadingDialog.dismiss()
                        resolver.success("")
                    }, {
                        resolver.fail(-1, "", null)
                    })
                }
            }
        }
    }

    private fun checkWalletStatus(
        isRefresh: Boolean,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        val curId = UserInfoServiceManager.getUserId()
        WalletManager.checkWallet(curId, isRefresh, {
            // Only is_frozen equal to 1 counts as frozen. The loader is dismissed first so it is
            // not left on screen under the frozen dialog.
            if (it.is_frozen == 1) {
                loadingDialog.dismiss()
                frozenDialog.show(AppStateObservable.currentActivity() as FragmentActivity)
                onError()

            } else {
                onSuccess()
            }
        }, {
            loadingDialog.dismiss()
            ToastUtils.show(it)
            onError()
        })
    }

    private fun queryBalance(
        isRefresh: Boolean,
        onSuccess: (amount: Double) -> Unit,
        onError: (errMsg: String) -> Unit
    ) {
        val curId = UserInfoServiceManager.getUserId()
        // Passes account_balance through as it is, with no frozen check.
        WalletManager.checkWallet(curId, isRefresh, {
            onSuccess(it.account_balance)
        }, {
            onError(it)
        })
    }

    /**
     * Runs after a -103 purchase failure. It re-reads the wallet without a refresh, then shows
     * either the frozen dialog or the recharge hint set up to return to the purchase action.
     */
    private fun coinCharge() {
        val curId = UserInfoServiceManager.getUserId()
        WalletManager.checkWallet(curId, false, {
            // All UI is skipped while the current activity is flagged by isBedToken.
            if (AppStateObservable.currentActivity().isBedToken()) return@checkWallet
            val isFrozen = it.is_frozen
            if (AppStateObservable.currentActivity().isBedToken()) return@checkWallet
            if (isFrozen == 1) {
                frozenDialog.show(AppStateObservable.currentActivity() as FragmentActivity)
                return@checkWallet
            }
            rechargeHintDialog.setPreviousPage("UnityStore")
            rechargeHintDialog.setAction("actionSpacePurchase")
            rechargeHintDialog.show()
        })
    }

    private fun fetchPaymentDoubleCheckAmount(onSuccess: (amount: Long) -> Unit) {
        loadingDialog.show()
        // The loader shown here stays up until a later step dismisses it.
        RemoteConfigHelper.fetchConfig("obteto-native-economic-entrance-configid",
            false,
            object : RemoteConfigCallback {
                override fun onConfigLoaded(datas: JSONObject?) {
                    super.onConfigLoaded(datas)
                    try {
                        // 3,000,000 is used when datas is null or lacks the key, and the catch
                        // branch falls back to it as well.
                        onSuccess(datas?.optLong("payment_doublecheck_amount", 3_000_000L)
                            ?: 3_000_000L)
                    } catch (e: Exception) {
                        onSuccess(3_000_000L)
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun preparePay(
        price: Double,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        fetchPaymentDoubleCheckAmount {
            runOnUiThread {
                // With the default threshold of 3,000,000, a price of 2,999,999 goes straight to
                // the wallet check. A price of 3,000,000 or more dismisses the loader and waits
                // for the user to confirm.
                if (price < it) {
                    checkWalletStatus(false, {
                        onSuccess()
                    }, {
                        onError()
                    })
                } else {
                    loadingDialog.dismiss()
                    // Only the action id "confirm" goes on, showing the loader again for the
                    // wallet check; any other id calls onError.
                    confirmPaymentDialog.setup(price) { actionId ->
                        if (actionId == "confirm") {
                            loadingDialog.show()
                            checkWalletStatus(false, {
                                onSuccess()
                            }, {
                                onError()
                            })

                        } else {
                            onError()
                        }
                    }
                    confirmPaymentDialog.show()
                }
            }
        }
    }

    private fun spacePurchase(
        orderInfo: String?,
        onSuccess: () -> Unit,
        onError: (errCode: Int, errMsg: String) -> Unit
    ) {
        // A null orderInfo fails with -1 and an empty message, and no request is sent.
        orderInfo?.run {
            // TypeToken keeps the generic element type, so Gson builds OrderInfoBean items rather
            // than untyped maps.
            val toListMapType = object : TypeToken<List<OrderInfoBean>>() {}.type
            val list = Gson().fromJson<List<OrderInfoBean>>(this, toListMapType)
            submitOrderInfo(list, {
                onSuccess()
            }, { errCode, errMsg ->
                onError(errCode, errMsg)
            })
        } ?: onError(-1, "")
    }

    private fun submitOrderInfo(
        orderInfo: List<OrderInfoBean>,
        onSuccess: () -> Unit,
        onError: (errCode: Int, errMsg: String) -> Unit
    ) {
        // The request is built and sent from the logic thread, so the dialog changes in the
        // callbacks are posted back with runOnUiThread.
        ThreadUtils.post2Logic {
            val param = hashMapOf<String, Any>()
            param["order_info"] = orderInfo
            param["risk"] = JSONObject(RiskUtils.collectRiskInfo())
            HttpClient.postJson(param, object : ApiCallback<JSONObject?>() {
                override fun onSuccess(data: JSONObject?) {
                    runOnUiThread { loadingDialog.dismiss() }
                    val curId = UserInfoServiceManager.getUserId()
                    // Refreshes the wallet after a successful order without waiting for the
                    // result.
                    WalletManager.checkWallet(curId, true)
                    onSuccess()
                }

                override fun onFailure(
                    errCode: Int,
                    errMsg: String?,
                    errMsg2: String?,
                    l: Any?
                ) {
                    super.onFailure(errCode, errMsg, errMsg2, l)
                    runOnUiThread { loadingDialog.dismiss() }
                    // The caller gets errMsg2, or an empty string when it is null. Code -103
                    // starts the recharge flow instead of showing a toast.
                    onError(errCode, errMsg2 ?: "")
                    when (errCode) {
                        -103 -> coinCharge()
                        else -> {
                            ToastUtils.show(errMsg2)
                        }
                    }
                }
            })
        }
    }
}
