/*
 * Runs a screen for sending a goods item to a friend, either from the user's own assets or by
 * buying and gifting it, driven by a JSON parameter bundle passed in the launching intent.
 * onCreate parses that bundle into pursePresentParams, hands it to PursePresentSentViewModel, lays
 * out the item, price and count controls, wires click handlers, and then collects three view-model
 * flows. The uiState flow redraws the count, price and button views, and buySendEvent drives
 * loading, confirmation, frozen-wallet and failure dialogs. refreshUiFlow, like the Success event,
 * ends in presentSuccess, which opens the success page and finishes this activity. A parallel path
 * (checkWalletStatus, then presentToFriend) checks the wallet and posts the order directly through
 * NetworkManager.
 */
package com.rallenia.obteto.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.floating.GlobalLayoutListener
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.floating.WindowApply
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.databinding.PurseActivityPresentBinding
import com.rallenia.obteto.local.purse.model.GoodsBuyResultBean
import com.rallenia.obteto.local.purse.model.PresentResultBean
import com.rallenia.obteto.local.purse.model.PresentSendType
import com.rallenia.obteto.local.purse.model.PursePresentParamsBean
import com.rallenia.obteto.local.purse.purse2.BasePurseActivity
import com.rallenia.obteto.local.purse.purse2.purse.dialog.FrozenWalletDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.PurseConfirmPaymentDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.RechargeHintDialog
import com.rallenia.obteto.local.purse.purse2.purse.viewmodel.PursePresentSentViewModel
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.local.utils.RiskUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicResult
import service.widget.InputUtil
import utils.UserInfoServiceManager

class PursePresentActivity : BasePurseActivity(), KeyboardListener, WindowApply {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later view
     * lookup uses this same instance.
     */
    private val binding: PurseActivityPresentBinding by lazy {
        PurseActivityPresentBinding.inflate(layoutInflater)
    }
    private var screenHeight: Int = 0
    /**
     * Read once on first use; both wallet queries (checkWalletStatus and presentSuccess) pass this
     * id.
     */
    private val userId: String by lazy {
        UserInfoServiceManager.getUserId()
    }

    /**
     * The dialogs below are each built lazily and then reused for every later show call.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }
    private val frozenDialog: FrozenWalletDialog by lazy {
        FrozenWalletDialog()
    }

    private val rechargeHintDialog: RechargeHintDialog by lazy {
        RechargeHintDialog(this)
    }
    private val confirmPaymentDialog: PurseConfirmPaymentDialog by lazy {
        PurseConfirmPaymentDialog(this)
    }

    private val viewModel: PursePresentSentViewModel by viewModels()
    /**
     * Stays null until initData parses the intent extra; nearly every handler below is wrapped in
     * let on it, so without parameters nothing is rendered, sent or tracked. presentFail
     * overwrites its price and snapshotId in place.
     */
    private var pursePresentParams: PursePresentParamsBean? = null

    /**
     * Last value seen by the uiState collector; it is null until that collector's first emission,
     * so every reader falls back to a count of 0.
     */
    private var latestUiState: PursePresentSentViewModel.PresentUiState? = null


    /**
     * Hands this activity's window to code that receives the activity as a WindowApply.
     */
    override fun applyWindow(): Window? {
        return window
    }

    /**
     * setContentView must come first because the later steps touch binding views, and initData
     * must precede initView because initView reads pursePresentParams.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initView()
        setClickListener()
        collectViewModelFlows()
    }

    /**
     * Each collector runs in lifecycleScope until the activity is destroyed. collectLatest would
     * cancel a block still running when a new value arrives, but none of these blocks suspend, so
     * each one completes.
     */
    private fun collectViewModelFlows() {
        lifecycleScope.launch {
            // True leads to the success page with an empty order id, the view model's current
            // count and whether the trimmed note is non-empty. False dismisses loading and shows
            // the give-failure toast.
            viewModel.refreshUiFlow.collectLatest { hasHold ->
                if(hasHold){
                    pursePresentParams?.let{ data ->
                        presentSuccess(data.friendId,
                            "",
                            viewModel.uiState.value.currentNum,
                            binding.etPresentText.text.toString().trim().isNotEmpty()
                        )
                    }
                }else{
                    loadingDialog.dismiss()
                    ToastUtils.show(getString(R.string.give_failure))
                }

            }

        }
        lifecycleScope.launch {
            viewModel.buySendEvent.collectLatest { event ->
                when(event){
                    is PursePresentSentViewModel.BuySendEvent.ShowLoading -> {
                        // The send button is re-enabled as soon as loading starts; the loading
                        // dialog is shown at the same time.
                        loadingDialog.show()
                        binding.tvPresent.isEnabled = true
                    }
                    is PursePresentSentViewModel.BuySendEvent.HideLoading -> {
                        loadingDialog.dismiss()
                    }
                    is PursePresentSentViewModel.BuySendEvent.RequestConfirm -> {
                        // 显示确认弹窗
                        binding.tvPresent.isEnabled = true
                        // The dialog gets the event's price and 0L. Only the "confirm" action
                        // disables the button again and forwards the params, current count and
                        // trimmed note to onConfirmPurchaseAndGift.
                        confirmPaymentDialog.setPrice(event.price, 0L) { actionId ->
                            if (actionId == "confirm") {
                                binding.tvPresent.isEnabled = false
                                pursePresentParams?.let { data ->
                                    viewModel.onConfirmPurchaseAndGift(
                                        data,
                                        viewModel.uiState.value.currentNum,
                                        binding.etPresentText.text.toString().trim()
                                    )
                                }
                            }
                            // Runs for every action id the dialog reports, "confirm" included, so
                            // each dismissal path is tracked.
                            pursePresentParams?.let { param ->
                                localTrackClickDialog(
                                    param.friendId,
                                    param.skuId,
                                    event.hasText,
                                    event.price.toInt(),
                                    actionId
                                )
                            }
                        }
                        confirmPaymentDialog.show()
                        pursePresentParams?.let { param ->
                            localTrackViewDialog(
                                param.friendId,
                                param.skuId,
                                event.hasText,
                                event.price.toInt()
                            )
                        }
                    }
                    is PursePresentSentViewModel.BuySendEvent.Success -> {
                        // The count and hasText come from the event here, not from the current UI.
                        pursePresentParams?.let { param ->
                            presentSuccess(
                                param.friendId,
                                event.orderId,
                                event.cnt,
                                event.hasText
                            )
                        }
                    }
                    is PursePresentSentViewModel.BuySendEvent.WalletFrozen -> {
                        binding.tvPresent.isEnabled = true
                        // Only the button is restored; the frozen dialog is shown with this
                        // activity as host.
                        frozenDialog.show(this@PursePresentActivity)

                    }
                    is PursePresentSentViewModel.BuySendEvent.Fail -> {
                        binding.tvPresent.isEnabled = true
                        // Failure codes go through the same presentFail branching as the direct
                        // network path, and the failure is tracked with the event's message.
                        presentFail(event.code, event.msg, event.error)
                        pursePresentParams?.let { param ->
                            localTrackFailViewDialog(param.friendId, param.skuId, event.msg)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Every emission is cached in latestUiState before any view work, so later readers see
            // the newest count even when params are null and no views are updated.
            viewModel.uiState.collectLatest { state ->
                latestUiState = state
                // 根据状态刷新对应的View。这部分逻辑不应该包含业务处理
                // 这里是UI刷新
                pursePresentParams?.let {
                    // totalPrice is converted to Double before the division, so a fraction below
                    // one display unit is kept; a total of 25_000 shows as 2.5, matching the
                    // initial price at creation.
                    binding.tvPrice.text = (state.totalPrice.toDouble() / 10_000).format()
                    binding.tvNumber.text = state.currentNum.toString()
                    // The reduce area's clickability follows canReduce, while only the background
                    // of the add control changes; the add click handler rechecks canAdd itself.
                    binding.rlyClickReduce.isEnabled = state.canReduce
                    binding.tvReduce.background = if (state.canReduce) AppCompatResources.getDrawable(
                        this@PursePresentActivity, R.drawable.purse_reduce_enable
                    ) else AppCompatResources.getDrawable(
                        this@PursePresentActivity, R.drawable.purse_reduce_disable
                    )

                    // 根据新的状态更新 UI
                    binding.tvAdd.background = if (state.canAdd) AppCompatResources.getDrawable(
                        this@PursePresentActivity, R.drawable.purse_add_enable
                    ) else AppCompatResources.getDrawable(
                        this@PursePresentActivity, R.drawable.purse_add_disable
                    )

                    // 根据业务需求，更新 UI 的显示/隐藏
                    if (state.showNumberController) {
                        // The stepper and the single-count label are mutually exclusive; exactly
                        // one of them is visible after each state.
                        binding.llyNumber.visibility = View.VISIBLE
                        binding.tvOneNum.visibility = View.GONE
                    } else {
                        binding.llyNumber.visibility = View.GONE
                        binding.tvOneNum.visibility = View.VISIBLE
                    }
                    // presentButtonTextRes is a string resource id, so the button label is
                    // resolved again on each emission.
                    binding.tvPresent.text = getString(state.presentButtonTextRes)
                }

            }
        }
    }


    companion object {
        private const val paramsKey = "paramsKey"

        /**
         * The caller passes the parameter bundle already serialized as JSON; initData parses it
         * back with Gson under the same key.
         */
        fun open(activity: Activity, params: String) {
            val intent = Intent()
            intent.setClass(activity, PursePresentActivity::class.java)
            intent.putExtra(paramsKey, params)
            activity.startActivity(intent)
        }
    }

    /**
     * Fetches a threshold from dynamic config and hands it to payLimit from inside onGlobal. If
     * the config never calls onGlobal, payLimit is never called.
     */
    private fun getPayLimit(payLimit: (Long) -> Unit) {
        val icall = object : IDynamicResult {
            override fun onGlobal(global: JSONObject?) {
                super.onGlobal(global)
                try {
                    // 3000000L is used both when global is null and when the key is absent; the
                    // catch branch passes the same value, so payLimit receives exactly one value
                    // per onGlobal call.
                    val limit =
                        global?.optLong("payment_doublecheck_amount", 3000000L) ?: 3000000L
                    payLimit(limit)
                } catch (e: Exception) {
                    payLimit(3000000L)
                    e.printStackTrace()
                }
            }

            override fun onRegion(region: JSONObject?) {
                super.onRegion(region)
            }
        }
        // The second argument is passed as false and the result arrives through icall, so the
        // limit reaches the caller only through the callback.
        DynamicConfigManager.getDynamicConfig(
            "obteto-native-economic-entrance-configid",
            false,
            icall
        )

    }

    // 处理自有资产发送的逻辑
    private fun handleByAsset(param: PursePresentParamsBean, presentWord: String) {
        viewModel.presentOwnAssetsForSend(param.skuId, param.friendId, presentWord)
    }

    // 处理购买并发送的逻辑
    private fun handleBySend(price: Double, param: PursePresentParamsBean, presentWord: String) {
        getPayLimit { limit ->
            if (price < limit) {
                checkWalletStatus(
                    param.skuId,
                    latestUiState?.currentNum ?: 0,
                    param.snapshotId,
                    param.friendId,
                    presentWord
                )
            } else {
                binding.tvPresent.isEnabled = true
                confirmPaymentDialog.setPrice(price, 0) { actionId ->
                    if (actionId == "confirm") {
                        binding.tvPresent.isEnabled = false
                        checkWalletStatus(
                            param.skuId,
                            latestUiState?.currentNum ?: 0,
                            param.snapshotId,
                            param.friendId,
                            presentWord
                        )
                    }
                    localTrackClickDialog(
                        param.friendId,
                        param.skuId,
                        presentWord.isNotEmpty(),
                        price.toInt(),
                        actionId
                    )
                }
                confirmPaymentDialog.show()
                localTrackViewDialog(param.friendId, param.skuId, presentWord.isNotEmpty(), price.toInt())
            }
        }
    }

    /**
     * Queries the wallet, then either stops at the frozen dialog or shows loading and posts the
     * order through presentToFriend; an error callback only shows its message as a toast.
     */
    private fun checkWalletStatus(
        skuId: String, cnt: Int, snapshotId: String, friendId: String,
        presentWord: String,
    ) {
        ObtetoPurseRepo.getMyWallet(userId,
            false,
            {
                // A frozen value of exactly 1 blocks sending; any other value proceeds.
                if (it.is_frozen() == 1) {
                    binding.tvPresent.isEnabled = true
                    frozenDialog.show(this)
                } else {
                    loadingDialog.show()
                    binding.tvPresent.isEnabled = true
                    presentToFriend(skuId, cnt, snapshotId, friendId, presentWord)
                }
            },
            {
                ToastUtils.show(it)
            }
        )
    }

    /**
     * A missing or empty extra leaves pursePresentParams null and the view model without params.
     */
    private fun initData() {
        intent.getStringExtra(paramsKey)?.takeIf { it.isNotEmpty() }?.let { json ->
            val type = object : TypeToken<PursePresentParamsBean>() {}.type
            // The anonymous TypeToken subclass carries the full generic type into Gson; the parsed
            // bean is then passed straight to the view model.
            pursePresentParams = Gson().fromJson<PursePresentParamsBean>(json, type)
            pursePresentParams?.let { viewModel.setParams(it) }
        }
    }

    /**
     * Sets up keyboard tracking and, when params exist, the send-type-specific labels, image
     * sizes, item details and initial count controls.
     */
    private fun initView() {
        screenHeight = ScreenUtils.getScreenHeight(this)
        // The activity is passed in both positions; it implements both KeyboardListener and
        // WindowApply, whose callbacks are defined in this class.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(
                this,
                this
            )
        )
        pursePresentParams?.let { param ->
            val screenWidth = DensityUtil.getScreenWidth()
            // 根据送达类型来隐藏价格
            when (param.sendType) {
                // Own-asset sends hide the cost row since nothing is bought; buy-and-send shows
                // it. The button text set here is later replaced by presentButtonTextRes on each
                // uiState emission.
                PresentSendType.OWN_SEND -> {
                    binding.rlCostCountContainer.makeGone()
                    binding.tvPresent.text = getStrRes(R.string.gift_write_note_send_button)
                }
                PresentSendType.BUY_SEND -> {
                    binding.rlCostCountContainer.makeVisible()
                    binding.tvPresent.text =
                        getStrRes(R.string.gift_purchase_page_purchase_and_gift_button)
                }
            }

            binding.apply {
                // The params object is captured now and changed inside the delayed runnable.
                // Reassigning layoutParams makes the view pick up the new height. The cast
                // requires the image's parent to be a LinearLayout.
                val ivGoodsImageParms: LinearLayout.LayoutParams =
                    ivGoodsImage.layoutParams as LinearLayout.LayoutParams
                ivGoodsImage.postDelayed({
                    // For example, a 1080 px wide screen at density 3 gives 1080 − 372 = 708 px
                    // for the image and (1080 − 648) / 4 = 108 px for the shader below.
                    ivGoodsImageParms.height = screenWidth - 124.dpToPx
                    ivGoodsImage.layoutParams = ivGoodsImageParms
                }, 50)

                val ivImageShaderParms: LinearLayout.LayoutParams =
                    ivImageShader.layoutParams as LinearLayout.LayoutParams
                ivImageShader.postDelayed({
                    ivImageShaderParms.height = (screenWidth - 216.dpToPx) / 4
                    ivImageShader.layoutParams = ivImageShaderParms
                }, 50)

            }
            // The goods image is loaded by Glide from backgroundThumbPath into the view whose
            // height is adjusted above.
            Glide.with(this).load(param.backgroundThumbPath).into(binding.ivGoodsImage)
            binding.tvGoodsName.text = param.goodsName
            binding.tvFriendName.text = "${param.friendName}:"
            // The raw price uses the same 10000 divisor as the uiState collector, so 25000 shows
            // as 2.5 until the first state arrives.
            binding.tvPrice.text = (param.price.toDouble() / 10000).format()

            //如果开启数量控制
            if (param.haveNumLimit > 1) {
                binding.llyNumber.visibility = View.VISIBLE
                binding.tvOneNum.visibility = View.GONE
                // initView runs before the collectors are launched, so latestUiState is still null
                // here, and the count shown and used below is 0.
                binding.tvNumber.text = (latestUiState?.currentNum ?: 0).toString()
                binding.rlyClickReduce.isEnabled = false
                // The add control is disabled when the remaining allowance cannot cover one more
                // step. With limit 10, owned 4 and standardNum 2, at count 0 the check is 6 < 2,
                // so the control stays enabled. At count 3 it would be 6 < 8, and the control
                // would be disabled.
                if (param.haveNumLimit - param.ownCount < param.standardNum * ((latestUiState?.currentNum ?: 0) + 1)) {
                    binding.tvAdd.background = AppCompatResources.getDrawable(
                        this@PursePresentActivity, R.drawable.purse_add_disable
                    )
                } else {
                    binding.tvAdd.background = AppCompatResources.getDrawable(
                        this@PursePresentActivity, R.drawable.purse_add_enable
                    )
                }
                binding.tvReduce.background = AppCompatResources.getDrawable(
                    this@PursePresentActivity, R.drawable.purse_reduce_disable
                )
            } else {
                binding.llyNumber.visibility = View.GONE
                binding.tvOneNum.visibility = View.VISIBLE
            }


            // 埋点
            localTrackExposePage(param.friendId, param.skuId, param.price)
        }
    }

    /**
     * Both rlyRoot and llyOther dismiss the keyboard when tapped.
     */
    private fun setClickListener() {
        binding.ivBack.setOnClickListener {
            this.finish()
        }
        binding.rlyRoot.setOnClickListener {
            InputUtil.hideSoftInput(binding.etPresentText)
        }
        binding.llyOther.setOnClickListener {
            InputUtil.hideSoftInput(binding.etPresentText)
        }
        // Bounds are left to the view model; this handler only forwards the tap.
        binding.rlyClickReduce.setOnClickListener {
            viewModel.decrementCount()
        }
        binding.rlyClickAdd.setOnClickListener {
            pursePresentParams?.let { param ->
                val currentUiState = viewModel.uiState.value

                // canAdd is read from the view model's current value at tap time, so a press past
                // the limit shows the owned-limit toast instead of incrementing.
                if (!currentUiState.canAdd) {
                    ToastUtils.show(getString(R.string.gift_pick_friend_owned_limit_reached_popup_title))
                } else {
                    viewModel.incrementCount()
                }

            }
        }
        binding.tvPresent.setOnClickListener {
            // Disabled first so a second tap cannot start another send; the event handlers and
            // checkWalletStatus turn it back on.
            binding.tvPresent.isEnabled = false

            pursePresentParams?.let { param ->
                val presentWord = binding.etPresentText.text.toString().trim()
                val totalPrice = viewModel.uiState.value.totalPrice

                // 根据 PresentType 决定具体的业务逻辑
                when (param.sendType) {
                    PresentSendType.OWN_SEND -> handleByAsset(param, presentWord)
                    // Buy-and-send goes entirely through the view model, which answers through
                    // buySendEvent, including a RequestConfirm when it needs the payment dialog.
                    PresentSendType.BUY_SEND -> viewModel.purchaseAndGift(param, viewModel.uiState.value.currentNum, presentWord)
                }
                // 埋点
                localTrackClickWidget(param.friendId, param.skuId, presentWord.isNotEmpty(), totalPrice.toInt())
            }
        }
        // Limits the note to three rendered lines by undoing the edit that made it longer.
        binding.etPresentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Removing the count characters inserted at start gives the text without this
                    // edit. Typing "x" at index 10 of an 11-character result deletes range 10 to
                    // 11.
                    val totalString = java.lang.StringBuilder(s).delete(start, start + count)
                        .toString()
                    // setText notifies this watcher again, and the cursor is then moved to the end
                    // of the restored text.
                    if (binding.etPresentText.lineCount > 3) {
                        binding.etPresentText.setText(totalString)
                        binding.etPresentText.setSelection(totalString.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Builds the request on the logic thread and sends it through NetworkManager. Both callbacks
     * switch back to the UI thread before touching dialogs or views.
     */
    private fun presentToFriend(
        skuId: String, cnt: Int, snapshotId: String, friendId: String,
        presentWord: String,
    ) {
        ThreadUtils.post2Logic {
            val params = HashMap<String, Any>()

            val info = JSONObject()

            info.put("sku_id", skuId)
            info.put("cnt", cnt)
            info.put("snapshot_id", snapshotId)
            // campaign_ids is added only when the bean has them; they are converted with toJson
            // and reparsed into a JSONArray, so toJson must produce array text.
            pursePresentParams?.campaignIds?.let { campaignIds ->
                info.put("campaign_ids", JSONArray(campaignIds.toJson()))
            }
            // A missing params object sends a price of 0.
            info.put("price", pursePresentParams?.price ?: 0)

            params["order_info"] = arrayListOf(info)
            params["present_userid"] = friendId
            params["present_word"] = presentWord

            // The risk data is wrapped in a JSONObject built from RiskUtils.getApiRiskNodes().
            params["risk"] = JSONObject(RiskUtils.getApiRiskNodes())

            NetworkManager.presentGoods(params, object : BaseObserver<PresentResultBean>() {
                override fun onSuccess(result: PresentResultBean) {
                    // Loading is dismissed before presentSuccess, which finishes the activity.
                    runOnUiThread {
                        loadingDialog.dismiss()
                        presentSuccess(friendId, result.orderId, cnt, presentWord.isNotEmpty())
                    }
                }

                override fun onFailure(
                    code: Int,
                    reason: String?,
                    msg: String?,
                    errorResult: Any?
                ) {
                    super.onFailure(code, reason, msg, errorResult)
                    // super.onFailure runs first on the calling thread, and the dialog, failure
                    // handling and tracking follow on the UI thread.
                    runOnUiThread {
                        loadingDialog.dismiss()
                        presentFail(code, msg ?: "", errorResult)
                        localTrackFailViewDialog(friendId, skuId, msg ?: "")
                    }
                }
            })
        }
    }


    /**
     * Everything runs only when params exist; otherwise the activity stays open with no feedback
     * from this method.
     */
    private fun presentSuccess(friendId: String, orderId: String, giftNum: Int, hasText: Boolean) {
        pursePresentParams?.let { bean ->
            val list = ArrayList<GoodsBuyResultBean>()
            val goodsBuyBean = GoodsBuyResultBean()
            goodsBuyBean.goodsImage = bean.backgroundThumbPath
            goodsBuyBean.productId = bean.skuId
            goodsBuyBean.goodsName = bean.goodsName
            goodsBuyBean.giftNum = giftNum
            goodsBuyBean.hasText = hasText
            list.add(goodsBuyBean)
            // A second wallet query, with its flag set to true, and no callbacks are passed here.
            ObtetoPurseRepo.getMyWallet(userId, true)
            val json = Gson().toJson(list)
            // The amount is the latest observed count times bean.price, not giftNum times the
            // price. For example, count 3 and price 25000 give 75000.0.
            PurseBuySuccessActivity.open(
                this, "PageGiftMessage", true, json, (latestUiState?.currentNum ?: 0).toDouble() * bean.price,
                friendId
            )
            xEventManager.post(XBaseEvent("eventPresentFriendSuccessAction", null))
            // The success event is posted before finish, so listeners hear about the gift while
            // this screen is closing.
            finish()
        }

    }


    /**
     * May run on the UI thread directly from the buySendEvent collector or through runOnUiThread
     * from presentToFriend. runOnUiThread runs at once when the caller is already on the UI
     * thread.
     */
    private fun presentFail(code: Int, msg: String, errorResult: Any?) {
        when (code) {
            -103 -> {
                rechargeHintDialog.show()
            }
            -105, -104, 10412 -> {
                ToastUtils.show(msg)
                errorResult?.let { result ->
                    val type = object : TypeToken<PresentResultBean?>() {}.type
                    // errorResult is read through its toString output, and only the first failList
                    // entry is examined.
                    val bean: PresentResultBean = Gson().fromJson(result.toString(), type)
                    bean.failList?.let { list ->
                        if (list.isNotEmpty()) {
                            val errBean = list[0]
                            // Reason 5 replaces both snapshotId and price in params, while reason
                            // 7 replaces only price. Any other reason changes nothing beyond the
                            // toast.
                            if (errBean.failReason == 5) {
                                pursePresentParams?.let { param ->
                                    param.snapshotId = errBean.snapshotId
                                    param.price = errBean.price
                                    runOnUiThread {
                                        // The label is set directly as count times new price over
                                        // 10000, so count 2 and price 30000 show 6.0. A later
                                        // uiState emission rewrites it from state.totalPrice.
                                        binding.tvPrice.text =
                                            (viewModel.uiState.value.currentNum.toDouble() * errBean.price / 10000).format()
                                    }
                                }

                            } else if (errBean.failReason == 7) {
                                pursePresentParams?.let { param ->
                                    param.price = errBean.price
                                    runOnUiThread {
                                        binding.tvPrice.text =
                                            (viewModel.uiState.value.currentNum.toDouble() * errBean.price / 10000).format()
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
     * The 100 ms delay gives the keyboard-resized layout time to settle before scrolling to the
     * bottom, where the note field is.
     */
    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {
        val screenWidth = DensityUtil.getScreenWidth()
        binding.nsv.postDelayed({
            binding.nsv.fullScroll(View.FOCUS_DOWN)
        }, 100)
    }


    /**
     * The scroll resets to the top at once, and the height reset follows 50 ms later.
     */
    override fun onKeyBoardHide() {

        binding.nsv.smoothScrollTo(0, 0)

        binding.nsv.let {
            // The cast requires nsv's parent to be a RelativeLayout.
            val layoutParams = it.layoutParams as RelativeLayout.LayoutParams
            it.postDelayed({
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams
            }, 50)
        }
    }

    /**
     * The raw price is recorded as balance_num, without the 10000 divisor used for display.
     */
    private fun localTrackExposePage(friendId: String, assetId: String, price: Int) {
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage("PageGiftMessage")
                .addParams("friend_id", friendId)
                .addParams("asset_id", assetId)
                .addParams("balance_num", price)
                .addParams("gift_type", "give_goods")
                .build()
        }
    }

    /**
     * gift_num comes from latestUiState at call time, not from a parameter. The same holds for the
     * two dialog tracking methods below.
     */
    private fun localTrackClickWidget(
        friendId: String,
        assetId: String,
        hasText: Boolean,
        price: Int
    ) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageGiftMessage")
                .setCard("purchase_and_gift_card")
                .addParams("friend_id", friendId)
                .addParams("asset_id", assetId)
                .addParams("has_text", hasText)
                .addParams("gift_num", latestUiState?.currentNum ?: 0)
                .addParams("balance_num", price)
                .addParams("gift_type", "give_goods")
                .build()
        }
    }

    /**
     * Called once per dialog action, so action_id tells confirm apart from other choices.
     */
    private fun localTrackClickDialog(
        friendId: String,
        assetId: String,
        hasText: Boolean,
        price: Int,
        actionId: String
    ) {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setCard("purchase_confirm_popup_card")
                .setPreviousPage("PageGiftMessage")
                .addParams("friend_id", friendId)
                .addParams("asset_id", assetId)
                .addParams("has_text", hasText)
                .addParams("gift_num", latestUiState?.currentNum ?: 0)
                .addParams("balance_num", price)
                .addParams("action_id", actionId)
                .addParams("gift_type", "give_goods")
                .build()
        }
    }

    /**
     * Records when the purchase confirmation dialog is shown, with the same friend, asset, note
     * and price fields as the click record.
     */
    private fun localTrackViewDialog(
        friendId: String,
        assetId: String,
        hasText: Boolean,
        price: Int
    ) {
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setCard("purchase_confirm_popup_card")
                .setPreviousPage("PageGiftMessage")
                .addParams("friend_id", friendId)
                .addParams("asset_id", assetId)
                .addParams("has_text", hasText)
                .addParams("gift_num", latestUiState?.currentNum ?: 0)
                .addParams("balance_num", price)
                .addParams("gift_type", "give_goods")
                .build()
        }
    }

    /**
     * Records the gift failure with the server message as fail_reason, which is an empty string
     * when the network path receives no message.
     */
    private fun localTrackFailViewDialog(
        friendId: String,
        assetId: String,
        failReason: String
    ) {
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setCard("gift_fail_popup_card")
                .setPreviousPage("PageGiftMessage")
                .addParams("friend_id", friendId)
                .addParams("asset_id", assetId)
                .addParams("fail_reason", failReason)
                .addParams("gift_type", "give_goods")
                .build()
        }
    }

}
