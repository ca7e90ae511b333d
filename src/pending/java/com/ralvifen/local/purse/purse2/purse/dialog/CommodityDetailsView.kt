/*
 * Shows one goods item's detail card. setData stores the identifiers and source flags, then
 * loadGoodsInfo requests the item details and, when hasGive is set, a separate present word list.
 * On success, showGoodsDetails fills in the image, size, tag, price, ownership, VIP and attribute
 * sections, starts countdowns for tags and sale ends, and records an exposure event. The buy and
 * present handlers read the flags that the load leaves behind (vip, saleEnded, limitPurchase,
 * inStock) to choose between a toast, the VIP page, an HTML activity page, the cashier desk or the
 * friend chooser. setShowType switches between a full-screen layout and a rounded half-screen
 * layout, and also decides which tracking events fire.
 */
package com.ralvifen.local.purse.purse2.purse.dialog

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.MainApp
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.databinding.PurseCommodityDetailsBinding
import com.ralvifen.local.purse.model.GoodInfoResultBean
import com.ralvifen.local.purse.model.GoodsDetailsBean
import com.ralvifen.local.purse.model.PresentWordBean
import com.ralvifen.local.purse.model.PursePresentParamsBean
import com.ralvifen.local.purse.purse2.purse.activity.PurseChooseFriendActivity
import com.ralvifen.local.purse.purse2.purse.adapter.PursePresentWordListAdapter
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.track.LocalTrack
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ChatServiceCall
import unnamed.DensityUtil3
import unnamed.DrawableUtil
import unnamed.HttpClient
import unnamed.AudioCommand
import unnamed.PriceFormatter
import unnamed.ResourceUtil
import unnamed.TimeFormatter
import unnamed.ToastUtils
import utils.UserInfoServiceManager
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.JvmOverloads

/**内容详情
 */
class CommodityDetailsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflated and attached to this view in initView. Every other method reads it, so initView
     * must run before any view is touched.
     */
    private lateinit var binding: PurseCommodityDetailsBinding

    /**
     * Created on first use. It is shown when a details request starts and dismissed in both the
     * success and the failure callback.
     */
    private val loadingDialog by lazy { LoadingDialog(context) }
    /**
     * Invoked by the back button and after an activity card opens its HTML page. Until
     * setBackListener is called it is null, and those actions close nothing.
     */
    private var backListener: (() -> Unit)? = null
    private val presentAdapter by lazy { PursePresentWordListAdapter() }
    /**是否从背包页过来的
     */
    private var fromMyAssets = false
    /**
     * Prefix joined directly to every image path: the main picture, the tag icon and the present
     * thumbnail. It becomes empty when the details response is null.
     */
    private var cdnDomain = ""
    /**
     * Source page name. It is sent as the previous page in every tracking event, passed to the
     * friend chooser, and mapped to VIP page parameters in openVipPurchasePage.
     */
    private var fromPage = ""
    private var skuId = ""
    private var goodsId = ""
    private var assetId = ""
    private var cardType = ""
    private var activityUrl = ""
    private var activityType: Int = 0
    /**
     * When true, each load also fetches the present word list alongside the details.
     */
    private var hasGive = false
    /**
     * Set from isOwn on each successful details response and reported as is_has in tracking.
     */
    private var own = false
    /**true:可购买 false:不可购买
     */
    private var limitPurchase = true
    /**
     * Set by setShowType. It picks exposure tracking over dialog-view tracking and turns off click
     * tracking when true.
     */
    private var fullScreen = false
    /**
     * Recomputed in showGoodsDetails from the holding limit and saleEnded. The buy handler checks
     * it only while limitPurchase is true.
     */
    private var inStock = true
    /**
     * Turned true by postLimitSaleOver once a fixed offline time has passed. It then blocks buying
     * and presenting with the sale-ended toast.
     */
    private var saleEnded = false
    /**
     * Copied from the loaded item's isVip. It sends buy clicks to the VIP purchase page and puts
     * the assetId into the cashier's VIP id list.
     */
    private var vip = false
    /**
     * Reported only in the half-screen view event. It starts as default, becomes limit_sale_ing
     * while a fixed offline countdown runs, and becomes limit_sale_over when that sale ends.
     */
    private var assetState = "default"
    /**
     * Last non-null details that were shown. The click handlers read it, so presenting, and buying
     * on activity cards, do nothing before a successful load.
     */
    private var goodsDetails: GoodsDetailsBean? = null
    /**
     * dataLoaded and presentInfoList let the two independent requests meet. Whichever of the
     * details or the present words arrives second fills the adapter.
     */
    private var dataLoaded = false
    private var presentInfoList: ArrayList<PresentWordBean.PresentWordInfo>? = null


    /**
     * initView must come first, because bindClickListeners reads the lateinit binding.
     */
    init {
        initView()
        bindClickListeners()
    }

    fun setBackListener(clickAction: () -> Unit) {
        backListener = clickAction
    }

    /**更新内容详情布局
     */
    fun setData(
        isFromMyAssets: Boolean,
        skuId: String,
        goodsId: String,
        assetId: String,
        cardType: String,
        activityUrl: String,
        activityType: Int,
        isHasGive: Boolean,
        fromPage: String
    ) {
        // Every argument is stored so onReloadClick can replay the same request. limitPurchase is
        // only forced to false here; otherwise it keeps its last value until the details response
        // overwrites it from canBuy.
        this.fromMyAssets = isFromMyAssets
        this.skuId = skuId
        this.goodsId = goodsId
        this.assetId = assetId
        this.cardType = cardType
        this.activityUrl = activityUrl
        this.activityType = activityType
        this.hasGive = isHasGive
        this.fromPage = fromPage
        //来自背包时不可购买
        if (isFromMyAssets) limitPurchase = false
        //根据skuId goodsId assetId cardType activityUrl activityType 获取商品详情
        loadGoodsInfo(skuId, goodsId, assetId, cardType, activityUrl, activityType)
    }

    /**
     * Handles to the running countdowns. Each start method cancels the timer in its own slot
     * before replacing it, so each slot references at most one timer.
     */
    var tagsTimer: CountDownTimer? = null
    var campaignTimer: CountDownTimer? = null

    /**显示内容详情
     * @param fullScreen Boolean 是否是全屏展示，true：全屏，false:半屏
     */
    fun setShowType(fullScreen: Boolean) {
        // Kept so the tracking methods can tell full-screen from half-screen.
        this.fullScreen = fullScreen
        //调整上半部分位置
        if (fullScreen) {
            binding.vTopBar.visibility = View.GONE
            // In full-screen mode the root fills its parent. Reassigning layoutParams makes the
            // change take effect in the next layout pass.
            binding.rlyRoot.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }.also { binding.rlyRoot.layoutParams = it }
            // New constraint params pin the size badge to the parent's top-right corner, 70dp down
            // and 20dp in, replacing the params the layout file gave it.
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = DensityUtil.dp2px(70.0f)
                rightMargin = DensityUtil.dp2px(20.0f)
            }.also { binding.llySize.layoutParams = it }
        } else {
            val screenHeight = ScreenUtils.getScreenHeight(context).toFloat()
            binding.rlyRoot.layoutParams.apply {
                // The half-screen height is 83% of the screen height. For example, a 2400px-tall
                // screen gives a root height of 1992px.
                height = (0.83 * screenHeight).toInt()
            }.also { binding.rlyRoot.layoutParams = it }

            binding.ivBack.setVisibility(View.GONE)
            binding.vTopBar.setVisibility(View.VISIBLE)
            binding.flyContent.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    //仅顶部圆角
                    val radius = DensityUtil.dp2px(20f)
                    // The rectangle reaches one radius below the view's bottom, so its lower
                    // rounded corners lie outside the clip. For example, a 600px-tall view with a
                    // 60px radius gets a 660px-tall rect.
                    outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
                }
            }
            // Without clipToOutline the outline would only shape the shadow. With it, the content
            // itself is cut to the rounded shape.
            binding.flyContent.clipToOutline = true
        }
    }

    /**
     * Each listener forwards to a private handler. The reload handler replays setData with the
     * stored fields.
     */
    private fun bindClickListeners() {
        //关闭弹窗
        binding.ivBack.setOnClickListener { onBackClick(it) }
        //购买
        binding.tvBuy.setOnClickListener { onBuyClick(it) }
        //赠送
        binding.tvPresent.setOnClickListener { onPresentClick(it) }
        //加载失败后重试
        binding.loadErrorView.setReloadClickListener { onReloadClick(it) }
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        binding = PurseCommodityDetailsBinding.inflate(inflater, this, true)
        //调整商品主图高度
        val screenWidth = ScreenUtils.getScreenWidth(context)
        // The main picture's height is the screen width minus 96dp; a 1080px screen at density 3
        // gives 1080 - 288 = 792px. The cast below requires the icon's parent to be a
        // ConstraintLayout.
        val iconHeight = screenWidth - DensityUtil3.dpToPx(96)
        binding.ivCommodityIcon.layoutParams.apply {
            (this as ConstraintLayout.LayoutParams).height = iconHeight
        }.also { binding.ivCommodityIcon.layoutParams = it }
        // The present words are shown in a vertical list backed by the lazily created adapter.
        binding.rvPresentWord.layoutManager = LinearLayoutManager(context)
        binding.rvPresentWord.adapter = presentAdapter
    }

    // 加载商品详情
    private fun loadGoodsInfo(
        skuId: String,
        goodsId: String,
        assetId: String,
        cardType: String,
        activeUrl: String,
        activeType: Int
    ) {
        // Both values are reset before the request. This keeps a word list from an earlier item
        // from being applied, and makes a word response that beats the details wait for them.
        dataLoaded = false
        presentInfoList = null
        //开始加载商品详情
        loadingDialog.show()
        // The sku, goods and asset ids and the card type are always sent, possibly as empty
        // strings. activity_url and activity_type are added only when a url is given.
        val params = HashMap<String, Any>()
        params["sku_id"] = skuId
        params["goods_id"] = goodsId
        params["asset_id"] = assetId
        params["card_type"] = cardType
        if (activeUrl.isNotEmpty()) {
            params["activity_url"] = activeUrl
            params["activity_type"] = activeType
        }
        HttpClient.requestGoodsInfo(params, object : ApiCallback<GoodInfoResultBean?>() {
            override fun onSuccess(result: GoodInfoResultBean?) {
                // The flag is set before the UI update, so a word response that arrives later goes
                // straight to the adapter.
                dataLoaded = true
                loadingDialog.dismiss()
                cdnDomain = result?.cdnDomain ?: ""
                //更新商品详情
                val goodsDetails = result?.detail
                own = goodsDetails?.isOwn ?: false
                // Only loads that did not come from the backpack take canBuy. A null detail gives
                // false, which hides the price and the bottom bar.
                if (!fromMyAssets) {
                    limitPurchase = goodsDetails?.canBuy ?: false
                }
                showGoodsDetails(goodsDetails)

                // Hands over any present words that arrived first. If none have arrived, this
                // passes null and getPresentWordList fills the adapter later.
                presentAdapter.setWordList(presentInfoList)
            }

            override fun onFailure(code: Int, message: String?, userMsg: String?) {
                super.onFailure(code, message, userMsg)
                loadingDialog.dismiss()
                ToastUtils.show(userMsg)
                // Only code 20101 replaces the content with the retry view. Any other failure just
                // shows the toast and leaves the content as it was.
                if (code == 20101) {
                    binding.flyContent.setVisibility(View.GONE)
                    binding.loadErrorView.setVisibility(View.VISIBLE)
                    binding.loadErrorView.showError()
                }
            }
        })
        // The word request starts right after the details request without waiting for it, so the
        // two callbacks may arrive in either order.
        if (hasGive) {
            getPresentWordList()
        }
    }

    /**显示商品详情
     * @param goodsDetails GoodsDetailsBean?
     */
    @SuppressLint("SetTextI18n")
    private fun showGoodsDetails(goodsDetails: GoodsDetailsBean?) {
        // The context is cast to Activity, so this view must be built with an Activity context. A
        // destroyed Activity skips all UI work, including exposure tracking.
        if ((context as Activity).isDestroy()) return
        // Null details change nothing: the views, the flags and the stored goodsDetails keep their
        // previous values.
        if (null != goodsDetails) {
            this.goodsDetails = goodsDetails
            vip = goodsDetails.isVip
            //主图
            val iconUrl = cdnDomain + goodsDetails.backgroundThumbPath
            Glide.with(context)
                .load(iconUrl)
                .into(binding.ivCommodityIcon)
            //显示面积
            val sizeBean = goodsDetails.area
            // The size badge needs both dimensions to be at least 1. For example, x=2, y=3 shows
            // 2x3, while x=0 hides the badge.
            if (null != sizeBean && sizeBean.x >= 1 && sizeBean.y >= 1) {
                binding.llySize.visibility = View.VISIBLE
                binding.tvSize.text = "${sizeBean.x}x${sizeBean.y}"
            } else {
                binding.llySize.visibility = View.GONE
            }
            if (goodsDetails.tags.isNullOrEmpty()) {
                binding.llyTag.visibility = View.GONE
            } else {
                // Every tag with pos 1 is applied to the same views. If several match, the last
                // one wins for text and icon, and only the last started timer keeps running.
                for (tags in goodsDetails.tags.orEmpty()) {
                    //只取pos为1的标签
                    if (tags.pos != 1) {
                        continue
                    }
                    // A color is accepted only as # followed by at least six characters: #1A2B3C
                    // passes, #FFF does not. A rejected color leaves the tag's previous background
                    // in place.
                    if (tags.backgroundColor.let { bgColor ->
                            bgColor.startsWith("#") && bgColor.length > 6
                        }) {
                        val background = DrawableUtil.getDrawable(context, R.drawable.purse_radius_20_bg)
                        background?.setTint(Color.parseColor(tags.backgroundColor))
                        //设置背景
                        binding.llyTag.background = background
                    }
                    binding.llyTag.visibility = View.VISIBLE
                    if (tags.iconPath.isNotEmpty()) {
                        val bgUrl = cdnDomain + tags.iconPath
                        binding.ivTagIcon.visibility = View.VISIBLE
                        Glide.with(binding.ivTagIcon.context)
                            .load(bgUrl)
                            .into(binding.ivTagIcon)
                    } else {
                        binding.ivTagIcon.visibility = View.GONE
                    }
                    if (tags.showNameKey.isNotEmpty()) {
                        //设置标签字体颜色
                        if (tags.textColor.let { bgColor ->
                                bgColor.startsWith("#") && bgColor.length > 6
                            }) binding.tvTagName.setTextColor(
                            Color.parseColor(
                                tags.textColor
                            )
                        )
                        binding.tvTagName.text = getString(context, tags.showNameKey)
                        binding.tvTagName.visibility = View.VISIBLE
                    } else binding.tvTagName.visibility = View.GONE
                    // A tag with no end time keeps the visibility set above. A tag with an end
                    // time shows the remaining time and hides the whole tag when its countdown
                    // finishes, or right away if the end has already passed.
                    if (tags.endTime > 0L) {
                        val serverTime = GlobalSettingService.instance.getServerMilliTime()
                        if (tags.endTime > serverTime) {
                            val surplusTimeStr =
                                TimeFormatter.formatSaleCountDownTime(serverTime, tags.endTime)
                            //设置标签字体颜色
                            if (tags.textColor.let { bgColor ->
                                    bgColor.startsWith("#") && bgColor.length > 6
                                }) binding.tvTagTime.setTextColor(
                                Color.parseColor(
                                    tags.textColor
                                )
                            )
                            binding.tvTagTime.text = surplusTimeStr
                            binding.tvTagTime.visibility = View.VISIBLE
                            //限时售卖开启倒计时
                            startTagsTimer(tags.endTime) {
                                binding.llyTag.visibility = View.GONE
                            }
                        } else {
                            binding.llyTag.visibility = View.GONE
                        }
                    }
                }
            }

            // Buyable items show the price and the bottom bar, with a 110dp bottom margin under
            // the content. Non-buyable items hide both and use a 20dp margin.
            if (limitPurchase) {
                binding.llyPrice.visibility = View.VISIBLE
                binding.llyBottom.visibility = View.VISIBLE

                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = DensityUtil.dp2px(110f)
                }.also { binding.flyContent.layoutParams = it }
                //使用金额
                val price = PriceFormatter.format(goodsDetails.currentPrice.toDouble() / 10000)
                // Prices are held at 10000 times the displayed amount. For example, a currentPrice
                // of 129900 is formatted from 12.99.
                binding.tvPrice.text = price
                //自带折扣信息
                if (goodsDetails.hasDiscountCampaign()) {
                    // With a discount campaign, the original price is shown beside the current
                    // one. At discountEndTime, postPriceUpdate rewrites the price and hides the
                    // discount row.
                    val originPrice =
                        PriceFormatter.format(goodsDetails.originPrice / 10000.0)
                    binding.tvOriginPrice.text = originPrice
                    binding.llyDiscount.visibility = View.VISIBLE
                    //设置折扣倒计时
                    startCampaignTimer(goodsDetails.discountEndTime) {
                        postPriceUpdate(goodsDetails)
                    }
                } else {
                    binding.llyDiscount.visibility = View.GONE
                    //是否开始倒计时
                    if (goodsDetails.fixedOfflineTime > 0L) {
                        // Without a discount, a future fixedOfflineTime starts a countdown that
                        // ends the sale when it runs out. A time already past ends the sale at
                        // once.
                        val serverTime = GlobalSettingService.instance.getServerMilliTime()
                        if (goodsDetails.fixedOfflineTime > serverTime) {
                            assetState = "limit_sale_ing"
                            //设置定时售卖倒计时
                            startCampaignTimer(goodsDetails.fixedOfflineTime) {
                                postLimitSaleOver()
                            }
                        } else {
                            postLimitSaleOver()
                        }
                    }
                }
            } else {
                // In the non-buyable branch the tag is hidden unless the item is VIP.
                if (!goodsDetails.isVip) binding.llyTag.visibility = View.GONE
                binding.llyPrice.visibility = View.GONE
                binding.llyBottom.visibility = View.GONE
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = DensityUtil.dp2px(20f)
                }.also { binding.flyContent.layoutParams = it }
            }
            //商品展示名称
            binding.tvName.text = getString(context, goodsDetails.showNameKey)
            //作者名称
            val authorName = getString(context, goodsDetails.authorNameKey)
            if (goodsDetails.authorName.isNotEmpty()) {
                binding.tvAuthor.text = authorName
                binding.tvAuthor.visibility = View.VISIBLE
            }
            //商品描述
            val itemIntroduction =
                getString(context, goodsDetails.introKey)
            if (itemIntroduction.isNotEmpty()) {
                binding.tvIntro.text = itemIntroduction
                binding.tvIntro.visibility = View.VISIBLE
            }
            //是否拥有
            if (goodsDetails.ownCount > 1) {
                // Owning more than one copy uses the numbered string with ownCount; zero or one
                // copy uses the plain owned label. Either way the label is shown only when isOwn
                // is true.
                val ownNumber = String.format(
                    ResourceUtil.getString(R.string.purchase_item_detail_owned_number_icon),
                    goodsDetails.ownCount
                )
                binding.tvOwned.text = ownNumber
            } else {
                binding.tvOwned.text = ResourceUtil.getString(R.string.purchase_item_detail_owned_icon)
            }
            val ownVisible = goodsDetails.isOwn
            binding.tvOwned.visibility = if (ownVisible) View.VISIBLE else View.GONE
            //是否超出持有上限
            val overLimit = goodsDetails.standardNum > goodsDetails.haveNumLimit - goodsDetails.ownCount
            // Holding-limit check: with haveNumLimit 5, ownCount 4 and standardNum 2, 2 > 1, so
            // overLimit is true and the button goes grey. An ended sale also makes it grey.
            if (!overLimit && !saleEnded) {
                inStock = true
                binding.tvBuy.background = DrawableUtil.getDrawable(context, R.drawable.purse_black_radius_54_bg)
            } else {
                inStock = false
                binding.tvBuy.background = DrawableUtil.getDrawable(context, R.drawable.purse_330b0b0b_radius_54_bg)
            }
            // VIP items override the branches above: the owned label and the price hide. A VIP
            // user gets no buy button and a 20dp margin; other users see the subscribe button with
            // a 110dp margin.
            if (goodsDetails.isVip) {
                binding.tvOwned.visibility = View.GONE
                binding.ivVipTag.visibility = View.VISIBLE
                //金额
                binding.llyPrice.visibility = View.GONE
                //用户是否为VIP
                val isVip = UserInfoServiceManager.instance.isVipUser()
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    if (isVip) {
                        //VIP状态时不可购买
                        binding.tvBuy.visibility = View.GONE
                        bottomMargin = DensityUtil.dp2px(20f)
                    } else {
                        //非VIP状态需要购买
                        binding.llyBottom.visibility = View.VISIBLE
                        binding.tvBuy.background = DrawableUtil.getDrawable(context, R.drawable.purse_black_radius_54_bg)
                        binding.tvBuy.text =
                            ResourceUtil.getString(R.string.bondeeplus_subscribe_page_subscribe_button)
                        binding.tvBuy.visibility = View.VISIBLE
                        bottomMargin = DensityUtil.dp2px(110f)
                    }
                }.also { binding.flyContent.layoutParams = it }
                //赠送
                binding.llyAttribute.visibility = View.GONE
                binding.tvPresent.visibility = View.GONE
            } else {
                binding.ivVipTag.visibility = View.GONE
                // Activity cards read cardType from the loaded details. Their bottom bar shows
                // only while the item is below the holding limit, and the present button stays
                // hidden.
                if (goodsDetails.cardType == "activity") {
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        if (!overLimit) {
                            bottomMargin = DensityUtil.dp2px(110f)
                            binding.llyBottom.visibility = View.VISIBLE
                        } else {
                            bottomMargin = DensityUtil.dp2px(20f)
                            binding.llyBottom.visibility = View.GONE
                        }
                    }.also { binding.flyContent.layoutParams = it }
                    //赠送
                    binding.tvPresent.visibility = View.GONE
                    //购买按钮
                    binding.tvBuy.text =
                        ResourceUtil.getString(R.string.purchase_cashier_activity_entrance)
                } else {
                    //赠送
                    binding.tvPresent.visibility = View.VISIBLE
                    //购买按钮
                    binding.tvBuy.text = ResourceUtil.getString(R.string.purchase_ootd_buy_button)
                }
                //使用限制
                var furniture = 0
                // The usage flags are counted so the divider shows only when both labels are
                // visible. A count of zero hides the whole row.
                if (goodsDetails.isSpaceFurniture) furniture++
                if (goodsDetails.isSpaceToy) furniture++
                when (furniture) {
                    1 -> {
                        binding.vUsageDivider.visibility = View.GONE
                        binding.llyUsage.visibility = View.VISIBLE
                    }

                    2 -> {
                        binding.vUsageDivider.visibility = View.VISIBLE
                        binding.llyUsage.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.llyUsage.visibility = View.GONE
                    }
                }
                binding.tvSpaceFurniture.visibility = if (goodsDetails.isSpaceFurniture) View.VISIBLE else View.GONE
                binding.tvSpaceToy.visibility = if (goodsDetails.isSpaceToy) View.VISIBLE else View.GONE
                //交互能力
                var ability = 0
                // The three abilities are counted the same way: one shows no divider, two show the
                // first divider, three show both.
                if (goodsDetails.isSupportInteractive) ability++
                if (goodsDetails.isSupportDiy) ability++
                if (goodsDetails.isSupportReuse) ability++
                when (ability) {
                    1 -> {
                        binding.vAbilityDivider1.visibility = View.GONE
                        binding.vAbilityDivider2.visibility = View.GONE
                        binding.llyAbility.visibility = View.VISIBLE
                    }

                    2 -> {
                        binding.vAbilityDivider1.visibility = View.VISIBLE
                        binding.vAbilityDivider2.visibility = View.GONE
                        binding.llyAbility.visibility = View.VISIBLE
                    }

                    3 -> {
                        binding.vAbilityDivider1.visibility = View.VISIBLE
                        binding.vAbilityDivider2.visibility = View.VISIBLE
                        binding.llyAbility.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.llyAbility.visibility = View.GONE
                    }
                }
                binding.tvSupportInteractive.visibility =
                    if (goodsDetails.isSupportInteractive) View.VISIBLE else View.GONE
                binding.tvSupportDiy.visibility = if (goodsDetails.isSupportDiy) View.VISIBLE else View.GONE
                binding.tvSupportReuse.visibility =
                    if (goodsDetails.isSupportReuse) View.VISIBLE else View.GONE
                // The attribute block hides only when both the usage row and the ability row are
                // hidden.
                if (binding.llyUsage.getVisibility() == View.GONE && binding.llyAbility.getVisibility() == View.GONE) {
                    binding.llyAttribute.visibility = View.GONE
                } else {
                    binding.llyAttribute.visibility = View.VISIBLE
                }
            }
            // Exposure is tracked after every successful load with non-null details, including
            // each retry.
            trackExposePage()
        }
    }

    /**
     * The checks run in order: a VIP item always opens the VIP page, then an ended sale shows a
     * toast, then the holding limit is checked, but only while the item is buyable. Otherwise,
     * activity cards (judged by the cardType given to setData) open the HTML page and other items
     * open the cashier desk. The click is tracked in every case.
     */
    private fun onBuyClick(view: View) {
        if (vip) {
            openVipPurchasePage()
        } else if (saleEnded) {
            //闪购价格已过期
            ToastUtils.show(ResourceUtil.getString(R.string.purchase_item_detail_time_limit_sales_end_toast))
        } else if (limitPurchase && !inStock) {
            ToastUtils.show(ResourceUtil.getString(R.string.purchase_cashier_owned_item_limit_toast))
        } else {
            if (cardType == "activity") {
                goodsDetails?.let {
                    openHtmlPage(it.activityUrl)
                    //关闭弹窗
                    backListener?.invoke()
                }
            } else {
                openCashierDesk()
            }
        }
        trackClickWidget("buy")
    }

    private fun onPresentClick(view: View) {
        // An ended sale returns here without tracking. Without loaded details, nothing happens at
        // all.
        if (saleEnded) {
            //闪购价格已过期
            ToastUtils.show(ResourceUtil.getString(R.string.purchase_item_detail_time_limit_sales_end_toast))
            return
        }
        goodsDetails?.let {
            val muteStatus = UserInfoServiceManager.instance.getAccountStatus()
            // Only status 100 opens the friend chooser. Any status other than 100, 200 or 300 does
            // nothing beyond the tracking below.
            when (muteStatus) {
                300 -> {
                    //封禁
                    ToastUtils.show(ResourceUtil.getString(R.string.secruity_default_toast_freezed))
                }

                200 -> {
                    //禁言
                    ToastUtils.show(ResourceUtil.getString(R.string.secruity_default_toast_muted))
                }

                100 -> {
                    //没有禁用
                    val presentParams = PursePresentParamsBean()
                    // An empty skuId falls back to goodsId in the present parameters.
                    val skuId = it.skuId
                    //skuId为空时
                    presentParams.skuId = skuId.ifEmpty { it.goodsId }
                    presentParams.snapshotId = it.snapshotId
                    presentParams.backgroundThumbPath = cdnDomain + it.backgroundThumbPath
                    presentParams.goodsName = getString(context, it.showNameKey)
                    presentParams.price = it.currentPrice
                    // A non-null campaignId is sent as a one-element list.
                    it.campaignId?.let { campaignIds ->
                        presentParams.campaignIds = arrayListOf(campaignIds)
                    }
                    // The parameters reach the chooser as a Gson JSON string, together with
                    // fromPage.
                    PurseChooseFriendActivity.start(
                        context as Activity,
                        Gson().toJson(presentParams),
                        fromPage
                    )
                }
            }
            trackClickWidget("present")
        }
    }

    private fun onBackClick(view: View) {
        backListener?.invoke()
    }

    /**
     * Replays setData with the stored fields. This resets the load flags and requests the details
     * again, and the word list too when hasGive is set.
     */
    private fun onReloadClick(view: View) {
        setData(
            fromMyAssets,
            skuId,
            goodsId,
            assetId,
            cardType,
            activityUrl,
            activityType,
            hasGive,
            fromPage
        )
    }

    /**
     * Only PageSetVitualImage and PageDecorate map to a previous page and a benefit type. Any
     * other fromPage sends both as empty strings.
     */
    private fun openVipPurchasePage() {
        val params = JSONObject()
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
        val action = AudioCommand("purse_service")
        action.setAction("vip_purchase_page")
        action.setParams(params)
        action.send()
    }

    /**
     * A VIP item sends only its assetId in vipIdList and an empty sku list. Otherwise one sku is
     * sent with count 1 and the ids of campaigns whose type is 1; for example, campaign types 1,
     * 2, 1 give two ids.
     */
    private fun openCashierDesk() {
        val skuInfoList = JSONArray()
        val vipIdList = JSONArray()
        if (vip) {
            vipIdList.put(assetId)
        } else {
            val skuInfo = JSONObject()
            skuInfo.put("skuId", skuId)
            skuInfo.put("count", 1)
            val campaignIdsArray = JSONArray()
            val campaignList = goodsDetails?.campaignList
            if (null != campaignList) {
                for (campaignInfo in campaignList) {
                    if (campaignInfo.type == 1) campaignIdsArray.put(campaignInfo.campaignId)
                }
            }
            skuInfo.put("campaignIds", campaignIdsArray)
            skuInfoList.put(skuInfo)
        }
        val bean = JSONObject()
        bean.put("skuInfoList", skuInfoList)
        bean.put("vipIdList", vipIdList)
        bean.put("fromPage", "product_detail_popup_card")
        //启动购买页
        val chatServiceCall = ChatServiceCall("purse_service")
        chatServiceCall.setAction("ActionCashierDesk")
        chatServiceCall.setParams(bean)
        chatServiceCall.send()
    }

    /**
     * The url is nested under params next to routePath open_html_page, with an empty previous
     * page.
     */
    private fun openHtmlPage(url: String) {
        val payload = JSONObject()
        payload.put("previousPage", "")
        payload.put("url", url)
        val pageParams = JSONObject()
        pageParams.put("routePath", "open_html_page")
        pageParams.put("params", payload)
        //启动页面路由
        val action = AudioCommand("PageRouterService")
        action.setAction("openPage")
        action.setParams(pageParams)
        action.send()
    }


    /**
     * Click events fire only in half-screen mode. The asset id prefers skuId, then goodsId, then
     * assetId. Present clicks report gift, VIP items report unlock, and all others report
     * purchase.
     */
    private fun trackClickWidget(clickType: String) {
        if (!fullScreen) {
            val assetsId =
                if (skuId.isEmpty()) goodsId.ifEmpty { assetId } else skuId
            val actionId = if (clickType == "present") {
                "gift"
            } else {
                if (vip) {
                    "unlock"
                } else {
                    "purchase"
                }
            }
            LocalTrack.instance.clickDialogAsync {
                LocalTrack.EventBuilder().apply {
                    withCard("product_detail_popup_card")
                    withPreviousPage(fromPage)
                    withParam("asset_id", assetsId)
                    withParam("action_id", actionId)
                    withParam("is_has", own)
                    withParam("user_is_vip", UserInfoServiceManager.instance.getVipTrackValue())
                    withParam("asset_is_vip", if (vip) "1" else "-1")
                }.build()
            }
        }
    }

    /**
     * Full-screen mode records a page exposure carrying only the asset id. Half-screen mode
     * records a dialog view that adds ownership, both VIP values and assetState.
     */
    private fun trackExposePage() {
        val assetsId =
            if (skuId.isEmpty()) goodsId.ifEmpty { assetId } else skuId
        if (fullScreen) {
            LocalTrack.instance.exposePageAsync {
                LocalTrack.EventBuilder().apply {
                    withCard("product_detail_popup_card")
                    withPreviousPage(fromPage)
                    withParam("asset_id", assetsId)
                }.build()
            }
        } else {
            LocalTrack.instance.viewDialogAsync {
                LocalTrack.EventBuilder().apply {
                    withCard("product_detail_popup_card")
                    withPreviousPage(fromPage)
                    withParam("asset_id", assetsId)
                    withParam("is_has", own)
                    withParam("user_is_vip", UserInfoServiceManager.instance.getVipTrackValue())
                    withParam("asset_is_vip", if (vip) "1" else "0")
                    withParam("asset_state", assetState)
                }.build()
            }
        }
    }

    /**
     * The flag changes and view updates run through runOnUiThread. Afterwards the buy button is
     * grey, buy clicks show the sale-ended toast, and the present button is disabled.
     */
    private fun postLimitSaleOver() {
        runOnUiThread {
            assetState = "limit_sale_over"
            saleEnded = true
            binding.tvBuy.background = DrawableUtil.getDrawable(context, R.drawable.purse_330b0b0b_radius_54_bg)
            binding.tvPresent.isEnabled = false
        }
    }

    /**
     * Reformats currentPrice from the same details object the countdown captured, then hides the
     * discount row.
     */
    private fun postPriceUpdate(goodsDetails: GoodsDetailsBean) {
        runOnUiThread {
            //使用金额
            val price = PriceFormatter.format(goodsDetails.currentPrice.toDouble() / 10000)
            binding.tvPrice.text = price
            //隐藏折扣信息
            binding.llyDiscount.visibility = View.GONE
        }
    }

    /**
     * The timer runs 3000ms past the end time: an end 10,000ms away gives a 13,000ms timer that
     * ticks every second. Each tick recomputes the label from the current server time. An end that
     * has already passed calls the listener at once.
     */
    private fun startTagsTimer(endTime: Long, listener: () -> Unit) {
        val currentTime = GlobalSettingService.instance.getServerMilliTime()
        if (endTime > currentTime) {
            val disparity = endTime - currentTime + 3000
            // Cancelling first keeps only one tag countdown alive when several tags or reloads
            // start timers.
            tagsTimer?.cancel()
            tagsTimer = object : CountDownTimer(disparity, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.tvTagTime.text = TimeFormatter.formatSaleCountDownTime(
                        GlobalSettingService.instance.getServerMilliTime(),
                        endTime
                    )
                }

                override fun onFinish() {
                    listener()
                }
            }
            tagsTimer?.start()
        } else listener()
    }

    /**
     * Same timing as startTagsTimer, including the extra 3000ms, but the ticks do nothing and only
     * the end callback matters. Discount countdowns and fixed offline countdowns share this one
     * slot.
     */
    private fun startCampaignTimer(endTime: Long, listener: () -> Unit) {
        val currentTime = GlobalSettingService.instance.getServerMilliTime()
        if (endTime > currentTime) {
            val disparity = endTime - currentTime + 3000
            campaignTimer?.cancel()
            campaignTimer = object : CountDownTimer(disparity, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    listener()
                }
            }
            campaignTimer?.start()
        } else listener()
    }

    /**获取礼物文案列表
     */
    private fun getPresentWordList() {
        // Only goods_id is sent. The result is stored even before the details arrive, and reaches
        // the adapter now only if the details have already loaded.
        val params = HashMap<String, Any>()
        params["goods_id"] = goodsId
        HttpClient.requestPresentWordList(
            params,
            object : ApiCallback<PresentWordBean>() {
                override fun onSuccess(result: PresentWordBean) {
                    // The list view's visibility follows this response whatever the load order.
                    binding.rvPresentWord.visibility =
                        if (result.presentInfoList.isNullOrEmpty()) {
                            View.GONE
                        } else View.VISIBLE
                    presentInfoList = result.presentInfoList
                    if (dataLoaded) {
                        presentAdapter.setWordList(result.presentInfoList)
                    }
                }

                // A failure only shows the toast; the list keeps its previous visibility and
                // contents.
                override fun onFailure(code: Int, message: String?, userMsg: String?) {
                    super.onFailure(code, message, userMsg)
                    ToastUtils.show(userMsg)
                }
            }
        )
    }

    /**更新是否是vip
     */
    fun updateVipView() {
        // Reapplies the VIP layout using the vip flag from the last load, and leaves non-VIP items
        // untouched. Unlike showGoodsDetails, it does not change the content margin or the bottom
        // bar's visibility.
        if (vip) {
            binding.tvOwned.visibility = View.GONE
            binding.ivVipTag.visibility = View.VISIBLE
            //金额
            binding.llyPrice.visibility = View.GONE
            //用户是否为VIP
            val isVip = UserInfoServiceManager.instance.isVipUser()
            if (isVip) {
                //VIP状态时不可购买
                binding.tvBuy.visibility = View.GONE
            } else {
                //非VIP状态需要购买
                binding.tvBuy.background = DrawableUtil.getDrawable(context, R.drawable.purse_black_radius_54_bg)
                binding.tvBuy.text =
                    ResourceUtil.getString(R.string.bondeeplus_subscribe_page_subscribe_button)
                binding.tvBuy.visibility = View.VISIBLE
            }
            binding.llyAttribute.visibility = View.GONE
        }
    }
}
