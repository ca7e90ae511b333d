/*
 * Handles membership requests by action name and replies through a ResultResolver. onAction turns
 * the params into JSON and then dispatches: some actions answer at once from
 * UserInfoServiceManager, and others wait for a callback from vipInfoCache or RechargeManager. A
 * subscribe request runs checkWalletStatus, which may show a blocking or consent dialog. It can
 * then call setUserAllow, and it ends in subsPay, which starts the Google subscription purchase.
 * Every step in that chain shares the loadingDialog field: a step creates or reuses it, and the
 * callbacks dismiss it and clear it. Cancelling a subscription sends the user to the Play
 * subscription page.
 */
package com.rallenia.obteto.local.purse.purse2

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.safeDismiss
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.purse.vipInfoCache
import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean
import com.rallenia.obteto.local.purse.purse2.purse.dialog.FrozenWalletDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.PurseChargeForbidAgeDialog
import com.rallenia.obteto.local.purse.purse2.recharge.PayChannel
import com.rallenia.obteto.local.purse.purse2.recharge.PayDataManager
import com.rallenia.obteto.local.purse.purse2.recharge.RechargeManager
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.web.WebViewActivity
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.core.zap.ZapService
import org.json.JSONObject
import utils.AppStateObservable
import utils.UserInfoServiceManager

class MembershipService : ZapService() {

    companion object {
        private const val ACTION_SUBSCRIBE = "subscribe"
        private const val ACTION_IS_MEMBERSHIP = "isInMembership"
        private const val ACTION_IS_QUERY_SWITCH = "querySwitch"
        private const val ACTION_GET_VIP_TYPE = "getVipType"
        private const val ACTION_QUERY_PRODUCT_DETAILS = "queryProductDetails"
        private const val ACTION_QUERYINFO = "queryInfo"
    }

    /**
     * Shared by checkWalletStatus, setUserAllow and subsPay, so whichever callback finishes the
     * flow dismisses the dialog that an earlier step showed.
     */
    internal var loadingDialog: LoadingDialog? = null
    private var chargeForbidAgeDialog: PurseChargeForbidAgeDialog? = null
    /**
     * Time in milliseconds of the last accepted subscribe call, used to drop repeated taps.
     */
    private var lastTime: Long = 0
    /**
     * Created on first use, then the same dialog instance is reused for every frozen-wallet hit.
     */
    private val frozenDialog by lazy { FrozenWalletDialog() }

    override fun onInit() {
    }

    override fun onExit() {
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        // If params can't be read as JSON, the resolver gets null and no action runs, even ones
        // that ignore params.
        val jsonObj = params.getJSONObject() ?: kotlin.run {
            resolver.success(null)
            return
        }

        when (action) {
            // The cached VIP data is serialised to a JSON string and parsed back into a
            // JSONObject. On failure the code is converted with toInt before it is passed to fail.
            ACTION_QUERYINFO -> vipInfoCache.getVipInfo(true, { data ->
                val json = JSONObject(data.toJson())
                resolver.success(json)
            }, { code, msg ->
                resolver.fail(code.toInt(), msg, msg)
            })

            ACTION_IS_QUERY_SWITCH -> {
                UserInfoServiceManager.checkVipWhiteList {
                    resolver.success(JSONObject().also { jsonObject ->
                        jsonObject.put("vipSwitch", it)
                    })
                }
            }

            ACTION_IS_MEMBERSHIP -> {
                resolver.success(JSONObject().also { jsonObject ->
                    jsonObject.put("isInMembership", UserInfoServiceManager.isVip())
                })
            }

            ACTION_SUBSCRIBE -> {
                val current = System.currentTimeMillis()
                // Calls less than 1000 ms apart are dropped. For example, if one is accepted at
                // 5000, a call at 5800 is ignored and one at 6001 is accepted. lastTime is updated
                // before price is checked, so an unparsable price still starts a new window. This
                // branch does not pass the purchase outcome to resolver.
                if (current - lastTime > 1000) {
                    lastTime = current
                    val goodsId = jsonObj.optString("productId", "")
                    val price = jsonObj.optString("price", "").toLongOrNull()
                    val mealId = jsonObj.optString("mealId", "")
                    val isUpgrade = jsonObj.optBoolean("isUpgrade",false)
                    // price is parsed with toLongOrNull, so an empty or non-numeric "price" gives
                    // null and no purchase flow starts.
                    if (price != null) runOnUiThread {
                        checkWalletStatus(mealId, goodsId, price,isUpgrade)
                    }
                }
            }

            "cancelSubscribe" -> {
                cancelSubscription()
            }

            ACTION_GET_VIP_TYPE -> {
                resolver.success(JSONObject().also { jsonObject ->
                    jsonObject.put("vipType", UserInfoServiceManager.vipType())
                })
            }

            ACTION_QUERY_PRODUCT_DETAILS -> {
                val jsonArray = jsonObj.optJSONArray("productList")
                val requestList = arrayListOf<PayOrderRequestBean>()

                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.optJSONObject(i)
                    val productId = obj.optString("productId")
                    val productType = obj.optString("productType")
                    // "subs" maps to subscription pay and any other productType maps to in-app
                    // pay. mealId is empty, price is 0 and isUpgrade is false, because only the
                    // product details are being queried here.
                    val type = if (productType == "subs") PayChannel.GOOGLE_SUB_PAY else PayChannel.GOOGLE_IN_PAY
                    requestList.add(PayOrderRequestBean(type, "", 0, productId, false))
                }

                // An empty productList gives no requests, so it fails with -1 instead of querying.
                if (requestList.isNullOrEmpty()) {
                    resolver.fail(-1, "Parameter error", "Parameter error")
                } else {
                    // Whatever failure code RechargeManager reports, the caller always receives -1
                    // with its message.
                    RechargeManager.instance.queryProductDetails(requestList, {
                        resolver.success(it)
                    }, { code, msg ->
                        resolver.fail(-1, msg, msg)
                    })
                }
            }

            else -> {
                // The debug reason names the unknown action, while the user-facing message is the
                // localized service-exception string.
                resolver.fail(
                    20001, "unknown action ${action}", MainApp.instance.getString(R.string.service_exception)
                )
            }
        }
    }

    private fun cancelSubscription() {
        openGooglePlaySubscription()
    }

    /**
     * The checks run in this order: frozen wallet, then age below charge_forbid_age, then adult
     * approval. For example, with age 16, charge_forbid_age 18 and vip_minor_approve 0, the
     * consent dialog appears, and confirming it calls setUserAllow with type 3. The loading dialog
     * stays up on the paths that go straight to subsPay, which dismisses it.
     */
    private fun checkWalletStatus(mealId: String, productId: String, price: Long, isUpgrade:Boolean) {
        loadingDialog = LoadingDialog(AppStateObservable.topActivity)
        loadingDialog?.show()
        ObtetoPurseRepo.getMyWallet(UserInfoServiceManager.getUserId(), false, {
            if (it.is_frozen() == 1) {
                loadingDialog?.safeDismiss()
                // The top activity is cast to FragmentActivity to host the frozen dialog, and the
                // purchase stops here.
                frozenDialog.show(AppStateObservable.topActivity as FragmentActivity, 1)
            } else if (UserInfoServiceManager.getAge() < it.charge_forbid_age) {
                if (it.vip_minor_approve == 0) {
                    loadingDialog?.safeDismiss()
                    loadingDialog = null
                    chargeForbidAgeDialog =
                        PurseChargeForbidAgeDialog(AppStateObservable.topActivity)
                    chargeForbidAgeDialog?.setData(
                        it.charge_forbid_age,
                        PurseChargeForbidAgeDialog.ChargeType.MEMBER
                    ) {
                        // Allow type 3 marks consent given on the minor path. The dialog reference
                        // is cleared once it has been confirmed.
                        setUserAllow(3, mealId, productId, price, isUpgrade)
                        chargeForbidAgeDialog = null
                    }
                    chargeForbidAgeDialog?.show()
                } else {
                    // A non-zero vip_minor_approve means consent was already recorded, so the
                    // purchase goes ahead directly.
                    subsPay(mealId, productId, price, isUpgrade)
                }
            } else if (it.vip_adult_approve == 0) {
                loadingDialog?.safeDismiss()
                loadingDialog = null
                chargeForbidAgeDialog = PurseChargeForbidAgeDialog(AppStateObservable.topActivity)
                chargeForbidAgeDialog?.setData(
                    it.charge_forbid_age,
                    PurseChargeForbidAgeDialog.ChargeType.MEMBER
                ) {
                    setUserAllow(4, mealId, productId, price, isUpgrade)
                    chargeForbidAgeDialog = null
                }
                chargeForbidAgeDialog?.show()
            } else {
                subsPay(mealId, productId, price, isUpgrade)
            }
        }, {
            // A failed wallet lookup only shows the error text, and no purchase starts.
            loadingDialog?.safeDismiss()
            loadingDialog = null
            ToastUtils.show(it)
        })
    }

    /**
     * Runs only after the consent dialog is confirmed. The earlier loading dialog was cleared
     * before that dialog opened, so a new one is shown here.
     */
    private fun setUserAllow(allowType: Int, mealId: String, productId: String, price: Long, isUpgrade:Boolean) {
        loadingDialog = LoadingDialog(AppStateObservable.topActivity)
        loadingDialog?.show()
        val params = HashMap<String, Any>()
        params["user_allow"] = 1
        params["allow_type"] = allowType
        NetworkManager.setUserAllow(params, object : BaseObserver<Any>() {
            override fun onSuccess(data: Any) {
                // The local wallet record is updated with the same allowType before paying, so the
                // server call and the local state both reflect the consent.
                ObtetoPurseRepo.setWalletIgnoreForbid(allowType, 1)
                subsPay(mealId, productId, price, isUpgrade)
            }

            // A failed consent request shows msg and leaves the purchase unstarted.
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                loadingDialog?.safeDismiss()
                loadingDialog = null
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Builds a subscription-channel order from the requested meal, product, price and upgrade
     * flag. Both the success and the failure callbacks dismiss and clear the shared loading
     * dialog, and only a failure is tracked.
     */
    internal fun subsPay(mealId: String, productId: String, price: Long, isUpgrade: Boolean) {
        val requestBean = PayOrderRequestBean(PayChannel.GOOGLE_SUB_PAY, mealId, price, productId,isUpgrade)
        RechargeManager.instance.recharge(AppStateObservable.topActivity, requestBean, {
            loadingDialog?.safeDismiss()
            loadingDialog = null
        }, { msg, orderNo ->
            localTrackSubFailed(msg, orderNo, isUpgrade)
            loadingDialog?.safeDismiss()
            loadingDialog = null
        })
    }

    private fun cancelOtherSubscription(){
        // Shows a success toast only when the callback value is exactly "success" and a
        // network-error toast for any other value. The second callback does nothing.
        PayDataManager.subscriptionCancel( {
            if (it == "success"){
                ToastUtils.show("Cancel Subscription Success!")
            }else {
                ToastUtils.show(MainApp.instance.getString(R.string.global_toast_network_popup_error))
            }
        },{

        })
    }

    /**
     * 订阅管理引导取消
     */
    private fun openGooglePlaySubscription() {
        // The package query parameter points the Play subscription page at this app.
        val url = "https://play.google.com/store/account/subscriptions" + "?package=${YacBaseApplication.context.packageName}"
        if (isGooglePlayInstalled()){
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // The activity is started from the application context, which is not an Activity, so
            // FLAG_ACTIVITY_NEW_TASK is set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            YacBaseApplication.context.startActivity(intent)
        }else {
            // Without the Play app, the same URL opens in the in-app WebViewActivity, launched
            // from the top activity.
            val intent = Intent(AppStateObservable.topActivity, WebViewActivity::class.java)
            intent.putExtra("url",url)
            AppStateObservable.topActivity.startActivity(intent)
        }
    }

    private fun isGooglePlayInstalled(): Boolean {
        val pm = MainApp.instance.packageManager
        var appInstalled = false
        // Returns true only if the package is found and its label is not "Market". A missing
        // package throws NameNotFoundException, which gives false.
        appInstalled = try {
            pm.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES).applicationInfo.loadLabel(pm) != "Market"
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return appInstalled
    }

    /**
     * subscription_upgrade_fail_popup_card
     * subscription_fail_popup_card
     */
    private fun localTrackSubFailed(msg: String?, orderNo: String?, isUpgrade: Boolean) {
        // The upgrade flag picks which failure card is reported, and the reason and order number
        // are attached as parameters.
        val cardStr = if (isUpgrade){
            "subscription_upgrade_fail_popup_card"
        }else {
            "subscription_fail_popup_card"
        }
        LocalTrack.viewDialog {
            LocalTrack.Builder().setCard(cardStr)
                .addParams("fail_reason", msg).addParams("order_id", orderNo).build()
        }
    }
}
