/*
 * Runs the wallet screen, which shows the coin and star balances, an optional promotional banner
 * and a list of coin packages to buy, and sends taps to in-app web pages or native screens.
 * initView records the entry page and registers for bus events, and initData launches five
 * view-model collectors, each driving one view update, before requesting wallet, banner and
 * package data. Tapping a package stores it in chargeMeal, fetches fresh wallet status, passes
 * frozen and age-consent checks, and then starts a Google in-app purchase through RechargeManager.
 * The order number from a successful purchase and the stored package are read later when a
 * "deductionSuccess" event opens the confirmation screen, and the scroll position is kept across
 * pause and resume.
 */
package com.rallenia.obteto.local.purse.purse2.purse.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import com.rallenia.obteto.local.dialog.PurseGoogleAccountHintDialog
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.model.wallet.MyWalletBean
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.bean.PayOrderBean
import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean
import com.rallenia.obteto.local.purse.databinding.PurseActivityWalletBinding
import com.rallenia.obteto.local.purse.model.CoinMealResultBean
import com.rallenia.obteto.local.purse.purse2.purse.adapter.RechargeListAdapter
import com.rallenia.obteto.local.purse.purse2.purse.dialog.FrozenWalletDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.PurseChargeForbidAgeDialog
import com.rallenia.obteto.local.purse.purse2.purse.tracker.PurseWalletTracker
import com.rallenia.obteto.local.purse.purse2.purse.viewmodel.PurseWalletViewModel
import com.rallenia.obteto.local.purse.purse2.recharge.PayChannel
import com.rallenia.obteto.local.purse.purse2.recharge.RechargeManager
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import service.DynamicConfigManager
import service.IDynamicResult
import service.routePath.openPage

import utils.UserInfoServiceManager

import zap.ZapTicket

class PurseWalletActivity : BaseViewBindActivity<PurseActivityWalletBinding>() {

    companion object {
        /**
         * Passes fromPage under the "from" extra, which initView reads back with the same
         * empty-string default when the extra is absent.
         */
        fun open(context: Context, fromPage: String = "") {
            val intent = Intent(context, PurseWalletActivity::class.java)
            intent.putExtra("from", fromPage)
            context.startActivity(intent)
        }
    }

    private val viewModel: PurseWalletViewModel by viewModels()

    /**
     * Stops repeated taps from queueing several posted scrolls; it is cleared inside the posted
     * runnable as soon as the smooth scroll starts, not when it finishes.
     */
    private var isScrollingToRecharge = false
    private val loadingDialog by lazy { LoadingDialog(this) }
    private val frozenDialog by lazy { FrozenWalletDialog() }
    private val chargeForbidAgeDialog by lazy { PurseChargeForbidAgeDialog(this) }
    private val googleAccountHintDialog by lazy { PurseGoogleAccountHintDialog(this) }
    /**
     * Its onClick callback is assigned in initViews before the adapter is attached to the list.
     */
    val rechargeAdapter by lazy { RechargeListAdapter() }
    private val userId by lazy { UserInfoServiceManager.getUserId() }
    /**
     * Holds the CDN domain from the latest package result and is empty when that result is null;
     * it is put in front of the chosen package's image path for the success screen.
     */
    var imageBaseUrl = ""
    /**
     * Set as soon as a package is tapped, before the wallet check, and read only by the
     * "deductionSuccess" branch of onXBaseEvent.
     */
    private var chargeMeal: CoinMealResultBean.CoinMealInfoBean? = null
    /**
     * Stays empty until a purchase reports success; it is passed on to the deduction success
     * screen.
     */
    private var orderNo: String = ""
    /**
     * Captured in onPause and scrolled back to in onResume.
     */
    private var savedScrollY = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar setup runs before the base class's onCreate.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false).transparentNavigationBar().init()
        super.onCreate(savedInstanceState)
    }

    override fun isLoadUnity(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        val from = intent.getStringExtra("from") ?: ""
        PurseWalletTracker.previousPage = from
        PurseWalletTracker.exposePage()
        initViews()
        // Makes onXBaseEvent the receiver of bus events for this activity.
        this.registerEventBusWithLifecycle(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Collectors are launched before the loads are requested. initData also runs from
        // onNewIntent, and every call launches another five collectors alongside any earlier ones.
        bindViewModel()
        viewModel.loadWallet()
        viewModel.loadBanner()      // banner
        viewModel.loadCoinMeals()   // 充值
        RechargeManager.instance.queryPurchases(PayChannel.GOOGLE_IN_PAY)
        // The hint dialog opens only when the callback reports true.
        checkPaymentIssuesDialog { isShow ->
            if (isShow) {
                googleAccountHintDialog.show()
            }
        }
    }

    // Reads the dynamic config and reports whether the payment hint dialog should be shown
    private fun checkPaymentIssuesDialog(isShow: (Boolean) -> Unit) {
        // Mended: the config answers through IDynamicResult, as PurseRechargeActivity reads the same flag.
        DynamicConfigManager.getDynamicConfig("obteto-native-dynamic-configid", false, object : IDynamicResult {
            override fun onGlobal(config: JSONObject?) {
                // Yields true only when the config holds a "payment_issues_announcement" object
                // whose "show" is true. A null config, a missing object or a missing key all give
                // false.
                isShow(config?.optJSONObject("payment_issues_announcement")?.optBoolean("show", false) ?: false)
            }
        })
    }

    private fun bindViewModel() {
        // Each flow gets its own coroutine in lifecycleScope, so collection ends with the
        // activity's lifecycle.
        lifecycleScope.launch { viewModel.walletState.collectLatest(::onWalletStateChanged) }
        lifecycleScope.launch { viewModel.bannerVisible.collectLatest(::onBannerVisibleChanged) }
        lifecycleScope.launch { viewModel.coinMeals.collectLatest(::onCoinMealsChanged) }
        lifecycleScope.launch { viewModel.coinMealsLoadFailed.collectLatest(::onCoinMealsLoadFailed) }
        lifecycleScope.launch { viewModel.walletLoadFailed.collectLatest(::onWalletLoadFailed) }
    }

    private fun onWalletStateChanged(wallet: MyWalletBean?) {
        // A null wallet leaves the amounts already on screen unchanged.
        wallet ?: return
        // Mended: the binding's amount views and the wallet bean's balance fields, under their own names.
        viewBind.tvBeansAmount.text = wallet.account_balance.toString()
        viewBind.tvStarsAmount.text = wallet.b_stars_balance.toString()
    }

    private fun onBannerVisibleChanged(actives: List<PurseWalletViewModel.BannerActive>?) {
        updateActiveBanner(actives)
    }

    private fun onCoinMealsChanged(result: CoinMealResultBean?) {
        // A null result clears the base URL and still updates the adapter, using an empty
        // CoinMealResultBean.
        imageBaseUrl = result?.cdnDomain ?: ""
        rechargeAdapter.update(result ?: CoinMealResultBean())
    }

    private fun onCoinMealsLoadFailed(failed: Boolean) {
        if (failed) showRechargeErrorView() else hideRechargeErrorView()
    }

    private fun onWalletLoadFailed(failed: Boolean) {
        // Only a failure writes anything here, resetting both amounts to "0". Real values arrive
        // through walletState.
        if (failed) {
            viewBind.tvBeansAmount.text = "0"
            viewBind.tvStarsAmount.text = "0"
        }
    }

    private fun initViews() {
        viewBind.ivBack.setOnSafeClickListener { finish() }
        viewBind.ivHistory.setOnSafeClickListener { this.openHistory() }
        viewBind.tvBeansRecharge.setOnSafeClickListener { this.scrollToRecharge() }
        viewBind.tvBeansGoShop.setOnSafeClickListener { this.goShop() }
        viewBind.tvStarsExchange.setOnSafeClickListener { this.goExchange() }
        viewBind.tvStarsLottery.setOnSafeClickListener { this.goLottery() }
        viewBind.ivAssets.setOnSafeClickListener { this.toAssetsPage() }
        viewBind.tvBeansTitle.setOnSafeClickListener { this.toBBeansIntruction() }
        // The arrow icons forward to their titles with performClick, so each title and its icon
        // share one handler.
        viewBind.ivBeansTitleEnd.setOnSafeClickListener { viewBind.tvBeansTitle.performClick() }
        viewBind.tvStarsTitle.setOnSafeClickListener { this.toBStarsIntruction() }
        viewBind.ivStarsTitleEnd.setOnSafeClickListener { viewBind.tvStarsTitle.performClick() }

        viewBind.rvRecharge.layoutManager = LinearLayoutManager(this)
        viewBind.nestedScroll.isFocusableInTouchMode = true
        viewBind.nestedScroll.clearFocus()
        // Sets the starting state of the assets red dot; afterwards the "kRefreshAssetsRedBadge"
        // event toggles it.
        val hasRedBadge = intent.getBooleanExtra("has_red_badge", false)
        viewBind.viewRedPoint.visibility = if (hasRedBadge) View.VISIBLE else View.GONE
        viewBind.rvRecharge.addItemDecoration(RechargeItemDecoration())
        viewBind.rvRecharge.apply {
            // Decides whether a purchase may start. A frozen wallet (is_frozen() == 1) shows the
            // frozen dialog and stops. Otherwise the user's age picks the branch: below
            // charge_forbid_age uses coin_minor_approve and consent type 1, and at or above it
            // uses coin_adult_approve and type 2. Example: age 16, forbid age 18 and
            // coin_minor_approve 0 show the consent dialog; confirming calls setUserAllow(1, …),
            // which recharges on success or shows the message as a toast.
            rechargeAdapter.onClick = { coinMeal ->
                this@PurseWalletActivity.chargeMeal = coinMeal
                PurseWalletTracker.clickRechargeWidget(coinMeal.coinNum.toLong())
                getWalletStatus { wallet ->
                    if (wallet.is_frozen() == 1) {
                        frozenDialog.show(this@PurseWalletActivity, 1)
                    } else if (UserInfoServiceManager.age < wallet.charge_forbid_age) {
                        if (wallet.coin_minor_approve == 0) {
                            chargeForbidAgeDialog.setData(
                                wallet.charge_forbid_age,
                                PurseChargeForbidAgeDialog.ChargeType.COIN
                            ) {
                                viewModel.setUserAllow(
                                    1,
                                    { this@PurseWalletActivity.recharge(coinMeal) },
                                    { msg -> ToastUtils.show(msg) })
                            }
                            chargeForbidAgeDialog.show()
                        } else {
                            this@PurseWalletActivity.recharge(coinMeal)
                        }
                    } else {
                        if (wallet.coin_adult_approve == 0) {
                            chargeForbidAgeDialog.setData(
                                wallet.charge_forbid_age,
                                PurseChargeForbidAgeDialog.ChargeType.COIN
                            ) {
                                viewModel.setUserAllow(
                                    2,
                                    { this@PurseWalletActivity.recharge(coinMeal) },
                                    { msg -> ToastUtils.show(msg) })
                            }
                            chargeForbidAgeDialog.show()
                        } else {
                            this@PurseWalletActivity.recharge(coinMeal)
                        }
                    }
                }
            }
            adapter = rechargeAdapter
        }
    }

    // Spacing between the recharge items
    private class RechargeItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * The item at adapter position 0 gets no top gap, and later items get 12dp converted to
         * pixels. Example: at density 3.0 the gap is 36px.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = (12 * parent.resources.displayMetrics.density).toInt()
            }
        }
    }

    /**
     * On error the message is shown as a toast and success is never invoked, so no dialog or
     * purchase follows.
     */
    private fun getWalletStatus(success: (MyWalletBean) -> Unit): Unit = ObtetoPurseRepo.getMyWallet(userId, false, callback = { success(it) }, error = { ToastUtils.show(it) })

    private fun goExchange() {
        PurseWalletTracker.clickExchangeWidget()
        // Unlike shop and lottery, this path sends the route envelope through ZapTicket itself and
        // passes the hash path without ProtocolUrlHelper.getHybridUrl.
        val params = JSONObject().apply {
            put("previousPage", "PageWallet")
            put("url", "#/mall-b-stars-exchange")
        }
        val serviceParams = JSONObject().apply {
            put("routePath", "open_html_page")
            put("params", params)
        }
        ZapTicket("PageRouterService").withAction("openPage").withServiceParams(serviceParams).ship()
    }

    private fun goLottery() {
        PurseWalletTracker.clickLotteryWidget()
        val params = JSONObject().apply {
            put("previousPage", "PageWallet")
            put("url", ProtocolUrlHelper.getHybridUrl("#/mall-lottery"))
        }
        openPage("open_html_page", params)
    }

    private fun goShop() {
        PurseWalletTracker.clickShopWidget()
        val params = JSONObject().apply {
            put("previousPage", "PageWallet")
            put("url", ProtocolUrlHelper.getHybridUrl("#/mall"))
        }
        openPage("open_html_page", params)
    }

    private fun recharge(coinMealInfoBean: CoinMealResultBean.CoinMealInfoBean) {
        // The loading dialog is shown only if not already visible, and both the success and
        // failure callbacks dismiss it.
        if (loadingDialog.isShowing().not()) loadingDialog.show()
        val payOrderRequestBean = PayOrderRequestBean(
            payChannel = PayChannel.GOOGLE_IN_PAY,
            mealId = coinMealInfoBean.coinId,
            orderPrice = coinMealInfoBean.price,
            productId = coinMealInfoBean.productId
        )
        // The failure callback's second argument is ignored; only the message reaches the toast.
        RechargeManager.instance.recharge(
            this, payOrderRequestBean,
            { onRechargeSuccess(it) },
            { msg, _ -> onRechargeFailed(msg) }
        )
    }

    private fun onRechargeSuccess(bean: PayOrderBean?) {
        // A null bean stores an empty order number.
        orderNo = bean?.orderNo ?: ""
        loadingDialog.dismiss()
    }

    private fun onRechargeFailed(msg: String) {
        loadingDialog.dismiss()
        ToastUtils.show(msg)
    }

    private fun scrollToRecharge() {
        if (isScrollingToRecharge) return
        isScrollingToRecharge = true
        // rechargeTitle.top is read inside the posted runnable, so it reflects the layout that has
        // run by then rather than at tap time.
        viewBind.nestedScroll.post {
            val targetScrollY = viewBind.rechargeTitle.top
            viewBind.nestedScroll.smoothScrollTo(0, targetScrollY)
            isScrollingToRecharge = false
        }
    }

    /**
     * Banner 点击
     */
    private fun openBannerTarget(href: String) {
        // Every banner page goes through the same "open_html_page" route, with this screen named
        // as the previous page.
        PurseWalletTracker.clickBannerWidget(href)
        val params = JSONObject().apply {
            put("previousPage", "PageWallet")
            put("url", href)
        }
        openPage("open_html_page", params)
    }

    private fun openHistory() {
        PurseWalletTracker.clickHistoryWidget()
        val params = JSONObject().apply {
            put("previousPage", "PageWallet")
            put("url", "#/charm-value-history")
        }
        openPage("open_html_page", params)
    }

    fun showRechargeErrorView() {
        // The error view is placed at the list's own index in the same parent, so it takes the
        // list's slot in the layout order, and the list is hidden.
        val parent = viewBind.rvRecharge.parent as ViewGroup
        val index = parent.indexOfChild(viewBind.rvRecharge)
        if (index == -1) return
        // A view with the common network-error id already present under the parent is made visible
        // again instead of adding another one.
        if (parent.findViewById<View>(com.rallenia.obteto.R.id.view_common_network_error) != null) {
            parent.findViewById<View>(com.rallenia.obteto.R.id.view_common_network_error)?.visibility = View.VISIBLE
            viewBind.rvRecharge.visibility = View.GONE
            return
        }
        val errorView = CommonNetworkErrorView(this).apply {
            layoutParams = viewBind.rvRecharge.layoutParams
            layoutParams.height = (424f * resources.displayMetrics.density).toInt()
            // Retry only asks for the packages again; the result reaches onCoinMealsLoadFailed,
            // which shows or hides this view.
            setRetryClickListener { viewModel.loadCoinMeals() }
            setTextColor(R.color.content_3_inverse_p60)
            setBackgroundResource(R.color.transparent)
        }
        parent.addView(errorView, index)
        viewBind.rvRecharge.visibility = View.GONE
    }

    fun hideRechargeErrorView() {
        // Returns quietly when the list has no ViewGroup parent; otherwise it hides any error view
        // and shows the list.
        val parent = viewBind.rvRecharge.parent as? ViewGroup ?: return
        parent.findViewById<View>(com.rallenia.obteto.R.id.view_common_network_error)?.visibility = View.GONE
        viewBind.rvRecharge.visibility = View.VISIBLE
    }

    private fun toAssetsPage() {
        PurseWalletTracker.clickAssetsWidget()
        // Opens the native assets screen with this page as the source, unlike most other entries,
        // which open web pages.
        PurseAssetsActivity.open(this, "PageWallet")
    }

    private fun toBBeansIntruction() {
        val params = JSONObject().apply {
            put("previousPage", "PageWallet")
            put("url", "#/beans-instruction")
        }
        openPage("open_html_page", params)
    }

    private fun toBStarsIntruction() {
        val params = JSONObject().apply {
            put("previousPage", "PageWallet")
            put("url", "#/charm-value-instruction")
        }
        openPage("open_html_page", params)
    }

    fun updateActiveBanner(actives: List<PurseWalletViewModel.BannerActive>?) {
        // A null or empty list hides the banner card. Only the first entry is ever shown.
        if (actives.isNullOrEmpty()) {
            viewBind.llyActive.makeGone()
            return
        }

        val item = actives.firstOrNull()
        if (item == null) {
            viewBind.llyActive.makeGone()
            return
        }

        // Builds a left-to-right gradient from the entry's colour strings; see parseColorsSafely
        // for how bad or missing entries are filled in.
        val colors = parseColorsSafely(item.bgColor)
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        viewBind.llyActive.background = gradientDrawable

        val fontColorStr = item.fontColor
        // A null or unparseable font colour falls back to #0B0B0B, because the pattern check on
        // that literal always matches.
        val textColor = try {
            if (fontColorStr != null) Color.parseColor(fontColorStr) else throw Exception()
        } catch (e: Exception) {
            val colorPattern = "^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$".toRegex()
            val fallbackColor = if (colorPattern.matches("#0B0B0B")) "#0B0B0B" else "#00000000"
            Color.parseColor(fallbackColor)
        }
        viewBind.tvActiveText.setTextColor(textColor)
        // The text is looked up from a string resource by the entry's msgKey rather than shown as
        // raw text.
        viewBind.tvActiveText.text = getStrRes(item.msgKey)

        try {
            // The logo shows while the icon loads, and an exception from Glide clears the icon
            // instead.
            Glide.with(this).load(item.icon).placeholder(R.drawable.icon_logo).into(viewBind.ivActiveIcon)
        } catch (e: Exception) {
            viewBind.ivActiveIcon.setImageDrawable(null)
        }

        // The click listener is replaced on each update and captures this entry's href, and a
        // banner view is reported every time the card is refreshed.
        viewBind.llyActive.setOnSafeClickListener { openBannerTarget(item.href) }
        PurseWalletTracker.viewBannerCard(item.href)
        viewBind.llyActive.makeVisible()
    }

    private fun parseColorsSafely(hexList: List<String?>?): IntArray {
        // No entry is dropped: each null or unparseable string becomes transparent. Example:
        // ["#FF0000", null, "bad"] gives red, transparent, transparent.
        val colorList = hexList?.mapNotNull { hex ->
            try {
                Color.parseColor(hex ?: throw Exception())
            } catch (e: Exception) {
                val colorPattern = "^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$".toRegex()
                val fallbackColor = if (colorPattern.matches("#00000000")) "#00000000" else "#00000000"
                Color.parseColor(fallbackColor)
            }
        }
        // With no usable list the gradient runs white to white. A single colour is doubled so the
        // gradient always gets at least two colours.
        return if (colorList.isNullOrEmpty()) {
            val startColor = try {
                Color.parseColor("#FFFFFF")
            } catch (e: Exception) {
                val colorPattern = "^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$".toRegex()
                val fallbackColor = if (colorPattern.matches("#00000000")) "#00000000" else "#00000000"
                Color.parseColor(fallbackColor)
            }
            val endColor = try {
                Color.parseColor("#FFFFFF")
            } catch (e: Exception) {
                val colorPattern = "^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$".toRegex()
                val fallbackColor = if (colorPattern.matches("#00000000")) "#00000000" else "#00000000"
                Color.parseColor(fallbackColor)
            }
            intArrayOf(startColor, endColor)
        } else {
            if (colorList.size == 1) intArrayOf(colorList[0], colorList[0])
            else colorList.toIntArray()
        }
    }

    // ================= Lifecycle & Event Bus =================
    override fun onNewIntent(intent: Intent) {
        // Reruns initData, which repeats the loads and adds collectors, but not initView, so the
        // "from" and red-badge extras are not read again.
        super.onNewIntent(intent)
        initData(null)
        viewBind.nestedScroll.scrollTo(0, 0)
    }

    override fun onPause() {
        super.onPause()
        viewBind.nestedScroll.animate().cancel()
        viewBind.nestedScroll.removeCallbacks(null)
        viewBind.nestedScroll.clearFocus()
        // Records the scroll offset so onResume can return to it.
        savedScrollY = viewBind.nestedScroll.scrollY
    }

    override fun onResume() {
        super.onResume()
        // Posting the scroll defers it until the view's queued work has run.
        viewBind.nestedScroll.post {
            viewBind.nestedScroll.smoothScrollTo(0, savedScrollY)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onXBaseEvent(event: XBaseEvent?) {
        // Both "eventRefreshWalletBalance" and "chargeSuccessNotification" reload the balances.
        // The red dot is shown only when body equals true, and any other body hides it.
        // "deductionSuccess" opens the confirmation screen with imageBaseUrl plus the stored
        // package image, its coin count or 0 when no package is stored, and the saved order
        // number.
        when (event?.name) {
            "eventRefreshWalletBalance" -> viewModel.loadWallet()
            "kRefreshAssetsRedBadge" -> viewBind.viewRedPoint.visibility = if (event.body == true) View.VISIBLE else View.GONE
            "chargeSuccessNotification" -> viewModel.loadWallet()
            "deductionSuccess" -> PurseDeductionSuccessActivity.open(this@PurseWalletActivity, mealIcon = "${imageBaseUrl}${chargeMeal?.img}", chargeMealNumber = chargeMeal?.coinNum ?: 0, orderNo = orderNo)
        }
    }
}
