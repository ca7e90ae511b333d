/*
 * Lists coin packages for top-up through the Google in-app pay channel and checks wallet status
 * and age consent before each purchase. onCreate registers for bus events, records the page view
 * from the launch extra, sets up the package grid and campaign banner, then loads the packages. A
 * tap stores the package in coinMealInfo, fetches wallet status, and then shows a blocking dialog,
 * asks for consent through submitAllow, or goes straight to recharge. A later "deductionSuccess"
 * event reads the stored package, cdnDomain and orderNo to open the success screen and close this
 * one.
 */
package com.ralvifen.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.MainApp
import com.ralvifen.local.model.wallet.MyWalletBean
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.adapter.PurseRechargeSpreadAdapter
import com.ralvifen.local.purse.databinding.PurseActivityRechargeBinding
import com.ralvifen.local.purse.model.CoinMealResultBean
import com.ralvifen.local.purse.model.CoinMealResultBean.CoinMealInfoBean
import com.ralvifen.local.purse.purse2.BasePurseActivity
import com.ralvifen.local.purse.purse2.purse.dialog.PurseChargeForbidAgeDialog
import com.ralvifen.local.purse.purse2.recharge.PayChannel
import com.ralvifen.local.purse.purse2.recharge.RechargeManager
import com.ralvifen.track.LocalTrack
import com.ralvifen.web.WebViewActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.AgreementUrls
import unnamed.ApiCallback
import unnamed.CoinMealClickListener
import unnamed.DeviceInfoUtils
import unnamed.DrawableUtil
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.FrozenDialog
import unnamed.GoogleAccountHintDialog
import unnamed.HttpClient
import unnamed.RemoteConfigCallback
import unnamed.RemoteConfigHelper
import unnamed.ToastUtils
import unnamed.WalletManager
import utils.UserInfoServiceManager

class PurseRechargeActivity : BasePurseActivity() {
    /**
     * Package from the latest tap, set before the wallet check runs; tracking and the success
     * handler read it, so they always reflect the most recent tap.
     */
    private var coinMealInfo: CoinMealInfoBean? = null
    /**
     * Campaign type from fetchCampaign; 0 until that succeeds, which makes onGiftGuideClicked pick
     * the cumulative page.
     */
    private var campaignType: Int = 0
    private val binding by lazy { PurseActivityRechargeBinding.inflate(layoutInflater) }
    private val loadingDialog by lazy { LoadingDialog(this, false) }
    private val frozenDialog by lazy { FrozenDialog() }
    private val chargeForbidAgeDialog by lazy { PurseChargeForbidAgeDialog(this@PurseRechargeActivity) }
    private val googleAccountHintDialog by lazy { GoogleAccountHintDialog(this@PurseRechargeActivity) }
    private val rechargeSpreadAdapter by lazy { PurseRechargeSpreadAdapter() }
    private val userId by lazy { UserInfoServiceManager.getUserId() }
    /**
     * Prefix joined with the package image path in onXBaseEvent; empty until loadCoinMeals
     * succeeds.
     */
    private var cdnDomain = ""
    private var previousPage = ""
    /**
     * Filled by the order-created callback in recharge and passed on to the success screen.
     */
    private var orderNo = ""
    private var campaignId = ""

    companion object Launcher {
        /**
         * Stores the caller's page name under the extra key that readIntentExtras reads, and plays
         * the opening transition on the calling activity.
         */
        fun launch(activity: Activity, previousPage: String) {
            val intent = android.content.Intent()
            intent.putExtra("pursePreviousPage", previousPage)
            intent.setClass(activity, PurseRechargeActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.anim_fade_in_fade, R.anim.anim_slide_out_bottom)
        }
    }

    override fun finish() {
        // Plays the reverse of the launch transition so the screen closes the way it opened.
        super.finish()
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_fade_out_fade)
    }

    fun onCloseClicked(view: View) {
        finish()
    }

    fun onGiftGuideClicked(view: View) {
        // Only type 1 opens the first-charge guide; 2 and any other value, including the default
        // 0, open the cumulative guide.
        val urlPath = when (campaignType) {
            1 -> "#/first-charge"
            else -> "#/cumulate-charge"
        }
        val intent = Intent(this, WebViewActivity::class.java)
        // campaignId stays empty until fetchCampaign succeeds, so a tap before then sends an empty
        // campaign_id.
        val url = "${AgreementUrls.getUrl(urlPath)}&campaign_id=${campaignId}&previousPage=PageTopUp"
        intent.putExtra("url", url)
        intent.putExtra("show_toolbar", false)
        startActivity(intent)
    }

    /**
     * The callback runs only when the remote config fetch succeeds; a missing object or "show" key
     * gives false. The callback runs inside the try, so an exception it throws is printed, not
     * raised.
     */
    private fun checkPaymentIssues(callback: (Boolean) -> Unit) {
        RemoteConfigHelper.fetchConfig("obteto-native-dynamic-configid", false, object : RemoteConfigCallback {
            override fun onSuccess(result: JSONObject?) {
                super.onSuccess(result)
                try {
                    val announcementJson = result?.optJSONObject("payment_issues_announcement")
                    val announcementEnabled = announcementJson?.optBoolean("show", false) ?: false
                    callback(announcementEnabled)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun bindClickListeners() {
        binding.backIcon.setOnClickListener { onCloseClicked(it) }
        binding.activeLayout.setOnClickListener { onGiftGuideClicked(it) }
    }

    /**
     * The callback runs only on success, so after a failure the banner keeps its layout state.
     * Missing fields default to 0 and "", which the caller treats as no campaign and hides the
     * banner.
     */
    private fun fetchCampaign(callback: (Int, String) -> Unit) {
        HttpClient.getCampaign(object : ApiCallback<JSONObject>() {
            override fun onFailure(code: Int, message: String?, detail: String?) {
                super.onFailure(code, message, detail)
            }

            override fun onSuccess(result: JSONObject) {
                val cmpType = result.optInt("campaign_type", 0)
                val cmpId = result.optString("campaign_id", "")
                callback(cmpType, cmpId)
            }
        })
    }

    /**
     * Requests packages for the Google pay channel with scene 0; the loading dialog is dismissed
     * on both success and failure.
     */
    private fun loadCoinMeals() {
        loadingDialog.show()
        val params = HashMap<String, Any>()
        params["pay_type"] = PayChannel.GOOGLE_IN_PAY.type
        params["scene"] = 0
        HttpClient.getCoinMeals(params, object : ApiCallback<CoinMealResultBean>() {
            override fun onSuccess(result: CoinMealResultBean) {
                cdnDomain = result.cdnDomain
                rechargeSpreadAdapter.updateData(result)
                loadingDialog.dismiss()
            }

            override fun onFailure(code: Int, message: String?, detail: String?) {
                super.onFailure(code, message, detail)
                loadingDialog.dismiss()
                ToastUtils.show(detail)
            }
        })
    }

    private fun fetchWalletStatus(callback: (MyWalletBean) -> Unit) {
        // On error only a toast is shown and the callback is skipped, so the tap does nothing
        // further.
        WalletManager.getWalletStatus(userId, false, { callback(it) }, { ToastUtils.show(it) })
    }

    private fun readIntentExtras() {
        // Cleared on each creation so an old order number cannot reach the success screen.
        orderNo = ""
        previousPage = intent.getStringExtra("pursePreviousPage") ?: ""
        // Runs after previousPage is read, so the exposure event carries it.
        trackExposePage()
    }

    private fun initView() {
        // Two packages per row.
        val gridLayoutManager = GridLayoutManager(this@PurseRechargeActivity, 2)
        binding.priceSpreadList.layoutManager = gridLayoutManager
        rechargeSpreadAdapter.setListener(object : CoinMealClickListener {
            override fun onClick(itemBean: CoinMealInfoBean) {
                this@PurseRechargeActivity.coinMealInfo = itemBean
                // Decision order: a frozen wallet blocks everything. Below charge_forbid_age,
                // consent type 1 is requested unless minor approval is already recorded. Otherwise
                // consent type 2 is requested unless adult approval is nonzero. Example: age 16,
                // forbid age 18, coin_minor_approve 0 opens the consent dialog, and confirming it
                // calls submitAllow(1, item).
                fetchWalletStatus { response ->
                    if (response.is_frozen == 1) {
                        frozenDialog.show(this@PurseRechargeActivity)
                    } else if (UserInfoServiceManager.getAge() < response.charge_forbid_age) {
                        // A value of 0 means this minor has no recorded approval yet.
                        if (response.coin_minor_approve == 0) {
                            chargeForbidAgeDialog.showDescription(
                                response.charge_forbid_age,
                                PurseChargeForbidAgeDialog.ChargeType.COIN
                            ) {
                                submitAllow(1, itemBean)
                            }
                            chargeForbidAgeDialog.show()
                        } else {
                            recharge(itemBean)
                        }
                    } else if (response.coin_adult_approve != 0) {
                        // A nonzero adult approval skips the consent dialog.
                        recharge(itemBean)
                    } else {
                        chargeForbidAgeDialog.showDescription(
                            response.charge_forbid_age,
                            PurseChargeForbidAgeDialog.ChargeType.COIN
                        ) {
                            submitAllow(2, itemBean)
                        }
                        chargeForbidAgeDialog.show()
                    }
                }
                // Runs as soon as the wallet request starts, before any answer and whatever the
                // outcome; coinMealInfo is already updated.
                trackClickWidget()
            }
        })
        binding.priceSpreadList.adapter = rechargeSpreadAdapter
        // Shows the payment notice only when remote config enables it; a failed fetch shows
        // nothing.
        checkPaymentIssues { shouldShowDialog ->
            if (shouldShowDialog) {
                googleAccountHintDialog.show()
            }
        }
        // The result is saved first so onGiftGuideClicked builds its URL from the same campaign
        // the banner shows.
        fetchCampaign { campaignType, campaignId ->
            this@PurseRechargeActivity.campaignId = campaignId
            this@PurseRechargeActivity.campaignType = campaignType
            // 1: first top-up campaign, 2: accumulated top-up campaign
            when (campaignType) {
                1 -> {
                    binding.activeLayout.background =
                        DrawableUtil.getDrawable(this@PurseRechargeActivity, R.drawable.purse_bg_first_charge_active)
                    Glide
                        .with(this@PurseRechargeActivity)
                        .load(R.drawable.purse_first_active_icon)
                        .into(binding.activeIcon)
                    binding.activeText.text = getString(R.string.topup_activity_topup_guide)
                    binding.activeLayout.visibility = View.VISIBLE
                }

                2 -> {
                    binding.activeLayout.background =
                        DrawableUtil.getDrawable(this@PurseRechargeActivity, R.drawable.purse_bg_next_charge_active)
                    Glide
                        .with(this@PurseRechargeActivity)
                        .load(R.drawable.purse_next_active_icon)
                        .into(binding.activeIcon)
                    binding.activeText
                        .text = getString(R.string.topup_activity_topup_accumulated_gift_guide)
                    binding.activeLayout.visibility = View.VISIBLE
                }

                else -> {
                    binding.activeLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Records the failure popup; balance_num falls back to 0 here, while trackClickWidget passes
     * the raw value.
     */
    private fun trackChargeFail(topUpWay: String?, failReason: String?, orderNo: String?) {
        LocalTrack.instance.viewDialogAsync {
            val pageParams = LocalTrack.PageParams()
            pageParams.withCard("top_up_fail_popup_card")
            pageParams.withPreviousPage("PageTopUp")
            pageParams.withRiskInfo(DeviceInfoUtils.getDeviceInfo(MainApp.getStartTime()))
            pageParams.withParam("balance_num", coinMealInfo?.coinNum ?: 0)
            pageParams.withParam("top_up_way", topUpWay)
            pageParams.withParam("fail_reason", failReason)
            pageParams.withParam("order_id", orderNo)
            pageParams.build()
        }
    }

    private fun trackClickWidget() {
        LocalTrack.instance.clickWidgetAsync {
            val pageParams = LocalTrack.PageParams()
            pageParams.withPage("PageTopUp")
            pageParams.withCard("top_up_option_card")
            pageParams.withParam("balance_num", coinMealInfo?.coinNum)
            pageParams.withParam("money_num", coinMealInfo?.price)
            pageParams.withRiskInfo(DeviceInfoUtils.getDeviceInfo(MainApp.getStartTime()))
            pageParams.build()
        }
    }

    private fun trackExposePage() {
        LocalTrack.instance.exposePageAsync {
            val exposePage = LocalTrack.PageParams()
            exposePage.withPage("PageTopUp")
            exposePage.withPreviousPage(previousPage)
            exposePage.build()
        }
    }

    private fun recharge(itemBean: CoinMealInfoBean) {
        // submitAllow already shows the dialog before calling recharge, so this check avoids
        // showing it twice.
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        // The dialog is dismissed only by the two callbacks; the order number is kept for the
        // success event.
        RechargeManager.getInstance().startRecharge(this@PurseRechargeActivity,
                PayChannel.GOOGLE_IN_PAY,
                itemBean.coinId,
                itemBean.price,
                itemBean.productId,
                false,
                onCreateSuccess = {
                    orderNo = it
                    loadingDialog.dismiss()
                },
                onCreateOrderFail = { failReason, orderId ->
                    loadingDialog.dismiss()
                    trackChargeFail(RechargeManager.getInstance().getPayChannel().platform, failReason, orderId)
                })
    }

    /**
     * Type 1 is sent from the minor branch and 2 from the adult branch. After success the consent
     * is also recorded locally through WalletManager, and recharge runs with the loading dialog
     * still showing.
     */
    private fun submitAllow(type: Int, itemBean: CoinMealInfoBean) {
        loadingDialog.show()
        val params = HashMap<String, Any>().apply {
            // Always sent as 1; this call is made only after the user confirms the consent dialog.
            this["user_allow"] = 1
            this["allow_type"] = type
        }
        HttpClient.postAllowRecharge(params, object : ApiCallback<Any>() {
            override fun onFailure(code: Int, message: String?, detail: String?) {
                super.onFailure(code, message, detail)
                loadingDialog.dismiss()
                ToastUtils.show(detail)
            }

            override fun onSuccess(result: Any) {
                WalletManager.recordAllowType(type, 1)
                recharge(itemBean)
            }

        })
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registered before any request starts so a deduction event is not missed; onDestroy
        // unregisters.
        EventBusManager.getInstance().register(this)
        readIntentExtras()
        initView()
        bindClickListeners()
        // Packages are loaded after the listener and adapter are attached, so updateData reaches a
        // configured grid.
        loadCoinMeals()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * A "deductionSuccess" message ends the purchase flow; all other messages are ignored.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: EventMessage?) {
        if (event?.type == "deductionSuccess") {
            // finish only marks the activity for closing, so it remains a usable context for
            // starting the success screen just below.
            this@PurseRechargeActivity.finish()
            val re = coinMealInfo?.img
            // The image URL is cdnDomain followed by the package's img path, e.g. cdnDomain "d/"
            // and img "p.png" give "d/p.png".
            val url = "$cdnDomain$re"
            PurseDeductionSuccessActivity.Companion.start(this@PurseRechargeActivity, url, coinMealInfo?.coinNum ?: 0, orderNo)
        }
    }
}
