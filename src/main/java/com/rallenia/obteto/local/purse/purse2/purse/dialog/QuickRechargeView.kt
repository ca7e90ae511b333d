/*
 * A LinearLayout that shows a coin top-up panel. setData loads the wallet, shows the balance and
 * any shortfall, then loads Google in-app coin packages and preselects one. Picking an item in the
 * grid updates chargeMeal and the pay button. Tapping pay reloads the wallet, runs frozen and
 * age-approval checks, and then calls recharge, which starts the purchase through RechargeManager.
 * chargeMeal, previousPage and orderNo hold state that the tracking methods read. The host context
 * must be an Activity because it is cast, and setData must be called before the panel shows any
 * data.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.dialog.PurseGoogleAccountHintDialog
import com.rallenia.obteto.local.model.wallet.MyWalletBean
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.adapter.PurseQuickRechargeSpreadAdapter
import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean
import com.rallenia.obteto.local.purse.callback.IRechargeSpreadCallback
import com.rallenia.obteto.local.purse.databinding.PurseDialogQuickRechargeBinding
import com.rallenia.obteto.local.purse.model.CoinMealResultBean
import com.rallenia.obteto.local.purse.purse2.recharge.PayChannel
import com.rallenia.obteto.local.purse.purse2.recharge.RechargeManager
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicResult
import utils.UserInfoServiceManager

class QuickRechargeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Each dialog is created lazily on first use, so the Activity casts below only run, and can
     * only fail, when that dialog is first touched.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(context)
    }
    private val frozenDialog: FrozenWalletDialog by lazy {
        FrozenWalletDialog()
    }
    private val chargeForbidAgeDialog: PurseChargeForbidAgeDialog by lazy {
        PurseChargeForbidAgeDialog(context as Activity)
    }
    private val googleAccountHintDialog: PurseGoogleAccountHintDialog by lazy {
        PurseGoogleAccountHintDialog(context as Activity)
    }
    private val rechargeSpreadAdapter: PurseQuickRechargeSpreadAdapter by lazy {
        PurseQuickRechargeSpreadAdapter()
    }
    private lateinit var binding: PurseDialogQuickRechargeBinding
    /**
     * The package that a payment will buy. It stays null until meals load or the user picks one,
     * and while it is null recharge does nothing.
     */
    private var chargeMeal: CoinMealResultBean.CoinMealInfoBean? = null
    private var dismissCallback: (() -> Unit)? = null
    /**
     * Stored by setData and reported as the page in the option-card tracking events.
     */
    private var previousPage = ""
    /**
     * Filled from a successful recharge result and read by localTrackChargeSuccess; it stays empty
     * until a recharge succeeds.
     */
    private var orderNo = ""

    init {
        initView()
        setListener()
    }

    /**
     * Reads the payment-issues flag from the global dynamic config and passes it to isShow. A
     * missing object or key gives false. If an exception is thrown, it is printed and isShow is
     * never called. The region callback only delegates to super, so it never reports a value.
     */
    private fun checkPaymentIssuesDialog(isShow: (Boolean) -> Unit) {
        DynamicConfigManager.getDynamicConfig(
            "obteto-native-dynamic-configid",
            false,
            object : IDynamicResult {
                override fun onGlobal(config: JSONObject?) {
                    super.onGlobal(config)
                    try {
                        val show = config?.optJSONObject("payment_issues_announcement")?.optBoolean("show", false)
                            ?: false
                        isShow(show)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onRegion(config: JSONObject?) {
                    super.onRegion(config)
                }
            }
        )
    }

    /**
     * gap is totalPrice minus the balance, as computed in setData. When gap is positive, the first
     * meal whose coinNum reaches it is selected. For coinNum values 100, 500 and 1000, a gap of
     * 300 selects index 1 and a gap of 5000 falls through to the last item, index 2. A gap of zero
     * or less selects index 0.
     */
    private fun getCoinSetMeal(gap: Double) {
        loadingDialog.show()
        val map = HashMap<String, Any?>()
        map["pay_type"] = PayChannel.GOOGLE_IN_PAY.type
        map["scene"] = 0
        NetworkManager.getCoinSetMeal(map, object : BaseObserver<CoinMealResultBean>() {
            override fun onSuccess(result: CoinMealResultBean) {
                loadingDialog.dismiss()
                result.coinMealList?.let { list ->
                    if (list.isNotEmpty()) {
                        if (gap > 0) {
                            // Select the first meal covering the gap, or the last one if none does
                            for (index in list.indices) {
                                val bean = list[index]
                                val realCoinNum = bean.coinNum.toDouble()
                                if (index == list.size - 1 || realCoinNum >= gap) {
                                    bean.isSelected = true
                                    chargeMeal = bean
                                    rechargeSpreadAdapter.apply {
                                        this.lastSelectPosition = index
                                    }
                                    break
                                }
                            }
                        } else {
                            val bean = list[0]
                            bean.isSelected = true
                            chargeMeal = bean
                            rechargeSpreadAdapter.apply {
                                this.lastSelectPosition = 0
                            }
                        }

                        // The button shows the selected package's price. It is left unchanged when
                        // the list is null or empty.
                        chargeMeal?.apply {
                            val textPrice = this.formattedPrice
                            binding.tvPay.text =
                                String.format(
                                    R.string.web3_charging_topup_popup_insufficient_bbeans_topupbutton.getString(),
                                    textPrice
                                )
                        }
                    }
                }

                // update runs after isSelected and lastSelectPosition are set, so the adapter gets
                // the list with the preselection already applied. It runs even when the list is
                // null or empty.
                rechargeSpreadAdapter.update(result)
            }

            // On failure only the loading dialog closes and the message is toasted. Any earlier
            // chargeMeal is kept.
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                loadingDialog.dismiss()
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * success runs only when the wallet loads. On error the message is toasted and the caller's
     * block is skipped, so nothing after it happens.
     */
    private fun getWalletStatus(success: (MyWalletBean) -> Unit) {
        ObtetoPurseRepo.getMyWallet(
            UserInfoServiceManager.getUserId(),
            false,
            callback = { myWalletBean ->
                success(myWalletBean)
            },
            error = {
                ToastUtils.show(it)
            })
    }

    private fun initView() {
        // The binding is inflated attached to this view, so the layout becomes this LinearLayout's
        // child.
        binding = PurseDialogQuickRechargeBinding.inflate(LayoutInflater.from(context), this, true)
        val linearRoot = binding.llyRoot
        val layoutParams = linearRoot.layoutParams as LayoutParams
        // The root's height is forced to 454dp 50 ms after construction. The params object is read
        // now and changed later.
        linearRoot.postDelayed({
            layoutParams.height = DensityUtil.dp2px(454f)
            linearRoot.layoutParams = layoutParams
        }, 50)
        val manager =
            GridLayoutManager(context, 3)
        binding.rvMeal.layoutManager = manager

        rechargeSpreadAdapter.setRechargeSpreadCallback(object :
            IRechargeSpreadCallback {
            // A user pick replaces chargeMeal, refreshes the pay button's price text, and then
            // sends the selection event with the new meal's values.
            override fun rechargeSpreadCallback(coinMealInfoBean: CoinMealResultBean.CoinMealInfoBean) {
                chargeMeal = coinMealInfoBean
                chargeMeal?.apply {
                    val textPrice = this.formattedPrice
                    binding.tvPay.text =
                        String.format(
                            R.string.web3_charging_topup_popup_insufficient_bbeans_topupbutton.getString(),
                            textPrice
                        )
                }
                localTrackSelectMeal()
            }
        })
        binding.rvMeal.adapter = rechargeSpreadAdapter

        // This runs at construction time, so the Google account hint can appear before setData is
        // called, whenever the remote flag is true.
        checkPaymentIssuesDialog {
            if (it) googleAccountHintDialog.show()
        }
    }

    /**
     * The orderNo parameter shadows the field. Failure events report the order number from the
     * error callback, not the stored one.
     */
    private fun localTrackChargeFail(topUpWay: String, failReason: String, orderNo: String) {
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setCard("top_up_fail_popup_card")
                .setPreviousPage("PageTopUp")
                .setRiskInfo(RiskControlHelper.riskAfterLogin(MainApp.instance))
                .addParams("balance_num", chargeMeal?.coinNum ?: 0)
                .addParams("top_up_way", topUpWay)
                .addParams("fail_reason", failReason)
                .addParams("order_id", orderNo)
                .addParams("page_type", "popup")
                .build()
        }
    }

    /**
     * Sent on every pay tap, whatever the wallet checks later decide.
     */
    private fun localTrackClickWidget() {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setPage(previousPage)
                .setCard("top_up_option_card")
                .addParams("balance_num", chargeMeal?.coinNum)
                .addParams("money_num", chargeMeal?.price)
                .addParams("page_type", "popup")
                .addParams("action_id", "ensure")
                .addParams("currency", chargeMeal?.priceCurrencyCode)
                .addParams("productId", chargeMeal?.productId)
                .setRiskInfo(RiskControlHelper.riskAfterLogin(MainApp.instance))
                .build()
        }
    }

    private fun localTrackExposePage() {
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setPage(previousPage)
                .setCard("top_up_option_card")
                .addParams("page_type", "popup")
                .build()
        }
    }

    private fun localTrackSelectMeal() {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setPage(previousPage)
                .setCard("top_up_option_card")
                .addParams("balance_num", chargeMeal?.coinNum)
                .addParams("money_num", chargeMeal?.price)
                .addParams("page_type", "popup")
                .build()
        }
    }

    /**
     * A null meal returns without touching the loading dialog. The dialog is only shown if it is
     * not already up, because setUserAllow may have opened it. On success the order number is
     * kept, or left empty when the result is null. On error the failure is tracked with the
     * current channel's platform name.
     */
    private fun recharge(coinMealInfoBean: CoinMealResultBean.CoinMealInfoBean?) {
        if (coinMealInfoBean != null) {
            if (!loadingDialog.isShowing) loadingDialog.show()
            RechargeManager.instance.recharge(
                activity = context as Activity,
                orderRequestBean = PayOrderRequestBean(
                    PayChannel.GOOGLE_IN_PAY,
                    coinMealInfoBean.coinId,
                    coinMealInfoBean.price,
                    coinMealInfoBean.productId,
                    false
                ),
                success = {
                    orderNo = it?.orderNo ?: ""
                    loadingDialog.dismiss()
                },
                error = { msg, orderNo ->
                    loadingDialog.dismiss()
                    localTrackChargeFail(RechargeManager.instance.payChannel.platform, msg, orderNo)
                }
            )
        }
    }

    /**
     * totalPrice is in the same raw units as account_balance. The displayed values divide both by
     * 10000 before formatting.
     */
    fun setData(
        previousPage: String,
        totalPrice: Int,
        dismissCallback: (() -> Unit)? = null
    ) {
        this.dismissCallback = dismissCallback
        this.previousPage = previousPage
        getWalletStatus {
            val myBalance = it.account_balance
            binding.tvBalance.text = (myBalance / 10000).format()
            // A positive gap means the balance is short. The title then switches to the
            // insufficient text and the shortfall line becomes visible.
            val gap = totalPrice - myBalance
            if (gap > 0) {
                binding.tvTitle.text =
                    R.string.web3_charging_topup_popup_insufficient_bbeans.getString()
                binding.tvNeed.text =
                    String.format(
                        R.string.web3_charging_topup_popup_insufficient_bbeans_differencenumber.getString(),
                        (gap / 10000).format()
                    )
                binding.tvNeed.visibility = View.VISIBLE
            } else {
                binding.tvTitle.text = R.string.web3_charging_topup_popup_title.getString()
                binding.tvNeed.visibility = View.GONE
            }
            // The gap is passed on in both branches, so the meal preselection follows the same
            // shortfall shown above.
            getCoinSetMeal(gap)
            localTrackExposePage()
        }
    }

    private fun setListener() {
        // The wallet is reloaded on each tap so the checks use current flags. The order matters: a
        // frozen wallet blocks everything first. A user under charge_forbid_age needs
        // coin_minor_approve and consents with allow type 2. Any other user needs
        // coin_adult_approve and consents with allow type 2. Only when no check applies does the
        // purchase start directly.
        binding.tvPay.setOnClickListener {
            getWalletStatus {
                when {
                    it.is_frozen() == 1 -> {
                        // The frozen dialog needs a FragmentActivity, which is a stricter
                        // requirement than the Activity casts elsewhere.
                        frozenDialog.show(context as FragmentActivity, 1)
                    }
                    UserInfoServiceManager.getAge() < it.charge_forbid_age -> {
                        if (it.coin_minor_approve == 0) {
                            chargeForbidAgeDialog.apply {
                                // The consent callback captures chargeMeal when the user confirms,
                                // not when the tap happened.
                                setData(it.charge_forbid_age, PurseChargeForbidAgeDialog.ChargeType.COIN) {
                                    setUserAllow(1, chargeMeal)
                                }
                            }.show()
                        } else {
                            recharge(chargeMeal)
                        }
                    }
                    it.coin_adult_approve == 0 -> {
                        chargeForbidAgeDialog.apply {
                            setData(it.charge_forbid_age, PurseChargeForbidAgeDialog.ChargeType.COIN) {
                                setUserAllow(2, chargeMeal)
                            }
                        }.show()
                    }
                    else -> {
                        recharge(chargeMeal)
                    }
                }
            }
            // This runs right away, before the asynchronous wallet load returns.
            localTrackClickWidget()
        }
    }

    /**
     * Posts the user's consent, with user_allow always 1, and the given allowType. On success it
     * records the ignore-forbid flag locally and continues into recharge. The loading dialog stays
     * open so recharge can reuse it.
     */
    private fun setUserAllow(allowType: Int, coinMealInfoBean: CoinMealResultBean.CoinMealInfoBean?) {
        loadingDialog.show()
        val map = HashMap<String, Any?>()
        map["user_allow"] = 1
        map["allow_type"] = allowType
        NetworkManager.setUserAllow(map, object : BaseObserver<Any>() {
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                loadingDialog.dismiss()
                ToastUtils.show(msg)
            }

            override fun onSuccess(result: Any) {
                ObtetoPurseRepo.setWalletIgnoreForbid(allowType, 1)
                // recharge returns early for a null meal, so the loading dialog is closed here to
                // avoid leaving it open.
                if (coinMealInfoBean == null) loadingDialog.dismiss()
                recharge(coinMealInfoBean)
            }
        })
    }

    /**
     * Public so the host can report a completed purchase. It reads the stored orderNo, and the
     * top-up way is always reported as google.
     */
    fun localTrackChargeSuccess() {
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setCard("top_up_success_popup_card")
                .setPreviousPage("PageTopUp")
                .setRiskInfo(RiskControlHelper.riskAfterLogin(MainApp.instance))
                .addParams("balance_num", chargeMeal?.coinNum ?: 0)
                .addParams("top_up_way", "google")
                .addParams("order_id", orderNo)
                .addParams("page_type", "popup")
                .build()
        }
    }

    /**
     * Public so the host can report a dismissal as a cancel action on the option card.
     */
    fun localTrackClickCancelWidget() {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setPage(previousPage)
                .setCard("top_up_option_card")
                .addParams("page_type", "popup")
                .addParams("action_id", "cancel")
                .setRiskInfo(RiskControlHelper.riskAfterLogin(MainApp.instance))
                .build()
        }
    }
}
