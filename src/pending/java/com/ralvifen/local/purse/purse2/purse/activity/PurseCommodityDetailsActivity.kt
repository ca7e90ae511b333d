/*
 * Hosts a CommodityDetailsView as the full page for one commodity. Callers launch it through
 * start, which packs the commodity ids, card type, activity URL and flags into intent extras.
 * onCreate reads them back with empty-string, 0 or false defaults and hands them to the view in
 * one setData call. Event bus messages either close the page or refresh the view's VIP section,
 * and onDestroy cancels the view's two timers. Opening and closing both slide, and the closing
 * animation is applied in the overridden finish.
 */
package com.ralvifen.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.purse2.BasePurseActivity
import com.ralvifen.local.purse.purse2.purse.dialog.CommodityDetailsView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.w75

/**
 * 商品的详情页面
 */
class PurseCommodityDetailsActivity : BasePurseActivity() {

    companion object {
        fun start(
            activity: Activity,
            fromPage: String,
            commoditySkuId: String,
            commodityGoodsId: String,
            commodityAssetId: String,
            commodityCardType: String,
            commodityActivityUrl: String,
            activityType: Int,
            isFromMyAssets: Boolean,
            isHasGive: Boolean
        ) {
            // These keys must match the keys read in onCreate. Note that activityType and the two
            // flags are stored under names with a commodity prefix.
            val intent = Intent().apply {
                putExtra("fromPage", fromPage)
                putExtra("commoditySkuId", commoditySkuId)
                putExtra("commodityGoodsId", commodityGoodsId)
                putExtra("commodityAssetId", commodityAssetId)
                putExtra("commodityCardType", commodityCardType)
                putExtra("commodityActivityUrl", commodityActivityUrl)
                putExtra("commodityActivityType", activityType)
                putExtra("commodityIsFromMyAssets", isFromMyAssets)
                putExtra("commodityIsHasGive", isHasGive)
            }
            intent.setClass(activity, PurseCommodityDetailsActivity::class.java)
            activity.startActivity(intent)
            // Only the incoming page slides in from the left, and 0 leaves the outgoing page
            // without an animation.
            activity.overridePendingTransition(R.anim.anim_slide_in_left, 0)
        }
    }

    /**
     * Built lazily with this activity as its context, so the view is first created when onCreate
     * calls setData.
     */
    private val detailsView: CommodityDetailsView by lazy {
        CommodityDetailsView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTransparentStatusBarEnabled(false)
        super.onCreate(savedInstanceState)
        with(w75.D0(this)) {
            s0(R.color.transparent)
            u0(true)
            d(true)
            M()
        }
        EventBusManager.getInstance().register(this)
        // Missing extras fall back to empty strings, 0 or false, so setData never receives null
        // for these arguments.
        val commoditySkuId = intent.getStringExtra("commoditySkuId") ?: ""
        val commodityGoodsId = intent.getStringExtra("commodityGoodsId") ?: ""
        val commodityAssetId = intent.getStringExtra("commodityAssetId") ?: ""
        val commodityCardType = intent.getStringExtra("commodityCardType") ?: ""
        val commodityActivityUrl = intent.getStringExtra("commodityActivityUrl") ?: ""
        val commodityActivityType = intent.getIntExtra("commodityActivityType", 0)
        val isFromMyAssets = intent.getBooleanExtra("commodityIsFromMyAssets", false)
        val isHasGive = intent.getBooleanExtra("commodityIsHasGive", false)
        val fromPage = intent.getStringExtra("fromPage") ?: ""
        detailsView.setData(
            isFromMyAssets,
            commoditySkuId,
            commodityGoodsId,
            commodityAssetId,
            commodityCardType,
            commodityActivityUrl,
            commodityActivityType,
            isHasGive,
            fromPage
        )
        detailsView.setShowType(true)
        setContentView(detailsView)
        // The back action goes through the overridden finish, so the slide-out animation plays
        // here too.
        detailsView.setBackListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
        // Both the tag timer and the campaign timer are cancelled, so they stop running once the
        // page is destroyed. They are then set to null.
        detailsView.tagsTimer?.cancel()
        detailsView.tagsTimer = null
        detailsView.campaignTimer?.cancel()
        detailsView.campaignTimer = null
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: EventMessage?) {
        // Either close key ends the page, while a VIP status change refreshes the view in place.
        // Other keys and a null event do nothing.
        when (event?.key) {
            "eventClosePresentGoodsDetailsAction",
            "eventUpdateMyAllCollocation" -> {
                finish()
            }
            "MembershipVipStatusUpdate" -> {
                detailsView.updateVipView()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish, so the page slides out to the right whether it was closed by
        // the back listener or by an event.
        overridePendingTransition(0, R.anim.anim_slide_out_right)
    }
}
