/*
 * Handles membership actions sent to onAction by name: VIP info, VIP switch, membership status and
 * VIP type are answered through the resolver, and subscribing and cancelling are handled here. A
 * subscribe request is throttled and then runs on the UI thread through checkWalletStatus. That
 * method fetches the wallet and then stops on a frozen account, asks for approval through a dialog
 * and requestUserAllow, or goes straight to subsPay. These stages share the loadingDialog field: a
 * stage that starts work shows a new one, and the failure and payment callbacks dismiss and clear
 * it.
 */
package com.ralvifen.local.purse.purse2

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.common.utils.toJson
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.MainApp
import com.ralvifen.local.purse.vipInfoCache
import com.ralvifen.local.purse.purse2.purse.dialog.PurseChargeForbidAgeDialog
import com.ralvifen.local.purse.purse2.recharge.PayChannel
import com.ralvifen.local.purse.purse2.recharge.RechargeManager
import com.ralvifen.track.LocalTrack
import com.ralvifen.web.WebViewActivity
import com.rallenia.obteto.R

import org.json.JSONObject

import unnamed.AccountRepository
import unnamed.ActionResolver
import unnamed.ApiCallback
import unnamed.DialogUtils
import unnamed.FrozenDialog
import unnamed.HttpClient
import unnamed.JsonParamUtil
import unnamed.ServiceBase
import unnamed.ToastUtils

import utils.AppStateObservable
import utils.UserInfoServiceManager

class MembershipService : ServiceBase() {

    /**
     * Time in milliseconds of the last accepted subscribe action; because it starts at 0, the
     * first request always passes the throttle.
     */
    private var lastSubscribeTime = 0L
    /**
     * Shared by checkWalletStatus, requestUserAllow and subsPay; each stage that starts work
     * overwrites it, so only the most recently shown dialog can be dismissed through it.
     */
    private var loadingDialog: LoadingDialog? = null
    private var chargeForbidAgeDialog: PurseChargeForbidAgeDialog? = null
    /**
     * Created on first use and reused for every later frozen-wallet result.
     */
    private val frozenDialog by lazy { FrozenDialog() }

    /**
     * Fetches the current user's wallet with a loading dialog up, then picks a path. A frozen
     * wallet shows the frozen dialog. Otherwise the user's age against charge_forbid_age selects
     * the minor or adult approval flag, which decides whether to ask for approval first or to pay
     * at once.
     */
    private fun checkWalletStatus(mealId: String, productId: String, price: Long, isUpgrade: Boolean) {
        loadingDialog = LoadingDialog(AppStateObservable.getTopActivity())
        loadingDialog?.show()
        AccountRepository.fetchWallet(UserInfoServiceManager.getUserId(), false, { myWalletBean ->
            if (myWalletBean.is_frozen == 1) {
                // 冻结
                loadingDialog?.let { DialogUtils.dismiss(it) }
                frozenDialog.show(AppStateObservable.getTopActivity() as FragmentActivity)
            } else if (UserInfoServiceManager.getAge() < myWalletBean.charge_forbid_age) {
                // 未成年
                if (myWalletBean.vip_minor_approve == 0) {
                    // 需要授权
                    loadingDialog?.let { DialogUtils.dismiss(it) }
                    loadingDialog = null
                    // Approval prompt for users younger than charge_forbid_age, for example age 16
                    // with a limit of 18; confirming requests allow type 3 before paying.
                    chargeForbidAgeDialog = PurseChargeForbidAgeDialog(AppStateObservable.getTopActivity())
                    chargeForbidAgeDialog?.showDescription(
                        myWalletBean.charge_forbid_age, PurseChargeForbidAgeDialog.ChargeType.MEMBER
                    ) {
                        requestUserAllow(3, mealId, productId, price, isUpgrade)
                        chargeForbidAgeDialog = null
                    }
                    chargeForbidAgeDialog?.show()
                } else {
                    // Already approved: the loading dialog stays up, and a subsPay callback
                    // dismisses it when payment ends.
                    subsPay(mealId, productId, price, isUpgrade)
                }
            } else {
                // 成年人
                // 需要授权
                if (myWalletBean.vip_adult_approve == 0) {
                    loadingDialog?.let { DialogUtils.dismiss(it) }
                    loadingDialog = null
                    // Same prompt for users at or above the age limit, but confirming requests
                    // allow type 4; a flag of 0 leads to the prompt and any other value pays
                    // directly.
                    chargeForbidAgeDialog = PurseChargeForbidAgeDialog(AppStateObservable.getTopActivity())
                    chargeForbidAgeDialog?.showDescription(
                        myWalletBean.charge_forbid_age, PurseChargeForbidAgeDialog.ChargeType.MEMBER
                    ) {
                        requestUserAllow(4, mealId, productId, price, isUpgrade)
                        chargeForbidAgeDialog = null
                    }
                    chargeForbidAgeDialog?.show()
                } else {
                    subsPay(mealId, productId, price, isUpgrade)
                }
            }
        }, { msg ->
            loadingDialog?.let { DialogUtils.dismiss(it) }
            loadingDialog = null
            ToastUtils.showToast(msg)
        })
    }

    private fun requestUserAllow(type: Int, mealId: String, productId: String, amount: Long, isUpgrade: Boolean) {
        loadingDialog = LoadingDialog(AppStateObservable.getTopActivity())
        loadingDialog?.show()
        // The form body records consent with user_allow set to 1 and the allow_type passed in by
        // checkWalletStatus.
        val map: MutableMap<String, Any> = HashMap()
        map["user_allow"] = 1
        map["allow_type"] = type
        HttpClient.postForm(map, object : ApiCallback<Any>() {
            override fun onSuccess(data: Any) {
                // On success the approval is reported before payment starts, and the loading
                // dialog shown above stays up until a subsPay callback dismisses it.
                AccountRepository.reportAllowType(type, 1)
                subsPay(mealId, productId, amount, isUpgrade)
            }

            override fun onFailure(code: Int, msg: String?, traceId: String?) {
                super.onFailure(code, msg, traceId)
                loadingDialog?.let { DialogUtils.dismiss(it) }
                loadingDialog = null
                ToastUtils.showToast(traceId)
            }
        })
    }

    /**
     * Starts a Google subscription payment on the top activity; the completion and failure
     * callbacks both close the shared loading dialog, and failure also records a tracking event.
     */
    private fun subsPay(mealId: String, productId: String, amount: Long, isUpgrade: Boolean) {
        RechargeManager.getInstance().pay(AppStateObservable.getTopActivity(), PayChannel.GOOGLE_SUB_PAY, mealId, amount,
            productId, isUpgrade, {
                loadingDialog?.let { DialogUtils.dismiss(it) }
                loadingDialog = null
            }, { msg, orderNo ->
                localTrackSubFailed(msg, orderNo, isUpgrade)
                loadingDialog?.let { DialogUtils.dismiss(it) }
                loadingDialog = null
            })
    }

    private fun localTrackSubFailed(msg: String?, orderNo: String?, isUpgrade: Boolean) {
        // Upgrades use a different card name, so failed upgrades and failed new subscriptions are
        // tracked separately.
        val card: String = if (isUpgrade) {
            "subscription_upgrade_fail_popup_card"
        } else {
            "subscription_fail_popup_card"
        }
        LocalTrack.viewDialogAsync {
            LocalTrack.PageParams().apply {
                withCard(card)
                withParam("fail_reason", msg)
                withParam("order_id", orderNo)
            }.toJson()
        }
    }

    /**
     * Returns true when package com.android.vending is installed and its label is not Market; a
     * missing package raises the exception and gives false.
     */
    private fun isPlayStoreAvailable(): Boolean {
        val packageManager: PackageManager = MainApp.getStartTime().packageManager
        try {
            val playStoreInfo = packageManager.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES)
            val label = playStoreInfo.applicationInfo.loadLabel(packageManager)
            return label != "Market"
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    private fun openSubscriptionManagement() {
        // The subscriptions page URL carries this app's own package name as a query parameter.
        val url = "https://play.google.com/store/account/subscriptions?package=" +
                YacBaseApplication.getContext().packageName
        if (isPlayStoreAvailable()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // Needed because startActivity is called on the application context rather than on an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            YacBaseApplication.getContext().startActivity(intent)
        } else {
            // Fallback shows the same URL in the app's web view, started from the top activity.
            val intent = Intent(AppStateObservable.getTopActivity(), WebViewActivity::class.java)
            intent.putExtra("url", url)
            AppStateObservable.getTopActivity().startActivity(intent)
        }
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
        val paramJson = JsonParamUtil.toJsonObject(params)
        // Params that cannot be turned into a JSON object end the call with a null success before
        // any action is matched.
        if (paramJson == null) {
            resolver.success(null)
            return
        }
        when (action) {
            "queryInfo" -> {
                // The cached result is serialized to JSON and rebuilt as a JSONObject for the
                // resolver; on error, msg is passed as both message arguments.
                vipInfoCache.query(true, {
                    resolver.success(JSONObject(it.toJson()))
                }, { code, msg ->
                    resolver.fail(code, msg, msg)
                })
                return
            }

            "querySwitch" -> {
                UserInfoServiceManager.queryVipSwitch { openSwitch ->
                    resolver.success(JSONObject().apply {
                        put("vipSwitch", openSwitch)
                    })
                }
                return
            }

            "isInMembership" -> {
                resolver.success(JSONObject().apply {
                    put("isInMembership", UserInfoServiceManager.isInMembership())
                })
                return
            }

            "subscribe" -> {
                val currentTimeMillis = System.currentTimeMillis()
                // Throttle: with lastSubscribeTime at 5000, a request at 5800 is dropped because
                // 800 is not over 1000, while one at 6001 goes ahead.
                if (currentTimeMillis - lastSubscribeTime > 1000) {
                    lastSubscribeTime = currentTimeMillis
                    val productId = paramJson.optString("productId", "")
                    val price = paramJson.optString("price", "")
                    val mealId = paramJson.optString("mealId", "")
                    val isUpgrade = paramJson.optBoolean("isUpgrade", false)
                    // The wallet check creates and shows dialogs, so it runs on the UI thread.
                    runOnUiThread {
                        // price arrives as a string in the params and is parsed to Long here.
                        checkWalletStatus(mealId, productId, price.toLong(), isUpgrade)
                    }
                }
                return
            }

            "cancelSubscribe" -> {
                openSubscriptionManagement()
                return
            }

            "getVipType" -> {
                resolver.success(JSONObject().apply {
                    put("vipType", UserInfoServiceManager.getVipType())
                })
                return
            }
        }
        // Any action not matched above reaches this failure, with code 20001, a message naming the
        // action and a localized error string.
        resolver.fail(
            20001, "unknown action $action",
            MainApp.getStartTime().getString(R.string.service_exception)
        )
    }
}
