/*
 * Runs Play Billing purchases of one-time items and subscriptions for the wallet and VIP screens.
 * recharge first asks BillingClient for the account's existing purchases and checks that any
 * subscription belongs to the current user. It then either reuses the existing purchase token for
 * a replacement, or gets an order number and payment id from the server, and hands the result to
 * PayClientUtil. Finished purchases reach purchasesUpdatedListener, which uploads them through
 * parseResultAndPostToken and then polls the order state every two seconds. The fields mIsSub,
 * mIsUpgrade, targetProductId, ownProductId, mOrderNo and loadingDialog hold the state of the
 * current recharge, and recharge resets them, so overlapping recharges share it.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import android.app.Activity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.VipSubMeal
import com.rallenia.obteto.local.purse.bean.PayOrderBean
import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean
import com.rallenia.obteto.local.purse.purse2.purse.dialog.PurseGoogleHintDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.PurseToastUtil
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.local.purse.vipInfoCache
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager

import org.json.JSONObject

import utils.AppStateObservable
import utils.UserInfoServiceManager

import zap.XEventService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One client serves both billing channels. Several internal members are left open to the helpers
 * (PayClientUtil, ConnectionListener, OrderStateCallback) that receive this instance.
 */
class GooglePayClient : IPayClient {

    /**
     * Built once on first use; queryPurchasesFromGoogle picks it when isSubs is false.
     */
    private val queryPurchasesParams by lazy {
        QueryPurchasesParams.newBuilder().setProductType(
            BillingClient.ProductType.INAPP).build()
    }
    /**
     * Subscription counterpart of queryPurchasesParams, chosen when isSubs is true.
     */
    private val querySubParams by lazy {
        QueryPurchasesParams.newBuilder().setProductType(
            BillingClient.ProductType.SUBS).build()
    }

    /**
     * recharge creates it for subscriptions. It is shown only once a bought subscription is being
     * uploaded, and set back to null when the upload fails or order polling ends.
     */
    internal var loadingDialog: LoadingDialog? = null
    private var googleHintDialog: PurseGoogleHintDialog? = null

    /**
     * recharge and queryPurchases reset this to 0. queryPurchasesFromGoogle calls its disconnected
     * handler only while the value is at most 10.
     */
    internal var connectCount = 0
    /**
     * Together with mIsUpgrade, this picks the tracking key when the billing flow returns a non-OK
     * result.
     */
    private var mIsSub = false
    private var mIsUpgrade = false
    /**
     * Set by processPurchases only after a replacement flow launches OK. A non-empty value makes
     * saveAndUploadMealChange store and upload a product change on the next bought purchase.
     */
    private var targetProductId = ""
    /**
     * Product of the first existing purchase that recharge finds. It is sent as the old product in
     * a meal change.
     */
    private var ownProductId = "" //原有订阅Id

    /**
     * Assigned only when the server returns both an order number and a payment id.
     */
    internal var mOrderNo = ""
    /**
     * Coroutines start on the main dispatcher; the suspend billing calls switch to IO themselves.
     */
    private val mainScope by lazy { MainScope() }

    /**
     * Receives every billing-flow result. OK results post deductionSuccess and go through
     * parseResultAndPostToken with isBuy = true. Other results only send tracking. For example, a
     * failed subscription upgrade logs "subscription_upgrade_fail_popup_card", and a failed top-up
     * logs "top_up_fail_popup_card".
     */
    private val purchasesUpdatedListener by lazy {
        PurchasesUpdatedListener { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                xEventManager.post(XBaseEvent("deductionSuccess", null))
                parseResultAndPostToken(purchaseList, true) {

                }
            } else {
                if (mIsSub) {
                    val finalKey =
                            if (mIsUpgrade) "subscription_upgrade_fail_popup_card" else "subscription_fail_popup_card"

                    LocalTrack.viewDialog {
                        PayClientUtil.trackSubFail(finalKey, billingResult, this@GooglePayClient)
                    }
                } else {
                    val finalKey = "top_up_fail_popup_card"
                    LocalTrack.viewDialog {
                        PayClientUtil.trackTopUpFail(finalKey, billingResult, this@GooglePayClient)
                    }
                }
            }
        }
    }

    /**
     * Created lazily with the application context and the listener above, with pending purchases
     * enabled. connectionToService starts its connection.
     */
    internal val billingClient by lazy {
        BillingClient.newBuilder(MainApp.instance).setListener(purchasesUpdatedListener)
            .enablePendingPurchases().build()
    }

    //确认订阅
    internal suspend fun acknowledgePurchase(
        isAcknowledged: Boolean,
        purchaseToken: String,
        count: Int = 0,
        success: (() -> Unit)? = null
    ) {
        // Each retry adds one to count, so counts 0 to 5 allow at most six calls. Because every
        // retry passes null, success runs only if the first attempt succeeds.
        if (count > 5) return
        // An already acknowledged token returns here, without a call and without invoking success.
        if (isAcknowledged) {
            return
        }

        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        // The suspending billing extension runs on IO, and the result is checked after it resumes
        // here.
        val result = withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        }

        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            success?.invoke()
        } else {
            acknowledgePurchase(false, purchaseToken, count + 1, null)
        }
    }

    /**
     * Uses the same cap as acknowledgePurchase: counts 0 to 5, so up to six consume calls.
     */
    internal suspend fun consumePurchase(token: String, count: Int = 0) {
        if (count > 5) return
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()
        val consumeResult = withContext(Dispatchers.IO) {
            billingClient.consumePurchase(consumeParams)
        }

        // If the result carries no token, the method stops without retrying. A retry uses the
        // token that the failed result returned.
        val purchaseToken = consumeResult.purchaseToken ?: return

        if (consumeResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            consumePurchase(purchaseToken, count + 1)
        }

    }

    /**
     * ConnectionListener gets the caller's callback and this client, so it can reach shared fields
     * such as connectCount.
     */
    private fun connectionToService(connectionResult: (Boolean) -> Unit) {
        billingClient.startConnection(ConnectionListener(connectionResult, this))
    }

    /**
     * Runs on the logic thread and chains two server calls: the order number first, then the
     * payment id for that order. The second error argument is the order number when the payment
     * step fails, and "" when the order step itself fails.
     */
    private fun getOrderId(
        orderRequestBean: PayOrderRequestBean,
        paymentIdResult: (PayOrderBean) -> Unit,
        error: (String, String) -> Unit
    ) = ThreadUtils.post2Logic {
        PayDataManager.getOrderId(
            orderRequestBean,
            { orderNo ->
                getPaymentId(orderNo, orderRequestBean,
                    {
                        mOrderNo = orderNo
                        paymentIdResult(it)
                    }, { error(it, orderNo) })
            },
            { msg, code ->
                error(msg ?: "", "")
            })
    }

    /**
     * The request map carries the order number under "order_id" and the channel type under
     * "pay_type". OrderStateCallback turns the reply into success(orderId, payType) or error.
     */
    private fun getOrderState(
        orderNo: String, payChannel: PayChannel,
        success: (Int, Int) -> Unit, error: (String) -> Unit
    ) {
        val hashMap = HashMap<String, Any?>()
        hashMap["order_id"] = orderNo
        hashMap["pay_type"] = payChannel.type

        NetworkManager.getOrderState(hashMap, OrderStateCallback(success, error, this))
    }


    private fun getPaymentId(
        orderNo: String,
        orderRequestBean: PayOrderRequestBean,
        paymentIdResult: (PayOrderBean) -> Unit,
        error: (String) -> Unit
    ) {
        // A null payment result is reported through error with an empty message.
        PayDataManager.getPaymentId(orderNo, orderRequestBean, {
            if (it != null) {
                // The bean gets the order number stamped on it, so later steps carry both ids
                // together.
                it.orderNo = orderNo
                paymentIdResult(it)
            } else {
                error("")
            }
        }, {
            error(it ?: "")
        })
    }


    override fun endConnection() {
        billingClient.endConnection()
    }

    override fun queryProductDetails(
        items: ArrayList<PayOrderRequestBean>,
        success: (JSONObject) -> Unit, error: (String, String) -> Unit
    ) {
        mainScope.launch { PayClientUtil.queryProductDetailsTask(items, success, this@GooglePayClient) }
    }

    /**
     * Scans for outstanding purchases of one channel and ignores the results here. The uploading
     * happens inside queryPurchasesFromGoogle. On a failed query it reconnects once and repeats
     * the query with empty handlers.
     */
    override fun queryPurchases(payChannel: PayChannel) {
        connectCount = 0
        val isSubs = payChannel == PayChannel.GOOGLE_SUB_PAY
        queryPurchasesFromGoogle(isSubs, { }, {
            connectionToService {
                queryPurchasesFromGoogle(isSubs, { }, { })
            }
        })
    }

    override fun recharge(
        activity: Activity,
        orderRequestBean: PayOrderRequestBean,
        success: (PayOrderBean?) -> Unit, error: (String, String) -> Unit
    ) {
        // Clears the state left by an earlier recharge before the new flow starts.
        connectCount = 0
        this.targetProductId = ""
        this.ownProductId = ""
        this.mOrderNo = ""
        mIsUpgrade = orderRequestBean.isUpgrade
        val isSubs = orderRequestBean.payChannel == PayChannel.GOOGLE_SUB_PAY
        mIsSub = isSubs
        queryPurchasesFromGoogle(isSubs, { purchases ->
            if (isSubs) {
                // The dialog is only built here. parseResultAndPostToken shows it later, after a
                // subscription is bought.
                runOnUiThread {
                    loadingDialog = LoadingDialog(activity, false)
                }

                // An upgrade with no subscription on this Play account has nothing to replace. The
                // caller gets the string key as the error, and a hint dialog shows the message.
                if (purchases.isEmpty()) {
                    if (orderRequestBean.isUpgrade) {
                        val msg =
                            getString(R.string.bondeeplus_subscribe_page_change_google_id_subscribe_popup)
                        error("bondeeplus_subscribe_page_change_google_id_subscribe_popup", "")
                        runOnUiThread {
                            googleHintDialog = PurseGoogleHintDialog(activity).apply {
                                    setData(
                                        msg
                                    )
                                }
                            googleHintDialog?.show()
                        }
                        return@queryPurchasesFromGoogle
                    }
                } else {
                    //获取当前用户
                    val userId = purchases[0].accountIdentifiers?.obfuscatedAccountId ?: ""
                    // The account id is the JSON that processPurchases wrote, and its "u" field is
                    // the buyer's app user. For example, {"s":1,"u":"42"} while the current user
                    // is "7" stops the flow with a hint. Text that is not JSON is only printed,
                    // and the flow goes on.
                    try {
                        val jsonObject = JSONObject(userId)
                        val chargeUserId = jsonObject.optString("u", "")
                        if (chargeUserId != UserInfoServiceManager.userId) {
                            val msg =
                                getString(R.string.bondeeplus_subscribe_page_change_uid_subscribe_popup_andriod)
                            error("bondeeplus_subscribe_page_change_uid_subscribe_popup_andriod", "")
                            runOnUiThread {
                                googleHintDialog = PurseGoogleHintDialog(activity).apply {
                                    setData(msg)
                                }
                                googleHintDialog?.show()
                            }
                            return@queryPurchasesFromGoogle
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                }
            }

            // Only the first returned purchase is considered.
            var purchaseToken = if (purchases.isEmpty()) "" else purchases[0].purchaseToken
            //如果是升级，会员类型相同，则不给purchaseToken赋值，去调用服务端创建订单
            if (purchaseToken.isNotEmpty()) {
                // For example, if the owned product is "month" and the request is also "month",
                // the token is cleared and a server order is created. If the request is "year",
                // the token is kept and a replacement flow starts.
                ownProductId = purchases[0].products[0]
                if (orderRequestBean.productId == ownProductId) {
                    purchaseToken = ""
                }
            }

            if (purchaseToken.isNotEmpty()) {
                success(null)
                val oldId = purchases[0].accountIdentifiers?.obfuscatedProfileId ?: ""
                mainScope.launch {
                    PayClientUtil.finishRechargeWithProfile(
                        this@GooglePayClient, activity,
                        isSubs,
                        purchaseToken, orderRequestBean, oldId
                    )
                }
            } else {
                // This path needs a fresh server order. Its bean goes to the caller and to
                // finishRechargeWithOrder.
                getOrderId(orderRequestBean, {
                    success(it)
                    mainScope.launch {
                        PayClientUtil.finishRechargeWithOrder(
                            this@GooglePayClient, activity, isSubs, purchaseToken, orderRequestBean, it
                        )
                    }
                }, { a, b ->
                    error(a, b)
                })
            }

        }, {
            // The caller hears about the network error at once. The reconnect below can still lead
            // to success or another error later.
            error(getString(R.string.global_toast_network_popup_error), "")
            connectionToService {
                // Repeats the first pass after reconnecting, with one difference: the owned
                // product is kept in a local, and ownProductId is left unchanged.
                queryPurchasesFromGoogle(isSubs, { purchases ->
                    if (isSubs) {
                        if (purchases.isEmpty()) {
                            if (orderRequestBean.isUpgrade) {
                                val msg =
                                    getString(R.string.bondeeplus_subscribe_page_change_google_id_subscribe_popup)
                                error(
                                    "bondeeplus_subscribe_page_change_google_id_subscribe_popup",
                                    ""
                                )
                                runOnUiThread {
                                    googleHintDialog = PurseGoogleHintDialog(activity).apply {
                                            setData(msg)
                                        }
                                    googleHintDialog?.show()
                                }
                                return@queryPurchasesFromGoogle
                            }
                        } else {
                            val userId = purchases[0].accountIdentifiers?.obfuscatedAccountId ?: ""
                            try {
                                val jsonObject = JSONObject(userId)
                                val chargeUserId = jsonObject.optString("u", "")
                                if (chargeUserId != UserInfoServiceManager.userId) {
                                    val msg =
                                        getString(R.string.bondeeplus_subscribe_page_change_uid_subscribe_popup_andriod)
                                    error(
                                        "bondeeplus_subscribe_page_change_uid_subscribe_popup_andriod",
                                        ""
                                    )
                                    runOnUiThread {
                                        googleHintDialog = PurseGoogleHintDialog(activity).apply {
                                                setData(msg)
                                            }
                                        googleHintDialog?.show()
                                    }
                                    return@queryPurchasesFromGoogle
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }

                    var purchaseToken = if (purchases.isEmpty()) "" else purchases[0].purchaseToken
                    //如果是升级，会员类型相同，则不给purchaseToken赋值，去调用服务端创建订单
                    if (purchaseToken.isNotEmpty()) {
                        val productId = purchases[0].products[0]
                        if (orderRequestBean.productId == productId) {
                            purchaseToken = ""
                        }
                    }

                    if (purchaseToken.isNotEmpty()) {
                        success(null)
                        val oldId = purchases[0].accountIdentifiers?.obfuscatedProfileId ?: ""
                        mainScope.launch {
                            PayClientUtil.finishRechargeWithProfile(
                                this@GooglePayClient, activity, isSubs,
                                purchaseToken, orderRequestBean, oldId
                            )
                        }
                    } else {
                        getOrderId(orderRequestBean, {
                            success(it)
                            mainScope.launch {
                                PayClientUtil.finishRechargeWithOrder(
                                    this@GooglePayClient, activity, isSubs, purchaseToken, orderRequestBean, it
                                )
                            }
                        }, { a, b ->
                            error(a, b)
                        })
                    }

                }, {
                    // A second failure shows a toast as well as reporting the error.
                    val errorMsg = getString(R.string.global_toast_network_popup_error)
                    ToastUtils.show(errorMsg)
                    error(errorMsg, "")
                })
            }
        })
    }

    //查询商品详情并调起谷歌支付
    internal suspend fun processPurchases(
        activity: Activity,
        isSubs: Boolean,
        oldPurchaseToken: String,
        productId: String,
        paymentId: String
    ) {
        // Builds a single-product details query, whose product type follows isSubs.
        val productType = if (isSubs) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        val productList = arrayListOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        )
        val productDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList) .build()

        // Fetches the product details on IO before the billing flow can launch.
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(productDetailsParams)
        }

        val billingResult = productDetailsResult.billingResult

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A null details list returns silently, with no toast.
            val productDetailsList: List<ProductDetails> = productDetailsResult.productDetailsList
                ?: return
            val productDetailsParamsList: MutableList<BillingFlowParams.ProductDetailsParams> =
                ArrayList()

            val additionalJsonObject = JSONObject()

            for (productDetails in productDetailsList) {
                additionalJsonObject.put("s", if (isSubs) 1 else 0)
                val productDetailsParams = if (isSubs) {
                    //拼接参数发送到服务端
                    additionalJsonObject.put("u", UserInfoServiceManager.userId)
                    var offerToken = ""
                    val subscriptionOfferDetails = productDetails.subscriptionOfferDetails
                    if (!subscriptionOfferDetails.isNullOrEmpty()) {
                        // The first offer is used; with no offers the token stays "".
                        offerToken = subscriptionOfferDetails[0].offerToken
                    }
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()

                } else {
                    // A product without one-time offer details records "" and 0.
                    val currencyCode = productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                    val priceAmountMicros = productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0

                    additionalJsonObject.put("c", currencyCode)
                    additionalJsonObject.put("p", priceAmountMicros)

                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                }

                productDetailsParamsList.add(productDetailsParams)
            }

            val additional = additionalJsonObject.toString()
            if (productDetailsParamsList.isNotEmpty()) {
                // A replacement is built only for a subscription with an old token, and it uses
                // DEFERRED proration. The payment id travels as the profile id, which
                // parseResultAndPostToken reads back.
                val billingFlowParams = if (isSubs && oldPurchaseToken.isNotEmpty()) {
                    val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchaseToken)
                        .setReplaceProrationMode(BillingFlowParams.ProrationMode.DEFERRED)
                        .build()

                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setSubscriptionUpdateParams(subscriptionUpdateParams)
                        .setObfuscatedAccountId(additional)
                        .setObfuscatedProfileId(paymentId)
                        .build()

                } else {
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setObfuscatedAccountId(additional)
                        .setObfuscatedProfileId(paymentId)
                        .build()


                }

                val response = billingClient.launchBillingFlow(activity, billingFlowParams)

                // OK here only means the flow was shown; the purchase outcome arrives at
                // purchasesUpdatedListener. targetProductId is recorded only for replacements.
                if (response.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (oldPurchaseToken.isNotEmpty())
                        this.targetProductId = productId
                }
            }

        } else {
            // A failed details query only shows the network toast; the caller gets no callback.
            ToastUtils.show(getString(R.string.global_toast_network_popup_error))
        }

    }

    private fun queryPurchasesFromGoogle(
        isSubs: Boolean,
        queryResult: (List<Purchase>) -> Unit,
        disconnected: () -> Unit
    ) {
        // Queries one product type per call.
        val queryParams = if (isSubs) querySubParams else queryPurchasesParams
        billingClient.queryPurchasesAsync(
            queryParams
        ) { billingResult: BillingResult, purchases: MutableList<Purchase> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // An empty list goes straight to queryResult.
                if (purchases.isEmpty()) {
                    queryResult(purchases)
                } else {
                    if (isSubs) {
                        // When every subscription is already acknowledged, queryResult runs at
                        // once. Otherwise it waits for parseResultAndPostToken's success, which
                        // comes only after a successful upload.
                        var isAck = true
                        purchases.forEach {
                            if (!it.isAcknowledged) isAck = false
                        }
                        if (isAck) {
                            queryResult(purchases)
                        }

                        parseResultAndPostToken(purchases, false) {
                            queryResult(purchases)
                        }
                    } else {

                        parseResultAndPostToken(purchases, false) {
                            queryResult(purchases)
                        }
                    }
                }

            } else {
                // Once connectCount exceeds 10, a failed query reaches neither callback.
                if (connectCount <= 10) disconnected()
            }
        }
    }

    /**
     * 查询购买结果并回传给服务端
     */
    private fun parseResultAndPostToken(
        purchaseList: List<Purchase>?, isBuy: Boolean,
        success: () -> Unit
    ) {

        // Null or empty input does nothing, and success is not called.
        if (!purchaseList.isNullOrEmpty()) {
            var paymentId = ""

            val purchaseInfoList = arrayListOf<PurchaseInfo>()

            // Only PURCHASED entries count, so pending purchases are skipped.
            purchaseList.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    paymentId = purchase.accountIdentifiers?.obfuscatedProfileId ?: ""

                    var subscription = 0
                    var currencyCode = ""
                    var price = 0L
                    val obfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId ?: ""
                    // The "s" flag marks a subscription, and "c" and "p" give the currency and
                    // price in micros. If parsing fails, the defaults remain, and the purchase is
                    // treated as in-app with price 0.
                    try {
                        val obj = JSONObject(obfuscatedAccountId)
                        if (obj.optInt("s", 0) > 0) subscription += 1
                        currencyCode = obj.optString("c", "")
                        price = obj.optLong("p", 0)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    val orderId = purchase.orderId
                    if (orderId != null) {
                        // The meal-change retries start for every purchase that has an order id,
                        // before the acknowledgement check below.
                        loopMealChangeNotification(isBuy, paymentId, orderId, 1)
                        if (subscription > 0) {
                            // forEach is inline, so this return exits parseResultAndPostToken
                            // itself. The remaining purchases are not examined, and nothing is
                            // uploaded.
                            if (purchase.isAcknowledged) return
                        }
                        val payChannel =
                            if (subscription > 0) PayChannel.GOOGLE_SUB_PAY else PayChannel.GOOGLE_IN_PAY
                        purchaseInfoList.add(
                            PurchaseInfo(paymentId, purchase.purchaseToken,
                                purchase.products, currencyCode, price, payChannel,
                                purchase.isAcknowledged, orderId)
                        )
                    }
                }
            }

            if (purchaseInfoList.isNotEmpty()) {
                // The dialog appears only for a fresh buy whose first collected entry is a
                // subscription.
                if (isBuy && purchaseInfoList[0].pay_channel == PayChannel.GOOGLE_SUB_PAY) {
                    runOnUiThread {
                        loadingDialog?.show()
                    }
                }

                postTokenToService(purchaseInfoList, success) {

                }
            }
        }
    }

    private fun postTokenToService(
        purchaseInfoList: ArrayList<PurchaseInfo>,
        success: () -> Unit, error: (String) -> Unit
    ) {
        // After the server accepts the list, each entry is launched on mainScope by channel.
        // success runs right away, without waiting for those coroutines.
        PayDataManager.uploadPurchasesInfo(purchaseInfoList, { a ->
            purchaseInfoList.forEach { info ->
                when (info.pay_channel) {
                    PayChannel.GOOGLE_IN_PAY -> {
                        mainScope.launch {
                            postInPayToken(this@GooglePayClient, info)
                        }
                    }

                    PayChannel.GOOGLE_SUB_PAY -> {
                        mainScope.launch {
                            postSubPayToken(this@GooglePayClient, info, success)
                        }
                    }
                    else -> {

                    }
                }
            }

            success()
            if (!a.isNullOrEmpty()) {
                if (purchaseInfoList.isNotEmpty()) {
                    // Only the last entries of both lists are paired. For example, with two infos
                    // and three server items, infos[1] goes with item[2].
                    val info = purchaseInfoList[purchaseInfoList.size - 1]
                    val item = a[a.size - 1]

                    //用户没有变更的处理方案
                    val userId = item.userId
                    if (userId == UserInfoServiceManager.userId) {
                        val orderNo = item.orderNo
                        // Polling starts only when the server's user for that item matches the
                        // signed-in user.
                        loopOrderState(userId, info.pay_channel, orderNo, 1)
                    }
                }
            }

        }, {
            runOnUiThread {
                // A failed upload closes the loading dialog before the error is reported.
                loadingDialog?.dismiss()
                loadingDialog = null
            }
            error(it ?: "")
        })
    }

    private fun loopOrderState(
        chargeUserId: String, payChannel: PayChannel,
        orderNo: String, queryNo: Int
    ) {
        // Each attempt waits two seconds. Attempts 1 to 10 cover about twenty seconds, and the
        // call with queryNo 11 reports failure.
        if (queryNo <= 10) {
            ThreadUtils.postOnUiThreadDelayed({
                getOrderState(orderNo, payChannel, { orderId, payType ->
                    if (payChannel == PayChannel.GOOGLE_IN_PAY) {
                        // An in-app order refreshes the wallet; a subscription updates the cached
                        // VIP status.
                        refreshWallet(chargeUserId)
                    } else {
                        runOnUiThread {
                            val chargeType =
                                if (payType == 2) VipSubMeal.SubMeal.SUB_YEAR.value else VipSubMeal.SubMeal.SUB_MONTH.value
                            vipInfoCache.updatePresentUserStatus(1, chargeType)
                            // Mended: UserInfoServiceManager has no ...WithOrderId; the status is stored as updateVipCurrentUserStatus does (the
                            // order number has no field).
                            UserInfoServiceManager.updateVipCurrentUserStatus(chargeType)
                            loadingDialog?.dismiss()
                            loadingDialog = null
                        }
                    }
                }, {
                    loopOrderState(chargeUserId, payChannel, it, queryNo + 1)
                })
            }, 2000)
        } else {
            runOnUiThread {
                if (payChannel == PayChannel.GOOGLE_SUB_PAY) {
                    // The error toast uses the dialog's context while the dialog exists, and the
                    // top activity otherwise.
                    val context = loadingDialog?.context ?: AppStateObservable.topActivity
                    PurseToastUtil.showChargeError(
                        context
                    )
                    LocalTrack.viewDialog {
                        PayClientUtil.trackSubOrderFail(orderNo)
                    }

                } else {
                    LocalTrack.viewDialog {
                        PayClientUtil.trackTopUpOrderFail(orderNo)
                    }
                }

                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }
    }

    private fun loopMealChangeNotification(
        isBuy: Boolean,
        paymentId: String,
        orderId: String,
        count: Int
    ) {
        // Called first with count 1, so there are at most five attempts two seconds apart. Another
        // attempt is scheduled only when the upload reports an error.
        if (count < 6) {
            ThreadUtils.postOnUiThreadDelayed({
                saveAndUploadMealChange(isBuy, paymentId, orderId) {
                    loopMealChangeNotification(isBuy, paymentId, orderId, count + 1)
                }
            }, 2000)
        }
    }

    private fun refreshWallet(chargeUserId: String) {
        ObtetoPurseRepo.getMyWallet(chargeUserId, true, {
            // Only an unfrozen wallet triggers the success toast and the event carrying the new
            // balance.
            if (it.is_frozen() == 0) {
                val jsonObject = JSONObject()
                jsonObject.put("balance", it.account_balance)
                PurseToastUtil.showChargeSuccess(AppStateObservable.topActivity)

                val result = XBaseEvent("chargeSuccessNotification", jsonObject)
                XEventService.postEvent(result)
            }
        }, {
            ToastUtils.show(it)
        })
    }

    companion object {
        /**
         * Key prefixes for the stored meal change; the payment id is appended to each.
         */
        private const val GooglePlayMealChangeOldId = "googlePlayMealChangeOldId"
        private const val GooglePlayMealChangeTargetId = "googlePlayMealChangeTargetId"
    }

    private fun saveAndUploadMealChange(
        isBuy: Boolean,
        paymentId: String,
        orderId: String,
        error: () -> Unit
    ) {
        // For example, payment id "p1" gives the key "googlePlayMealChangeTargetIdp1".
        val targetKey = GooglePlayMealChangeTargetId + paymentId
        val oldKey = GooglePlayMealChangeOldId + paymentId

        // On a fresh replacement buy, the product pair is saved before the upload. A later
        // purchase query can then resend it if the upload fails or the app stops first.
        if (isBuy && targetProductId.isNotEmpty()) {
            MMKVHelper.putValue(targetKey, targetProductId)
            MMKVHelper.putValue(oldKey, ownProductId)
            ThreadUtils.post2Logic {
                PayDataManager.update(
                    PayChannel.GOOGLE_SUB_PAY,
                    paymentId,
                    orderId,
                    targetProductId,
                    ownProductId,
                    {
                        // The keys are removed only after the server accepts the change, and then
                        // VIP info is reloaded.
                        MMKVHelper.removeKey(targetKey)
                        MMKVHelper.removeKey(oldKey)
                        vipInfoCache.getVipInfo(true)
                    }, {
                        error()
                    }
                )
            }
        } else {
            // With nothing stored, this does nothing and never calls error, so the retry loop
            // ends.
            val targetId = MMKVHelper.getValue(targetKey, "") as String
            val oldId = MMKVHelper.getValue(oldKey, "") as String
            if (targetId.isNotEmpty()) {
                ThreadUtils.post2Logic {
                    PayDataManager.update(
                        PayChannel.GOOGLE_SUB_PAY,
                        paymentId,
                        orderId,
                        targetId,
                        oldId,
                        {
                            MMKVHelper.removeKey(targetKey)
                            MMKVHelper.removeKey(oldKey)
                            vipInfoCache.getVipInfo(true)
                        }, {
                            error()
                        }
                    )
                }
            }
        }
    }
}
