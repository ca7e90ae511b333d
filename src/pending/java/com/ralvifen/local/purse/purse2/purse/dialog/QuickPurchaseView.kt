/*
 * Shows a quick-purchase panel that spends wallet coins on one of three things: an energy pack,
 * activity time cards, or a discounted goods SKU. A caller picks the mode with setEnergyData,
 * setActiveData or setDiscountData. Each setter stores buyAction, the dismiss callback and the
 * previous page, then starts a fetch that fills the price and, when buying is allowed, enables the
 * pay button. Tapping pay runs prepareToPay, which fixes coinNum, reads a remote threshold, and
 * then either buys at once after a frozen-wallet check or asks for confirmation first; purchase
 * then dispatches on buyAction. The loading dialog is shown when the threshold fetch starts and is
 * dismissed by whichever callback ends the flow.
 */
package com.ralvifen.local.purse.purse2.purse.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.ralvifen.common.thread.ThreadUtils
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.common.utils.toJson
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.model.wallet.MyWalletBean
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.bean.BuyResultEventBean
import com.ralvifen.local.purse.databinding.PurseDialogQuickPurchaseBinding
import com.ralvifen.local.purse.model.EnergyMealBean
import com.ralvifen.local.purse.model.GoodsPurchaseResultBean
import com.ralvifen.local.purse.model.GoodsPurchaseSuccessBean
import com.ralvifen.local.purse.model.OrderInfoBean
import com.ralvifen.local.purse.model.SkuListResultBean
import com.ralvifen.local.utils.RiskUtils
import com.ralvifen.track.LocalTrack
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ClickTracker
import unnamed.ConfirmPaymentDialog
import unnamed.DrawableUtil
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.FrozenDialog
import unnamed.HttpClient
import unnamed.PriceFormatter
import unnamed.RemoteConfigHelper
import unnamed.ResourceUtil
import unnamed.ToastUtils
import unnamed.WalletManager
import zap.XEventService

class QuickPurchaseView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Set in initView, which init calls first. Every other method touches the views through this,
     * so none of them may run before initView.
     */
    private lateinit var binding: PurseDialogQuickPurchaseBinding

    /**
     * Each dialog is created lazily on first use with the view's context, and the same instance is
     * reused for every later show.
     */
    private val quickRechargeDialog by lazy { QuickRechargeDialog(context) }
    private val confirmPaymentDialog by lazy { ConfirmPaymentDialog(context) }
    private val loadingDialog by lazy { LoadingDialog(context) }
    private val frozenDialog by lazy { FrozenDialog() }
    /**
     * Read once on first access and kept for the view's lifetime. Wallet refreshes after a
     * purchase reuse this value.
     */
    private val userId by lazy { UserIdHelper.getUserId() }
    /**
     * Shared by submitOrderAsync and its callback. It is cleared before each order is built, so
     * one request carries exactly one OrderInfoBean.
     */
    private val orderInfoList by lazy { ArrayList<OrderInfoBean>() }
    /**
     * Raw balance from the wallet. It is divided by 10000 for display, so 25000.0 shows as 2.5
     * before formatting.
     */
    private var accountBalance = 0.0
    /**
     * Amount charged for the current purchase, in the same raw unit as the balance. getEnergyMeal
     * sets it for energy, and prepareToPay sets it for the other two modes; the threshold and
     * confirmation dialog compare against it.
     */
    private var coinNum = 0.0
    /**
     * Null until getEnergyMeal succeeds. purchaseEnergy only dismisses the loading dialog while it
     * is null.
     */
    private var energyMeal: EnergyMealBean? = null
    /**
     * Filled by loadDiscountSku and patched by updateErrorGoods. submitOrderAsync reads the SKU
     * id, snapshot, price and campaigns from it.
     */
    private var skuInfo: SkuListResultBean.SkuInfoBean? = null
    /**
     * Runs after purchase success handling so the host can close the panel. Each setter replaces
     * it.
     */
    private var dismissCallback: (() -> Unit)? = null
    private var timesPrice: Int = 0// 活动购买单价
    private var activityType = 0// 活动类型
    private var activityId: String = ""// 需要购买的活动 id
    /**
     * Sent as the previous page in every tracking event.
     */
    private var previousPage = ""

    /**
     * Selects the card name, the amount source in prepareToPay and the purchase branch. It
     * defaults to energy until a setter changes it.
     */
    private var buyAction: String = BUY_ACTION_ENERGY
    private var num = 1// 购买次数

    companion object {
        private const val BUY_ACTION_ENERGY = "BuyActionEnergy"
        private const val BUY_ACTION_ACTIVE = "BuyActionActive"
        private const val BUY_ACTION_DISCOUNT = "BuyActionDiscount"
    }

    /**
     * initView must run before initData, because the wallet callback writes into binding.
     */
    init {
        initView()
        initData()
        clickEvent()
    }

    fun initView() {
        binding = PurseDialogQuickPurchaseBinding.inflate(LayoutInflater.from(context), this, true)
        val wrapperLayout = binding.llyRoot
        // The root is inflated into this LinearLayout, so its params are LinearLayout.LayoutParams
        // and the cast holds.
        val pos = (wrapperLayout.layoutParams as LayoutParams)
        // 延迟重新应用根布局参数
        wrapperLayout.postDelayed({
            // Assigning layoutParams to a View requests a new layout pass, which here happens
            // after 50 ms using the same params object.
            wrapperLayout.layoutParams = pos
        }, 50)
        // Pay stays disabled until a fetch reports a price and a purchasable state.
        binding.payLayout.isEnabled = false
    }

    fun initData() {
        // The empty callback means only the balance text is refreshed at startup.
        loadWallet(false) { }
    }

    /**
     * 刷新余额
     */
    fun refreshBalance() {
        loadWallet(false) { }
    }

    /**
     * 获取钱包数据
     */
    fun loadWallet(isLoading: Boolean, callback: (myWalletBean: MyWalletBean) -> Unit) {
        // On success, the balance field and label are updated before the caller's callback runs,
        // so the callback sees fresh state. On failure, the loading dialog is dismissed and a
        // toast is shown, and the callback is never invoked.
        WalletManager.fetchWallet(userId, isLoading, {
            accountBalance = it.account_balance
            binding.balanceText.text = PriceFormatter.formatTenThousandSell(accountBalance / 10000)
            callback(it)
        }, {
            loadingDialog.dismiss()
            ToastUtils.show(it)
        })
    }

    /**
     * 钱包被冻结时弹出提示，否则继续执行
     */
    fun checkWalletFrozen(myWalletBean: MyWalletBean, next: () -> Unit) {
        // A frozen wallet (is_frozen == 1) ends the purchase flow here. The loading dialog is
        // closed and next is never called.
        if (myWalletBean.is_frozen == 1) {
            loadingDialog.dismiss()
            frozenDialog.showDialog(context as FragmentActivity)
        } else {
            next()
        }
    }

    /**
     * 弹窗点击事件
     */
    fun clickEvent() {
        binding.balanceLayout.setOnClickListener {
            // The recharge dialog gets a tracking card name chosen by the current mode. An unknown
            // mode gets an empty name.
            val card =
                    when (buyAction) {
                        BUY_ACTION_ENERGY -> "bon_energy_charge_popup_card"
                        BUY_ACTION_ACTIVE -> "num_charge_panel_card"
                        BUY_ACTION_DISCOUNT -> "shopping_cart_popup_card"
                        else -> ""
                    }
            // An amount of 0 is passed here, unlike the balance-short paths, which pass the price.
            quickRechargeDialog.showRecharge(card, 0)
            quickRechargeDialog.show()
        }
        binding.payLayout.setOnClickListener {
            // The click is tracked before the purchase flow starts, whatever the flow's outcome.
            ClickTracker.trackClick(it)
            prepareToPay()
        }
    }

    /**
     * 预处理支付
     */
    fun prepareToPay() {
        // Energy keeps the coinNum set by getEnergyMeal. Activity cards multiply unit price by
        // count, so 20000 × 3 gives 60000.0. Discount uses the SKU's current price, or 0 when no
        // SKU is loaded.
        when (buyAction) {
            BUY_ACTION_ACTIVE -> coinNum = timesPrice.toDouble() * num
            BUY_ACTION_DISCOUNT -> coinNum = skuInfo?.currentPrice?.toDouble() ?: 0.0
        }
        fetchEconomicConfig {
            // The threshold is a remote Long. With a threshold of 100000 and coinNum 60000, the
            // purchase goes ahead without confirmation after a fresh wallet load. A coinNum of
            // 100000 or more shows the confirmation dialog instead.
            if (coinNum < it) {
                // The wallet is reloaded so the frozen check uses current data. The loading dialog
                // shown by fetchEconomicConfig stays up until the purchase callback closes it.
                loadWallet(false) { myWalletBean ->
                    checkWalletFrozen(myWalletBean) { purchase() }
                }
            } else {
                // Loading is closed while the user decides and is reopened only on confirmation.
                // If the user backs out, no request is made.
                runOnUiThread {
                    loadingDialog.dismiss()
                    confirmPaymentDialog.setPayInfo(coinNum) {
                        loadingDialog.show()
                        purchase()
                    }
                    confirmPaymentDialog.show()
                }
            }
        }
    }

    /**
     * 按当前购买类型发起购买
     */
    fun purchase() {
        // A buyAction outside the three constants does nothing, and the loading dialog is left to
        // other callbacks.
        when (buyAction) {
            BUY_ACTION_ENERGY -> purchaseEnergy()
            BUY_ACTION_ACTIVE -> purchaseActive(num)
            BUY_ACTION_DISCOUNT -> submitOrderAsync()
        }
    }

    /**
     * 设置能量界面数据
     * @param previousPage 前一个页面名称
     */
    fun setEnergyData(previousPage: String, ownEnergy: Int, needEnergy: Int, dismissCallback: (() -> Unit)? = null) {
        buyAction = BUY_ACTION_ENERGY
        this.dismissCallback = dismissCallback
        this.previousPage = previousPage
        binding.titleText.text = ResourceUtil.getString(R.string.map_ar_bonenergy_popup_namebuy)
        Glide.with(context).load(R.drawable.purse_energy_logo_small).into(binding.logoIcon)
        Glide.with(context).load(R.drawable.purse_energy_logo_big).into(binding.imageIcon)
        // -1 for either count hides the owned/needed row. Otherwise the needed count is formatted
        // into a localized string.
        if (ownEnergy != -1 && needEnergy != -1) {
            binding.ownedText.text = ownEnergy.toString()
            val request = String.format(ResourceUtil.getString(R.string.map_ar_bonenergy_popup_haveshort), needEnergy)
            binding.needText.text = request
            binding.showOwnAndNeedLayout.visibility = View.VISIBLE
        } else {
            binding.showOwnAndNeedLayout.visibility = View.GONE
        }

        // Pricing and pay enablement come from this fetch, not from the arguments.
        getEnergyMeal()
    }

    /**
     * 获取能量的信息
     */
    private fun getEnergyMeal() {
        HttpClient.getEnergyMeal(object : ApiCallback<EnergyMealBean>() {
            override fun onSuccess(mealBean: EnergyMealBean?) {
                // A null body changes nothing, so pay keeps its previous enabled state.
                mealBean?.let { energyMealBean ->
                    energyMeal = energyMealBean
                    // This becomes the amount prepareToPay compares and confirms for energy
                    // purchases.
                    coinNum = energyMealBean.coinNum.toDouble()
                    binding.mealNumText.text = "x" + energyMealBean.pointsNum.toString()
                    val remainTimes: String = ResourceUtil.getString(R.string.map_ar_bonenergy_popup_num) + " " +
                            energyMealBean.remainTimes + "/" + energyMealBean.totalTimes
                    binding.remainCountText.text = remainTimes
                    binding.remainCountText.visibility = View.VISIBLE
                    // Remaining purchases decide the button state. At 0, pay is disabled and
                    // greyed, the price is hidden and a limit message replaces the content.
                    if (energyMealBean.remainTimes > 0) {
                        binding.payLayout.background = DrawableUtil.getDrawable(context, R.drawable.purse_black_radius_54_bg)
                        binding.payLayout.isEnabled = true
                        binding.priceLayout.visibility = View.VISIBLE
                        binding.priceText.text = PriceFormatter.formatTenThousandSell(energyMealBean.coinNum / 10000)
                    } else {
                        binding.payLayout.background = DrawableUtil.getDrawable(context, R.drawable.purse_330b0b0b_radius_54_bg)
                        binding.payLayout.isEnabled = false
                        binding.priceLayout.visibility = View.GONE
                        binding.contentText.text = ResourceUtil.getString(R.string.map_ar_bonenergy_popup_max)
                    }
                    binding.contentLayout.visibility = View.VISIBLE
                    // The view is tracked on every successful fetch. The balance_num parameter
                    // receives the pack's coin price.
                    trackEnergyViewDialog(energyMealBean.pointsNum, energyMealBean.coinNum)
                }
            }

            override fun onFailure(httpCode: Int, bizCode: String, message: String) {
                // The base handler runs before the toast, and pay stays as it was.
                super.onFailure(httpCode, bizCode, message)
                ToastUtils.show(message)
            }
        })
    }

    /**
     * 设置次卡活动购买相关信息
     * @param previousPage 前一个页面名称
     */
    fun setActiveData(previousPage: String, action: Int, num: Int, dismissCallback: (() -> Unit)? = null) {
        // The count is used both for the amount in prepareToPay and for the request in
        // purchaseActive.
        this.num = num
        this.buyAction = BUY_ACTION_ACTIVE
        this.dismissCallback = dismissCallback
        this.previousPage = previousPage
        // 0 selects the shortage wording; every other value selects the plain buy wording.
        if (action == 0) {
            binding.titleText.text = ResourceUtil.getString(R.string.map_ar_condition_activity_lackname)
            binding.contentText.text = ResourceUtil.getString(R.string.map_ar_condition_activity_buy)
        } else {
            binding.titleText.text = ResourceUtil.getString(R.string.map_ar_condition_activity_buyname)
            binding.contentText.text = ResourceUtil.getString(R.string.purchase_item_detail_buy_button)
        }

        Glide.with(context).load(R.drawable.purse_active_big).into(binding.imageIcon)
        binding.showOwnAndNeedLayout.visibility = View.GONE
        binding.remainCountText.visibility = View.GONE
        getActiveTimeMeal()
    }

    /**
     * 获取活动次卡的信息
     */
    private fun getActiveTimeMeal() {
        HttpClient.getActiveTimesInfo(object : ApiCallback<JSONObject?>() {
            override fun onSuccess(activityFuyouNumInfo: JSONObject?) {
                activityFuyouNumInfo?.let { activityFuyouNum ->
                    val remain = activityFuyouNum.optInt("can_purchase_times", 0)
                    val price = activityFuyouNum.optInt("times_price", 0).also {
                        // The unit price is stored even when buying is not allowed, so
                        // prepareToPay and the recharge path can still read it.
                        timesPrice = it
                    }
                    // The tracked card name also reflects availability: a normal panel or the
                    // limit panel.
                    if (remain > 0) {
                        binding.payLayout.isEnabled = true
                        binding.payLayout.background = DrawableUtil.getDrawable(context, R.drawable.purse_black_radius_54_bg)
                        binding.priceText.text = PriceFormatter.formatTenThousandSell(price / 10000)
                        binding.priceLayout.visibility = View.VISIBLE
                        trackActiveViewDialog("num_charge_panel_card")
                    } else {
                        binding.payLayout.isEnabled = false
                        binding.payLayout.background = DrawableUtil.getDrawable(context, R.drawable.purse_330b0b0b_radius_54_bg)
                        binding.contentText.text = ResourceUtil.getString(R.string.map_ar_condition_activity_maxnum)
                        binding.priceLayout.visibility = View.GONE
                        trackActiveViewDialog("num_charge_limit_panel_card")
                    }
                    binding.contentLayout.visibility = View.VISIBLE
                }
            }

            override fun onFailure(httpCode: Int, bizCode: String, message: String) {
                super.onFailure(httpCode, bizCode, message)
                ToastUtils.show(message)
            }
        })
    }

    /**
     * 设置折扣购买相关信息
     * @param previousPage 前一个页面名称
     * @param discountNum 折扣
     */
    fun setDiscountData(
        previousPage: String,
        discountNum: Int,
        activityType: Int,
        activityId: String,
        skuId: String,
        count: Int,
        campaignIdList: ArrayList<String>? = null,
        dismissCallback: (() -> Unit)? = null,
    ) {
        this.buyAction = BUY_ACTION_DISCOUNT
        this.dismissCallback = dismissCallback
        this.previousPage = previousPage

        this.activityType = activityType
        this.activityId = activityId

        binding.titleText.text = ResourceUtil.getString(R.string.web3_charging_topup_discount_buyname)
        binding.showOwnAndNeedLayout.visibility = View.GONE
        binding.mealNumText.visibility = View.GONE
        binding.discountLayout.visibility = View.VISIBLE
        // Only multiples of 10 from 10 to 90 have a badge image. Any other value, 0 included,
        // hides the badge and yields the -1 sentinel, so Glide is skipped.
        val discountRes = when (discountNum) {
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
                binding.discountLayout.visibility = View.GONE
                -1
            }
        }
        if (discountRes != -1) {
            Glide.with(context).load(discountRes).into(binding.discountIcon)
        }
        // The count is applied to the SKU only after the fetch returns.
        loadDiscountSku(count, skuId, discountNum, campaignIdList)
    }

    /**
     * 拉取折扣商品详情
     */
    fun loadDiscountSku(count: Int, skuId: String, discountNum: Int, campaignIdList: ArrayList<String>?) {
        // The request carries a one-element sku_ids list of JSON objects.
        val param = hashMapOf<String, Any?>()
        val skuInfoList = arrayListOf<JSONObject?>()
        val skuInfo = JSONObject()
        skuInfo.put("sku_id", skuId)
        // A discountNum of 0 leaves discount_coupon out of the request entirely.
        if (discountNum != 0) {
            skuInfo.put("discount_coupon", discountNum)
        }
        // Campaign ids are sent only when the list's JSON form is non-empty, and they are parsed
        // back into a JSONArray.
        if (campaignIdList.toJson().isNotEmpty()) {
            skuInfo.put("campaign_ids", JSONArray(campaignIdList.toJson()))
        }
        skuInfoList.add(skuInfo)
        param["sku_ids"] = skuInfoList

        HttpClient.getSkuList(param, object : ApiCallback<SkuListResultBean?>() {
            override fun onSuccess(skuListResultBean: SkuListResultBean?) {
                skuListResultBean?.let {
                    it.skuList?.let { listResultBean ->
                        run {
                            // Each returned SKU overwrites skuInfo and the displayed image and
                            // price, so with several entries the last one is what gets bought.
                            listResultBean.forEach { skuInfoBean ->
                                this@QuickPurchaseView.skuInfo = skuInfoBean
                                this@QuickPurchaseView.skuInfo?.setCurrentNum(count)
                                Glide.with(context)
                                        .load(skuListResultBean.cdnDomain + skuInfoBean.backgroundThumbPath)
                                        .into(binding.imageIcon)
                                binding.priceText.text = PriceFormatter.formatTenThousandSell(skuInfoBean.currentPrice / 10000)
                                binding.priceText.visibility = View.VISIBLE
                            }
                            // Pay is enabled once the list is processed. It uses payLayout's own
                            // context for the drawable.
                            binding.payLayout.background = DrawableUtil.getDrawable(binding.payLayout.context, R.drawable.purse_black_radius_54_bg)
                            binding.payLayout.isEnabled = true
                            binding.contentLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onFailure(httpCode: Int, bizCode: String, message: String) {
                super.onFailure(httpCode, bizCode, message)
                ToastUtils.show(message)
            }
        })
    }

    /**
     * 购买能量
     */
    fun purchaseEnergy() {
        // The request replays the fetched pack as is, sending its remainTimes as times.
        energyMeal?.let { it ->
            val param = hashMapOf<String, Any?>()
            param["coin_num"] = it.coinNum
            param["points_num"] = it.pointsNum
            param["times"] = it.remainTimes
            HttpClient.purchaseEnergy(param, object : ApiCallback<JSONObject?>() {
                override fun onSuccess(obj: JSONObject?) {
                    loadingDialog.dismiss()
                    // The true flag asks the wallet fetch to show loading while the balance
                    // refreshes after the spend.
                    WalletManager.fetchWallet(userId, true)
                    ToastUtils.show(ResourceUtil.getString(R.string.purchase_process_success_title))
                    // Other screens learn of the purchase through this event before the host's
                    // dismiss callback runs.
                    XEventService.post(EventMessage("EnergyBuySuccessNotification", null))
                    dismissCallback?.invoke()
                    trackBuySuccessDialog(it.pointsNum, it.coinNum)
                }

                override fun onFailure(httpCode: Int, bizCode: String, message: String) {
                    super.onFailure(httpCode, bizCode, message)
                    loadingDialog.dismiss()
                    when (httpCode) {
                        // 次数不足，重新拉取能量信息
                        10414 -> {
                            // The pack is fetched again, which can disable pay when none remain.
                            getEnergyMeal()
                            ToastUtils.show(message)
                        }
                        // 余额不足，弹出充值
                        -103 -> {
                            // The recharge dialog is opened with the pack price as the amount.
                            quickRechargeDialog.showRecharge("bon_energy_charge_popup_card", it.coinNum)
                            quickRechargeDialog.show()
                        }
                        else -> {
                            ToastUtils.show(message)
                        }
                    }
                }
            })
        } ?: loadingDialog.dismiss()
    }

    /**
     * 购买活动次卡
     */
    fun purchaseActive(num: Int) {
        // Only the count is sent; the server applies its own unit price.
        val param = hashMapOf<String, Any?>()
        param["num"] = num
        HttpClient.purchaseActiveTimes(param, object : ApiCallback<JSONObject?>() {
            override fun onSuccess(activityFuyouNumInfo: JSONObject?) {
                loadingDialog.dismiss()
                // The wallet refresh and loading dismissal happen even when the body is null.
                WalletManager.fetchWallet(userId, true)
                activityFuyouNumInfo?.let {
                    // A missing key defaults to 1, and the value is forwarded to listeners as
                    // remainTimes.
                    val remainTimes = it.optInt("total_remain_times", 1)
                    val extraData = JSONObject().apply { put("remainTimes", remainTimes) }
                    XEventService.post(EventMessage("kActiveTimesPurchaseSuccessNotification", extraData))
                    ToastUtils.show(ResourceUtil.getString(R.string.purchase_process_success_title))
                    // With a null body there is no event, no toast and no dismiss callback.
                    dismissCallback?.invoke()
                }
            }

            override fun onFailure(httpCode: Int, bizCode: String, message: String) {
                super.onFailure(httpCode, bizCode, message)
                loadingDialog.dismiss()
                when (httpCode) {
                    // 余额不足，弹出充值
                    -103 -> {
                        // The recharge dialog gets the single-card price, not the total for num
                        // cards.
                        quickRechargeDialog.showRecharge("num_charge_panel_card", timesPrice)
                        quickRechargeDialog.show()
                    }
                    else -> {
                        ToastUtils.show(message)
                    }
                }
            }
        })
    }

    /**
     * 在逻辑线程组装并提交订单
     */
    fun submitOrderAsync() {
        // The order is built and sent from the logic thread, so it touches no views until the
        // callbacks run.
        ThreadUtils.post2Logic {
            orderInfoList.clear()
            val orderInfo = OrderInfoBean()
            // With no SKU loaded, count falls back to 1 and price to 0, and the SKU id and
            // snapshot are null.
            orderInfo.cnt = skuInfo?.currentNum ?: 1
            var campaignIds: ArrayList<String>? = null
            orderInfo.sku_id = skuInfo?.skuId
            orderInfo.snapshot_id = skuInfo?.snapshotId
            orderInfo.price = skuInfo?.currentPrice ?: 0
            orderInfo.activity_type = activityType
            orderInfo.activity_id = activityId
            // Only campaigns of type 1 are sent, as a one-element list; a later match replaces an
            // earlier one. With none found, campaign_ids stays null.
            skuInfo?.campaignList?.let { campaignList ->
                for (campaignInfo in campaignList) {
                    if (campaignInfo.type == 1) {
                        campaignIds = arrayListOf(campaignInfo.campaignId)
                    }
                }
            }
            orderInfo.campaign_ids = campaignIds
            orderInfoList.add(orderInfo)
            val param = hashMapOf<String, Any?>()
            param["order_info"] = orderInfoList
            // Risk info is serialized into the request alongside the order list.
            param["risk"] = JSONObject(RiskUtils.getRiskInfo())
            HttpClient.purchaseGoods(param, object : ApiCallback<GoodsPurchaseResultBean?>() {
                override fun onSuccess(result: GoodsPurchaseResultBean?) {
                    loadingDialog.dismiss()
                    val errorGoodsList = result?.errorList
                    // An empty or missing error list counts as full success, and the sent orders
                    // go out with code 0.
                    if (errorGoodsList.isNullOrEmpty()) {
                        notifyPurchaseFinished(0, orderInfoList)
                        dismissCallback?.invoke()
                    } else {
                        // On partial failure nothing is announced. The list is emptied and the SKU
                        // is patched, so a later tap on pay rebuilds the order from the corrected
                        // data.
                        orderInfoList.clear()
                        updateErrorGoods(errorGoodsList)
                    }
                }

                override fun onFailure(httpCode: Int, bizCode: String, message: String) {
                    super.onFailure(httpCode, bizCode, message)
                    loadingDialog.dismiss()
                    ToastUtils.show(message)
                }
            })
        }
    }

    /**
     * 更新错误商品
     */
    fun updateErrorGoods(errorGoodsList: ArrayList<GoodsPurchaseResultBean.ErrorGoodsBean>?) {
        // Only fail reasons 5 and 7 are handled; other entries are ignored. Both branches redraw
        // the price from currentPrice after changing the SKU fields.
        errorGoodsList?.forEach {
            when (it.failReason) {
                5 -> {
                    // The new snapshot id is used by the next submitOrderAsync.
                    skuInfo?.snapshotId = it.snapshotId
                    skuInfo?.originPrice = it.price
                    binding.priceText.text = PriceFormatter.formatTenThousandSell((skuInfo?.currentPrice ?: 0) / 10000)
                }
                7 -> {
                    skuInfo?.originPrice = it.originPrice
                    // Replacing the campaign list changes which type 1 campaign the next order
                    // carries.
                    skuInfo?.campaignList = it.campaignList
                    binding.priceText.text = PriceFormatter.formatTenThousandSell((skuInfo?.currentPrice ?: 0) / 10000)
                }
            }
        }
    }

    /**
     * 通知购买结束(结果)
     * @param code 错误码
     * @param failureList 订单信息
     * @see BuyResultEventBean
     */
    fun notifyPurchaseFinished(code: Int, failureList: List<OrderInfoBean>? = null, list : List<GoodsPurchaseSuccessBean.AssetObjectBean>? = null) {
        // The result is serialized to JSON for the XEventService listeners. In this view it is
        // only called with code 0 and the submitted orders, so assets_info stays null.
        val eventBean = BuyResultEventBean()
        eventBean.code = code
        eventBean.order_info = failureList
        eventBean.assets_info = list
        val json = eventBean.toJson()
        XEventService.post(EventMessage("kGoodsPurchaseFinishNotification", json))
        // A separate EventBus message with true asks listeners to refresh collections after every
        // finished purchase.
        EventBusManager.getInstance().post(EventMessage("eventUpdateMyAllCollocation", true))
    }

    /**
     * Records the energy panel view with the pack size and its coin price.
     */
    fun trackEnergyViewDialog(energyNum: Int, balanceNum: Int) {
        LocalTrack.track {
            val params = LocalTrack.Builder().apply {
                card("bon_energy_charge_popup_card")
                previousPage(this@QuickPurchaseView.previousPage)
                param("energy_num", energyNum)
                param("balance_num", balanceNum)
            }
            params.build()
        }
    }

    /**
     * Same fields as the view event, under the success card name, recorded after an energy
     * purchase succeeds.
     */
    fun trackBuySuccessDialog(energyNum: Int, balanceNum: Int) {
        LocalTrack.track {
            val params = LocalTrack.Builder().apply {
                card("bon_energy_charge_success_popup_card")
                previousPage(this@QuickPurchaseView.previousPage)
                param("energy_num", energyNum)
                param("balance_num", balanceNum)
            }
            params.build()
        }
    }

    /**
     * Card name only, with no amounts, for the activity panel or its limit state.
     */
    fun trackActiveViewDialog(card: String) {
        LocalTrack.track {
            val params = LocalTrack.Builder().apply {
                previousPage(this@QuickPurchaseView.previousPage)
                this.card(card)
            }
            params.build()
        }
    }

    fun fetchEconomicConfig(fetchEconomicConfigCallback: (Long) -> Unit) {
        // Loading is shown before the remote read, and the callback's caller is responsible for
        // closing it. The config id is fixed, and the value passed back is the threshold that
        // prepareToPay uses.
        loadingDialog.show()
        RemoteConfigHelper.fetchConfig("obteto-native-economic-entrance-configid", false) {
            fetchEconomicConfigCallback(it)
        }
    }

}
