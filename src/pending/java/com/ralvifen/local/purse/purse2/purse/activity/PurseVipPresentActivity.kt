/*
 * Screen where the user buys a VIP meal as a gift for a friend and writes an optional message of
 * up to three lines. onCreate reads the friend parameters from the intent, loads the meal list for
 * the GOOGLE_SUB_PAY channel, sizes the card art to the screen width and wires the buttons.
 * Pressing the present label fetches a remote payment threshold and shows a confirmation dialog
 * only for prices at or above it. It then checks that the wallet is not frozen before submitting
 * the order. The order is sent from a logic thread and its result is handled on the UI thread, and
 * selectedMeal is the shared state that submission and most tracking events read.
 */
package com.ralvifen.local.purse.purse2.purse.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvifen.common.thread.ThreadUtils
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.toJson
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.adapter.PursePresentVipMealAdapter
import com.ralvifen.local.purse.databinding.PurseActivityVipPresentBinding
import com.ralvifen.local.purse.model.CoinMealResultBean
import com.ralvifen.local.purse.model.PresentResultBean
import com.ralvifen.local.purse.model.PursePresentParamsBean
import com.ralvifen.local.purse.purse2.BasePurseActivity
import com.ralvifen.local.purse.purse2.purse.dialog.RechargeHintDialog
import com.ralvifen.local.purse.purse2.recharge.PayChannel
import com.ralvifen.local.utils.RiskUtils
import com.ralvifen.track.LocalTrack
import com.ralvifen.web.WebViewActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import org.json.JSONObject
import unnamed.AgreementUrls
import unnamed.ApiCallback
import unnamed.ConfigCallback
import unnamed.ConfirmPaymentDialog
import unnamed.DensityUtil3
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.FrozenDialog
import unnamed.HttpClient
import unnamed.RemoteConfigHelper
import unnamed.ToastUtils
import unnamed.WalletRepository
import utils.UserInfoServiceManager

/**
 * Needs both extras set by Launcher.launch; without a "paramsKey" JSON, presentParams stays null
 * and startPresent returns without sending anything.
 */
class PurseVipPresentActivity : BasePurseActivity() {

    // ==================== Companion Object ====================
    companion object Launcher {
        /**
         * The params argument must be a JSON form of PursePresentParamsBean, which
         * readIntentExtras parses back with Gson.
         */
        fun launch(activity: Activity, fromPage: String, params: String) {
            val intent = Intent().apply {
                setClass(activity, PurseVipPresentActivity::class.java)
                putExtra("fromPage", fromPage)
                putExtra("paramsKey", params)
            }
            activity.startActivity(intent)
        }
    }

    // ==================== Lazy Properties ====================
    private val binding: PurseActivityVipPresentBinding by lazy {
        // Lazy, but set as the content view in onCreate before any other member touches a view, so
        // every later access reuses this one inflated layout.
        PurseActivityVipPresentBinding.inflate(layoutInflater)
    }

    private val userId: String by lazy {
        UserInfoServiceManager.getUserId()
    }

    private val loadingDialog by lazy { LoadingDialog(this) }
    private val confirmPaymentDialog by lazy { ConfirmPaymentDialog(this) }
    private val frozenDialog by lazy { FrozenDialog() }
    private val rechargeHintDialog by lazy { RechargeHintDialog(this@PurseVipPresentActivity) }
    private val adapter by lazy { PursePresentVipMealAdapter() }

    // ==================== State ====================
    private var fromPage: String = ""
    /**
     * Parsed once from the intent; submitPresentOrder fills in the chosen meal's fields on this
     * same object before it is serialized for the success screen.
     */
    private var presentParams: PursePresentParamsBean? = null
    /**
     * Defaults to the first meal of each loaded list and is replaced by the adapter listener on
     * each tap; null until a non-empty list arrives, which makes the present button do nothing.
     */
    private var selectedMeal: CoinMealResultBean.CoinMealInfoBean? = null

    // ==================== Wallet Status ====================
    private fun checkWalletStatus() {
        // The frozen check runs right before every submission, so a wallet frozen after the page
        // opened still shows the frozen dialog instead of ordering.
        WalletRepository.checkWallet(userId, false, { data ->
            if (data.`is_frozen`() == 1) {
                frozenDialog.show(this)
            } else {
                startPresent()
            }
        }, { msg ->
            ToastUtils.show(msg)
        })
    }

    // ==================== Data Fetching ====================
    private fun fetchPaymentThreshold(callback: (Long) -> Unit) {
        val key = "obteto-native-dynamic-configid"
        RemoteConfigHelper.getConfig(key, false, object : ConfigCallback {
            override fun onConfigResult(jsonObject: JSONObject?) {
                super.onConfigResult(jsonObject)
                try {
                    // 3000000 is used both when no config object arrives and when the key is
                    // absent, so a missing config still forces confirmation for any price of
                    // 3000000 or more.
                    val threshold = jsonObject?.optLong("payment_doublecheck_amount", 3000000L)
                        ?: 3000000L
                    callback(threshold)
                } catch (e: Exception) {
                    // Any exception while reading the value falls back to the same default, so the
                    // callback is always invoked exactly once per result.
                    callback(3000000L)
                    e.printStackTrace()
                }
            }
        })
    }

    private fun fetchCoinMeals() {
        // Also called again after some order failures, so the loading dialog here covers both the
        // first load and any reload.
        loadingDialog.show()

        val params = HashMap<String, Any?>().apply {
            put("pay_type", PayChannel.GOOGLE_SUB_PAY.type)
            put("scene", 1)
        }

        HttpClient.getCoinMeals(params, object : ApiCallback<CoinMealResultBean>() {
            override fun onSuccess(data: CoinMealResultBean) {
                loadingDialog.dismiss()
                updateCoinMealList(data)
            }

            override fun onFailure(errorCode: Int, errorMessage: String?, serverMessage: String?) {
                super.onFailure(errorCode, errorMessage, serverMessage)
                loadingDialog.dismiss()
                ToastUtils.show(serverMessage)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateCoinMealList(data: CoinMealResultBean) {
        // A null list leaves the adapter and selection untouched; an empty list clears the adapter
        // but keeps any earlier selectedMeal.
        val mealList = data.coinMealList ?: return
        if (mealList.isNotEmpty()) {
            // The first meal is preselected and flagged so the adapter can draw it as chosen,
            // which lets the user gift without tapping a meal.
            selectedMeal = mealList[0]
            selectedMeal?.isSelected = true
        }
        adapter.updateData(mealList)
    }

    // ==================== Intent Extras ====================
    private fun readIntentExtras() {
        fromPage = intent.getStringExtra("fromPage") ?: ""
        val paramsJson = intent.getStringExtra("paramsKey") ?: ""

        // Without this JSON, presentParams stays null, so the title, receiver name and the whole
        // order path are skipped.
        if (paramsJson.isNotEmpty()) {
            val type = object : TypeToken<PursePresentParamsBean>() {}.type
            presentParams = Gson().fromJson(paramsJson, type)
        }

        // Started only after presentParams is set, so that a failure-driven reload later uses the
        // same path.
        fetchCoinMeals()
    }

    // ==================== Layout Setup ====================
    private fun setupLayout() {
        val screenWidth = ScreenUtils.getScreenWidth(this)
        // The 32 dp matches the card's horizontal margins; for example, on a 1080 px wide screen
        // where 32 dp is 96 px, the card width is 984 px.
        val cardWidth = screenWidth - DensityUtil3.dp2px(16 + 8 + 8)
        // Keeps the 343:406 artwork ratio in integer math; 984 * 406 / 343 gives 1164 px, since
        // the remainder is dropped.
        val cardHeight = cardWidth * 406 / 343

        // Card bag layout
        binding.llyCardBag.apply {
            val params = layoutParams as android.widget.FrameLayout.LayoutParams
            // The new size is applied 50 ms later, after the view has a layout pass, then
            // reassigned so the view requests a new layout.
            postDelayed({
                params.height = cardHeight
                layoutParams = params
            }, 50)
        }

        binding.llyPresentText.apply {
            val params = layoutParams as android.widget.LinearLayout.LayoutParams
            postDelayed({
                // Places the text at the same relative height on the card art at any size; with a
                // 1164 px card, 210 * 1164 / 406 gives 602 px.
                params.topMargin = 210 * cardHeight / 406
                layoutParams = params
            }, 50)
        }

        // Friend info
        presentParams?.let { friend ->
            val title = String.format(
                getString(R.string.gift_purchase_page_send_to),
                friend.friendName
            )
            binding.titleText.text = title
            binding.receiverText.text = "${friend.friendName}:"
        }

        // Present time
        val now = System.currentTimeMillis()
        // Shows today's date in the device's default time zone, as the format is built without an
        // explicit zone.
        binding.presentTimeText.text = SimpleDateFormat("yyyy-MM-dd").format(now)

        // RecyclerView
        binding.mealRecycler.apply {
            // Two-column grid; the adapter is the same lazy instance whose listener bindListeners
            // sets.
            layoutManager = GridLayoutManager(this@PurseVipPresentActivity, 2)
            adapter = this@PurseVipPresentActivity.adapter
        }

        trackExposePage()
    }

    // ==================== Web Page ====================
    private fun openWebPage(page: String) {
        val url = AgreementUrls.buildUrl(page)
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra("url", url)
        }
        startActivity(intent)
    }

    // ==================== Tracking ====================
    private fun trackClickDialog(actionType: String) {
        // Only whether a message exists is tracked, not its content.
        val text = binding.presentEditText.text.toString()
        LocalTrack.clickDialogAsync {
            LocalTrack.PageParams().apply {
                withCard("purchase_confirm_popup_card")
                withPreviousPage("PageGiftMessage")
                withParam("friend_id", presentParams?.friendId)
                withParam("has_text", text.isNotEmpty())
                withParam("action_id", actionType)
                withParam("gift_type", "give_goods")
                withParam("asset_id", selectedMeal?.skuId)
                withParam("gift_num", 1)
                withParam("balance_num", selectedMeal?.coinPrice)
            }.build()
        }
    }

    private fun trackClickWidget() {
        val text = binding.presentEditText.text.toString()
        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                withPage("PageGiftMessage")
                withCard("purchase_and_gift_card")
                withParam("friend_id", presentParams?.friendId)
                withParam("has_text", text.isNotEmpty())
                withParam("gift_type", "give_vip")
                withParam("asset_id", selectedMeal?.skuId)
                withParam("gift_num", 1)
                withParam("balance_num", selectedMeal?.coinPrice)
            }.build()
        }
    }

    private fun trackExposePage() {
        LocalTrack.exposePageAsync {
            LocalTrack.PageParams().apply {
                withPage("PageGiftMessage")
                withParam("friend_id", presentParams?.friendId)
                withParam("gift_type", "give_vip")
            }.build()
        }
    }

    private fun trackFailViewDialog(reason: String) {
        LocalTrack.viewDialogAsync {
            LocalTrack.PageParams().apply {
                withCard("gift_fail_popup_card")
                withPreviousPage("PageGiftMessage")
                withParam("friend_id", presentParams?.friendId)
                withParam("asset_id", selectedMeal?.skuId)
                withParam("fail_reason", reason)
                withParam("gift_type", "give_vip")
            }.build()
        }
    }

    private fun trackViewDialog() {
        val text = binding.presentEditText.text.toString()
        LocalTrack.viewDialogAsync {
            LocalTrack.PageParams().apply {
                withCard("purchase_confirm_popup_card")
                withPreviousPage("PageGiftMessage")
                withParam("friend_id", presentParams?.friendId)
                withParam("has_text", text.isNotEmpty())
                withParam("gift_type", "give_vip")
                withParam("asset_id", selectedMeal?.skuId)
                withParam("gift_num", 1)
                withParam("balance_num", selectedMeal?.coinPrice)
            }.build()
        }
    }

    // ==================== Present Action ====================
    private fun startPresent() {
        // Returns before showing the loading dialog, so nothing is sent and no click is tracked
        // when the friend parameters are missing.
        val params = presentParams ?: return
        val text = binding.presentEditText.text.toString()

        loadingDialog.show()
        // The order request is built and sent off the main thread; its callbacks switch back with
        // runOnUiThread before touching views.
        ThreadUtils.post2Logic {
            submitPresentOrder(params, text)
        }

        trackClickWidget()
    }

    private fun submitPresentOrder(params: PursePresentParamsBean, giftText: String) {
        // Returning here leaves the loading dialog shown, because it is dismissed only in the
        // request callbacks.
        val meal = selectedMeal ?: return

        // Exactly one item with cnt 1; snapshot_id and price come from the loaded meal, so they
        // match what the list showed.
        val orderList = ArrayList<JSONObject>().apply {
            add(
                JSONObject().apply {
                    put("sku_id", meal.skuId)
                    put("cnt", 1)
                    put("snapshot_id", meal.snapshotId)
                    put("price", meal.coinPrice)
                }
            )
        }

        val orderParams = HashMap<String, Any?>().apply {
            put("order_info", orderList)
            put("present_userid", params.friendId)
            put("present_word", giftText)
            put("risk", JSONObject(RiskUtils.collectRiskInfo()))
        }

        HttpClient.presentOrder(orderParams, object : ApiCallback<PresentResultBean>() {
            override fun onSuccess(data: PresentResultBean) {
                // The callback may arrive off the main thread, so dialogs, views and finish are
                // all handled inside runOnUiThread.
                runOnUiThread {
                    loadingDialog.dismiss()
                    // The chosen meal and whether a message was written are copied into the shared
                    // params object that handlePresentSuccess serializes for the success screen.
                    params.subType = meal.subType
                    params.skuId = meal.skuId
                    params.coinPrice = meal.coinPrice
                    params.hasText = giftText.isNotEmpty()
                    handlePresentSuccess(data.orderId, giftText)
                }
            }

            override fun onFailure(errorCode: Int, errorMessage: String?, serverMessage: String?, extra: Any?) {
                super.onFailure(errorCode, errorMessage, serverMessage, extra)
                runOnUiThread {
                    loadingDialog.dismiss()
                    handlePresentError(errorCode, serverMessage ?: "", extra)
                    trackFailViewDialog(serverMessage ?: "")
                }
            }
        })
    }

    private fun handlePresentSuccess(orderId: String?, giftText: String) {
        // The wallet is refreshed, the success screen opened and the success event posted before
        // this screen closes, so the back stack returns to the page that launched this one.
        val params = presentParams ?: return
        WalletRepository.refreshWallet(userId, true)
        PurseVipPresentSuccessActivity.launch(this, "", toJson(params))
        EventBusManager.getInstance().post(EventMessage("eventPresentFriendSuccessAction", null))
        finish()
    }

    private fun handlePresentError(errorCode: Int, errorMessage: String, extra: Any?) {
        when (errorCode) {
            // These codes show the server message and, when extra carries a PresentResultBean
            // JSON, look only at the first failed item.
            10412, -105, -104 -> {
                ToastUtils.show(errorMessage)
                if (extra != null) {
                    val type = object : TypeToken<PresentResultBean>() {}.type
                    val result = Gson().fromJson<PresentResultBean>(extra.toString(), type)
                    val failList = result.failList
                    if (failList.isNullOrEmpty()) return
                    val firstFail = failList[0]
                    // For fail reasons 5 and 7 the meal list is reloaded, which resets the
                    // selection to the first meal of the new list.
                    if (firstFail.failReason == 5 || firstFail.failReason == 7) {
                        fetchCoinMeals()
                    }
                }
            }

            -103 -> rechargeHintDialog.show()

            else -> ToastUtils.show(errorMessage)
        }
    }

    // ==================== Listeners ====================
    private fun bindListeners() {
        binding.backIcon.setOnClickListener { finish() }

        binding.viewRuleText.setOnClickListener {
            openWebPage(AgreementUrls.ruleUrl())
        }

        binding.protocolText.setOnClickListener {
            openWebPage(AgreementUrls.protocolUrl())
        }

        binding.presentLabel.setOnClickListener {
            // Without a selected meal the tap is ignored and no threshold is fetched.
            val meal = selectedMeal ?: return@setOnClickListener

            // The comparison uses a strict less-than, so a price of 2999999 under the default goes
            // straight to the wallet check, while 3000000 needs confirmation.
            fetchPaymentThreshold { threshold ->
                if (meal.coinPrice < threshold) {
                    checkWalletStatus()
                } else {
                    // Each dialog action is tracked, but only "confirm" leads to the wallet check
                    // and then to the order.
                    confirmPaymentDialog.bind(meal.coinPrice) {
                        if (it == "confirm") {
                            checkWalletStatus()
                        }
                        trackClickDialog(it)
                    }
                    confirmPaymentDialog.show()
                    trackViewDialog()
                }
            }
        }

        // Present text input with limit (3 lines)
        binding.presentEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s ?: return
                // The characters just inserted sit at start until start + count in s, so removing
                // them rebuilds the text as it was before this edit.
                val currentText = StringBuilder(input).delete(start, start + count).toString()
                // When the edit makes the text wrap past three lines, the previous text is
                // restored and the cursor moved to its end, so the edit is rejected as a whole.
                if (binding.presentEditText.lineCount > 3) {
                    binding.presentEditText.setText(currentText)
                    binding.presentEditText.setSelection(currentText.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // Only the field is updated here; the meal used for the threshold check, the order and the
        // tracking is whatever the user tapped last.
        adapter.setListener { meal ->
            selectedMeal = meal
        }
    }

    // ==================== Lifecycle ====================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before setupLayout, which reads presentParams for the title and for the page
        // exposure event.
        readIntentExtras()
        setupLayout()
        bindListeners()
    }
}
