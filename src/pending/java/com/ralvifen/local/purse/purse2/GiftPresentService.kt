/*
 * Bridges two actions, balance lookup and gift sending, to wallet, remote-config and HTTP
 * services, and answers each through the given ActionResolver. A gift request runs preparePay,
 * which shows a loading dialog and fetches a payment limit from remote config. Below the limit it
 * goes ahead at once; otherwise a PayDialog must be confirmed first. Both paths then reload the
 * wallet, stop with a frozen-account dialog if the account is frozen, and otherwise post the gift.
 * The shared loadingDialog field is created in preparePay and dismissed and cleared by whichever
 * step ends the flow.
 */
package com.ralvifen.local.purse.purse2

import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.model.wallet.MyWalletBean
import com.ralvifen.local.purse.purse2.purse.dialog.QuickRechargeDialog
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.ApiCallback
import unnamed.ConfigCallback
import unnamed.FrozenDialog
import unnamed.HttpClient
import unnamed.JsonParamUtil
import unnamed.PayDialog
import unnamed.RemoteConfigHelper
import unnamed.ServiceBase
import unnamed.ToastUtils
import unnamed.WalletService
import utils.AppStateObservable
import utils.UserInfoServiceManager

class GiftPresentService() : ServiceBase() {
    private val frozenDialog by lazy { FrozenDialog() }
    private var payDialog: PayDialog? = null
    /**
     * Set only in preparePay; ending steps dismiss it and set it to null, so later ?.show() or
     * ?.dismiss() calls do nothing until the next gift request.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onInit() {

    }

    companion object {
        // Reads the amount above which a payment needs an extra confirmation; falls back to 3000000
        class PaymentLimitCallback(private val payLimit: (Long) -> Unit) : ConfigCallback {
            override fun onSuccess(result: JSONObject?) {
                super.onSuccess(result)
                try {
                    // A null result and a missing key both yield the default; any exception while
                    // reading is caught below, and the same fallback is delivered on the UI
                    // thread.
                    val paymentDoublecheckAmount = result?.optLong("payment_doublecheck_amount", 3000000) ?: 3000000
                    runOnUiThread {
                        payLimit(paymentDoublecheckAmount)
                    }
                } catch (e: Exception) {
                    runOnUiThread {
                        payLimit(3000000)
                    }
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * An account counts as frozen only when is_frozen == 1; then the loading dialog is closed, the
     * frozen dialog is shown over the top activity, and function never runs, so no gift is sent
     * and no answer reaches the resolver.
     */
    private fun runIfNotFrozen(bean: MyWalletBean, function: () -> Unit) {
        if (bean.is_frozen == 1) {
            loadingDialog?.dismiss()
            loadingDialog = null
            getFrozenDialog().show(AppStateObservable.Companion.getTopActivity() as FragmentActivity)

        } else {
            function.invoke()
        }
    }

    private fun getFrozenDialog(): FrozenDialog {
        return frozenDialog
    }

    /**
     * The loading dialog is shown before the config request, and the limit reaches function
     * through PaymentLimitCallback on the UI thread.
     */
    private fun fetchPaymentLimit(function: ((Long)) -> Unit) {
        loadingDialog?.show()
        RemoteConfigHelper.Companion.fetchConfig("obteto-native-economic-entrance-configid", false, PaymentLimitCallback(function))
    }

    /**
     * On failure the loading dialog is dismissed and cleared and the message is toasted; function
     * is not called on that path.
     */
    private fun fetchWalletStatus(isRefresh: Boolean, function: (MyWalletBean) -> Unit) {
        WalletService.Companion.fetchWallet(
            userId = UserInfoServiceManager.Companion.getUserId(),
            isRefresh = isRefresh,
            onFinish = function,
            onFailure = {
                loadingDialog?.dismiss()
                loadingDialog = null
                ToastUtils.show(it)
            }
        )
    }

    public override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ActionResolver) {
        if (action == "queryBalance") {
            val parse = JsonParamUtil.toJsonObject(params)
            // Missing or unparsable params give isRefresh false.
            val isRefresh = parse?.optBoolean("isRefresh") ?: false
            runOnUiThread {
                fetchWalletStatus(isRefresh) {
                    val result = JSONObject().apply {
                        put("balance", it.account_balance)
                    }
                    resolver.success(result)
                }
            }
        } else if (action == "presentGift") {
            // Params that cannot become a JSON object resolve the call with null at once; missing
            // fields fall back to the defaults below, for example price 0.0 and empty ids.
            val parse = JsonParamUtil.toJsonObject(params) ?: return resolver.success(null)
            val price = parse.optDouble("price", 0.0)
            val toUserId = parse.optString("toUserId", "")
            val giftId = parse.optString("giftId", "")
            val giftVersion = parse.optInt("giftVersion", 1)
            val sceneType = parse.optInt("sceneType", 0)
            runOnUiThread {
                preparePay(price, toUserId, giftId, giftVersion, sceneType) {
                    val result = JSONObject().apply {
                        put("giveRecordId", it)
                    }
                    resolver.success(result)
                }
            }
        }
    }

    private fun preparePay(
        price: Double,
        toUserId: String,
        giftId: String,
        giftVersion: Int,
        sceneType: Int,
        success: (String) -> Unit
    ) {
        loadingDialog = LoadingDialog(AppStateObservable.Companion.getTopActivity())
        fetchPaymentLimit {
            // The comparison is strict: with a limit of 3000000, a price of 2999999.0 goes
            // straight to the wallet check, while 3000000.0 needs confirmation in the PayDialog.
            if (price < it) {
                fetchWalletStatus(false) {
                    runIfNotFrozen(it) {
                        presentGift(price.toInt(), toUserId, giftId, giftVersion, sceneType, success)
                    }
                }
            } else {
                // The dialog is hidden but not cleared, so the confirm branch can show it again.
                loadingDialog?.dismiss()
                payDialog = PayDialog(AppStateObservable.Companion.getTopActivity())
                // Only the "confirm" result continues; any other result ends the flow without
                // resolving the action.
                payDialog?.setup(price) { s ->
                    if (s == "confirm") {
                        loadingDialog?.show()
                        fetchWalletStatus(false) {
                            runIfNotFrozen(it) {
                                presentGift(
                                    price.toInt(),
                                    toUserId,
                                    giftId,
                                    giftVersion,
                                    sceneType,
                                    success
                                )
                            }
                        }
                    }
                }
                payDialog?.show()
            }
        }
    }

    /**
     * price arrives already truncated by toInt (12.9 becomes 12) and is used only by the recharge
     * dialog; the request carries the target, gift, version and scene, with a fixed count of one.
     */
    private fun presentGift(
        price: Int,
        toUserId: String,
        giftId: String,
        giftVersion: Int,
        sceneType: Int,
        callback: (String) -> Unit
    ) {
        val params = HashMap<String, Any>().apply {
            put("target_user_id", toUserId)
            put("gift_id", giftId)
            put("gift_version", giftVersion)
            put("scene_type", sceneType)
            put("gift_num", 1)
        }
        HttpClient.giveGift(
            params,
            object : ApiCallback<JSONObject>() {
                override fun onSuccess(result: JSONObject) {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    // A reply without give_record_id yields an empty string, which still resolves
                    // the action.
                    val giveRecordId = result.optString("give_record_id", "")
                    callback(giveRecordId)
                }

                override fun onFailure(code: Int, msg: String?, detail: String?) {
                    super.onFailure(code, msg, detail)
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    // Code -103 opens the quick recharge dialog with the gift price, tagged by
                    // whether sceneType is 3; any other code toasts detail.
                    when (code) {
                        -103 -> {
                            val from =
                                if (sceneType == 3) "gift_panel_card" else "condition_gift_panel_card"
                            val quickRechargeDialog = QuickRechargeDialog(AppStateObservable.Companion.getTopActivity())
                            quickRechargeDialog.showRecharge(from, price)
                            quickRechargeDialog.show()
                        }
                        else -> ToastUtils.show(detail)
                    }
                }
            }
        )
    }
}
