/*
 * A LinearLayout that shows one commodity's details card and its buy and gift actions. setData
 * stores the identifiers and entry flags, then getSkuDetail requests the detail while a loading
 * dialog shows; when giving is allowed it also requests the gift-word list in parallel. On
 * success, updateView packs the stored flags and the response into a CommodityViewState.
 * CommodityRendererFactory then picks the first matching renderer (VIP asset, activity card, bsku,
 * default sku), which drives DefaultCommodityRenderHelpers to fill the binding. Click listeners
 * act on the same shared fields to open the VIP page, an activity page, the cashier desk or the
 * friend picker. Two countdown timers change price and sale state once server time passes the end
 * times.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.databinding.PurseCommodityDetailsBinding
import com.rallenia.obteto.local.purse.model.GoodInfoResultBean
import com.rallenia.obteto.local.purse.model.GoodsDetailsBean
import com.rallenia.obteto.local.purse.model.PresentSendType
import com.rallenia.obteto.local.purse.model.PresentWordBean
import com.rallenia.obteto.local.purse.model.PursePresentParamsBean
import com.rallenia.obteto.local.purse.purse2.purse.activity.PurseChooseFriendActivity
import com.rallenia.obteto.local.purse.purse2.purse.adapter.PursePresentWordListAdapter
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.core.zap.ZapTicket
import org.json.JSONArray
import org.json.JSONObject
import utils.TimeUtil
import utils.UserInfoServiceManager

/**
 * 商品详情
 */
class CommodityDetailsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Back action. ivBack invokes it, and so does the activity branch of the pay click after
     * opening the page. It stays null until setBackListener is called, so those clicks close
     * nothing before then.
     */
    private var clickAction: (() -> Unit)? = null
    /**
     * Set by setData. When true, canBuy is forced to false both in setData and when the detail
     * response arrives.
     */
    private var isFromMyAssets: Boolean = false
    /**
     * Together with isFromMyAssets, the value 3 makes updateView show the give-from-assets button
     * and hide the present and pay buttons.
     */
    private var fromMyAssetsMenuId: Int = 0
    /**
     * Taken from the latest detail response, defaulting to false. Both tracking methods report it
     * as is_has.
     */
    private var isOwn: Boolean = false
    /**
     * Copied from detail.isVip in updateView. It sends pay clicks to the VIP page, makes click
     * tracking report "unlock", and gates updateVipStatus.
     */
    private var isVip: Boolean = false
    /**
     * Set by setShowType. In full-screen mode no click events are tracked, and exposure is sent as
     * a page event instead of a dialog view.
     */
    private var isFullScreen: Boolean = false
    /**
     * Only limitSaleFinish sets this to true, and nothing in this class sets it back. While true,
     * both pay and present clicks show the sale-ended toast.
     */
    private var goodsIsExpire: Boolean = false
    private var isRegister: Boolean = false
    /**
     * Coordinates the two parallel requests so the gift list reaches the adapter whichever request
     * returns last. If gift words arrive first, this is still false, so the list is only stored
     * and the detail callback pushes it. If the detail arrives first, the gift callback updates
     * the adapter directly.
     */
    private var isLoadFinish: Boolean = false
    /**
     * Created on the first getSkuDetail call. The cast requires the hosting context to be an
     * Activity.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(context as Activity) }
    private val presentAdapter: PursePresentWordListAdapter by lazy { PursePresentWordListAdapter() }
    private var isHasGive: Boolean = false
    /**
     * Holds gift words between the two callbacks. getSkuDetail resets it to null so a reload does
     * not show stale words.
     */
    private var presentInfoList: ArrayList<PresentWordBean.PresentWordInfo>? = null
    /**
     * Last detail passed to updateView. It is null until the first successful render, so the
     * activity pay branch and the present click do nothing before then.
     */
    private var mGoodsDetails: GoodsDetailsBean? = null

    /**
     * Public so the owner can cancel it. startTagsTimer cancels any earlier instance before
     * creating a new one.
     */
    var tagsTimer: CountDownTimer? = null
    /**
     * Public so the owner can cancel it. startCampaignTimer replaces any earlier instance, so only
     * one campaign countdown runs at a time.
     */
    var campaignTimer: CountDownTimer? = null

    /**
     * Prefix joined to the relative image paths in the response, for the header image, tag icons
     * and the gift thumbnail.
     */
    private var cdnDomain: String = ""
    private var fromPage: String = ""
    private var skuId: String = ""
    private var bSkuId: String = ""
    private var goodsId: String = ""
    private var assetId: String = ""
    private var cardType: String = ""
    private var activityUrl: String = ""
    private var activityType: Int = 0
    /**
     * Starts true. After each response it is replaced by detail.canBuy (false when missing),
     * unless the view was opened from my assets.
     */
    private var canBuy: Boolean = true
    /**
     * Assigned in setData. The reload listener reads both keys, and the error view only appears
     * after a setData call has already run.
     */
    private lateinit var commodityActivityFetchDesc: String  //字符key
    private lateinit var commodityActivityActionDesc: String  //字符key

    /**
     * Written by updatePayButtonEnabled during rendering. When canBuy is true and this is false, a
     * pay click shows the owned-limit toast instead of paying.
     */
    private var payBtnEnable: Boolean = true
    private lateinit var binding: PurseCommodityDetailsBinding

    /**
     * Moves from "default" to "limit_sale_ing" or "limit_sale_over" during rendering. Exposure
     * tracking reads the field directly, so it reports the value changed by
     * renderOldPriceAndMaybeCountdown, not the copy in the view state.
     */
    private var assetState: String = "default"  //asset_state 埋点上报的资产状态

    /**
     * initView must run first because setListener attaches listeners to the binding it inflates.
     */
    init {
        initView()
        setListener()
    }

    /**
     * 唤起收银台
     */
    private fun evokeCashierDesk() {
        // Builds three id lists, of which at most one gets an entry. A VIP asset puts assetId in
        // vipIdList. An "sku" card puts a count-1 item in skuInfoList. Any other card type puts a
        // count-1 item with bSkuId in bSkuInfoList.
        val bSkuArray = JSONArray()
        val skuIno = JSONArray()
        val vipIdList = JSONArray()
        if (isVip) {
            vipIdList.put(assetId)
        } else {
            val infoJson = JSONObject()
            infoJson.put("count", 1)
            if (cardType == "sku") {
                infoJson.put("skuId", skuId)
                val activityCampaignIdList = JSONArray()
                // Only campaigns with type 1 are sent. For example, campaigns of types 1, 2, 1
                // with ids a, b, c give campaignIds [a, c]. A null campaignList leaves the array
                // empty.
                mGoodsDetails?.campaignList?.map {
                    if (it.type == 1) {
                        activityCampaignIdList.put(it.campaignId)
                    }
                }
                infoJson.put("campaignIds", activityCampaignIdList)
                skuIno.put(infoJson)
            } else {
                infoJson.put("bSkuId", bSkuId)
                bSkuArray.put(infoJson)
            }
        }
        val json = JSONObject()
        json.put("isRegister", isRegister)
        json.put("bSkuInfoList", bSkuArray)
        json.put("skuInfoList", skuIno)
        json.put("vipIdList", vipIdList)
        // Appends the card name to the entry page, for example
        // "PageDecorate-product_detail_popup_card".
        json.put("fromPage", "$fromPage-product_detail_popup_card")
        // Hands the JSON to the "purse_service" handler under the ActionCashierDesk action.
        ZapTicket("purse_service")
            .withAction("ActionCashierDesk")
            .withServiceParams(json)
            .ship()
    }

    /**
     * 获取赠言列表
     */
    private fun getPresentWordList() {
        // The gift list is keyed only by goodsId, so for a bsku card the request uses whatever
        // goodsId setData stored.
        val param: HashMap<String, Any> = HashMap()
        param["goods_id"] = goodsId
        NetworkManager.getPresentWordList(param, object : BaseObserver<PresentWordBean>() {
            override fun onSuccess(result: PresentWordBean) {
                // The list is hidden when the result is null or empty and shown otherwise,
                // independent of isLoadFinish.
                binding.rvPresentWord.visibility =
                    if (result.presentInfoList.isNullOrEmpty()) View.GONE else View.VISIBLE
                this@CommodityDetailsView.presentInfoList = result.presentInfoList
                // The list is pushed only when the detail has already finished; otherwise the
                // detail success callback pushes the stored list.
                if (isLoadFinish) {
                    presentAdapter.update(result.presentInfoList)
                }
            }

            // On failure the message is shown as a toast, and the list keeps whatever it showed
            // before.
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * 获取商品详情
     * @param bSkuId                    组合id 用于请求商品详情
     * @param skuId                     单品id 用于支付
     * @param goodsId                   单品id 用于请求商品详情
     * @param assetId                   实际的资产id
     * @param cardType                  卡片类型
     * @param activityUrl               活动卡片返回的获取活动链接
     * @param activityType              活动类型
     */
    private fun getSkuDetail(
        bSkuId: String,
        skuId: String,
        goodsId: String,
        assetId: String,
        cardType: String,
        activityUrl: String,
        activityType: Int
    ) {
        //数据复位
        isLoadFinish = false
        presentInfoList = null
        // The dialog stays up until either the success or the failure callback dismisses it.
        loadingDialog.show()
        val param: HashMap<String, Any> = HashMap()
        param["bsku_id"] = bSkuId
        param["sku_id"] = skuId
        param["goods_id"] = goodsId
        param["asset_id"] = assetId
        param["card_type"] = cardType
        // The activity url and type are sent only when the url is non-empty; the activity type
        // alone is never sent.
        if (activityUrl.isNotEmpty()) {
            param["activity_url"] = activityUrl
            param["activity_type"] = activityType
        }
        NetworkManager.getSkuDetail(param, object : BaseObserver<GoodInfoResultBean>() {
            override fun onSuccess(result: GoodInfoResultBean?) {
                // Marking the load finished before rendering lets a gift-word response that
                // arrives later go straight to the adapter.
                isLoadFinish = true
                loadingDialog.dismiss()
                binding.nsvContent.visibility = View.VISIBLE
                binding.flErrorNet.visibility = View.GONE
                cdnDomain = result?.cdnDomain ?: ""
                isOwn = result?.detail?.isOwn ?: false
                if (!isFromMyAssets) {  //从我的资产界面进来的，不管返回什么都是canBuy:false
                    canBuy = result?.detail?.canBuy ?: false
                }
                // updateView can return without rendering if the activity is already destroyed,
                // but the content view has been made visible above regardless.
                updateView(result?.detail)
                // Pushes the gift words stored by an earlier response, or null when they have not
                // arrived yet.
                presentAdapter.update(presentInfoList)
            }

            // Swaps the content for the error view; its reload button replays setData with the
            // stored fields.
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                loadingDialog.dismiss()
                binding.nsvContent.visibility = View.GONE
                binding.flErrorNet.visibility = View.VISIBLE
                binding.flErrorNet.stopLoading()
            }
        })
        // Started after the detail request, so both requests are in flight together; isLoadFinish
        // decides which callback fills the adapter.
        if (isHasGive) {
            getPresentWordList()
        }
    }

    private fun initView() {
        // Inflates the layout and attaches it to this view.
        binding = PurseCommodityDetailsBinding.inflate(LayoutInflater.from(context), this, true)
        // Makes the cover image square against the screen width minus 96dp. For example, a
        // 1080px-wide screen at density 3 gives 1080 - 288 = 792px, used as the image height.
        val width = ScreenUtils.getScreenWidth(context) - 96.dpToPx
        binding.ivCommodityIcon.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = width
            setLayoutParams(layoutParams)
        }
        // The gift-word list is a vertical list backed by the shared adapter that both request
        // callbacks update.
        binding.rvPresentWord.layoutManager = LinearLayoutManager(context)
        binding.rvPresentWord.adapter = presentAdapter
    }

    /**
     * 开通Vip页面
     * */
    private fun jumpToVipPage() {
        val params = JSONObject()
        // Only two entry pages are mapped. From any other page, previousPage and benefitType are
        // sent as empty strings.
        var previousPage = ""
        var benefitType = ""
        if (fromPage == "PageSetVitualImage") {
            previousPage = "PageSetVitualImage-product_detail_popup_card"
            benefitType = "avatar"
        } else if (fromPage == "PageDecorate") {
            previousPage = "PageDecorate-product_detail_popup_card"
            benefitType = "space"
        }
        params.put("previousPage", previousPage)
        params.put("benefitType", benefitType)
        ZapTicket("purse_service")
            .withAction("vip_purchase_page").withServiceParams(params)
            .ship()
    }

    /**
     * 限时折扣结束
     *
     * */
    private fun limitDiscountFinish(detail: GoodsDetailsBean) {
        // Called from a CountDownTimer's onFinish and posted through runOnUiThread. It rewrites
        // the price from currentPrice with the same 10000 divisor renderPrice uses, and hides the
        // crossed-out old price.
        runOnUiThread {
            binding.tvPrice.text = (detail.currentPrice / 10000.00).format()
            //删除折扣价的旧价格
            binding.clyOldPrice.visibility = View.GONE
        }
    }

    /**
     * Marks the sale as ended so later pay and present clicks show the toast. It also greys the
     * pay button with the same background used for a disabled button and disables the present
     * button.
     */
    private fun limitSaleFinish() {
        runOnUiThread {
            assetState = "limit_sale_over"
            goodsIsExpire = true
            binding.tvPay.background =
                AppCompatResources.getDrawable(context, R.drawable.purse_330b0b0b_radius_54_bg)
            binding.tvPresent.isEnabled = false
        }
    }

    /**
     * 各个组件的点击事件
     * 埋点-点击弹窗中组件
     * */
    private fun localTrackClickWidget(action: String) {
        // In full-screen mode no click events are sent at all.
        if (isFullScreen) {
            return
        }
        // Asset id preference is skuId, then goodsId, then assetId. For example, an empty skuId
        // with goodsId "g1" reports "g1".
        var assetId = ""
        if (skuId.isNotEmpty()){
            assetId = skuId
        }else if (goodsId.isNotEmpty()){
            assetId = goodsId
        }else{
            assetId = this.assetId
        }
        var tempAction = ""
        // "present" maps to "gift". Every other action maps to "unlock" for VIP assets and to
        // "purchase" otherwise.
        if (action == "present"){
            tempAction = "gift"
        }else{
            tempAction = if (isVip) {
                "unlock"
            } else {
                "purchase"
            }
        }
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setCard("product_detail_popup_card")
                .setPreviousPage(fromPage)
                .addParams("asset_id", assetId)
                .addParams("action_id", tempAction)
                .addParams("is_has", isOwn)
                .addParams("user_is_vip", UserInfoServiceManager.vipTypeString())
                .addParams("asset_is_vip", if (isVip) "1" else "-1")
                .build()
        }
    }

    /**
     * 曝光页面埋点
     *
     * */
    private fun localTrackExposePage() {
        // Uses the same skuId, then goodsId, then assetId preference as click tracking.
        var assetId = ""
        if (skuId.isNotEmpty()){
            assetId = skuId
        }else if (goodsId.isNotEmpty()){
            assetId = goodsId
        }else{
            assetId = this.assetId
        }
        // Full-screen mode sends a page exposure without a card name. The sheet mode sends a
        // dialog view tagged with the card name. Both report asset_is_vip as "1" or "0".
        if (isFullScreen) {
            LocalTrack.exposePage {
                LocalTrack.Builder()
                    .setPreviousPage(fromPage)
                    .addParams("asset_id", assetId)
                    .addParams("is_has", isOwn)
                    .addParams("user_is_vip", UserInfoServiceManager.vipTypeString())
                    .addParams("asset_is_vip", if (isVip) "1" else "0")
                    .addParams("asset_state", assetState)
                    .build()
            }
        } else {
            LocalTrack.viewDialog {
                LocalTrack.Builder()
                    .setCard("product_detail_popup_card")
                    .setPreviousPage(fromPage)
                    .addParams("asset_id", assetId)
                    .addParams("is_has", isOwn)
                    .addParams("user_is_vip", UserInfoServiceManager.vipTypeString())
                    .addParams("asset_is_vip", if (isVip) "1" else "0")
                    .addParams("asset_state", assetState)
                    .build()
            }
        }
    }

    /**跳转活动页面*/
    private fun openActivePage(url: String) {
        // Wraps the url in a routing request for the html page route and sends it to
        // PageRouterService's openPage action.
        val params = JSONObject()
        params.put("previousPage", "$fromPage-product_detail_popup_card")
        params.put("url", url)
        val config = JSONObject()
        config.put("routePath", "open_html_page")
        config.put("params", params)
        ZapTicket("PageRouterService")
            .withAction("openPage")
            .withServiceParams(config)
            .ship()

    }

    private fun setListener() {
        // Calls clickAction; the back icon is hidden in the sheet mode by setShowType.
        binding.ivBack.setOnClickListener {
            clickAction?.invoke()
        }
        // The checks run in a fixed priority order. VIP page comes first, then the expired toast,
        // then the owned-limit toast, then the activity page, and finally the cashier desk. For
        // example, a VIP asset whose sale ended still opens the VIP page. The "buy" click is
        // tracked after every branch, toasts included.
        binding.tvPay.setOnClickListener {
            if (isVip) {
                jumpToVipPage()
            } else if (goodsIsExpire) {
                ToastUtils.show(getString(R.string.purchase_item_detail_time_limit_sales_end_toast))
            } else if (canBuy && !payBtnEnable) {
                ToastUtils.show(getString(R.string.purchase_cashier_owned_item_limit_toast))
            } else if (cardType == "activity") {
                // Uses the activity url from the detail response, not the one passed to setData.
                // It then invokes the back action so the card closes.
                mGoodsDetails?.let {
                    openActivePage(it.activityUrl)
                    clickAction?.invoke()
                }
            } else {
                this@CommodityDetailsView.evokeCashierDesk()
            }
            localTrackClickWidget("buy")
        }

        // An expired sale returns here before the detail and status checks, so no "present" click
        // is tracked in that case.
        binding.tvPresent.setOnClickListener {
            if (goodsIsExpire) {
                ToastUtils.show(getString(R.string.purchase_item_detail_time_limit_sales_end_toast))
                return@setOnClickListener
            }
            // Does nothing until a detail has been rendered.
            mGoodsDetails?.let {
                // Only status 100 opens the friend picker. Statuses 300 and 200 show their own
                // toasts, and any other value does nothing. The click is still tracked below in
                // every case.
                when (UserInfoServiceManager.userStatus) {
                    300 -> {
                        ToastUtils.show(getString(R.string.secruity_default_toast_freezed))
                    }

                    200 -> {
                        ToastUtils.show(getString(R.string.secruity_default_toast_muted))
                    }

                    100 -> {
                        val tempData = PursePresentParamsBean()
                        tempData.apply {
                            // Falls back to goodsId when the detail has no skuId.
                            skuId = it.skuId.ifEmpty {
                                it.goodsId
                            }
                            snapshotId = it.snapshotId
                            // The thumbnail path is made absolute with the cdn prefix from the
                            // same response.
                            backgroundThumbPath = cdnDomain + it.backgroundThumbPath
                            goodsName = getString(context, it.showNameKey)
                            price = it.currentPrice
                            // campaignIds is only filled when the detail carries a campaignId.
                            it.campaignId?.let { campaignId ->
                                campaignIds = arrayListOf(campaignId)
                            }
                            // The give-from-assets button is visible only when the view came from
                            // my assets with menu 3, so that entry sends owned items and all
                            // others buy.
                            sendType =
                                if (binding.tvPresentFromAssets.isVisible) PresentSendType.OWN_SEND else PresentSendType.BUY_SEND
                        }
                        // The parameters travel to the picker as a JSON string. The entry page
                        // defaults to "PageAssetDetail" when fromPage is empty.
                        val parser = Gson().toJson(tempData)
                        context.apply {
                            PurseChooseFriendActivity.open(
                                this as Activity, parser, fromPage.ifEmpty {
                                    "PageAssetDetail"
                                }
                            )
                        }
                    }
                }
                localTrackClickWidget("present")
            }
        }

        // Routes through the present button's listener so the expiry, status and tracking checks
        // apply unchanged.
        binding.tvPresentFromAssets.setOnClickListener {
            binding.tvPresent.performClick()
        }

        // Replays setData with every stored field, which resets the gift list and refetches the
        // detail.
        binding.flErrorNet.setReloadClickListener {
            setData(
                isRegister,
                isFromMyAssets,
                bSkuId,
                skuId,
                goodsId,
                assetId,
                cardType,
                activityUrl,
                activityType,
                isHasGive,
                fromPage,
                fromMyAssetsMenuId,
                commodityActivityFetchDesc,
                commodityActivityActionDesc
            )
        }
    }

    /**
     * 开启活动倒计时，到点后执行回调
     * duration 结束时间（服务器时间）
     * */
    private fun startCampaignTimer(duration: Long, campaignFinishCallBack: () -> Unit) {
        // duration is an absolute end time in server milliseconds. The countdown runs from now
        // until that end plus 3000ms. For example, an end 60,000ms after server time gives
        // 63,000ms. onTick is empty, so only onFinish matters.
        val serviceTime = GlobalSettingService.getServiceMillisecond()
        if (duration > serviceTime) {
            // Cancelling first keeps a single campaign countdown, so a re-render does not fire an
            // older callback.
            campaignTimer?.cancel()
            campaignTimer = object : CountDownTimer(duration - serviceTime + 3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    campaignFinishCallBack()
                }
            }
            campaignTimer?.start()
        } else {
            // An end time already reached runs the callback at once, on the calling thread.
            campaignFinishCallBack()
        }
    }

    /**
     * 标签倒计时，到点后执行回调
     * duration 结束时间（服务器时间）
     * */
    private fun startTagsTimer(duration: Long, campaignFinishCallBack: () -> Unit) {
        // Same scheme as startCampaignTimer but with its own field, so a tag countdown and a price
        // or sale countdown can run side by side without cancelling each other.
        val serviceTime = GlobalSettingService.getServiceMillisecond()
        if (duration > serviceTime) {
            tagsTimer?.cancel()
            tagsTimer = object : CountDownTimer(duration - serviceTime + 3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    campaignFinishCallBack()
                }
            }
            tagsTimer?.start()
        } else {
            campaignFinishCallBack()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateView(detail: GoodsDetailsBean?) {
        // The context is cast to Activity, so this view must live in one. Nothing is rendered
        // after the activity is destroyed or for a null detail.
        if ((context as Activity).isDestroy() || detail == null) {
            return
        }
        // Stored before rendering so the click handlers see the new detail even if rendering stops
        // early.
        mGoodsDetails = detail
        // 1. 初始化共享状态
        isVip = detail.isVip
        // 2. 构建视图状态对象
        val viewState = CommodityViewState(
            details = detail,
            cdnDomain = cdnDomain,
            isFromMyAssets = isFromMyAssets,
            fromMyAssetsMenuId = fromMyAssetsMenuId,
            canBuy = canBuy,
            isVipAsset = detail.isVip,
            isUserVip = UserInfoServiceManager.isVip,
            isFullScreen = isFullScreen,
            goodsIsExpire = goodsIsExpire,
            payBtnEnable = payBtnEnable,
            assetState = assetState,
            fromPage = fromPage,
            commodityActivityFetchDesc = detail.activityTypeDescKey,
            commodityActivityActionDesc = detail.activityActionDescKey
        )

        // 3. 选择并执行相应的渲染器
        val helpers = DefaultCommodityRenderHelpers()
        // The order decides priority because the factory takes the first renderer whose canRender
        // is true. A VIP asset wins over any card type, so a VIP bsku still uses VipAssetRenderer.
        // DefaultSkuRenderer accepts everything, so it must stay last.
        val renderers = listOf(
            VipAssetRenderer(),
            ActivityCardRenderer(),
            BskuRenderer(),
            DefaultSkuRenderer()
        )
        // The factory, renderers and helpers are rebuilt on every render; only the binding and
        // this view's fields carry state between renders.
        val factory = CommodityRendererFactory(renderers)
        factory.getRenderer(viewState).render(viewState, helpers)

        // 4. 设置赠予视图的可见性
        binding.tvPresentFromAssets.visibility = if (isFromMyAssets && fromMyAssetsMenuId == 3) View.VISIBLE else View.GONE

        // 5. 如果是从我的资产进入，调整底部布局
        if (isFromMyAssets && fromMyAssetsMenuId == 3) {
            // Keeps the bottom bar and 110dp content margin but leaves only the give-from-assets
            // button in it.
            binding.llyBottom.visibility = View.VISIBLE
            binding.tvPresent.visibility = View.GONE
            binding.tvPay.visibility = View.GONE
            val nsvContentLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            nsvContentLayoutParams.bottomMargin = DensityUtil.dp2px(110F)
            binding.nsvContent.layoutParams = nsvContentLayoutParams
        }
    }


    /**
     * 数据初始化配置
     * @param bSkuId                    组合id 用于请求商品详情
     * @param skuId                     单品id 用于支付
     * @param goodsId                   单品id 用于请求商品详情
     * @param assetId                   实际的资产id
     * @param cardType                  卡片类型
     * @param activityUrl               活动卡片返回的获取活动链接
     * @param activityType              活动类型
     * @param isHasGive                 是否可赠送
     * @param fromPage                  来源页面
     * @param fromMyAssetsMenuId        菜单id
     */
    @JvmOverloads
    fun setData(
        /**是否实名认证*/
        isRegister: Boolean,
        /** 是否从我的资产界面进来*/
        isFromMyAssets: Boolean,
        bSkuId: String,
        skuId: String,
        goodsId: String,
        assetId: String,
        cardType: String,  //sku 单品，bsku 组合，activity 活动卡片
        activityUrl: String,
        activityType: Int,
        isHasGive: Boolean,
        fromPage: String,
        fromMyAssetsMenuId: Int = 0,
        commodityActivityFetchDesc: String,
        commodityActivityActionDesc: String
    ) {
        // Every argument is stored so the reload listener can replay the same request later.
        this.isRegister = isRegister
        this.isFromMyAssets = isFromMyAssets
        this.fromMyAssetsMenuId = fromMyAssetsMenuId
        this.bSkuId = bSkuId
        this.skuId = skuId
        this.goodsId = goodsId
        this.assetId = assetId
        this.cardType = cardType
        this.activityUrl = activityUrl
        this.activityType = activityType
        this.isHasGive = isHasGive
        this.fromPage = fromPage
        // Forcing canBuy here keeps the pay branch consistent even before the response arrives;
        // getSkuDetail's callback also skips overwriting it in this case.
        if (isFromMyAssets) canBuy = false
        this.commodityActivityFetchDesc = commodityActivityFetchDesc
        this.commodityActivityActionDesc = commodityActivityActionDesc
        // Each call restarts loading, so calling setData again reloads and rerenders the card.
        getSkuDetail(bSkuId, skuId, goodsId, assetId, cardType, activityUrl, activityType)
    }

    /**
     * Stored as the back action and invoked by the back icon and after opening an activity page.
     */
    fun setBackListener(clickAction: () -> Unit) {
        this.clickAction = clickAction
    }

    /**
     *  设置商品详情展现形式
     *  @param isFullScreen 是否全屏
     * */
    fun setShowType(isFullScreen: Boolean) {
        // Also decides tracking behaviour, since both tracking methods read isFullScreen when they
        // run.
        this.isFullScreen = isFullScreen
        if (isFullScreen) {
            // Full-screen mode hides the trolley, lets the root fill its parent, and pins llySpace
            // to the top-right corner.
            binding.vTrolley.visibility = View.GONE
            val relativeLayoutParam = binding.rlyRoot.layoutParams
            relativeLayoutParam.height = LayoutParams.MATCH_PARENT
            binding.rlyRoot.layoutParams = relativeLayoutParam

            val llySpacelayoutParams = ConstraintLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // Set to 0, the same as ConstraintLayout's parent constant.
            // Obfuscated fields i and h: both are set to the parent (0); the margins set below are top and right.
            llySpacelayoutParams.topToTop = 0
            llySpacelayoutParams.rightToRight = 0
            // Sets the offsets from the top and right edges that the constraints above refer to.
            llySpacelayoutParams.topMargin = DensityUtil.dp2px(70F)
            llySpacelayoutParams.rightMargin = DensityUtil.dp2px(20F)
            binding.llySpace.layoutParams = llySpacelayoutParams
        } else {
            // The sheet mode sizes the root to 89% of screen height. For example, a 2400px screen
            // gives 2136px.
            val screenHeight = ScreenUtils.getScreenHeight(context)
            val relativeLayoutParam = binding.rlyRoot.layoutParams
            relativeLayoutParam.height = (screenHeight * 0.89).toInt()
            binding.rlyRoot.layoutParams = relativeLayoutParam
            // Hides the back icon and shows the trolley in the sheet mode.
            binding.ivBack.visibility = View.GONE
            binding.vTrolley.visibility = View.VISIBLE
            //裁剪内容区域以显示顶部圆角
            binding.nsvContent.apply {
                // The outline is recalculated from the view's current size each time it is
                // requested. For example, with a 60px radius and a 1000px-tall view, the rect
                // spans 0 to 1060.
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        val radius = DensityUtil.dp2px(20F)
                        // 底部多出一个半径，只保留顶部圆角
                        outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
                    }
                }
                // Without clipping enabled, the outline would only cast shadows and the content
                // would keep square corners.
                clipToOutline = true
            }
        }
    }

    /**
     * 用户订阅Vip后的页面
     * */
    fun updateVipStatus() {
        // Only acts for VIP assets. It reads the user's VIP state fresh, hiding the pay button for
        // VIP users and otherwise restoring the subscribe button with the enabled background.
        if (isVip) {
            binding.tvStatus.visibility = View.GONE
            binding.ivVip.visibility = View.VISIBLE
            binding.llyPrice.visibility = View.GONE
            if (UserInfoServiceManager.isVip) {
                binding.tvPay.visibility = View.GONE
            } else {
                binding.tvPay.background =
                    AppCompatResources.getDrawable(context, R.drawable.purse_black_radius_54_bg)
                binding.tvPay.text = getString(R.string.bondeeplus_subscribe_page_subscribe_button)
                binding.tvPay.visibility = View.VISIBLE
            }
            binding.llyLogo.visibility = View.GONE
        }
    }
    /**
     * An immutable snapshot taken in updateView. The renderers decide layout from it, but changes
     * made during rendering to assetState or payBtnEnable go to the view's fields, not back into
     * this copy.
     */
    data class CommodityViewState(
        val details: GoodsDetailsBean,
        val cdnDomain: String,
        val isFromMyAssets: Boolean,
        val fromMyAssetsMenuId: Int,
        val canBuy: Boolean,
        val isVipAsset: Boolean,
        val isUserVip: Boolean,
        val isFullScreen: Boolean,
        val goodsIsExpire: Boolean,
        val payBtnEnable: Boolean,
        val assetState: String,
        val fromPage: String,
        val commodityActivityFetchDesc: String,
        val commodityActivityActionDesc: String
    )

    /**
     * The factory calls canRender to pick a renderer and then render on the chosen one only.
     */
    interface CommodityRenderer {
        fun canRender(state: CommodityViewState): Boolean
        fun render(state: CommodityViewState, helpers: CommodityRenderHelpers)
    }

    /**
     * Separates what each renderer decides from how the binding is changed, so renderers never
     * touch views directly.
     */
    interface CommodityRenderHelpers {
        // 头部相关
        fun renderHeader(state: CommodityViewState)

        // 文本相关
        fun renderBaseTexts(state: CommodityViewState)

        // 标签相关
        fun renderTags(state: CommodityViewState)

        // 场景和属性相关
        fun renderSceneAndProperties(state: CommodityViewState)

        // 价格相关
        fun renderPriceAreaVisible(isVisible: Boolean)

        /**
         * useBonEnergy chooses the icon and whether the price is shown raw or divided by 10000.
         */
        fun renderPrice(state: CommodityViewState, useBonEnergy: Boolean)

        //老价格和时间限定
        fun renderOldPriceAndMaybeCountdown(state: CommodityViewState)

        // 按钮状态管理
        fun showVipBadge(isVisible: Boolean)

        fun showLogoSection(isVisible: Boolean)

        fun showPresentButton(isVisible: Boolean)

        /**
         * textRes is already resolved text, not a resource id.
         */
        fun showPayButton(isVisible: Boolean, textRes: String)

        /**
         * Besides the background, this records the state that the pay click checks.
         */
        fun updatePayButtonEnabled(isEnabled: Boolean)

        // 底部布局
        fun configureBottomLayout(bottomMarginDp: Int, showBottom: Boolean)

        // 埋点
        fun trackExposure(state: CommodityViewState)
    }

    /**
     * Inner so it can reach this view's binding, context, timers and tracking fields.
     */
    inner class DefaultCommodityRenderHelpers : CommodityRenderHelpers {

        /**
         * Loads the cover image and sets the space-size badge.
         */
        override fun renderHeader(state: CommodityViewState) {
            // 1. 加载封面图
            val imgUrl = state.cdnDomain + state.details.backgroundThumbPath
            // The image url is the cdn prefix joined to the relative thumbnail path.
            Glide.with(context)
                .load(imgUrl)
                .into(binding.ivCommodityIcon)

            // 2. 空间维度
            val area = state.details.area
            // The badge needs both sides to be at least 1. For example, an area of 2 by 3 shows
            // "2x3", while 0 by 3 hides it.
            if (area != null && area.x >= 1 && area.y >= 1) {
                binding.llySpace.visibility = View.VISIBLE
                binding.tvSpace.text = "${area.x}x${area.y}"
            } else {
                binding.llySpace.visibility = View.GONE
            }
        }

        /**
         * Fills the title, author, description and owned status.
         */
        override fun renderBaseTexts(state: CommodityViewState) {
            // 1. 标题
            binding.tvGoodsName.text = getString(context, state.details.showNameKey)

            // 2. 作者
            val authorName = getString(context, state.details.authorNameKey)
            // The author and description views are only shown here, never hidden, so they keep
            // their layout or earlier visibility when empty.
            if (state.details.authorName.isNotEmpty()) {
                binding.tvAuthor.text = authorName
                binding.tvAuthor.visibility = View.VISIBLE
            }

            // 3. 简介
            val introduceStr = getString(context, state.details.introKey)
            if (introduceStr.isNotEmpty()) {
                binding.tvDescription.text = introduceStr
                binding.tvDescription.visibility = View.VISIBLE
            }

            // 4. 拥有态
            if (state.details.ownCount > 1) {
                // More than one owned copy uses the counted template. For example, ownCount 3
                // fills the template with the formatted 3, while 1 or 0 uses the plain owned
                // label.
                binding.tvStatus.text = String.format(
                    getString(R.string.purchase_item_detail_owned_number_icon),
                    state.details.ownCount.format()
                )
            } else {
                binding.tvStatus.text = getString(R.string.purchase_item_detail_owned_icon)
            }

            // The status row appears only for owned items, whatever text was set above.
            binding.tvStatus.visibility =
                if (state.details.isOwn) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        /**
         * Fills the campaign tag bar from the tag list.
         */
        override fun renderTags(state: CommodityViewState) {
            val tagList = state.details.tags
            // An empty or missing list hides the bar and skips everything below.
            if (tagList.isNullOrEmpty()) {
                binding.llyTagBg.visibility = View.GONE
                return
            }

            // Only tags with pos 1 are drawn. Each one writes the same views, so with several such
            // tags the last one decides what shows.
            tagList.forEach {
                if (it.pos == 1) {
                    val drawable = AppCompatResources.getDrawable(context, R.drawable.purse_radius_20_bg)
                    if (drawable != null) {
                        // A null or unparsable colour falls back to the transparent default;
                        // Color.parseColor throws IllegalArgumentException for malformed strings,
                        // which this catch absorbs.
                        val bgColor = try {
                            if (it.backgroundColor == null) {
                                throw Exception()
                            }
                            Color.parseColor(it.backgroundColor)
                        } catch (e: Exception) {
                            val defolutBgColor = "#00000000"
                            "^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$".toRegex().matches(defolutBgColor)
                            Color.parseColor(defolutBgColor)
                        }
                        // Tints the shared tag background drawable with the parsed colour.
                        drawable.setTint(bgColor)
                    }
                    binding.llyTagBg.background = drawable
                    binding.llyTagBg.visibility = View.VISIBLE

                    // icon
                    if (it.iconPath.isNotEmpty()) {
                        // The icon url uses the same cdn prefix as the header.
                        binding.ivCampaignIcon.visibility = View.VISIBLE
                        Glide.with(binding.ivCampaignIcon.context)
                            .load(state.cdnDomain + it.iconPath)
                            .into(binding.ivCampaignIcon)
                    } else {
                        binding.ivCampaignIcon.visibility = View.GONE
                    }

                    // text
                    if (it.showNameKey.isNotEmpty()) {
                        // The text colour uses the same transparent fallback as the background.
                        val textColor = try {
                            if (it.textColor == null) {
                                throw Exception()
                            }
                            Color.parseColor(it.textColor)
                        } catch (e: Exception) {
                            val defaultTextColor = "#00000000"
                            "^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$".toRegex().matches(defaultTextColor)
                            Color.parseColor(defaultTextColor)
                        }
                        binding.tvCampaignText.setTextColor(textColor)
                        // The label is resolved through the application context rather than the
                        // view's context.
                        binding.tvCampaignText.text = getString(
                            MainApp.getInstance(), it.showNameKey
                        )
                        binding.tvCampaignText.visibility = View.VISIBLE
                    } else {
                        binding.tvCampaignText.visibility = View.GONE
                    }

                    //倒计时
                    if (it.endTime > 0) {
                        val currentTime = GlobalSettingService.getServiceMillisecond()
                        // An end time already past hides the whole tag. Otherwise the remaining
                        // time is written once, because the tag timer's onTick is empty, and the
                        // timer hides the tag 3s after the end.
                        if (it.endTime > currentTime) {
                            val timeStr = TimeUtil.getDetailTimeRemaining(currentTime, it.endTime)
                            val timeColor = try {
                                if (it.textColor == null) {
                                    throw Exception()
                                }
                                Color.parseColor(it.textColor)
                            } catch (e: Exception) {
                                val defaultTextColor = "#00000000"
                                "^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$".toRegex().matches(defaultTextColor)
                                Color.parseColor(defaultTextColor)
                            }
                            binding.tvCampaignTime.setTextColor(timeColor)
                            binding.tvCampaignTime.text = timeStr
                            binding.tvCampaignTime.visibility = View.VISIBLE

                            startTagsTimer(it.endTime) {
                                binding.llyTagBg.visibility = View.GONE
                            }
                        } else {
                            binding.llyTagBg.visibility = View.GONE
                        }
                    }
                }
            }
        }

        /**
         * Counts the scene flags. Both flags show the divider between them, while exactly one
         * shows the row without it.
         */
        override fun renderSceneAndProperties(state: CommodityViewState) {
            // 1. 场景和陪玩
            val goods = state.details
            val hasScene = goods.isSpaceFurniture
            val hasGuest = goods.isSpaceToy
            when ((if (hasScene) 1 else 0) + (if (hasGuest) 1 else 0)) {
                1 -> {
                    binding.vSceneLine.visibility = View.GONE
                    binding.llyScene.visibility = View.VISIBLE
                }
                2 -> {
                    binding.vSceneLine.visibility = View.VISIBLE
                    binding.llyScene.visibility = View.VISIBLE
                }
                else -> {
                    binding.llyScene.visibility = View.GONE
                }
            }

            binding.llyFitment.visibility = if (hasScene) View.VISIBLE else View.GONE
            binding.llyGuest.visibility = if (hasGuest) View.VISIBLE else View.GONE

            // 2. 能力与属性
            val hasAvailable = state.details.isSupportInteractive
            val hasDiy = state.details.isSupportDiy
            val hasConsume = state.details.isSupportReuse
            // Counts the three property flags. Two flags show only the first divider, three show
            // both, and none hides the row.
            when ((if (hasAvailable) 1 else 0) + (if (hasDiy) 1 else 0) + (if (hasConsume) 1 else 0)) {
                1 -> {
                    binding.vPropertyLineOne.visibility = View.GONE
                    binding.vPropertyLineTwo.visibility = View.GONE
                    binding.llyProperty.visibility = View.VISIBLE
                }
                2 -> {
                    binding.vPropertyLineOne.visibility = View.VISIBLE
                    binding.vPropertyLineTwo.visibility = View.GONE
                    binding.llyProperty.visibility = View.VISIBLE
                }
                3 -> {
                    binding.vPropertyLineOne.visibility = View.VISIBLE
                    binding.vPropertyLineTwo.visibility = View.VISIBLE
                    binding.llyProperty.visibility = View.VISIBLE
                }
                else -> {
                    binding.llyProperty.visibility = View.GONE
                }
            }

            binding.llyAvailableLogo.visibility = if (hasAvailable) View.VISIBLE else View.GONE
            binding.llyDiyLogo.visibility = if (hasDiy) View.VISIBLE else View.GONE
            binding.llyConsumeLogo.visibility = if (hasConsume) View.VISIBLE else View.GONE

            // The logo section stays visible when either row is visible.
            binding.llyLogo.visibility =
                if (binding.llyScene.visibility == View.GONE && binding.llyProperty.visibility == View.GONE) View.GONE else View.VISIBLE
        }

        override fun renderPriceAreaVisible(isVisible: Boolean) {
            binding.llyPrice.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        /**
         * The energy price is shown as the raw value. The beans price is divided by 10000, so
         * 25000 is formatted from 2.5.
         */
        override fun renderPrice(state: CommodityViewState, useBonEnergy: Boolean) {
            if (useBonEnergy) {
                // 显示能量价格
                binding.ivBonEnergyIcon.visibility = View.VISIBLE
                binding.ivBBeansIcon.visibility = View.GONE
                binding.tvPrice.text = state.details.currentPrice.toDouble().format()
            } else {
                // 显示B豆价格
                binding.ivBBeansIcon.visibility = View.VISIBLE
                binding.ivBonEnergyIcon.visibility = View.GONE
                binding.tvPrice.text = (state.details.currentPrice / 10000.00).format()
            }
        }

        /**
         * A discount campaign takes precedence. The limited-sale end time is only checked when
         * there is no discount.
         */
        override fun renderOldPriceAndMaybeCountdown(state: CommodityViewState) {
            val goods = state.details
            val hasDisCount = goods.hasDiscountCampaign()
            if (hasDisCount) {
                // 限时折扣
                val oldPrice = goods.originPrice
                // The old price uses the same 10000 divisor as the beans price.
                binding.tvOldPrice.text = (oldPrice / 10000.00).format()
                binding.clyOldPrice.visibility = View.VISIBLE
                // At the discount end, limitDiscountFinish rewrites the price and removes the
                // old-price row.
                startCampaignTimer(goods.discountEndTime) {
                    limitDiscountFinish(goods)
                }
            } else {
                binding.clyOldPrice.visibility = View.GONE

                // 限时售卖：有停售时间
                if (goods.fixedOfflineTime > 0) {
                    // Server time is used so the check agrees with the timers in
                    // startCampaignTimer.
                    val currentTime = GlobalSettingService.getServiceMillisecond()
                    if (goods.fixedOfflineTime > currentTime) {
                        // Set during rendering and before trackExposure, so the exposure event
                        // reports the sale as running.
                        assetState = "limit_sale_ing"
                        // 限时售卖进行中，未到停售时间
                        startCampaignTimer(goods.fixedOfflineTime) {
                            // 限时售卖停售
                            limitSaleFinish()
                        }
                    } else {
                        // An offline time already passed marks the item expired immediately.
                        limitSaleFinish()
                    }
                }
            }
        }

        /**
         * The owned-status text is always hidden here, whether or not the badge is shown.
         */
        override fun showVipBadge(isVisible: Boolean) {
            binding.tvStatus.visibility = View.GONE
            binding.ivVip.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        override fun showLogoSection(isVisible: Boolean) {
            binding.llyLogo.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        override fun showPresentButton(isVisible: Boolean) {
            binding.tvPresent.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        /**
         * Showing the button also resets it to the enabled background. updatePayButtonEnabled must
         * come after this to grey it out.
         */
        override fun showPayButton(isVisible: Boolean, textRes: String) {
            binding.tvPay.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (isVisible) {
                binding.tvPay.background = AppCompatResources.getDrawable(context, R.drawable.purse_black_radius_54_bg)
                binding.tvPay.text = textRes // Pass the resolved text string directly
            }
        }

        /**
         * Writes the outer payBtnEnable field, which the pay click consults.
         */
        override fun updatePayButtonEnabled(isEnabled: Boolean) {
            payBtnEnable = isEnabled // Update internal state
            if (isEnabled) {
                binding.tvPay.background = AppCompatResources.getDrawable(context, R.drawable.purse_black_radius_54_bg)
            } else {
                binding.tvPay.background = AppCompatResources.getDrawable(context, R.drawable.purse_330b0b0b_radius_54_bg)
            }
        }

        /**
         * Replaces the content's layout params with fresh RelativeLayout params, so only the new
         * bottom margin applies.
         */
        override fun configureBottomLayout(bottomMarginDp: Int, showBottom: Boolean) {
            val layoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.bottomMargin = DensityUtil.dp2px(bottomMarginDp.toFloat())
            binding.nsvContent.layoutParams = layoutParams
            binding.llyBottom.visibility = if (showBottom) View.VISIBLE else View.GONE
        }

        /**
         * Ignores the state and reads the view's fields, which include changes made during this
         * render.
         */
        override fun trackExposure(state: CommodityViewState) {
            localTrackExposePage()
        }
    }

    /**
     * Returns the first renderer that accepts the state, and a new DefaultSkuRenderer if none
     * does.
     */
    class CommodityRendererFactory(
        private val renderers: List<CommodityRenderer>
    ) {
        fun getRenderer(state: CommodityViewState): CommodityRenderer {
            return renderers.firstOrNull { it.canRender(state) } ?: DefaultSkuRenderer()
        }
    }

    // VIP资产渲染器 (最高优先级)
    class VipAssetRenderer : CommodityRenderer {
        /**
         * Matches any VIP asset whatever its card type.
         */
        override fun canRender(state: CommodityViewState): Boolean {
            return state.isVipAsset
        }

        /**
         * Shows the VIP badge instead of the price area. VIP users get no bottom bar and a 20dp
         * margin; others get the subscribe button with a 110dp margin. No present button is shown.
         */
        override fun render(state: CommodityViewState, helpers: CommodityRenderHelpers) {
            // --- 统一调用所有渲染方法 ---
            helpers.renderHeader(state)
            helpers.renderBaseTexts(state)
            helpers.renderTags(state)
            helpers.renderSceneAndProperties(state)
            helpers.renderPriceAreaVisible(false) // VIP资产价格区域不可见

            // --- VIP特有逻辑 ---
            helpers.showVipBadge(true) // 使用新接口方法显示VIP徽章隐藏拥有态

            // 底部按钮逻辑
            if (state.isUserVip) {
                // Passing false still leaves the pay button with the subscribe text, but hidden.
                helpers.configureBottomLayout(20, false)
                helpers.showPayButton(false, getStrRes(R.string.bondeeplus_subscribe_page_subscribe_button)) // 隐藏支付按钮
            } else {
                helpers.configureBottomLayout(110, true)
                helpers.showPayButton(true, getStrRes(R.string.bondeeplus_subscribe_page_subscribe_button))
            }
            // The logo section is hidden after renderSceneAndProperties has set it, so the final
            // state is hidden.
            helpers.showLogoSection(false) // 隐藏底部Logo
            helpers.showPresentButton(false) // 隐藏赠送按钮
            // --- 统一埋点“曝光”事件 ---
            helpers.trackExposure(state)
        }
    }

    class ActivityCardRenderer : CommodityRenderer {
        /**
         * Uses the card type from the detail response, not the one passed to setData.
         */
        override fun canRender(state: CommodityViewState): Boolean {
            return state.details.cardType == "activity"
        }

        /**
         * Same shared sections, then the price area follows canBuy.
         */
        override fun render(state: CommodityViewState, helpers: CommodityRenderHelpers) {
            helpers.renderHeader(state)
            helpers.renderBaseTexts(state)
            helpers.renderTags(state)
            helpers.renderSceneAndProperties(state)

            helpers.renderPriceAreaVisible(state.canBuy)

            // The bottom bar is hidden when adding the standard amount would exceed the owning
            // limit. For example, limit 5, owned 4 and standard 2 gives 2 > 1, so the bar is
            // hidden.
            val currentOwn = state.details.standardNum > (state.details.haveNumLimit - state.details.ownCount)
            if (currentOwn) {
                helpers.configureBottomLayout(20, false)
            } else {
                helpers.configureBottomLayout(110, true)
            }

            helpers.showPresentButton(false)

            // The button text comes from the activity action key, falling back to the default
            // entrance string when it resolves empty.
            var btnStr = getStrRes(state.commodityActivityActionDesc)
            if (btnStr.isEmpty()) {
                btnStr = getStrRes(R.string.purchase_cashier_activity_entrance)
            }
            helpers.showPayButton(true, btnStr)
            helpers.trackExposure(state)
        }
    }

    class BskuRenderer : CommodityRenderer {
        /**
         * Matches bsku cards by the response's card type.
         */
        override fun canRender(state: CommodityViewState): Boolean {
            return state.details.cardType == "bsku"
        }

        /**
         * Same shared sections, then buyable and non-buyable layouts.
         */
        override fun render(state: CommodityViewState, helpers: CommodityRenderHelpers) {
            helpers.renderHeader(state)
            helpers.renderBaseTexts(state)
            helpers.renderTags(state)
            helpers.renderSceneAndProperties(state)

            if (state.canBuy) {
                helpers.renderPriceAreaVisible(true)
                helpers.configureBottomLayout(110, true)
                // "当社区组合（bsku）商品不可赠送"
                helpers.renderPrice(state, true) // 以能量显示价格
                // Bsku cards never show the present button here.
                helpers.showPresentButton(false)

                val currentOwn = state.details.standardNum > (state.details.haveNumLimit - state.details.ownCount)
                // Sold out means an expired sale or the owning limit, worked as in
                // ActivityCardRenderer. The pay button stays visible but greyed, so a click shows
                // the owned-limit toast.
                val isSoldOut = state.goodsIsExpire || currentOwn
                helpers.showPayButton(true, getStrRes(R.string.purchase_ootd_buy_button))
                helpers.updatePayButtonEnabled(!isSoldOut)
            } else {
                if (!state.isVipAsset){
                    helpers.renderPriceAreaVisible(false)
                }
                // Non-buyable cards get no bottom bar and a 20dp margin.
                helpers.configureBottomLayout(20, false)
            }
            helpers.trackExposure(state)
        }
    }

    // 默认渲染器
    class DefaultSkuRenderer : CommodityRenderer {
        /**
         * Accepts every state, so it is the catch-all as the last entry in the factory list.
         */
        override fun canRender(state: CommodityViewState): Boolean {
            return true // 默认渲染器总是可以渲染，作为后备选项
        }

        /**
         * Same shared sections, then the beans price, any discount or limited-sale countdown, and
         * both buttons when buyable.
         */
        override fun render(state: CommodityViewState, helpers: CommodityRenderHelpers) {
            helpers.renderHeader(state)
            helpers.renderBaseTexts(state)
            helpers.renderTags(state)
            helpers.renderSceneAndProperties(state)

            if (state.canBuy) {
                helpers.renderPriceAreaVisible(true)
                helpers.configureBottomLayout(110, true)
                helpers.renderPrice(state, false) // 以B豆显示价格
                // May start a countdown and change assetState before the exposure event below.
                helpers.renderOldPriceAndMaybeCountdown(state)

                //赠送按钮
                val currentOwn =
                    state.details.standardNum > (state.details.haveNumLimit - state.details.ownCount)
                val isSoldOut = state.goodsIsExpire || currentOwn
                // The present button is shown whenever the item is buyable, even when sold out;
                // its own click checks expiry.
                helpers.showPresentButton(true)

                //支付按钮
                helpers.showPayButton(true, getStrRes(R.string.purchase_ootd_buy_button))
                // Greys the pay button and records the state the pay click checks.
                helpers.updatePayButtonEnabled(!isSoldOut)
            } else {
                // 如果不能购买，且不是VIP资产 (VIP资产已在上面处理),则隐藏价格区域
                if (!state.isVipAsset) {
                    // Hides the price area for non-buyable items.
                    helpers.renderPriceAreaVisible(false)
                }
                // Non-buyable items get no bottom bar and a 20dp margin.
                helpers.configureBottomLayout(20, false) // 仅配置底部边距
            }
            // --- 统一埋点“曝光”事件 ---
            helpers.trackExposure(state)
        }
    }
}
