/*
 * Lets the user buy a subscription package as a gift for a friend and attach a short message. On
 * creation it reads the friend's data from the launching intent, loads the package list, and sizes
 * the gift card. Tapping the present button runs these steps in order: compare the price against a
 * remotely configured limit, optionally show a confirmation dialog, check that the wallet is not
 * frozen, then send the present request. On success it opens the success screen with the updated
 * friend data and closes this one; on failure it either shows a recharge hint or a toast, and may
 * reload the package list.
 */
package com.rallenia.obteto.local.purse.purse2.purse.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.formatter.PunctuationRules
import com.rallenia.obteto.formatter.PunctuationType
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.adapter.PursePresentVipMealAdapter
import com.rallenia.obteto.local.purse.databinding.PurseActivityVipPresentBinding
import com.rallenia.obteto.local.purse.model.CoinMealResultBean
import com.rallenia.obteto.local.purse.model.PresentResultBean
import com.rallenia.obteto.local.purse.model.PursePresentParamsBean
import com.rallenia.obteto.local.purse.purse2.BasePurseActivity
import com.rallenia.obteto.local.purse.purse2.purse.dialog.FrozenWalletDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.PurseConfirmPaymentDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.RechargeHintDialog
import com.rallenia.obteto.local.purse.purse2.recharge.PayChannel
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.local.utils.RiskUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.web.WebViewActivity
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import java.text.SimpleDateFormat
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicResult
import utils.UserInfoServiceManager

class PurseVipPresentActivity : BasePurseActivity() {

    private val binding by lazy { PurseActivityVipPresentBinding.inflate(layoutInflater) }

    private var fromPage = ""
    /**
     * Holds the friend data parsed from the intent, and stays null when the extra is missing or
     * empty. Sending needs it, and on success the fields of the chosen package are written into it
     * before it is forwarded.
     */
    private var paramsBean: PursePresentParamsBean? = null
    private val userId: String by lazy { UserInfoServiceManager.getUserId() }
    private val loadingDialog by lazy { LoadingDialog(this) }
    private val confirmPaymentDialog: PurseConfirmPaymentDialog by lazy {
        PurseConfirmPaymentDialog(this)
    }
    private val frozenDialog: FrozenWalletDialog by lazy {
        FrozenWalletDialog()
    }
    private val rechargeHintDialog: RechargeHintDialog by lazy { RechargeHintDialog(this) }

    private val adapter: PursePresentVipMealAdapter by lazy { PursePresentVipMealAdapter() }
    /**
     * Starts as the first package that the server returns and then follows the adapter's choice
     * callback. While it is null, the present button does nothing.
     */
    private var currentSelectMeal: CoinMealResultBean.CoinMealInfoBean? = null

    companion object {
        private const val fromPageKey = "fromPage"
        private const val paramsKey = "paramsKey"

        /**
         * The params argument must be JSON that Gson can map onto PursePresentParamsBean, because
         * initData parses it with that type.
         */
        fun open(activity: Activity, fromPage: String, params: String) {
            val intent = Intent()
            intent.setClass(activity, PurseVipPresentActivity::class.java)
            intent.putExtra(fromPageKey, fromPage)
            intent.putExtra(paramsKey, params)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initData runs before initView because initView fills the title and receiver from
        // paramsBean. It also starts the package request early.
        initData()
        initView()
        setClickListener()
    }

    private fun initData() {
        fromPage = intent.getStringExtra(fromPageKey).orEmpty()
        intent.getStringExtra(paramsKey).orEmpty().let {
            if (it.isNotEmpty()) paramsBean = Gson().fromJson(it, object : TypeToken<PursePresentParamsBean>() {}.type)
        }
        getSubMeal()
    }

    private fun initView() {
        val screenWidth = ScreenUtils.getScreenWidth(this)
        // Worked example: with a screen width of 1080 px and getDpToPx(32) returning 96,
        // imageHeight is 984. cardHeight is then 984 * 406 / 343 = 1164 after integer division.
        val imageHeight = screenWidth - getDpToPx(32)
        val cardHeight = imageHeight * 406 / 343

        //卡片高度计算   （屏幕宽度 - 卡片边距）*406 / 343
        binding.llyCardBag.apply {
            val layoutParams = layoutParams as FrameLayout.LayoutParams
            // The new height is applied after a 50 ms delay on the view's own queue instead of at
            // once. The layoutParams object read here is the one changed and set back.
            postDelayed({
                layoutParams.height = cardHeight
                this.layoutParams = layoutParams
            }, 50)
        }

        //赠言区域位置计算
        binding.llyPresentText.apply {
            val layoutParams = layoutParams as LinearLayout.LayoutParams
            postDelayed({
                // The message area starts at the same 210/406 fraction of the card height. With
                // cardHeight 1164, the top margin is 1164 * 210 / 406 = 602 px.
                layoutParams.topMargin = cardHeight * 210 / 406
                this.layoutParams = layoutParams
            }, 50)
        }

        // If the friend data is absent, the title, receiver and coin label keep their layout
        // defaults.
        paramsBean?.let {
            val tvReceiveStr = getString(R.string.gift_purchase_page_send_to)
            binding.tvTitle.text = java.lang.String.format(tvReceiveStr, it.friendName)
            binding.tvReceiver.setText(it.friendName.toString())
            binding.tvCoin.setText(PunctuationRules.format(PunctuationType.COLON))
        }
        val date = SimpleDateFormat("yyyy-MM-dd")
        // Shows today's date, formatted with the device's default locale.
        binding.tvPresentTime.setText(date.format(System.currentTimeMillis()))

        binding.rvMeal.layoutManager = GridLayoutManager(this, 2)
        binding.rvMeal.adapter = adapter

        localTrackExposePage()
    }

    private fun setClickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvViewRule.setOnClickListener {
            jumpToProtocol(ProtocolUrlHelper.BASE_HOST_SEND_GIFT)
        }
        binding.tvProtocol.setOnClickListener {
            jumpToProtocol(ProtocolUrlHelper.BASE_HOST_TERMS_OF_MEMBER_PLUS_GIFT)
        }
        binding.tvPresent.setOnClickListener {
            val meal = currentSelectMeal ?: return@setOnClickListener
            // The check is asynchronous, and the lambda runs only when the dynamic config reports
            // a global result. A price strictly below the limit skips confirmation. With the
            // default limit of 3000000, a price of 2999999 goes straight to the wallet check,
            // while 3000000 shows the dialog first.
            getPayLimit { limit ->
                if (meal.coinPrice < limit) {
                    checkWalletStatus()
                } else {
                    // Only the "confirm" action continues to the wallet check. Every action id is
                    // tracked, including dismissal.
                    confirmPaymentDialog.setPrice(meal.coinPrice, 0L) { actionId ->
                        if (actionId == "confirm") {
                            checkWalletStatus()
                        }
                        localTrackClickDialog(actionId)
                    }
                    confirmPaymentDialog.show()
                    localTrackViewDialog()
                }
            }
        }
        binding.etPresentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Rebuilds the text without the characters just inserted, from start to start
                    // + count. If the edit pushed the field past three lines, the field is reset
                    // to that earlier text and the cursor moves to its end. Setting the text fires
                    // this watcher again.
                    val contentStr = StringBuilder(it).delete(start, start + count).toString()
                    if (binding.etPresentText.lineCount > 3) {
                        binding.etPresentText.setText(contentStr)
                        binding.etPresentText.setSelection(contentStr.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        adapter.setChooseCallback { item ->
            currentSelectMeal = item
        }
    }

    private fun getSubMeal() {
        loadingDialog.show()
        val param = HashMap<String, Any>()
        // Asks for the packages of the subscription pay channel with scene 1. The loading dialog
        // stays up until either callback dismisses it.
        param["pay_type"] = PayChannel.GOOGLE_SUB_PAY.type
        param["scene"] = 1
        NetworkManager.getCoinSetMeal(param, object : BaseObserver<CoinMealResultBean>() {
            override fun onSuccess(bean: CoinMealResultBean) {
                loadingDialog.dismiss()
                updateView(bean)
            }

            override fun onFailure(code: Int, errCode: String?, message: String?) {
                super.onFailure(code, errCode, message)
                loadingDialog.dismiss()
                ToastUtils.show(message)
            }
        })
    }

    /**
     * 刷新界面
     */
    @SuppressLint("SetTextI18n")
    private fun updateView(bean: CoinMealResultBean) {
        bean.coinMealList?.let {
            if (it.isNotEmpty()) {
                // The first item is marked selected before the adapter gets the list, so it shows
                // as chosen by default. When the list is null, the selection and the adapter are
                // left unchanged. An empty list clears the adapter but keeps the previous
                // selection.
                currentSelectMeal = it[0]
                currentSelectMeal?.isSelected = true
            }
            adapter.update(it)
        }
    }

    private fun checkWalletStatus() {
        // A wallet with is_frozen() == 1 shows the frozen dialog and stops the flow. Any other
        // value goes on to presentToFriend. A failed wallet request only shows its message.
        ObtetoPurseRepo.getMyWallet(userId, false, {
            if (it.is_frozen() == 1) {
                frozenDialog.show(this)
                return@getMyWallet
            } else {
                presentToFriend()
            }
        }, {
            ToastUtils.show(it)
        })
    }

    private fun presentToFriend() {
        // The message is read on the calling thread before the work is posted to the logic thread.
        // The request body is then built there.
        if (paramsBean == null) return
        val friendId = paramsBean!!
        val presentWord = binding.etPresentText.text.toString()
        loadingDialog.show()
        ThreadUtils.post2Logic {
            currentSelectMeal?.let { mealInfo ->
                val orderInfo = JSONObject().apply {
                    put("sku_id", mealInfo.skuId)
                    put("cnt", 1)
                    put("snapshot_id", mealInfo.snapshotId)
                    put("price", mealInfo.coinPrice)
                }
                val orderInfoArray = arrayListOf(orderInfo)
                val params = HashMap<String, Any>()
                params["order_info"] = orderInfoArray
                params["present_userid"] = friendId.friendId
                params["present_word"] = presentWord
                params["risk"] = JSONObject(RiskUtils.getApiRiskNodes())
                NetworkManager.presentGoods(params, object : BaseObserver<PresentResultBean>() {
                    override fun onSuccess(bean: PresentResultBean) {
                        // The network callbacks switch back to the UI thread before touching
                        // dialogs or views.
                        runOnUiThread {
                            loadingDialog.dismiss()
                            // Copies the bought package and whether a message was written into the
                            // friend data. presentSuccess then serializes that data to the success
                            // screen.
                            friendId.apply {
                                subType = mealInfo.subType
                                skuId = mealInfo.skuId
                                coinPrice = mealInfo.coinPrice
                                hasText = presentWord.isNotEmpty()
                            }
                            presentSuccess(bean.orderId, presentWord)
                        }
                    }

                    override fun onFailure(code: Int, errCode: String?, message: String?, errResult: Any?) {
                        super.onFailure(code, errCode, message, errResult)
                        runOnUiThread {
                            loadingDialog.dismiss()
                            presentFail(code, message.orEmpty(), errResult)
                            localTrackFailViewDialog(message.orEmpty())
                        }
                    }
                })
            }
        }
        // Runs right after the request is posted, so the click is tracked whatever the request's
        // outcome.
        localTrackClickWidget()
    }

    private fun presentSuccess(orderId: String, presentWord: String) {
        paramsBean?.let {
            // Asks for a wallet refresh with the second flag set to true, then hands off to the
            // success page, broadcasts the success event and closes this screen.
            ObtetoPurseRepo.getMyWallet(userId, true)
            PurseVipPresentSuccessActivity.open(this, "", it.toJson())
            xEventManager.post(XBaseEvent("eventPresentFriendSuccessAction", null))
            finish()
        }
    }

    private fun presentFail(code: Int, errCode: String, errResult: Any?) {
        when (code) {
            -103 -> rechargeHintDialog.show() // 金额不足
            -105, -104, 10412 -> {
                ToastUtils.show(errCode)
                errResult?.apply {
                    // errResult is turned into a string and parsed again as a PresentResultBean.
                    val presentResult = Gson().fromJson<PresentResultBean>(this.toString(), object
                    : TypeToken<PresentResultBean>() {}.type)
                    if (presentResult.failList.isNullOrEmpty()) return
                    val failInfo = presentResult.failList!![0]
                    if (failInfo.failReason == 5 || failInfo.failReason == 7) {
                        getSubMeal()
                    }
                }
            }

            else -> ToastUtils.show(errCode)
        }
    }

    private fun getPayLimit(payLimit: (Long) -> Unit) {
        // Only onGlobal reports a limit; onRegion passes through to the default behaviour and
        // never calls payLimit. The fallback of 3000000 is used both when global is null or lacks
        // the key and when reading it throws.
        DynamicConfigManager.getDynamicConfig("obteto-native-dynamic-configid", false,
            object : IDynamicResult {
                override fun onGlobal(global: JSONObject?) {
                    super.onGlobal(global)
                    try {
                        val trustLevelLimit =
                            global?.optLong("payment_doublecheck_amount", 3000000L) ?: 3000000L
                        payLimit.invoke(trustLevelLimit)
                    } catch (e: Exception) {
                        payLimit.invoke(3000000)
                        e.printStackTrace()
                    }
                }

                override fun onRegion(region: JSONObject?) {
                    super.onRegion(region)
                }
            })
    }

    private fun jumpToProtocol(protocolUrl: String) {
        // The protocol host is expanded by ProtocolUrlHelper, and the result is opened in the
        // in-app web view under the "url" extra.
        val url = ProtocolUrlHelper.getProtectionUrl(protocolUrl)
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * Records the page view with the friend id and a fixed gift type.
     */
    private fun localTrackExposePage() {
        LocalTrack.exposePage {
            LocalTrack.Builder().setPage("PageGiftMessage").addParams("friend_id", paramsBean?.friendId)
                .addParams("gift_type", "give_vip")
                .build()
        }
    }

    private fun localTrackViewDialog() {
        // The confirmation dialog tracking reads the current message, selection and friend id when
        // it is called.
        val presentWord = binding.etPresentText.text.toString()
        LocalTrack.viewDialog {
            LocalTrack.Builder().setCard("purchase_confirm_popup_card").setPreviousPage("PageGiftMessage")
                .addParams("friend_id", paramsBean?.friendId)
                .addParams("has_text", presentWord.isNotEmpty())
                .addParams("gift_type", "give_vip")
                .addParams("asset_id", currentSelectMeal?.skuId)
                .addParams("gift_num", 1)
                .addParams("balance_num", currentSelectMeal?.coinPrice)
                .build()
        }
    }

    private fun localTrackClickDialog(actionId: String) {
        // Sends the same fields as the view event plus the action id that the dialog returned.
        val presentWord = binding.etPresentText.text.toString()
        LocalTrack.clickDialog {
            LocalTrack.Builder().setCard("purchase_confirm_popup_card").setPreviousPage("PageGiftMessage")
                .addParams("friend_id", paramsBean?.friendId)
                .addParams("has_text", presentWord.isNotEmpty())
                .addParams("action_id", actionId)
                .addParams("gift_type", "give_goods")
                .addParams("asset_id", currentSelectMeal?.skuId)
                .addParams("gift_num", 1)
                .addParams("balance_num", currentSelectMeal?.coinPrice)
                .build()
        }
    }

    private fun localTrackClickWidget() {
        // Records the present button tap on the gift card with the current message state and
        // package.
        val presentWord = binding.etPresentText.text.toString()
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage("PageGiftMessage").setCard("purchase_and_gift_card")
                .addParams("friend_id", paramsBean?.friendId)
                .addParams("has_text", presentWord.isNotEmpty())
                .addParams("gift_type", "give_vip")
                .addParams("asset_id", currentSelectMeal?.skuId)
                .addParams("gift_num", 1)
                .addParams("balance_num", currentSelectMeal?.coinPrice)
                .build()
        }
    }

    /**
     * Records the failure dialog with the server message as the reason. It is called after
     * presentFail has handled the error.
     */
    private fun localTrackFailViewDialog(errMsg: String) {
        LocalTrack.viewDialog {
            LocalTrack.Builder().setCard("gift_fail_popup_card").setPreviousPage("PageGiftMessage")
                .addParams("friend_id", paramsBean?.friendId)
                .addParams("asset_id", currentSelectMeal?.skuId)
                .addParams("fail_reason", errMsg)
                .addParams("gift_type", "give_vip")
                .build()
        }
    }
}
