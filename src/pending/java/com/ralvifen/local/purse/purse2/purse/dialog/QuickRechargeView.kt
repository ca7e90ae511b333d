/*
 * A pop-up top-up panel built as a LinearLayout. setData queries the user's wallet, shows the
 * balance and any shortfall, then loads the coin meal list and preselects a meal. The pay button
 * queries the wallet again and starts a Google in-app payment for the selected meal through
 * RechargeManager, with a loading dialog shown meanwhile. selectedCoinMeal is the shared state:
 * selectCoinMeal and the adapter's tap listener write it, and startRecharge and the tracking calls
 * read it. Until setData has loaded a meal, pressing pay starts nothing.
 */
package com.ralvifen.local.purse.purse2.purse.dialog

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.MainApp
import com.ralvifen.local.model.wallet.MyWalletBean
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.adapter.PurseQuickRechargeSpreadAdapter
import com.ralvifen.local.purse.databinding.PurseDialogQuickRechargeBinding
import com.ralvifen.local.purse.model.CoinMealResultBean
import com.ralvifen.local.purse.purse2.recharge.PayChannel
import com.ralvifen.local.purse.purse2.recharge.RechargeManager
import com.ralvifen.track.LocalTrack
import unnamed.ActivityLifecycleHook
import unnamed.ApiCallback
import unnamed.FrozenDialog
import unnamed.GoogleAccountHintDialog
import unnamed.HttpClient
import unnamed.OnCoinMealSelectListener
import unnamed.PriceFormatter
import unnamed.RemoteConfigHelper
import unnamed.ResourceUtil
import unnamed.ToastUtils
import unnamed.WalletHelper
import utils.UserInfoServiceManager

class QuickRechargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in initView from init, so every later method can use it; reading it before initView
     * runs would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: PurseDialogQuickRechargeBinding
    /**
     * Created on first use inside initView. It holds the meal list and the highlighted position
     * that selectCoinMeal sets.
     */
    private val rechargeSpreadAdapter by lazy {
        object : PurseQuickRechargeSpreadAdapter() {
            override fun closeQuick() {
            }
        }
    }
    /**
     * Stays null until selectCoinMeal finds a non-empty list or the user taps a meal;
     * startRecharge does nothing while it is null.
     */
    private var selectedCoinMeal: CoinMealResultBean.CoinMealInfoBean? = null
    /**
     * Shared by payment, allow-type and meal requests; each of their success and failure paths
     * dismisses it.
     */
    private val loadingDialog by lazy { LoadingDialog(context) }
    private val frozenDialog by lazy { FrozenDialog() }
    private val chargeForbidAgeDialog by lazy { PurseChargeForbidAgeDialog(context) }
    private val googleAccountHintDialog by lazy { GoogleAccountHintDialog(context) }
    /**
     * Set by setData and sent as the previous page when the exposure is tracked.
     */
    private var previousPage = ""
    /**
     * Filled from the payment success callback and read by trackChargeSuccess.
     */
    private var orderNo = ""

    /**
     * initView must run first because bindListeners reads binding.
     */
    init {
        initView()
        bindListeners()
    }

    private fun onRechargeClick(view: View) {
        // The wallet result is not used here; the query only gates the payment, which starts only
        // on success because the error lambda is empty. The click is tracked at once, without
        // waiting for the query.
        fetchWalletStatus { startRecharge(selectedCoinMeal) }
        trackClickWidget()
    }

    private fun fetchWalletStatus(callback: (MyWalletBean) -> Unit) {
        // Queries the current user's wallet and forwards the bean on success; nothing happens on
        // error.
        WalletHelper.queryWallet(
            UserInfoServiceManager.getUserId(),
            false,
            { callback(it) },
            { }
        )
    }

    private fun startRecharge(coinMealInfoBean: CoinMealResultBean.CoinMealInfoBean?) {
        if (coinMealInfoBean != null) {
            // The isShowing check keeps repeated taps from calling show on a dialog that is
            // already visible.
            if (!loadingDialog.isShowing) loadingDialog.show()
            // The context must be an Activity, or the cast throws ClassCastException. On success
            // the order number is kept and the dialog closed; on failure the dialog closes and the
            // failure is tracked with the current channel's platform.
            RechargeManager.instance.startPay(
                context as Activity,
                PayChannel.GOOGLE_IN_PAY,
                coinMealInfoBean.coinId,
                coinMealInfoBean.price,
                coinMealInfoBean.productId,
                false,
                { orderNo = it; loadingDialog.dismiss() },
                { msg, orderNo ->
                    loadingDialog.dismiss()
                    // The lambda's orderNo parameter shadows the field, so a failed order never
                    // overwrites the stored success order number.
                    trackChargeFail(
                        RechargeManager.instance.payChannel.platform,
                        msg,
                        orderNo
                    )
                }
            )
        }
    }

    /**
     * Sends user_allow 1 with the given allow_type; only on success does it carry on into
     * startRecharge with the same bean.
     */
    private fun requestAllowType(allowType: Int, bean: CoinMealResultBean.CoinMealInfoBean?) {
        loadingDialog.show()
        val map = HashMap<String, Any?>()
        map["user_allow"] = 1
        map["allow_type"] = allowType
        HttpClient.updateUserAllow(
            map,
            object : ApiCallback<Any>() {
                override fun onSuccess(result: Any) {
                    loadingDialog.dismiss()
                    startRecharge(bean)
                }

                override fun onFailure(errorCode: Int, source: String?, msg: String?) {
                    super.onFailure(errorCode, source, msg)
                    loadingDialog.dismiss()
                }
            }
        )
    }

    /**
     * Reads a boolean remote config value and passes it straight to the callback.
     */
    private fun fetchDynamicConfig(callback: (Boolean) -> Unit) {
        RemoteConfigHelper.fetchConfig(
            "obteto-native-dynamic-configid",
            false,
            { enabled: Boolean -> callback(enabled) }
        )
    }

    /**
     * Loads the Google-pay meal list, preselects a meal from the shortfall and sets the pay button
     * text.
     */
    private fun selectCoinMeal(leftCoinNum: Double) {
        loadingDialog.show()
        val map = HashMap<String, Any>()
        map["pay_type"] = PayChannel.GOOGLE_IN_PAY.type
        map["scene"] = 0
        HttpClient.queryCoinMeal(
            map,
            object : ApiCallback<CoinMealResultBean>() {
                override fun onSuccess(result: CoinMealResultBean) {
                    loadingDialog.dismiss()
                    val coinMealList = result.coinMealList
                    if (coinMealList != null && coinMealList.isNotEmpty()) {
                        if (leftCoinNum > 0) {
                            // Picks the first meal covering the shortfall, or the last one
                            for (i in coinMealList.indices) {
                                val coinMeal = coinMealList[i]
                                // Example with coinNum 100, 500 and 1000: a shortfall of 300 skips
                                // index 0 and selects index 1, and a shortfall of 2000 matches
                                // nothing, so the i == size - 1 test selects index 2.
                                if (coinMeal.coinNum.toDouble() >= leftCoinNum || i == coinMealList.size - 1) {
                                    coinMeal.isSelected = true
                                    selectedCoinMeal = coinMeal
                                    rechargeSpreadAdapter.selectedPosition = i
                                    break
                                }
                            }
                        } else {
                            // With no shortfall (zero or negative), the first meal is preselected.
                            val coinMeal = coinMealList[0]
                            coinMeal.isSelected = true
                            selectedCoinMeal = coinMeal
                            rechargeSpreadAdapter.selectedPosition = 0
                        }
                        selectedCoinMeal?.let {
                            // The price is divided by 10000.0 before formatting, so a price of
                            // 12345 is formatted from 1.2345, then prefixed with currencyMark and
                            // put into the button string.
                            val price = PriceFormatter.format(it.price / 10000.0)
                            val priceText = it.currencyMark + price
                            binding.payText.text = String.format(
                                ResourceUtil.getString(R.string.web3_charging_topup_popup_insufficient_bbeans_topupbutton),
                                priceText
                            )
                        }
                    }
                    // The adapter is updated even for a null or empty list. When there are meals,
                    // selectedPosition is set before the data arrives.
                    rechargeSpreadAdapter.updateData(result)
                }

                override fun onFailure(errorCode: Int, source: String?, msg: String?) {
                    super.onFailure(errorCode, source, msg)
                    loadingDialog.dismiss()
                    // On failure the server message is shown as a toast and any earlier selection
                    // stays.
                    ToastUtils.show(msg)
                }
            }
        )
    }

    /**
     * Public entry point: it records previousPage and then fills the whole panel once the wallet
     * query succeeds.
     */
    fun setData(previousPage: String, totalPrice: Int, dismissCallback: (() -> Unit)? = null) {
        this.previousPage = previousPage
        fetchWalletStatus { myWalletBean ->
            val accountBalance = myWalletBean.account_balance

            binding.balanceText.text = PriceFormatter.format(accountBalance/10000 * 1.0)

            // For example, a totalPrice of 50000 and a balance of 20000 give 30000. That is
            // positive, so the insufficient-balance title and the difference line are shown.
            val leftCoinNum = totalPrice - accountBalance
            if (leftCoinNum > 0) {
                binding.titleText.text = ResourceUtil.getString(R.string.web3_charging_topup_popup_insufficient_bbeans)
                binding.needText.text = String.format(
                    ResourceUtil.getString(R.string.web3_charging_topup_popup_insufficient_bbeans_differencenumber),
                    PriceFormatter.format(leftCoinNum / 10000 * 1.0)
                )
                binding.needText.visibility = View.VISIBLE
            } else {
                binding.titleText.text = ResourceUtil.getString(R.string.web3_charging_topup_popup_title)
                binding.needText.visibility = View.GONE
            }
            // The shortfall is passed on even when it is zero or negative, and selectCoinMeal then
            // picks the first meal.
            selectCoinMeal(leftCoinNum.toDouble())
            trackExposePage()
        }
    }

    private fun initView() {
        binding = PurseDialogQuickRechargeBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        val rootContainer = binding.llyRoot
        // Inside this class, LayoutParams resolves to LinearLayout.LayoutParams, so the cast
        // throws if the root has another params type.
        val layoutParams = rootContainer.layoutParams as LayoutParams
        // After a 50 ms delay the root is sized to 75% of the screen width, with height 1.2 times
        // that: 1080 px gives 810 by 972. Reassigning layoutParams requests a new layout.
        rootContainer.postDelayed({
            val width = (0.75f * rootContainer.resources.displayMetrics.widthPixels).toInt()
            layoutParams.width = width
            layoutParams.height = (1.2f * width).toInt()
            rootContainer.layoutParams = layoutParams
        }, 50L)

        // Meals are laid out three per row.
        val layoutManager = GridLayoutManager(context, 3)
        binding.mealList.layoutManager = layoutManager
        // A user tap replaces the preselected meal, rewrites the button price in the same way as
        // selectCoinMeal, and tracks the choice.
        rechargeSpreadAdapter.setListener(object : OnCoinMealSelectListener {
            override fun onSelected(coinMealInfoBean: CoinMealResultBean.CoinMealInfoBean) {
                selectedCoinMeal = coinMealInfoBean
                selectedCoinMeal?.let {
                    val price = PriceFormatter.format(it.price / 10000.0)
                    val priceText = it.currencyMark + price
                    binding.payText.text = String.format(
                        ResourceUtil.getString(R.string.web3_charging_topup_popup_insufficient_bbeans_topupbutton),
                        priceText
                    )
                }
                trackSelectMeal()
            }
        })
        binding.mealList.adapter = rechargeSpreadAdapter
        // The account hint dialog is shown only when the remote flag comes back true; the check
        // runs once, during construction.
        this.fetchDynamicConfig { isShow ->
            if (isShow) {
                googleAccountHintDialog.show()
            }
        }
    }

    private fun bindListeners() {
        // The pay button is the only click target bound here.
        binding.payText.setOnClickListener {
            onRechargeClick(it)
        }
    }

    private fun trackExposePage() {
        // Tracks the page exposure after setData's wallet query succeeds, tagging it with the
        // caller's previousPage.
        LocalTrack.exposePageAsync {
            LocalTrack.PageParams().apply {
                withPage("PageTopUp")
                withPreviousPage(previousPage)
                withParam("page_type", "popup")
            }.toJson()
        }
    }

    private fun trackClickWidget() {
        // The meal count and price come from selectedCoinMeal and are null when no meal is
        // selected; unlike trackSelectMeal, this event also carries risk info.
        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                withPage("PageTopUp")
                withCard("top_up_option_card")
                withParam("balance_num", selectedCoinMeal?.coinNum)
                withParam("money_num", selectedCoinMeal?.price)
                withParam("page_type", "popup")
                withRiskInfo(ActivityLifecycleHook.getRiskInfo(MainApp.startTime))
            }.toJson()
        }
    }

    private fun trackSelectMeal() {
        // Sent on each meal tap, with the same page and card as the pay click.
        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                withPage("PageTopUp")
                withCard("top_up_option_card")
                withParam("balance_num", selectedCoinMeal?.coinNum)
                withParam("money_num", selectedCoinMeal?.price)
                withParam("page_type", "popup")
            }.toJson()
        }
    }

    private fun trackChargeSuccess() {
        // Success event: balance_num falls back to 0 without a selected meal, and order_id is the
        // stored orderNo.
        LocalTrack.viewDialogAsync {
            LocalTrack.PageParams().apply {
                withCard("top_up_success_popup_card")
                withPreviousPage("PageTopUp")
                withRiskInfo(ActivityLifecycleHook.getRiskInfo(MainApp.startTime))
                withParam("balance_num", selectedCoinMeal?.coinNum ?: 0)
                withParam("top_up_way", "google")
                withParam("order_id", orderNo)
                withParam("page_type", "popup")
            }.toJson()
        }
    }

    private fun trackChargeFail(topUpWay: String, failReason: String, orderNo: String) {
        // Failure event: topUpWay, failReason and orderNo come from the payment failure callback,
        // not from the fields.
        LocalTrack.viewDialogAsync {
            LocalTrack.PageParams().apply {
                withCard("top_up_fail_popup_card")
                withPreviousPage("PageTopUp")
                withRiskInfo(ActivityLifecycleHook.getRiskInfo(MainApp.startTime))
                withParam("balance_num", selectedCoinMeal?.coinNum ?: 0)
                withParam("top_up_way", topUpWay)
                withParam("fail_reason", failReason)
                withParam("order_id", orderNo)
                withParam("page_type", "popup")
            }.toJson()
        }
    }
}
