/*
 * Shows coin top-up packages in a two-column grid and starts a Google in-app payment for the
 * package the user taps. A tap stores the package in chargeMeal and then fetches wallet status. A
 * frozen wallet only shows a dialog. Otherwise an age-based consent dialog may come first, and its
 * confirmation is sent to the server before recharge() runs. A separate request decides whether a
 * campaign banner is shown; tapping the banner opens a hybrid web page. A "deductionSuccess" event
 * closes the screen and opens the success page, built from chargeMeal, the CDN prefix from the
 * package list and the order number from the last recharge call.
 */
package com.rallenia.obteto.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.dialog.PurseGoogleAccountHintDialog
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.model.wallet.MyWalletBean
import com.rallenia.obteto.local.purse.adapter.PurseRechargeSpreadAdapter
import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean
import com.rallenia.obteto.local.purse.callback.IRechargeSpreadCallback
import com.rallenia.obteto.local.purse.databinding.PurseActivityRechargeBinding
import com.rallenia.obteto.local.purse.model.CoinMealResultBean
import com.rallenia.obteto.local.purse.model.CoinMealResultBean.CoinMealInfoBean
import com.rallenia.obteto.local.purse.purse2.BasePurseActivity
import com.rallenia.obteto.local.purse.purse2.purse.dialog.FrozenWalletDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.PurseChargeForbidAgeDialog
import com.rallenia.obteto.local.purse.purse2.recharge.PayChannel
import com.rallenia.obteto.local.purse.purse2.recharge.RechargeManager
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper
import com.rallenia.obteto.web.WebViewActivity
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicResult
import utils.UserInfoServiceManager

class PurseRechargeActivity : BasePurseActivity() {

    /**
     * Campaign type from the entrance request, or 0 before it answers. It picks the banner style
     * here and the web route in the banner's click handler.
     */
    private var campaignType = 0

    private val binding by lazy { PurseActivityRechargeBinding.inflate(layoutInflater) }
    internal val loadingDialog by lazy { LoadingDialog(this) }
    private val frozenDialog by lazy { FrozenWalletDialog() }
    private val chargeForbidAgeDialog by lazy { PurseChargeForbidAgeDialog(this) }
    /**
     * Last tapped package, null until the first tap. Later taps overwrite it, so the success event
     * and tracking always describe the most recent choice.
     */
    private var chargeMeal: CoinMealInfoBean? = null
    private val googleAccountHintDialog by lazy { PurseGoogleAccountHintDialog(this) }
    private val rechargeSpreadAdapter by lazy { PurseRechargeSpreadAdapter() }
    private val userId by lazy { UserInfoServiceManager.getUserId() }
    /**
     * CDN domain from the package list, prefixed to chargeMeal.img when opening the success page.
     * It stays empty until getCoinSetMeal succeeds.
     */
    private var imageBaseUrl = ""
    private var previousPage = ""
    /**
     * Order number from the latest successful recharge call, or empty. It is forwarded to the
     * success page.
     */
    private var orderNo = ""

    /**
     * Campaign id appended to the banner's web URL.
     */
    private var campaignId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registration comes before any request, so a deduction event arriving while the screen is
        // open is delivered here.
        xEventManager.register(this)
        initData()
        initView()
        setClickListener()
        getCoinSetMeal()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops events from reaching a destroyed activity.
        xEventManager.unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(xEvent: XBaseEvent?) {
        when (xEvent?.name) {
            "deductionSuccess" -> {
                // finish() goes through the override below, so the exit animation plays before the
                // success page opens.
                finish()
                val imgUrl = imageBaseUrl + chargeMeal?.img
                PurseDeductionSuccessActivity.open(this@PurseRechargeActivity, imgUrl, chargeMeal?.coinNum ?: 0, orderNo)
            }
        }
    }

    /**
     * Reads the previous page written by open(), falling back to empty, and sends the
     * page-exposure event with it.
     */
    private fun initData() {
        orderNo = ""
        previousPage = intent.getStringExtra(pursePreviousPage) ?: ""
        localTrackExposePage()
    }

    private fun initView() {
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.rvPriceSpread.layoutManager = gridLayoutManager
        rechargeSpreadAdapter.setRechargeSpreadCallback(object : IRechargeSpreadCallback {
            override fun rechargeSpreadCallback(coinMealInfoBean: CoinMealInfoBean) {
                // The package is stored before the wallet query, so the click tracking below and
                // any later success event can read it.
                chargeMeal = coinMealInfoBean
                // Frozen wallet shows only the frozen dialog. For a user younger than
                // charge_forbid_age, consent is asked only if coin_minor_approve is 0, and
                // confirming sends allow type 1. For older users, consent is asked only if
                // coin_adult_approve is 0, with allow type 2. Example: age 16, limit 18, minor
                // flag 0 gives the dialog, then setUserAllow(1, package).
                getWalletStatus { bean ->
                    if (bean.is_frozen() == 1) {
                        frozenDialog.show(this@PurseRechargeActivity, 1)
                    } else if (UserInfoServiceManager.getAge() < bean.charge_forbid_age) {
                        if (bean.coin_minor_approve == 0) {
                            chargeForbidAgeDialog.setData(bean.charge_forbid_age, PurseChargeForbidAgeDialog.ChargeType.COIN) {
                                setUserAllow(1, coinMealInfoBean)
                            }
                            chargeForbidAgeDialog.show()
                        } else {
                            recharge(coinMealInfoBean)
                        }
                    } else {
                        if (bean.coin_adult_approve == 0) {
                            chargeForbidAgeDialog.setData(bean.charge_forbid_age, PurseChargeForbidAgeDialog.ChargeType.COIN) {
                                setUserAllow(2, coinMealInfoBean)
                            }
                            chargeForbidAgeDialog.show()
                        } else {
                            recharge(coinMealInfoBean)
                        }
                    }
                }
                // Click tracking is sent on every tap, whatever the wallet check decides.
                localTrackClickWidget();
            }
        })
        binding.rvPriceSpread.adapter = rechargeSpreadAdapter

        // The Google-account hint is shown only when the remote flag is true.
        checkPaymentIssuesDialog {
            if (it) googleAccountHintDialog.show()
        }

        getChargeActiveInfo { type, id ->
            if (isDestroyed) return@getChargeActiveInfo
            campaignId = id
            campaignType = type
            // Type 1 and type 2 each get their own background, icon and text. Any other value,
            // including the default 0, hides the banner.
            when (type) {
                CAMPAIGN_TYPE_FIRST_CHARGE -> {
                    binding.llyActive.background = AppCompatResources.getDrawable(this, R.drawable.purse_bg_first_charge_active)
                    Glide.with(this).load(R.drawable.purse_first_active_icon).into(binding.ivActiveIcon)
                    binding.tvActiveText.text = getString(R.string.topup_activity_topup_guide)
                    binding.llyActive.visibility = View.VISIBLE
                }
                CAMPAIGN_TYPE_NEXT_CHARGE -> {
                    binding.llyActive.background = AppCompatResources.getDrawable(this, R.drawable.purse_bg_next_charge_active)
                    Glide.with(this).load(R.drawable.purse_next_active_icon).into(binding.ivActiveIcon)
                    binding.tvActiveText.text = getString(R.string.topup_activity_topup_accumulated_gift_guide)
                    binding.llyActive.visibility = View.VISIBLE
                }
                else -> binding.llyActive.visibility = View.GONE
            }
        }
    }

    private fun setClickListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.llyActive.setOnClickListener {
            // Any type other than first-charge opens the cumulative-charge route.
            val url = when (campaignType) {
                CAMPAIGN_TYPE_FIRST_CHARGE -> "#/first-charge"
                CAMPAIGN_TYPE_NEXT_CHARGE -> "#/cumulate-charge"
                else -> "#/cumulate-charge"
            }
            val intent = Intent(this, WebViewActivity::class.java)
            // The campaign id and a fixed previous-page value are appended to the hybrid URL.
            intent.putExtra("url", ProtocolUrlHelper.getHybridUrl(url) + "&campaign_id=" + campaignId + "&previousPage=PageTopUp")
            intent.putExtra("show_toolbar", false)
            startActivity(intent)
        }
    }

    /**
     * Missing fields default to 0 and empty, which hides the banner. On failure the callback never
     * runs, so the banner is left as laid out.
     */
    private fun getChargeActiveInfo(success: (Int, String) -> Unit) {
        NetworkManager.getRechargeCampaignEntrance(object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                val campaignType = result.optInt("campaign_type", 0)
                val campaignId = result.optString("campaign_id", "")
                success(campaignType, campaignId)
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
            }
        })
    }

    /**
     * Every exit path uses this override, including back, the back icon and the success event, so
     * all of them play the same animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_fade_out_fade)
    }

    /**
     * Requests packages for the Google channel with scene 0. The loading dialog is dismissed on
     * both success and failure; on failure the grid keeps whatever the adapter held.
     */
    private fun getCoinSetMeal() {
        loadingDialog.show()
        val map = hashMapOf<String, Any>()
        map["pay_type"] = PayChannel.GOOGLE_IN_PAY.type
        map["scene"] = 0
        NetworkManager.getCoinSetMeal(map, object : BaseObserver<CoinMealResultBean>() {

            override fun onSuccess(result: CoinMealResultBean) {
                imageBaseUrl = result.cdnDomain
                rechargeSpreadAdapter.update(result)
                loadingDialog.dismiss()
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                loadingDialog.dismiss()
                ToastUtils.show(msg)
            }
        })
    }

    private fun recharge(coinMealInfoBean: CoinMealInfoBean) {
        // The dialog may already be showing because setUserAllow leaves it open on success, so it
        // is shown only when hidden.
        if (!loadingDialog.isShowing) loadingDialog.show()

        val payOrderRequestBean = PayOrderRequestBean(PayChannel.GOOGLE_IN_PAY, coinMealInfoBean.coinId, coinMealInfoBean.price, coinMealInfoBean.productId, false)
        RechargeManager.instance.recharge(this, payOrderRequestBean, { it ->
            orderNo = it?.orderNo ?: ""
            loadingDialog.dismiss()
        }, { msg, orderNo ->
            loadingDialog.dismiss()
            // Failure tracking uses the payment channel's platform together with the message and
            // order number that RechargeManager reports.
            localTrackChargeFail(RechargeManager.instance.payChannel.platform, msg, orderNo)
        })
    }

    /**
     * Records consent with user_allow 1 and the given allow type (1 under the age limit, 2
     * otherwise). On success the consent is saved locally through the repo and recharge starts
     * with the loading dialog still showing. On failure the dialog is dismissed and the message
     * toasted.
     */
    private fun setUserAllow(allowType: Int, coinMealInfoBean: CoinMealInfoBean) {
        loadingDialog.show()
        val map = hashMapOf<String, Any>()
        map["user_allow"] = 1
        map["allow_type"] = allowType
        NetworkManager.setUserAllow(map, object : BaseObserver<Any>() {
            override fun onSuccess(result: Any) {
                ObtetoPurseRepo.setWalletIgnoreForbid(allowType, 1)
                recharge(coinMealInfoBean)
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                loadingDialog.dismiss()
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * A failed wallet request only toasts, so the tap then starts nothing.
     */
    private fun getWalletStatus(success: (MyWalletBean) -> Unit) {
        ObtetoPurseRepo.getMyWallet(userId, false, {
            success(it)
        }, {
            ToastUtils.show(it)
        })
    }

    /**
     * Reads payment_issues_announcement.show from the global dynamic config. A missing config,
     * object or flag yields false. If an exception is thrown it is printed and the callback is
     * skipped. Region config is ignored.
     */
    private fun checkPaymentIssuesDialog(isShow: (Boolean) -> Unit) {
        DynamicConfigManager.getDynamicConfig("obteto-native-dynamic-configid", false, object : IDynamicResult {
            override fun onGlobal(globalConfig: JSONObject?) {
                super.onGlobal(globalConfig)
                try {
                    val config = globalConfig?.optJSONObject("payment_issues_announcement")
                    val show = config?.optBoolean("show", false) ?: false

                    isShow(show)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRegion(regionConfig: JSONObject?) {
                super.onRegion(regionConfig)
            }
        })
    }


    /**
     * Sent as a dialog-view event; the coin count falls back to 0 when no package was chosen.
     */
    private fun localTrackChargeFail(topUpWay: String, failReason: String, orderNo: String) {
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                    .setCard(CARD_FAIL)
                    .setPreviousPage(PAGE_TOP_UP)
                    .setRiskInfo(RiskControlHelper.riskAfterLogin(MainApp.instance))
                    .addParams(KEY_BALANCE_NUM, chargeMeal?.coinNum ?: 0)
                    .addParams(KEY_TOP_UP_WAY, topUpWay)
                    .addParams(KEY_FAIL_REASON, failReason)
                    .addParams(KEY_ORDER_ID, orderNo)
                    .build()
        }
    }

    /**
     * 点击方案详情
     */
    private fun localTrackClickWidget() {
        // Values come from chargeMeal as it stands when this runs and are passed as nullable.
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                    .setPage(PAGE_TOP_UP)
                    .setCard(CARD_OPTION)
                    .addParams(KEY_BALANCE_NUM, chargeMeal?.coinNum)
                    .addParams(KEY_MONEY_NUM, chargeMeal?.price)
                    .addParams(KEY_CURRENCY, chargeMeal?.priceCurrencyCode)
                    .addParams(KEY_PRODUCT_ID, chargeMeal?.productId)
                    .setRiskInfo(RiskControlHelper.riskAfterLogin(MainApp.instance))
                    .build()
        }
    }

    private fun localTrackExposePage() {
        // Sent once from initData, with the previous page taken from the launching intent.
        LocalTrack.exposePage {
            LocalTrack.Builder()
                    .setPage(PAGE_TOP_UP)
                    .setPreviousPage(previousPage)
                    .build()
        }
    }

    companion object {
        /**
         * Extra key shared by open() and initData.
         */
        private const val pursePreviousPage = "pursePreviousPage"

        private const val CAMPAIGN_TYPE_FIRST_CHARGE = 1
        private const val CAMPAIGN_TYPE_NEXT_CHARGE = 2

        private const val PAGE_TOP_UP = "PageTopUp"
        private const val CARD_FAIL = "top_up_fail_popup_card"
        private const val CARD_OPTION = "top_up_option_card"
        private const val KEY_BALANCE_NUM = "balance_num"
        private const val KEY_TOP_UP_WAY = "top_up_way"
        private const val KEY_FAIL_REASON = "fail_reason"
        private const val KEY_ORDER_ID = "order_id"
        private const val KEY_MONEY_NUM = "money_num"
        private const val KEY_CURRENCY = "currency"
        private const val KEY_PRODUCT_ID = "productId"

        /**
         * Starts this screen with the caller's page name for exposure tracking and plays the entry
         * animation on the calling activity.
         */
        fun open(activity: Activity, previousPage: String) {
            val intent = Intent()
            intent.putExtra(pursePreviousPage, previousPage)
            intent.setClass(activity, PurseRechargeActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.anim_fade_in_fade, R.anim.anim_slide_out_bottom)
        }
    }
}
