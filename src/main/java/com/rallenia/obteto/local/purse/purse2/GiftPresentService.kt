/*
 * Bridges two string actions from the ZapService router to native wallet code and answers each
 * through its ResultResolver. A balance query fetches the wallet and returns both balances. A gift
 * request runs a chain of callbacks on the UI thread: read the double-check threshold from dynamic
 * config, ask for confirmation if the price reaches it, fetch the wallet, stop if it is frozen,
 * then call the give-gift API and return the record id. One loadingDialog field is shared by every
 * step, and each failure point dismisses it and clears it.
 */
package com.rallenia.obteto.local.purse.purse2

import androidx.fragment.app.FragmentActivity

import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.model.wallet.MyWalletBean
import com.rallenia.obteto.local.purse.purse2.purse.dialog.FrozenWalletDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.PurseConfirmPaymentDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.QuickRechargeDialog
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.core.zap.ZapService

import org.json.JSONObject

import service.DynamicConfigManager
import service.IDynamicResult

import utils.AppStateObservable
import utils.UserInfoServiceManager

class GiftPresentService : ZapService() {
    companion object {
        private const val ACTION_QUERY_BALANCE = "queryBalance"
        private const val ACTION_PRESENT_GIFT = "presentGift"
    }

    /**
     * Created fresh for each gift request in preparePay, shown by getPayLimit, and nulled on every
     * failure and on success. In a balance query it is usually null, so its calls do nothing.
     */
    private var loadingDialog: LoadingDialog? = null
    private var confirmPaymentDialog: PurseConfirmPaymentDialog? = null
    private val frozenDialog by lazy {
        FrozenWalletDialog()
    }

    override fun onInit() {}

    override fun onExit() {}

    /**
     * Actions other than the two constants are ignored and the resolver is never called.
     */
    override fun onAction(path: String, action:String, params: Any, options: Any, resolver: ResultResolver) {
        if (action == ACTION_QUERY_BALANCE) {
            val jsonObject = params.getJSONObject()
            // Falls back to false when params cannot be read as JSON.
            val isRefresh = jsonObject?.optBoolean("isRefresh") ?: false
            runOnUiThread {
                getWalletStatus(isRefresh) {
                    val json = JSONObject()
                    json.put("balance", it.account_balance)
                    json.put("bstar_balance", it.b_stars_balance)
                    resolver.success(json)
                }
            }
        } else if (action == ACTION_PRESENT_GIFT) {
            // Missing params are answered at once with a null result, with no dialog or network
            // call.
            val jsonObject = params.getJSONObject() ?: run {
                resolver.success(null)
                return
            }
            // Absent fields fall back to these defaults, so a call with only price sends an empty
            // receiver and gift id with version 1 and scene 0.
            val price = jsonObject.optDouble("price", 0.0)
            val toUserId = jsonObject.optString("toUserId", "")
            val giftId = jsonObject.optString("giftId", "")
            val giftVersion = jsonObject.optInt("giftVersion", 1)
            val sceneType = jsonObject.optInt("sceneType", 0)
            runOnUiThread {
                preparePay(
                    price, toUserId, giftId, giftVersion, sceneType
                ) {
                    val json = JSONObject()
                    json.put("giveRecordId", it)
                    resolver.success(json)
                }
            }
        }
    }

    /**
     * The threshold comes only from onGlobal; onRegion does nothing. It defaults to 3000000 when
     * the config or its key is absent, and it is handed back on the UI thread.
     */
    private fun getPayLimit(
        payLimit: ((Long) -> Unit)
    ) {
        loadingDialog?.show()
        DynamicConfigManager.getDynamicConfig("obteto-native-economic-entrance-configid",
            false, object : IDynamicResult {
                override fun onGlobal(config: JSONObject?) {
                    super.onGlobal(config)
                    try {
                        val limit = config?.optLong("payment_doublecheck_amount", 3000000L)
                            ?: 3000000L
                        runOnUiThread {
                            payLimit(limit)
                        }
                    } catch (e: Exception) {
                        runOnUiThread { payLimit(3000000L) }
                        e.printStackTrace()
                    }
                }

                override fun onRegion(obj: JSONObject?) {
                    super.onRegion(obj)
                }
            })
    }

    /**
     * On failure the error is shown as a toast and success is never called, so the caller's
     * resolver gets no reply.
     */
    private fun getWalletStatus(
        isRefresh: Boolean, success: (MyWalletBean) -> Unit
    ) {
        ObtetoPurseRepo.getMyWallet(
            UserInfoServiceManager.userId, isRefresh,
            { data -> success(data) },
            { msg ->
                loadingDialog?.dismiss()
                loadingDialog = null
                ToastUtils.show(msg)
            })
    }

    /**
     * A frozen flag of 1 ends the flow with the frozen dialog on the top activity, and that
     * activity must be a FragmentActivity for the cast to work.
     */
    private fun checkWalletStatus(walletBean: MyWalletBean, success: () -> Unit) {
        if (walletBean.is_frozen() == 1) {
            loadingDialog?.dismiss()
            loadingDialog = null
            frozenDialog.show(AppStateObservable.topActivity as FragmentActivity)
        } else {
            // not frozen
            success()
        }
    }

    private fun preparePay(
        price: Double, toUserId: String,
        giftId: String, giftVersion: Int, sceneType: Int,
        success: (String) -> Unit
    ) {
        loadingDialog = LoadingDialog(AppStateObservable.topActivity)
        getPayLimit { limit ->
            if (price < limit) {
                getWalletStatus(false) {
                    checkWalletStatus(it) {
                        // toInt truncates the price, so 12.9 is sent and shown as 12.
                        presentGift(
                            price.toInt(),
                            toUserId, giftId, giftVersion, sceneType
                        ) {
                            success(it)
                        }
                    }
                }
            } else {
                // The spinner is hidden while the user decides and shown again only on "confirm";
                // any other answer ends the flow without calling success.
                loadingDialog?.dismiss()
                confirmPaymentDialog = PurseConfirmPaymentDialog(AppStateObservable.topActivity)
                confirmPaymentDialog?.setPrice(
                    price, 0L
                ) { confirmType ->
                    if (confirmType == "confirm") {
                        loadingDialog?.show()
                        getWalletStatus(false) {
                            checkWalletStatus(it) {
                                presentGift(
                                    price.toInt(),
                                    toUserId, giftId, giftVersion, sceneType
                                ) {
                                    success(it)
                                }
                            }
                        }
                    }
                }
                confirmPaymentDialog?.show()
            }
        }
    }

    private fun presentGift(
        price: Int,
        toUserId: String,
        giftId: String,
        giftVersion: Int,
        sceneType: Int,
        success: (String) -> Unit
    ) {
        val params = hashMapOf<String, Any>()
        params["target_user_id"] = toUserId
        params["gift_id"] = giftId
        params["gift_version"] = giftVersion
        params["scene_type"] = sceneType
        // Each request gives exactly one gift.
        params["gift_num"] = 1
        NetworkManager.giveGift(
            params,
            object : BaseObserver<JSONObject>() {
                override fun onSuccess(baseResult: JSONObject) {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    // A response without give_record_id resolves with an empty string.
                    val giveRecordId = baseResult.optString("give_record_id", "")
                    success(giveRecordId)
                }

                override fun onFailure(code: Int, reason: String?, msg: String?) {
                    super.onFailure(code, reason, msg)
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    // -103 opens quick recharge with the price as the amount, and scene type 3
                    // selects the private-chat refer. 206006 shows the region-not-open message,
                    // and any other code shows the server message. No failure branch calls
                    // success.
                    when (code) {
                        -103 -> {
                            var refer = "condition_gift_panel_card"
                            if (sceneType == 3) {
                                refer = "PagePrivateLetterChat"
                            }
                            QuickRechargeDialog(AppStateObservable.topActivity).apply {
                                setData(refer, price)
                                show()
                            }
                        }
                        206006 -> {
                            ToastUtils.show(R.string.backend_message_gift_send_receiver_region_notopen)
                        }
                        else -> {
                            ToastUtils.show(msg)
                        }
                    }

                }
            })
    }

}
