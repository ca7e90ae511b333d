/*
 * Shows the VIP subscription page. On creation it inflates the layout, registers with the event
 * bus for main-thread events, fills a banner carousel with a fixed list of image addresses, and
 * wires the month and year subscription layouts to startPurchase. Each layout passes its own
 * product id, tag and amount. The dialogs and user id are created lazily, only on first access.
 */
package com.ralvifen.local.purse.purse2.purse.activity

import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.databinding.PurseActivityOpenVipBinding
import com.ralvifen.local.purse.purse2.BasePurseActivity
import com.ralvifen.local.purse.purse2.purse.dialog.PurseChargeForbidAgeDialog
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.FrozenDialog
import unnamed.ImageLoader
import utils.UserInfoServiceManager

class PurseOpenVipActivity : BasePurseActivity() {

    private val binding by lazy {
        PurseActivityOpenVipBinding.inflate(layoutInflater)
    }

    /**
     * Fetched on first read, then cached for the life of this activity.
     */
    private val userId by lazy {
        UserInfoServiceManager.getUserId()
    }
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    private val frozenDialog by lazy {
        FrozenDialog()
    }

    private val chargeForbidAgeDialog by lazy {
        PurseChargeForbidAgeDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registering lets the @Subscribe method receive events. The matching unregister in
        // onDestroy stops the bus from keeping a reference to a destroyed activity.
        EventBusManager.getInstance().register(this)
        initViews()
        initBanner()
        initClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * Delivered on the main thread. A null event or null name becomes an empty string, which
     * matches no branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onXBaseEvent(event: EventMessage?) {
        when (event?.getEventName() ?: "") {
            // Recharge success event callback
            "rechargeSuccess" -> {
            }
        }
    }

    private fun initViews() {
    }

    private fun initBanner() {
        val banners = listOf(
            "https://tupian.qqw21.com/article/UploadPic/2021-1/20211722215388977.jpg",
            "https://p.qqan.com/up/2020-7/2020070908330768694.jpg",
            "https://p.qqan.com/up/2020-8/15982538692827405.jpg"
        )

        // Binding the banner to this activity's lifecycle lets it pause and resume with the
        // screen. With attachToBanner set to false, the layout's separate indicator view is used
        // instead of an indicator inside the banner. Spacing and dot size are converted from dp to
        // px so they scale with screen density.
        binding.banner
            .setAdapter(PurseOpenVipBannerAdapter(banners)) // Set the adapter
            .addBannerLifecycleObserver(this) // Bind the Activity
            .setIndicator(binding.indicator, false)
            .setIndicatorSelectedColorRes(R.color.color_0b0b0b)
            .setIndicatorNormalColorRes(R.color.color_0B0B0B_40)
            .setIndicatorSpace(DensityUtil.dp2px(6.4f))
            .setIndicatorWidth(DensityUtil.dp2px(8.0f), DensityUtil.dp2px(8.0f))
    }

    private fun initClickListeners() {
        // The month layout sends an amount of 10000 and the year layout 100000, both passed as
        // Long.
        binding.subsMonthLayout.setOnClickListener(::onTestSub1Click)
        binding.subsYearLayout.setOnClickListener(::onTestSub2Click)
    }

    private fun onTestSub1Click(view: View?) {
        // Test product ID
        val id = "2304041052140102000002"
        val tag = "test_obteto_sub1"
        startPurchase(id, tag, 10000L)
    }

    private fun onTestSub2Click(view: View?) {
        // Test product ID
        val id = "2304041052140102000003"
        val tag = "test_obteto_sub2"
        startPurchase(id, tag, 100000L)
    }

    private fun startPurchase(productId: String, tag: String, amount: Long) {
    }

    /**
     * Each page binds one image address string. Glide's RoundedCorners radius is in pixels, so the
     * 30 px corners look smaller on denser screens.
     */
    class PurseOpenVipBannerAdapter(banners: List<String>) : BannerImageAdapter<String>(banners) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: String,
            position: Int,
            size: Int,
        ) {
            ImageLoader.with(holder.itemView)
                .load(data)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                .into(holder.imageView)
        }

    }
}
