/*
 * Lets the user gift a goods item to a friend. The item and friend come from a JSON extra; the
 * user picks a quantity within an ownership allowance, types a message of at most three lines and
 * sends the gift order. Confirming reads a remote-config threshold that may add a confirmation
 * dialog, then checks whether the wallet is frozen, then builds the request in a task posted
 * through ThreadUtils.post2Logic, whose callbacks return to the UI thread. The mutable params and
 * count fields are shared by every step, and a failure may rewrite the price and snapshot in
 * params so that a retry sends server values. Keyboard height changes resize and scroll the scroll
 * view.
 */
package com.ralvifen.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.ralvifen.common.thread.ThreadUtils
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.toJson
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.floating.GlobalLayoutListener
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.databinding.PurseActivityPresentBinding
import com.ralvifen.local.purse.model.GoodsBuyResultBean
import com.ralvifen.local.purse.model.PresentResultBean
import com.ralvifen.local.purse.model.PursePresentParamsBean
import com.ralvifen.local.purse.purse2.BasePurseActivity
import com.ralvifen.local.purse.purse2.purse.dialog.RechargeHintDialog
import com.ralvifen.local.utils.RiskUtils
import com.ralvifen.track.LocalTrack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ConfigCallback
import unnamed.DensityUtil3
import unnamed.DrawableUtil
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.FrozenDialog
import unnamed.HttpClient
import unnamed.KeyboardHeightListener
import unnamed.KeyboardHost
import unnamed.KeyboardUtils
import unnamed.PaymentConfirmDialog
import unnamed.PriceFormatter
import unnamed.RemoteConfigHelper
import unnamed.ToastUtils
import unnamed.WalletHelper
import utils.UserInfoServiceManager

/**
 * The companion holds most click and request handlers. Each one takes the activity explicitly and
 * reaches its private fields, so it acts on that one instance's state.
 */
class PursePresentActivity : BasePurseActivity(), KeyboardHost, KeyboardHeightListener {

    companion object {
        /**
         * 启动页面
         * @activity: activity
         * @params: 参数
         */
        fun start(activity: Activity, params: String) {
            // The params string must be the JSON form of a PursePresentParamsBean, stored under
            // "paramsKey", which is the key parseParams reads back.
            val intent = Intent()
            intent.setClass(activity, PursePresentActivity::class.java)
            intent.putExtra("paramsKey", params)
            activity.startActivity(intent)
        }

        /**
         * 发送赠送请求
         */
        private fun sendPresentRequest(
            skuId: String, count: Int, snapshotId: String,
            activity: PursePresentActivity, friendId: String,
            presentWord: String
        ) {
            // The body holds a one-element order_info list, so each request gifts one sku in cnt
            // copies. campaign_ids is added only when params carries campaign ids, and price falls
            // back to 0 when params is null.
            val map = HashMap<String, Any>()
            val orderJson = JSONObject()
            orderJson.put("sku_id", skuId)
            orderJson.put("cnt", count)
            orderJson.put("snapshot_id", snapshotId)
            activity.params?.campaignIds?.let {
                // campaignIds is serialized with toJson and parsed back into a JSONArray, so it is
                // sent as an array rather than as a quoted string.
                orderJson.put("campaign_ids", JSONArray(toJson(it)))
            }
            orderJson.put("price", activity.params?.price ?: 0)
            map["order_info"] = arrayListOf(orderJson)
            map["present_userid"] = friendId
            map["present_word"] = presentWord
            // Risk info is collected at send time, inside the posted task, not when the user taps
            // confirm.
            map["risk"] = JSONObject(RiskUtils.instance.collectRiskInfo())
            HttpClient.presentGoods(map, object: ApiCallback<PresentResultBean>(){
                override fun onSuccess(data: PresentResultBean) {
                    // UI work in the callbacks goes through runOnUiThread. The loading dialog
                    // shown in checkWalletStatus is dismissed on both success and failure.
                    activity.runOnUiThread {
                        activity.loadingDialog.dismiss()
                        activity.onPresentSuccess(friendId, data.orderId, count, presentWord.isNotEmpty())
                    }
                }

                override fun onFailure(
                    code: Int,
                    tag: String?,
                    msg: String?,
                    extraData: Any?
                ) {
                    super.onFailure(code, tag, msg, extraData)
                    activity.runOnUiThread {
                        activity.loadingDialog.dismiss()
                        // Failure handling runs before the failure tracking event, and a null msg
                        // becomes an empty string for both.
                        activity.handlePresentResult(code, msg ?: "", extraData)
                        activity.trackFailViewDialog(friendId, skuId, msg ?: "")
                    }
                }
            })
        }

        /**
         * Called 100 ms after a keyboard height change, so it runs after the 50 ms layout update
         * in onKeyboardHeightChanged has been posted.
         */
        private fun scrollContentDown(activity: PursePresentActivity) {
            activity.binding.nsv.n(
                130
            )
        }

        /**
         * 更新价格 原因5
         */
        private fun updatePriceForReason5(
            activity: PursePresentActivity,
            bean: PresentResultBean.FailSkuBean
        ) {
            // Recomputes the total from the server's price. For example, count 2 with price 25000
            // gives 2.0 * 25000 / 10000 = 5.0 for PriceFormatter. handlePresentResult has already
            // copied this price into params, so later quantity changes use the same value.
            activity.binding.priceText.text =
                PriceFormatter.format(activity.count.toDouble() * bean.price / 10000)
        }

        /**
         * 更新价格 原因7
         */
        private fun updatePriceForReason7(
            activity: PursePresentActivity,
            bean: PresentResultBean.FailSkuBean
        ) {
            // Uses the same formula as reason 5. Before this runs, only params.price was changed
            // and the snapshot is left as it was.
            activity.binding.priceText.text =
                PriceFormatter.format(activity.count.toDouble() * bean.price / 10000)
        }

        private fun onConfirmClick(activity: PursePresentActivity, view: View) {
            // The button is disabled first so repeated taps cannot start a second threshold and
            // wallet lookup. The branches below and checkWalletStatus enable it again.
            activity.binding.presentText2.isEnabled = false

            val params = activity.params ?: return

            val presentWord =
                activity.binding.etPresentText.text.toString().trim()

            // The total compared with the threshold is not divided by 10000. For example, count 3
            // at price 1500000 gives 4500000, which is not below the default 3000000, so the
            // confirmation dialog is shown.
            val price = activity.count.toDouble() * params.price

            // Below the threshold the gift goes straight to the wallet check. At or above it, the
            // button is enabled again and the request only proceeds if the dialog reports
            // "confirm".
            activity.fetchDoubleCheckAmount { doubleCheckAmount ->
                if (price < doubleCheckAmount) {
                    activity.checkWalletStatus(
                        params.skuId,
                        activity.count,
                        params.snapshotId,
                        params.friendId,
                        presentWord
                    )
                } else {
                    activity.binding.presentText2.isEnabled = true
                    activity.confirmDialog.setPrice(
                        price
                    ) {
                        // Any other result string from the dialog is only tracked and leaves the
                        // button enabled.
                        if (it == "confirm") {
                            activity.binding.presentText2.isEnabled = false
                            activity.checkWalletStatus(
                                params.skuId,
                                activity.count,
                                params.snapshotId,
                                params.friendId,
                                presentWord
                            )
                        }
                        activity.trackClickDialog(
                            params.friendId,
                            params.skuId,
                            presentWord.isNotEmpty(),
                            price.toInt(),
                            it
                        )
                    }
                    activity.confirmDialog.show()
                    activity.trackViewDialog(
                        params.friendId,
                        params.skuId,
                        presentWord.isNotEmpty(),
                        price.toInt()
                    )
                }
            }

            // The widget click is tracked on every click that gets past the params null check,
            // with the total truncated to Int.
            activity.trackClickWidget(
                params.friendId,
                params.skuId,
                presentWord.isNotEmpty(),
                price.toInt()
            )
        }

        private fun onCloseClick(activity: PursePresentActivity, view: View) {
            activity.finish()
        }

        /**
         * Both this handler and showKeyboardOnTap only open the keyboard on the message field
         * through KeyboardUtils.
         */
        private fun showKeyboardOnClick(activity: PursePresentActivity, view: View) {
            KeyboardUtils.showKeyboard(activity.binding.etPresentText)
        }

        private fun showKeyboardOnTap(activity: PursePresentActivity, view: View) {
            KeyboardUtils.showKeyboard(activity.binding.etPresentText)
        }

        private fun onReduceClick(activity: PursePresentActivity, view: View) {
            val params = activity.params ?: return
            // count never drops below 1. Pressing reduce at 1 only disables the reduce control and
            // shows its disabled drawable.
            if (activity.count > 1) {
                activity.count--
                activity.binding.numberText.text = activity.count.toString()
                activity.binding.priceText.text =
                    PriceFormatter.format(activity.count.toDouble() * params.price / 10000)
                // After a decrease the add control is shown with its enabled drawable again.
                activity.binding.addText.background =
                    DrawableUtil.getDrawable(
                        activity,
                        R.drawable.purse_add_enable
                    )
            } else {
                activity.binding.clickReduceLayout.isEnabled = false
                activity.binding.reduceText.background =
                    DrawableUtil.getDrawable(
                        activity,
                        R.drawable.purse_reduce_disable
                    )
            }
        }

        private fun onAddClick(activity: PursePresentActivity, view: View) {
            val params = activity.params ?: return
            // Adding is refused when the remaining allowance haveNumLimit - ownCount is below
            // standardNum times the new count. With limit 10, owned 4 and standardNum 2 the
            // allowance is 6: going from 2 to 3 needs 6 and passes, while going from 3 to 4 needs
            // 8 and shows the toast instead.
            if ((params.haveNumLimit - params.ownCount) < params.standardNum * (activity.count + 1)) {
                return ToastUtils.show(
                    activity.getString(
                        R.string.gift_pick_friend_owned_limit_reached_popup_title
                    )
                )
            }
            activity.count++
            activity.binding.numberText.text = activity.count.toString()
            activity.binding.priceText.text =
                PriceFormatter.format(activity.count.toDouble() * params.price / 10000)
            activity.binding.clickReduceLayout.isEnabled = true
            activity.binding.reduceText.background =
                DrawableUtil.getDrawable(
                    activity,
                    R.drawable.purse_reduce_enable
                )
            // Applies the same rule one step ahead to grey out the add control. In the example
            // above, reaching 3 makes 6 < 8 true, so the disabled drawable is shown.
            if ((params.haveNumLimit - params.ownCount) < params.standardNum * (activity.count + 1)) {
                activity.binding.addText.background =
                    DrawableUtil.getDrawable(
                        activity,
                        R.drawable.purse_add_disable
                    )
            }
        }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    private val binding by lazy { PurseActivityPresentBinding.inflate(layoutInflater) }

    /**
     * The user id is read once, on first use by a wallet lookup.
     */
    private val userId: String by lazy { UserInfoServiceManager.getUserId() }

    /**
     * Shown before the request is posted and dismissed in both request callbacks.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    private val frozenDialog: FrozenDialog by lazy { FrozenDialog() }

    /**
     * Stays null when the extra is missing or empty, and handlers that need it then return early.
     * handlePresentResult may later overwrite its price and snapshotId.
     */
    private var params: PursePresentParamsBean? = null

    // 赠送的个数，默认为1
    private var count = 1

    /**
     * Built on first show and reused for later attempts in the same activity.
     */
    private val rechargeHintDialog by lazy {
        RechargeHintDialog(this)
    }

    private val confirmDialog by lazy {
        PaymentConfirmDialog(this)
    }

    /**
     * Takes the scroll view back to full height with a 145dp bottom margin after 50 ms. This
     * replaces the keyboard-based margin set in onKeyboardHeightChanged.
     */
    override fun resetScrollLayout() {
        binding.nsv.H(0, 0)
        // The cast requires the scroll view's parent to be a RelativeLayout. The params object is
        // mutated and then reassigned so that the view lays out again.
        val dialogLayoutParams = binding.nsv.layoutParams as RelativeLayout.LayoutParams
        binding.nsv.postDelayed({
            dialogLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            dialogLayoutParams.bottomMargin = DensityUtil3.dp2px(145)
            binding.nsv.layoutParams = dialogLayoutParams
        }, 50L)
    }

    private fun checkWalletStatus(
        skuId: String,
        cnt: Int,
        snapshotId: String,
        friendId: String,
        presentWord: String
    ) {
        // The frozen flag is converted with toInt and only the value 1 counts as frozen. Every
        // branch, including the error callback, enables the confirm button again.
        WalletHelper.fetchWallet(userId, false, { wallet ->
            if (wallet.is_frozen().toInt() == 1) {
                binding.presentText2.isEnabled = true
                frozenDialog.showDialog(this@PursePresentActivity)
            } else {
                // The loading dialog is shown before the asynchronous send and dismissed in the
                // sendPresentRequest callbacks.
                loadingDialog.show()
                binding.presentText2.isEnabled = true
                sendPresentAsync(skuId, cnt, snapshotId, friendId, presentWord)
            }
        }, { msg ->
            binding.presentText2.isEnabled = true
            // If the wallet lookup fails, its message is shown and no gift request is sent.
            ToastUtils.show(msg)
        })
    }

    override fun getHostWindow(): Window {
        return window
    }

    /**
     * Adapts ConfigCallback to a Long callback. Only onConfigResult delivers a value;
     * onConfigUpdate just calls the default.
     */
    private class AmountCallback(
        private val callback: (Long) -> Unit
    ) : ConfigCallback {
        override fun onConfigUpdate(config: JSONObject?) {
            super.onConfigUpdate(config)
        }

        override fun onConfigResult(config: JSONObject?) {
            super.onConfigResult(config)
            try {
                // Falls back to 3000000 when config is null or lacks the key. An exception also
                // yields 3000000, so each onConfigResult call invokes the callback exactly once.
                val amount = config?.optLong(
                    "payment_doublecheck_amount", 3000000
                ) ?: 3000000L
                callback.invoke(amount)
            } catch (e: Exception) {
                callback.invoke(3000000L)
                e.printStackTrace()
            }

        }
    }

    /**
     * The threshold is fetched from remote config under this id on every confirm click; nothing is
     * cached in the activity.
     */
    private fun fetchDoubleCheckAmount(callback: (Long) -> Unit) {
        RemoteConfigHelper.fetchConfig(
            "obteto-native-economic-entrance-configid",
            false,
            AmountCallback(callback)
        )
    }

    private fun parseParams() {
        val params = intent.getStringExtra("paramsKey")
        // A missing or empty extra leaves params null. Views then keep their layout defaults and
        // the handlers do nothing.
        if (params != null && params.isNotEmpty()) {
            this@PursePresentActivity.params = Gson().fromJson(
                params, object : TypeToken<PursePresentParamsBean>() {}.type
            )
        }
    }

    private fun initView() {
        //获取屏幕高度，高度变化时获取键盘高度，并设置scrollView的高度
        ScreenUtils.getScreenHeight(this)
        // The layout listener is registered before the params check, so keyboard handling works
        // even when params is null.
        window.decorView.viewTreeObserver
            .addOnGlobalLayoutListener(GlobalLayoutListener(this, this))

        val params = params ?: return

        // After 50 ms, the image height becomes screen width minus 124dp and the shader height
        // becomes (width - 216dp) / 4. For example, width 1080 with dp2px(216) = 648 gives a
        // shader height of 108.
        val screenWidth = DensityUtil.getScreenWidth()
        val imageLayoutParams = binding.ivGoodsImage.layoutParams as LinearLayout.LayoutParams
        binding.ivGoodsImage.postDelayed({
            imageLayoutParams.height = screenWidth - DensityUtil3.dp2px(124)
            binding.ivGoodsImage.layoutParams = imageLayoutParams
        }, 50L)
        // 设置推荐商品阴影块的高度
        val layoutParams = binding.ivImageShader.layoutParams as LinearLayout.LayoutParams
        binding.ivImageShader.postDelayed({
            layoutParams.height = (screenWidth - DensityUtil3.dp2px(216)) / 4
            binding.ivImageShader.layoutParams = layoutParams
        }, 50L)
        Glide.with(this)
            .load(params.backgroundThumbPath)
            .into(binding.ivGoodsImage)
        binding.goodsNameText.text = params.goodsName
        binding.friendNameText.text = params.friendName + ":"
        // Shows the single-item price at start; for example, price 25000 is shown from 2.5.
        binding.priceText.text =
            PriceFormatter.format(params.price.toDouble() / 10000)

        //展示数量，配置的选中商品的限制大于1
        if (params.haveNumLimit > 1) {
            binding.numberLayout.visibility = View.VISIBLE
            binding.oneNumText.visibility = View.GONE
            binding.numberText.text = count.toString()
            binding.clickReduceLayout.isEnabled = false
            if ((params.haveNumLimit - params.ownCount) < params.standardNum * (count + 1)) {
                binding.addText.background =
                    DrawableUtil.getDrawable(
                        this,
                        R.drawable.purse_add_disable
                    )
            } else {
                binding.addText.background = DrawableUtil.getDrawable(
                    this,
                    R.drawable.purse_add_enable
                )
            }
            binding.reduceText.background =
                DrawableUtil.getDrawable(
                    this,
                    R.drawable.purse_reduce_disable
                )
        } else {
            binding.numberLayout.visibility = View.GONE
            binding.oneNumText.visibility = View.VISIBLE
        }

        // Page exposure is tracked only when params was parsed.
        trackExposePage(params.friendId, params.skuId, params.price)
    }

    /**
     * This and the other tracking helpers read the count field at call time for gift_num. Their
     * price arguments are totals already truncated by the caller.
     */
    private fun trackClickDialog(
        friendId: String,
        skuId: String,
        hasText: Boolean,
        price: Int,
        actionId: String,
    ) {
        LocalTrack.instance.clickDialogAsync {
            LocalTrack.PageParams().run {
                withCard("purchase_confirm_popup_card")
                withPreviousPage("PageGiftMessage")
                withParam("friend_id", friendId)
                withParam("asset_id", skuId)
                withParam("has_text", hasText)
                withParam("gift_num", count)
                withParam("balance_num", price)
                withParam("action_id", actionId)
                withParam("gift_type", "give_goods")
                toJson()
            }
        }
    }

    private fun trackClickWidget(
        friendId: String,
        skuId: String,
        hasText: Boolean,
        price: Int,
    ) {
        LocalTrack.instance.clickWidgetAsync {
            LocalTrack.PageParams().run {
                withPage("PageGiftMessage")
                withCard("purchase_and_gift_card")
                withParam("friend_id", friendId)
                withParam("asset_id", skuId)
                withParam("has_text", hasText)
                withParam("gift_num", count)
                withParam("balance_num", price)
                withParam("gift_type", "give_goods")
                toJson()
            }
        }
    }

    private fun trackExposePage(
        friendId: String,
        skuId: String,
        price: Int,
    ) {
        LocalTrack.instance.exposePageAsync {
            LocalTrack.PageParams().run {
                withPage("PageGiftMessage")
                withParam("friend_id", friendId)
                withParam("asset_id", skuId)
                withParam("balance_num", price)
                withParam("gift_type", "give_goods")
                toJson()
            }
        }
    }

    private fun trackFailViewDialog(
        friendId: String,
        skuId: String,
        failReason: String,
    ) {
        LocalTrack.instance.viewDialogAsync {
            LocalTrack.PageParams().run {
                withCard("gift_fail_popup_card")
                withPreviousPage("PageGiftMessage")
                withParam("friend_id", friendId)
                withParam("asset_id", skuId)
                withParam("fail_reason", failReason)
                withParam("gift_type", "give_goods")
                toJson()
            }
        }
    }

    private fun trackViewDialog(
        friendId: String,
        skuId: String,
        hasText: Boolean,
        price: Int,
    ) {
        LocalTrack.instance.viewDialogAsync {
            LocalTrack.PageParams().run {
                withCard("purchase_confirm_popup_card")
                withPreviousPage("PageGiftMessage")
                withParam("friend_id", friendId)
                withParam("asset_id", skuId)
                withParam("has_text", hasText)
                withParam("gift_num", count)
                withParam("balance_num", price)
                withParam("gift_type", "give_goods")
                toJson()
            }
        }
    }

    /**
     * Code -103 opens the recharge hint. Codes -105, -104 and 10412 show the message and may
     * refresh params from extraData. Any other code just shows the message.
     */
    private fun handlePresentResult(code: Int, msg: String, extraData: Any?) {
        when (code) {
            -103 -> {
                rechargeHintDialog.show()
                return
            }


            -105, -104, 10412 -> {
                ToastUtils.show(msg)
                // 更新商品数据
                extraData?.let {
                    // extraData is parsed again from its toString, so it has to print as
                    // PresentResultBean JSON. Only the first failList entry is read, and fail
                    // reasons other than 5 and 7 change nothing.
                    val data = Gson().fromJson<PresentResultBean>(
                        it.toString(),
                        object : TypeToken<PresentResultBean>() {}.type
                    )
                    data.failList?.let { failList ->
                        if (failList.isNotEmpty()) {
                            val item = failList[0]
                            when (item.failReason) {
                                // Reason 5 replaces both snapshotId and price, so the next confirm
                                // sends the new snapshot_id and price.
                                5 -> {
                                    params?.let { oldItem ->
                                        oldItem.snapshotId = item.snapshotId
                                        oldItem.price = item.price
                                        // This runs on the UI thread already, because it is
                                        // reached from the failure callback's runOnUiThread, so
                                        // Activity.runOnUiThread runs the block at once.
                                        runOnUiThread {
                                            updatePriceForReason5(this, item)
                                        }
                                    }
                                }

                                // Reason 7 replaces only the price; the stored snapshotId is sent
                                // unchanged next time.
                                7 -> {
                                    params?.let { oldItem ->
                                        oldItem.price = item.price
                                        runOnUiThread {
                                            updatePriceForReason7(this, item)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                ToastUtils.show(msg)
            }
        }
    }

    /**
     * The bottom margin is height - (width - 24dp) * 324 / 350 - 5 in integer math. For example,
     * height 1000 and width 1080 with dp2px(24) = 72 give 1008 * 324 / 350 = 933, so the margin is
     * 62. The scroll helper is posted 100 ms later, after this 50 ms update.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        val screenWidth = DensityUtil.getScreenWidth()
        val dialogLayoutParams = binding.nsv.layoutParams as RelativeLayout.LayoutParams
        binding.nsv.postDelayed({
            dialogLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            dialogLayoutParams.bottomMargin =
                height - (screenWidth - DensityUtil3.dp2px(24)) * 324 / 350 - 5
            binding.nsv.layoutParams = dialogLayoutParams
        }, 50L)

        //滚动到最底部
        binding.nsv.postDelayed({ scrollContentDown(this@PursePresentActivity) }, 100L)
    }

    /**
     * 赠送成功处理
     */
    private fun onPresentSuccess(
        friendId: String,
        orderId: String,
        count: Int,
        hasText: Boolean
    ) {
        // Does nothing if params is null, in which case the activity stays open with the loading
        // dialog already dismissed.
        params?.let {
            val dataList = ArrayList<GoodsBuyResultBean>()
            val item = GoodsBuyResultBean()
            item.goodsImage = it.backgroundThumbPath
            item.productId = it.skuId
            item.goodsName = it.goodsName
            item.giftNum = count
            item.hasText = hasText
            dataList.add(item)
            WalletHelper.fetchWallet(userId, true)
            val dataListJson = Gson().toJson(dataList)
            // The total uses the activity's count field. For example, 3 copies at 25000 give
            // 75000, passed undivided to the success page.
            val price = this.count.toDouble() * it.price
            PurseBuySuccessActivity.start(
                this,
                "PageGiftMessage",
                true,
                dataListJson,
                price,
                friendId
            )
            // The event is posted before finish so that listeners learn the gift succeeded.
            EventBusManager.getInstance().post(
                EventMessage("eventPresentFriendSuccessAction", null)
            )
            finish()
        }
    }

    /**
     * 发送赠送请求
     */
    private fun sendPresentAsync(
        skuId: String, count: Int,
        snapshotId: String, friendId: String, presentWord: String
    ) {
        // The whole request, including risk collection, is built inside the posted task, which
        // holds a reference to this activity until its callback runs.
        ThreadUtils.post2Logic {
            sendPresentRequest(
                skuId, count, snapshotId, this, friendId, presentWord
            )
        }
    }

    /**
     * Each listener forwards the activity and the view to a companion handler.
     */
    private fun bindListeners() {
        //关闭
        binding.backIcon.setOnClickListener {
            onCloseClick(
                this,
                it
            )
        }
        // 消息文本区域点击，输入框弹出键盘
        binding.rootRelativeLayout.setOnClickListener {
            showKeyboardOnClick(
                this,
                it
            )
        }
        //赠送产品，其他区域点击，弹出键盘
        binding.otherLayout.setOnClickListener {
            showKeyboardOnTap(
                this,
                it
            )
        }
        //赠送数量，减少数量
        binding.clickReduceLayout.setOnClickListener {
            onReduceClick(
                this,
                it
            )
        }
        //赠送数量，增加数量
        binding.clickAddLayout.setOnClickListener {
            onAddClick(
                this,
                it
            )
        }
        //确认按钮，点击发送赠送请求
        binding.presentText2.setOnClickListener {
            onConfirmClick(
                this,
                it
            )
        }
        binding.etPresentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                s?.let {
                    // tmpStr removes the count characters just inserted at start, which gives back
                    // the text from before this edit. If the field now spans more than three
                    // lines, the text is reset to tmpStr and the caret is moved to the end.
                    val tmpStr = StringBuilder(it).delete(start, start + count).toString()
                    if (binding.etPresentText.lineCount > 3) {
                        //取一次数据，不然会汇总文字
                        binding.etPresentText.setText(tmpStr)
                        binding.etPresentText.setSelection(tmpStr.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * parseParams must run before initView, which reads params. Listeners are bound last, after
     * the views are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        //解析参数
        parseParams()

        //初始化视图
        initView()

        //绑定事件
        bindListeners()

    }

}
