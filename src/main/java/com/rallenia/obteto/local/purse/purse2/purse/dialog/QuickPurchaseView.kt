/*
 * Shows a quick-purchase panel that runs one of three paid flows: buying Active times, buying a
 * discounted SKU, or exchanging coins for energy points. A caller picks the flow with
 * setActiveData, setDiscountData or setEnergyData. Each one records buyAction, the tracking page
 * and dismissCallback, fills the labels and fetches the offer, and the pay button stays disabled
 * until an offer that can be bought arrives. Tapping pay runs preparePay, which compares price
 * with a configurable limit and asks for confirmation at or above it. It then reloads the wallet,
 * shows the frozen-wallet dialog if the wallet is frozen, and otherwise calls pay, which
 * dispatches on buyAction. A -103 failure opens the recharge dialog, and a successful purchase
 * refreshes the wallet, posts events and invokes dismissCallback.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.isBedToken
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.model.wallet.MyWalletBean
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.databinding.PurseDialogQuickPurchaseBinding
import com.rallenia.obteto.local.purse.model.BuyResultEventBean
import com.rallenia.obteto.local.purse.model.EnergyMealBean
import com.rallenia.obteto.local.purse.model.GoodsPurchaseResultBean
import com.rallenia.obteto.local.purse.model.GoodsPurchaseSuccessBean
import com.rallenia.obteto.local.purse.model.OrderInfoBean
import com.rallenia.obteto.local.purse.model.SkuListResultBean
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.local.utils.RiskUtils
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.getXEventManager
import org.json.JSONArray
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicResult
import utils.UserInfoServiceManager
import zap.XEventService

/**
 * @desc 快捷购买
 */
class QuickPurchaseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Sent as the previous page with every tracking event and overwritten by each set*Data call.
     */
    private var previousPage = ""/* 上一个卡片 */
    /**
     * Chooses the branch taken by preparePay, pay and the balance-row click, and is one of the
     * three companion constants; it stays Energy until a set*Data call changes it.
     */
    private var buyAction = BuyActionEnergy/* 购买动作 */
    /**
     * Only setActiveData changes it. preparePay multiplies it by rechargeTotalPrice, and
     * activeTimePurchase sends it as num.
     */
    private var activePurchaseTime = 1//购买 Active 次数
    /**
     * Amount preparePay() checks against the payment limit: the energy meal's coinNum, or the
     * Active or discount price set in preparePay(), in the same units of 1/10000 that the price
     * labels divide out.
     */
    private var price = 0.0/* 价格 */
    /**
     * Holds times_price from getActiveTimeMeal and stays 0 until that reply arrives. With 0, the
     * Active price in preparePay is 0 and always falls below the limit; for example, 50000 with 3
     * times gives a price of 150000.
     */
    private var rechargeTotalPrice = 0/* 1 次充值的价格 */
    /**
     * Copied together with activityType into the single OrderInfoBean that goodsPurchase builds,
     * and set only by setDiscountData.
     */
    private var activityId = ""
    /* 充值 Dialog */
    private val quickRechargeDialog by lazy { QuickRechargeDialog(context as Activity) }
    /* 支付信息确认 Dialog */
    private val confirmPaymentDialog by lazy { PurseConfirmPaymentDialog(context as Activity) }
    /* 加载中 Dialog */
    val loadingDialog by lazy { LoadingDialog(context as Activity) }
    /* 冻结钱包 Dialog */
    private val frozenDialog by lazy { FrozenWalletDialog() }
    /* 商品信息 */
    var skuInfo: SkuListResultBean.SkuInfoBean? = null
    /* 能量豆 */
    private var energyMeal: EnergyMealBean? = null

    /**
     * Assigned in initView, which init runs before anything else reads the binding.
     */
    private lateinit var binding: PurseDialogQuickPurchaseBinding
    /**
     * Kept in the same 1/10000 units as the prices, so a balance of 1234500 is passed to format()
     * as 123.45.
     */
    private var balance: Double = 0.0/* 余额 */
    /**
     * Replaced by every set*Data call and run only after a successful purchase; no failure path
     * invokes it.
     */
    internal var dismissCallback: (() -> Unit)? = null
    /**
     * Read once on first use, so every wallet request made by this view uses the same user id.
     */
    internal val userId by lazy { UserInfoServiceManager.getUserId() }
    /**
     * Reused across purchases: goodsPurchase clears it and adds exactly one order. The same list
     * is then passed to sendBuyResult on success.
     */
    internal val orderInfoList by lazy { arrayListOf<OrderInfoBean>() }
    /**
     * Sent as activity_type in the order and set only by setDiscountData; otherwise it stays 0.
     */
    private var activityType = 0 // 活动类型
    /**
     * initView must run first because initData and setListener both use the lateinit binding;
     * initData then loads the wallet so the balance label is filled.
     */
    init {
        initView()
        initData()
        setListener()
    }

    /* 购买 Active 次数 */
    private fun activeTimePurchase(num: Int) {
        // The server receives only the number of times; the amount charged is not sent from here.
        val params = HashMap<String, Any>().apply {
            this["num"] = num
        }
        // Reached only through pay, so the loading dialog that getPayLimit showed is still open
        // when either callback fires.
        NetworkManager.purchaseEventTimes(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                // Closes the loading dialog that has been open since getPayLimit.
                loadingDialog.dismiss()
                /* 刷新钱包余额 */
                ObtetoPurseRepo.getMyWallet(userId, true)
                // A null result skips the event, the toast and dismissCallback, so the panel stays
                // open even though the request succeeded.
                result?.apply {
                    // Falls back to 1 when total_remain_times is missing from the reply.
                    val remainTimes = optInt("total_remain_times", 1)
                    val data = JSONObject().apply { put("remainTimes", remainTimes) }
                    XEventService.postEvent(XBaseEvent("kActiveTimesPurchaseSuccessNotification", data))
                    ToastUtils.show(R.string.purchase_process_success_title.getString())
                    dismissCallback?.invoke()
                }
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                loadingDialog.dismiss()
                when (code) {
                    /* 充值 */
                    -103 -> {
                        // Passes the price of a single time, not price multiplied by
                        // activePurchaseTime, as the amount for the recharge dialog.
                        quickRechargeDialog.setData("num_charge_panel_card", rechargeTotalPrice)
                        quickRechargeDialog.show()
                    }
                    else -> {
                        ToastUtils.show(msg)
                    }
                }
            }
        })
    }

    /* 购买能量 */
    private fun buyEnergy() {
        // If getEnergyMeal has not stored a meal yet, closes the loading dialog and stops without
        // any request; the return yields the Unit from dismiss.
        val mealData = energyMeal ?: return loadingDialog.dismiss()
        val params = HashMap<String, Any>().apply {
            this["coin_num"] = mealData.coinNum
            this["points_num"] = mealData.pointsNum
            // Sends the meal's remaining times as times, together with the coin and point counts
            // from the same meal.
            this["times"] = mealData.remainTimes
        }
        NetworkManager.exchangePoints(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                loadingDialog.dismiss()

                /* 刷新钱包余额 */
                ObtetoPurseRepo.getMyWallet(userId, true)
                /* 购买成功 */
                ToastUtils.show(R.string.purchase_process_success_title.getString())
                /* 通知购买成功 */
                XEventService.postEvent(XBaseEvent("EnergyBuySuccessNotification", null))
                dismissCallback?.invoke()
                localTrackBuySuccess(mealData.pointsNum, mealData.coinNum)
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                loadingDialog.dismiss()
                when (code) {
                    /* 充值 */
                    -103 -> {
                        // Passes the meal's coin cost as the amount the recharge dialog should
                        // cover.
                        quickRechargeDialog.setData("bon_energy_charge_popup_card", mealData.coinNum)
                        quickRechargeDialog.show()
                    }
                    // Fetches the meal again so energyMeal, price and the labels are rebuilt from
                    // the server before the message is shown.
                    10414 -> {
                        /* 重新获取能量豆信息 */
                        getEnergyMeal()
                        ToastUtils.show(msg)
                    }
                    else -> {
                        ToastUtils.show(msg)
                    }
                }
            }
        })
    }

    /**
     * 钱包状态检查
     *
     */
    private fun checkWalletStatus(walletBean: MyWalletBean, success: () -> Unit) {
        // Requires context to be a FragmentActivity for the frozen dialog. A frozen wallet closes
        // the loading dialog and ends the flow, so pay is never reached.
        if (walletBean.is_frozen() == 1) {
            loadingDialog.dismiss()
            frozenDialog.show(context as FragmentActivity)
        } else {
            success.invoke()
        }
    }

    /* Active 套餐信息 */
    private fun getActiveTimeMeal() {
        // Loads the Active offer for setActiveData and enables the pay button only when the server
        // says more times can be bought.
        NetworkManager.getEventTimesDetail(object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                result?.apply {
                    val canPurchaseTimes = result.optInt("can_purchase_times", 0)
                    val timesPrice = result.optInt("times_price", 0)
                    // Stored even when no times can be bought, because preparePay and the -103
                    // handler read it later.
                    rechargeTotalPrice = timesPrice

                    // Example: can_purchase_times 0 disables the button, gives it the muted
                    // background, shows the limit text and hides the price row; any positive count
                    // does the opposite.
                    if (canPurchaseTimes > 0) {
                        binding.llyPay.isEnabled = true
                        binding.llyPay.background = AppCompatResources.getDrawable(context, R.drawable.purse_black_radius_54_bg)
                        // Shows the price of one time in display units by dividing times_price by
                        // 10000.
                        binding.tvPrice.text = (timesPrice / 10000).toDouble().format()
                        binding.llyPrice.visibility = VISIBLE
                        localTrackActiveViewDialog("num_charge_panel_card")// 打点
                    } else {
                        binding.llyPay.isEnabled = false
                        binding.llyPay.background = AppCompatResources.getDrawable(context, R.drawable.purse_330b0b0b_radius_54_bg)
                        binding.tvContent.text = R.string.map_ar_condition_activity_maxnum.getString()
                        binding.llyPrice.visibility = GONE
                        localTrackActiveViewDialog("num_charge_limit_panel_card")// 打点
                    }
                    binding.llyContent.visibility = VISIBLE
                }
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                ToastUtils.show(msg)
            }
        })
    }

    /* 能量豆 套餐信息 */
    private fun getEnergyMeal() {
        // Loads the energy offer; this is the only place the Energy price is set, since preparePay
        // leaves price unchanged for that flow.
        NetworkManager.getPointsExchangeInfo(object : BaseObserver<EnergyMealBean>() {
            override fun onSuccess(result: EnergyMealBean?) {
                result?.apply {
                    energyMeal = result
                    price = result.coinNum.toDouble()
                    binding.tvMealNum.text = "x" + result.pointsNum
                    binding.tvRemainCount.text = R.string.map_ar_bonenergy_popup_num.getString() + " " + result.remainTimes + "/" + result.totalTimes
                    binding.tvRemainCount.visibility = VISIBLE
                    // Zero remaining times disables the pay button and swaps the price for the
                    // limit text. The remaining/total counter stays visible in both cases.
                    if (result.remainTimes > 0) {
                        binding.llyPay.background = AppCompatResources.getDrawable(context, R.drawable.purse_black_radius_54_bg)
                        binding.llyPay.isEnabled = true
                        binding.llyPrice.visibility = VISIBLE
                        binding.tvPrice.text = (result.coinNum / 10000).toDouble().format()
                    } else {
                        binding.llyPay.background = AppCompatResources.getDrawable(context, R.drawable.purse_330b0b0b_radius_54_bg)
                        binding.llyPay.isEnabled = false
                        binding.llyPrice.visibility = GONE
                        binding.tvContent.text = R.string.map_ar_bonenergy_popup_max.getString()
                    }
                    binding.llyContent.visibility = VISIBLE
                    localTrackViewDialog(result.pointsNum, result.coinNum)// 打点
                }
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * 获取安全支付限额
     */
    private fun getPayLimit(payLimit: (Long) -> Unit) {
        // Shows the loading dialog at the start of every pay attempt; each later branch has to
        // dismiss it or hand it on.
        loadingDialog.show()
        DynamicConfigManager.getDynamicConfig("obteto-native-economic-entrance-configid", false, object : IDynamicResult {
            override fun onGlobal(config: JSONObject?) {
                super.onGlobal(config)
                try {
                    // A missing config or key gives 3000000, which equals 300 in display units
                    // after dividing by 10000; an exception while reading also falls back to
                    // 3000000.
                    val safePayLimit = config?.optLong("payment_doublecheck_amount", 3000000L) ?: 3000000L
                    payLimit.invoke(safePayLimit)
                } catch (e: Exception) {
                    payLimit.invoke(3000000L)
                    e.printStackTrace()
                }
            }

            // Does nothing beyond the super call, so the limit comes only from onGlobal, and
            // preparePay continues only when onGlobal is called.
            override fun onRegion(region: JSONObject?) {
                super.onRegion(region)
            }
        })
    }

    /* 折扣信息 */
    private fun getSkuInfo(count: Int, skuId: String, discountNum: Int, campaignIdList: ArrayList<String>? = null) {
        // Builds one entry under sku_ids with sku_id, discount_coupon only when discountNum is
        // non-zero, and campaign_ids only when the JSON form of campaignIdList is not empty.
        val params = HashMap<String, Any>().apply {
            val skuList = ArrayList<Any>().apply {
                add(JSONObject().apply {
                    put("sku_id", skuId)
                    // A discountNum of 0 means no coupon, so the key is left out.
                    if (discountNum != 0) {
                        put("discount_coupon", discountNum)
                    }
                    if (campaignIdList.toJson().isNotEmpty()) {
                        put("campaign_ids", JSONArray(campaignIdList.toJson()))
                    }
                })
            }
            this["sku_ids"] = skuList
        }
        NetworkManager.getSkuInfo(params, object : BaseObserver<SkuListResultBean>() {
            override fun onSuccess(result: SkuListResultBean?) {
                result?.apply {
                    val num = count
                    // A null list returns at once, so the pay button stays disabled from initView.
                    val skuList = result.skuList ?: return
                    // Each non-null entry overwrites skuInfo and the price label, so the last
                    // entry wins; count is stored as currentNum and later becomes the order's cnt.
                    skuList.filterNotNull().forEach { skuInfo ->
                        this@QuickPurchaseView.skuInfo = skuInfo
                        skuInfo.currentNum = num
                        Glide.with(context).load(result.cdnDomain + skuInfo.backgroundThumbPath).into(binding.ivImage)
                        binding.tvPrice.text = (skuInfo.currentPrice / 10000).toDouble().format()
                        binding.tvPrice.visibility = VISIBLE
                    }
                    // The button is enabled here for every reply that has a non-null list.
                    binding.llyPay.background = AppCompatResources.getDrawable(binding.llyPay.context, R.drawable.purse_black_radius_54_bg)
                    binding.llyPay.isEnabled = true
                    binding.llyContent.visibility = View.VISIBLE
                }
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * 初始化数据
     *
     */
    private fun initData() {
        // Fills the balance label when the view is created, with no follow-up action.
        this@QuickPurchaseView.getWalletStatus(false) {}
    }

    /**
     * 获取钱包信息
     *
     */
    private fun getWalletStatus(isRefresh: Boolean, success: (MyWalletBean) -> Unit) {
        // On success the callback stores the balance and updates its label before running success.
        // On error it closes the loading dialog, so a failed wallet load inside preparePay does
        // not leave it showing.
        ObtetoPurseRepo.getMyWallet(userId, isRefresh, callback = {
            balance = it.account_balance
            binding.tvBalance.text = (balance / 10000).format()
            success.invoke(it)
        }, error = {
            loadingDialog.dismiss()
            ToastUtils.show(it)
        })
    }

    /**
     * 商品购买
     *
     */
    private fun goodsPurchase() {
        // Builds and sends the order inside ThreadUtils.post2Logic instead of directly in the
        // click path.
        ThreadUtils.post2Logic {
            this@QuickPurchaseView.orderInfoList.clear()
            val orderInfoBean = OrderInfoBean().apply {
                // Missing SKU data falls back to a count of 1 and a price of 0.
                cnt = skuInfo?.currentNum ?: 1
                item_type = "sku"
                item_id = skuInfo?.skuId
                snapshot_id = skuInfo?.snapshotId
                price = skuInfo?.currentPrice ?: 0
                activity_type = this@QuickPurchaseView.activityType
                activity_id = this@QuickPurchaseView.activityId
                // Only campaigns of type 1 are kept, and each match replaces the last, so at most
                // one id is sent; with no match, campaign_ids is null.
                var campaignIds: ArrayList<String>? = null
                skuInfo?.campaignList?.apply {
                    forEach {
                        if (it.type == 1) {
                            campaignIds = arrayListOf(it.campaignId)
                        }
                    }
                }
                campaign_ids = campaignIds
            }
            this@QuickPurchaseView.orderInfoList.add(orderInfoBean)
            val map = HashMap<String, Any>().apply {
                this["order_info"] = orderInfoList
                // Attaches the risk nodes from RiskUtils to the same request as the order list.
                this["risk"] = JSONObject(RiskUtils.getApiRiskNodes())
            }

            NetworkManager.purchaseGoodsMix(map, object : BaseObserver<JSONObject>() {
                override fun onSuccess(result: JSONObject?) {
                    // Closes the loading dialog, then forces a wallet reload; if that reload
                    // fails, refreshBalanceNotification is posted with refreshType 1.
                    loadingDialog.dismiss()
                    // 更新余额
                    ObtetoPurseRepo.getMyWallet(userId, true, error = {
                        val data = JSONObject().apply { put("refreshType", 1) }
                        XEventService.postEvent(XBaseEvent("refreshBalanceNotification", data))
                    })
                    // Parses the reply's string form into GoodsPurchaseSuccessBean; a null reply
                    // leaves the bean null, so no asset list is reported.
                    val purchaseSuccessBean = result?.toString()?.run {
                        Gson().fromJson<GoodsPurchaseSuccessBean?>(this, object : TypeToken<GoodsPurchaseSuccessBean>() {}.type)
                    }
                    // Code 0 marks success, and the order list just sent is reported with the
                    // assets from the reply.
                    sendBuyResult(0, orderInfoList, purchaseSuccessBean?.assetObjList)
                    dismissCallback?.invoke()
                }

                // This overload also receives errorResult, which the -105, -104 and 10412 branch
                // parses for updated goods data.
                override fun onFailure(code: Int, reason: String?, msg: String?, errorResult: Any?) {
                    super.onFailure(code, reason, msg, errorResult)
                    // Posted before the activity checks, so the failure code is announced even
                    // when the rest of the handler returns early.
                    sendBuyResult(code)
                    // Both early returns leave the loading dialog as it is.
                    if (isDestroy(context as Activity)) {
                        return
                    }
                    if (isBedToken(context as Activity)) {
                        return
                    }
                    loadingDialog.dismiss()
                    when (code) {
                        -103 -> {/* 余额不足 */
                            // The recharge dialog gets the SKU's current price, or 0 when skuInfo
                            // is null.
                            quickRechargeDialog.setData("shopping_cart_popup_card", skuInfo?.currentPrice
                                ?: 0)
                            quickRechargeDialog.show()
                        }
                        -105, -104, 10412 -> {
                            // Shows the server message, then parses errorResult's string form so
                            // the stored SKU data and price label can be updated.
                            ToastUtils.show(msg)
                            var purchaseResultBean: GoodsPurchaseResultBean? = null
                            errorResult?.apply {
                                purchaseResultBean = this?.toString()?.run {
                                    Gson().fromJson<GoodsPurchaseResultBean?>(this, object : TypeToken<GoodsPurchaseResultBean>() {}.type)
                                }
                                // Runs only when errorResult is non-null; a null bean or null list
                                // leaves skuInfo unchanged.
                                updateGoodsList(purchaseResultBean?.errorGoodsList)
                            }
                        }
                        else -> {
                            ToastUtils.show(msg)
                        }
                    }
                }
            })
        }
    }

    /**
     * 初始化视图
     *
     */
    private fun initView() {
        // Inflates the layout straight into this LinearLayout, so the view needs no separate
        // setContentView step.
        binding = PurseDialogQuickPurchaseBinding.inflate(LayoutInflater.from(context), this, true)
        val dialogLly = binding.llyRoot
        // The cast assumes llyRoot's layout params are LinearLayout.LayoutParams.
        val params: LayoutParams = dialogLly.layoutParams as LayoutParams
        // Sets llyRoot to a fixed 500dp height 50 ms after creation instead of immediately.
        dialogLly.postDelayed({
            params.height = DensityUtil.dp2px(500f)
            dialogLly.layoutParams = params
        }, 50)

        /* 默认设置为不可点击 */
        binding.llyPay.isEnabled = false
    }

    /* Active 套餐 打点 */
    private fun localTrackActiveViewDialog(card: String) {
        // The card is num_charge_panel_card when times can be bought and
        // num_charge_limit_panel_card when they cannot.
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setPreviousPage(previousPage)
                .setCard(card)
                .build()
        }
    }

    /* 购买成功 打点 */
    private fun localTrackBuySuccess(energyNum: Int, balanceNum: Int) {
        // Records the points received as energy_num and the coins spent as balance_num.
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setCard("bon_energy_charge_success_popup_card")
                .setPreviousPage(previousPage)
                .addParams("energy_num", energyNum)
                .addParams("balance_num", balanceNum)
                .build()
        }
    }

    /* Dialog 打点 */
    private fun localTrackViewDialog(energyNum: Int, balanceNum: Int) {
        // Sent each time an energy offer loads, using the same points and coin values as the
        // success event.
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setCard("bon_energy_charge_popup_card")
                .setPreviousPage(previousPage)
                .addParams("energy_num", energyNum)
                .addParams("balance_num", balanceNum)
                .build()
        }
    }

    /**
     * 支付
     *
     */
    private fun pay() {
        // Reached only from preparePay after the limit, confirmation and frozen-wallet checks;
        // each branch sends its own request and closes the loading dialog when the reply arrives.
        when (buyAction) {
            BuyActionDiscount -> goodsPurchase()
            BuyActionActive -> activeTimePurchase(activePurchaseTime)
            BuyActionEnergy -> buyEnergy()
        }
    }

    /**
     * 准备 支付
     *
     */
    private fun preparePay() {
        // Active uses rechargeTotalPrice times activePurchaseTime and Discount uses the SKU's
        // current price, while Energy keeps the coinNum that getEnergyMeal stored. Example: a
        // price of 3500000 against the default limit 3000000 takes the confirmation branch.
        when (buyAction) {
            BuyActionActive -> price = rechargeTotalPrice.toDouble() * activePurchaseTime
            BuyActionDiscount -> price = skuInfo?.currentPrice?.toDouble() ?: 0.0
        }
        /* 获取支付接口限额 */
        getPayLimit { dynamicPayLimit ->
            if (price < dynamicPayLimit) {
                /* 小于支付限额 */
                /* 最新一次获取钱包信息 */
                getWalletStatus(false) { body ->
                    /* 钱包状态检查 */
                    checkWalletStatus(body) {
                        pay()
                    }
                }
            } else {
                /* 不小于支付限额 */
                runOnUiThread {
                    // Closes the loading dialog so the confirmation dialog can be used; it is
                    // shown again only after the user confirms.
                    loadingDialog.dismiss()
                    // Only the action "confirm" continues; any other action ends the flow with the
                    // loading dialog already closed.
                    confirmPaymentDialog.setPrice(price, 0L) { action ->
                        /* 点击确认 */
                        if (action == "confirm") {
                            // Shows the loading dialog again before repeating the same wallet and
                            // frozen checks as the branch below the limit.
                            loadingDialog.show()
                            /* 最新一次获取钱包信息 */
                            getWalletStatus(false) { body ->
                                /* 钱包状态检查 */
                                checkWalletStatus(body) {
                                    pay()
                                }
                            }
                        }
                    }
                    // Runs inside runOnUiThread, so the dialog work happens on the UI thread
                    // whatever thread onGlobal called back on.
                    confirmPaymentDialog.show()
                }
            }
        }
    }

    /**
     * 通知购买结果
     *
     * @param orderInfoList 商品订单信息
     */
    fun sendBuyResult(code: Int, orderInfoList: List<OrderInfoBean>? = null, assetList: List<GoodsPurchaseSuccessBean.AssetObjectBean>? = null) {
        // Both arguments after code default to null, so failure callers can pass only the code.
        val buyResultBean = BuyResultEventBean().apply {
            this.code = code
            order_info = orderInfoList
            assets_info = assetList
        }
        val buyResultString = buyResultBean.toJson()
        // The result goes out as a JSON string through XEventService, while the collocation
        // refresh below goes through getXEventManager with a plain true.
        XEventService.postEvent(XBaseEvent("kGoodsPurchaseFinishNotification", buyResultString))
        getXEventManager().post(XBaseEvent("eventUpdateMyAllCollocation", true))
    }

    /**
     * 设置 Active 数据
     *
     */
    fun setActiveData(previousPage: String, action: Int, num: Int, dismissCallback: (() -> Unit)? = null) {
        // Leaves skuInfo, energyMeal and the discount section untouched, so only the labels and
        // flags set here change for the Active flow.
        this.activePurchaseTime = num
        this.buyAction = BuyActionActive
        this.dismissCallback = dismissCallback
        this.previousPage = previousPage
        // An action of 0 selects the lack wording; any other value selects the buy wording.
        if (action == 0) {
            binding.tvTitle.text = R.string.map_ar_condition_activity_lackname.getString()
            binding.tvContent.text = R.string.map_ar_condition_activity_buy.getString()
        } else {
            binding.tvTitle.text = R.string.map_ar_condition_activity_buyname.getString()
            binding.tvContent.text = R.string.purchase_item_detail_buy_button.getString()
        }
        /* 更新icon */
        Glide.with(context).load(R.drawable.purse_active_big).into(binding.ivImage)
        /* 隐藏 已拥有的能量 需求的能量 */
        binding.llyShowOwnAndNeed.visibility = GONE
        /* 剩余 */
        binding.tvRemainCount.visibility = GONE
        /* 获取 Active 套餐 */
        getActiveTimeMeal()
    }

    /**
     * 设置 折扣 数据
     *
     */
    fun setDiscountData(
        previousPage: String,
        discountNum: Int,
        activityType: Int,
        activityId: String,
        skuId: String,
        count: Int,
        campaignIdList: ArrayList<String>? = null,
        dismissCallback: (() -> Unit)? = null
    ) {
        // Unlike the other setters, this one also records activityType and activityId for the
        // order built in goodsPurchase.
        this.buyAction = BuyActionDiscount
        this.dismissCallback = dismissCallback
        this.previousPage = previousPage
        this.activityType = activityType
        this.activityId = activityId
        binding.tvTitle.text = R.string.web3_charging_topup_discount_buyname.getString()
        /* 隐藏 已拥有的能量 需求的能量 */
        binding.llyShowOwnAndNeed.visibility = GONE
        /* 套餐数量 */
        binding.tvMealNum.visibility = GONE
        /* 显示折扣部分 */
        binding.rlyDiscount.visibility = VISIBLE
        /* 更新 折扣 icon */
        when (discountNum) {
            // Only the multiples of 10 from 10 to 90 have a badge; any other value hides the
            // discount section and yields the -1 sentinel.
            10 -> R.drawable.discount_num_10
            20 -> R.drawable.discount_num_20
            30 -> R.drawable.discount_num_30
            40 -> R.drawable.discount_num_40
            50 -> R.drawable.discount_num_50
            60 -> R.drawable.discount_num_60
            70 -> R.drawable.discount_num_70
            80 -> R.drawable.discount_num_80
            90 -> R.drawable.discount_num_90
            else -> {
                binding.rlyDiscount.visibility = GONE
                -1
            }
        }.let {
            // The -1 sentinel skips image loading, because the section was already hidden in the
            // else branch.
            if (it != -1) {
                Glide.with(context).load(it).into(binding.ivDiscount)
            }
        }
        /* 折扣信息 */
        getSkuInfo(count, skuId, discountNum, campaignIdList)
    }

    /**
     * 设置 能量 数据
     *
     */
    fun setEnergyData(previousPage: String, ownEnergy: Int, needEnergy: Int, dismissCallback: (() -> Unit)? = null) {
        // Leaves energyMeal as it is until getEnergyMeal replaces it, so a tap before that reply
        // reuses whatever meal is already stored.
        this.buyAction = BuyActionEnergy
        this.dismissCallback = dismissCallback
        this.previousPage = previousPage
        binding.tvTitle.text = R.string.map_ar_bonenergy_popup_namebuy.getString()
        /* 更新icon */
        Glide.with(context).load(R.drawable.purse_energy_logo_small).into(binding.ivLogo)
        Glide.with(context).load(R.drawable.purse_energy_logo_big).into(binding.ivImage)
        /* 更新 已拥有的能量 需求的能量 */
        if (ownEnergy != -1 && needEnergy != -1) {
            // A -1 in either argument hides the owned/needed row; for example, 5 and 10 show 5 as
            // owned and insert 10 into the shortage string.
            binding.tvOwned.text = ownEnergy.toString()
            binding.tvNeed.text = String.format(R.string.map_ar_bonenergy_popup_haveshort.getString(), needEnergy)
            binding.llyShowOwnAndNeed.visibility = VISIBLE
        } else {
            binding.llyShowOwnAndNeed.visibility = GONE
        }
        /* 套餐信息 */
        getEnergyMeal()
    }

    /**
     * 设置 监听
     *
     */
    private fun setListener() {
        // Opens the recharge dialog with amount 0 and the tracking card that matches buyAction;
        // the empty card is never chosen while buyAction holds one of the companion constants.
        binding.llyBalance.setOnClickListener {
            val card = when (buyAction) {
                BuyActionDiscount -> {
                    "shopping_cart_popup_card"
                }
                BuyActionActive -> {
                    "num_charge_panel_card"
                }
                BuyActionEnergy -> {
                    "bon_energy_charge_popup_card"
                }
                else -> {
                    ""
                }
            }
            quickRechargeDialog.setData(card, 0)
            quickRechargeDialog.show()
        }
        binding.llyPay.setOnClickListener {
            // Double-click protection runs before preparePay, so one tap starts at most one pay
            // attempt.
            ViewForbidDoubleClick.forbidDoubleClick(it)
            preparePay()
        }
    }

    /**
     * Applies updated data from a failed purchase to skuInfo so the label and the next order use
     * it; entries with fail reasons other than 7 and 5 are ignored.
     */
    internal fun updateGoodsList(errorGoodsList: ArrayList<GoodsPurchaseResultBean.ErrorGoodsBean>?) {
        errorGoodsList?.forEach {
            run breaking@{
                when (it.failReason) {
                    // Reason 7 replaces the original price and campaign list, then shows
                    // skuInfo.currentPrice read after those changes.
                    7 -> {
                        skuInfo?.originPrice = it.originPrice
                        skuInfo?.campaignList = it.campaignList
                        val currentPrice = skuInfo?.currentPrice ?: 0
                        //刷新商品价格
                        binding.tvPrice.text = (currentPrice / 10000).toDouble().format()
                    }
                    // Reason 5 replaces the snapshot id, which goodsPurchase sends with the next
                    // order, and sets the original price from the entry's price.
                    5 -> {
                        skuInfo?.snapshotId = it.snapshotId
                        skuInfo?.originPrice = it.price
                        val currentPrice = skuInfo?.currentPrice ?: 0
                        //刷新商品价格
                        binding.tvPrice.text = (currentPrice / 10000).toDouble().format()
                    }
                }
            }
        }
    }

    /**
     * Reloads the wallet only to refresh the balance label; no follow-up action runs afterwards.
     */
    fun refreshBalance() {
        getWalletStatus(false) {}
    }

    /**
     * These strings are the only values assigned to buyAction and are matched by preparePay, pay
     * and setListener.
     */
    companion object {
        const val BuyActionActive = "BuyActionActive"
        const val BuyActionDiscount = "BuyActionDiscount"
        const val BuyActionEnergy = "BuyActionEnergy"
    }
}
