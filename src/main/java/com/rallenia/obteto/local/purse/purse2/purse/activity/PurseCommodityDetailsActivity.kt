/*
 * Hosts a CommodityDetailsView as a full-screen page. The companion's open() packs the caller's
 * arguments into Intent extras. onCreate reads them back, using "", 0 or false for any missing
 * extra, and passes them to the view's setData before making the view the content. The activity
 * registers with xEventManager in onCreate and unregisters in onDestroy. While registered, it
 * closes on two event names and forwards a VIP status event to the view. Every close goes through
 * the overridden finish(), so the slide-out always plays, and onDestroy cancels the view's two
 * timers.
 */
package com.rallenia.obteto.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.purse2.BasePurseActivity
import com.rallenia.obteto.local.purse.purse2.purse.dialog.CommodityDetailsView
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PurseCommodityDetailsActivity : BasePurseActivity() {
    /**
     * These keys are shared by open() and onCreate, so a key renamed on only one side makes that
     * value fall back to its default. CommodityPreviousPage maps to "fromPage", not to a name like
     * the others.
     */
    companion object {
        const val CommodityBSkuId = "commodityBSkuId"
        const val CommoditySkuId = "commoditySkuId"
        const val CommodityGoodsId = "commodityGoodsId"
        const val CommodityAssetId = "commodityAssetId"
        const val CommodityCardType = "commodityCardType"
        const val CommodityActivityUrl = "commodityActivityUrl"
        const val CommodityActivityType = "commodityActivityType"
        const val CommodityIsFromMyAssets = "commodityIsFromMyAssets"
        const val CommodityIsFullScreen = "commodityIsFullScreen"
        const val CommodityIsHasGive = "commodityIsHasGive"
        const val CommodityPreviousPage = "fromPage"
        const val CommodityFromMyAssetsMenuId = "commodityFromMyAssetsMenuId"
        const val CommodityActivityFetchDesc = "commodityActivityFetchDesc"
        const val CommodityActivityActionDesc = "commodityActivityActionDesc"

        /**
         * @param fromPage: 上级页面
         * @param commodityBSkuId: 商品BSkuId
         * @param commoditySkuId: 商品SkuId
         * @param commodityGoodsId: 商品GoodsId
         * @param commodityAssetId: 商品AssetId
         * @param commodityCardType: 商品页弹窗类型
         * @param commodityActivityUrl: 活动页展示url
         * @param commodityActivityType: 活动页展示样式
         * @param commodityIsFromMyAssets: 是否是从我的资产进入
         * @param commodityIsHasGive: 是否是从我的资产我的送我的赠里进入
         * @param commodityFromMyAssetsMenuId 我的资产的二级导航的ID，默认为0
         * @param commodityActivityFetchDesc 领取描述，没有就为空
         * @param commodityActivityActionDesc 点击描述，没有就为空
         */
        fun open(
            activity: Activity,
            isRegister: Boolean,
            fromPage: String,
            commodityBSkuId: String,
            commoditySkuId: String,
            commodityGoodsId: String,
            commodityAssetId: String,
            commodityCardType: String,
            commodityActivityUrl: String,
            commodityActivityType: Int,
            commodityIsFromMyAssets: Boolean,
            commodityIsHasGive: Boolean,
            commodityFromMyAssetsMenuId: Int = 0,
            commodityActivityFetchDesc: String = "",
            commodityActivityActionDesc: String = ""
        ) {
            // "isRegister" uses a literal key that is not among the constants, so onCreate must
            // read back the same literal.
            val intent = Intent()
            intent.putExtra(CommodityPreviousPage, fromPage)
            intent.putExtra("isRegister", isRegister)
            intent.putExtra(CommodityBSkuId, commodityBSkuId)
            intent.putExtra(CommoditySkuId, commoditySkuId)
            intent.putExtra(CommodityGoodsId, commodityGoodsId)
            intent.putExtra(CommodityAssetId, commodityAssetId)
            intent.putExtra(CommodityCardType, commodityCardType)
            intent.putExtra(CommodityActivityUrl, commodityActivityUrl)
            intent.putExtra(CommodityActivityType, commodityActivityType)
            intent.putExtra(CommodityIsFromMyAssets, commodityIsFromMyAssets)
            intent.putExtra(CommodityIsHasGive, commodityIsHasGive)
            intent.putExtra(CommodityFromMyAssetsMenuId, commodityFromMyAssetsMenuId)
            intent.putExtra(CommodityActivityFetchDesc, commodityActivityFetchDesc)
            intent.putExtra(CommodityActivityActionDesc, commodityActivityActionDesc)
            intent.setClass(activity, PurseCommodityDetailsActivity::class.java)
            activity.startActivity(intent)
            // Called right after startActivity so the new page slides in from the left while the
            // caller gets no exit animation.
            activity.overridePendingTransition(R.anim.anim_slide_in_left, 0)
        }
    }

    /**
     * Lazy, so the view is first built in onCreate with this activity as its context, and
     * onDestroy reuses that same instance.
     */
    private val commodityDetailsView: CommodityDetailsView by lazy { CommodityDetailsView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before super.onCreate runs, so the flag is already false for anything the base
        // class does there. The status bar is then set up here instead, with a transparent color,
        // dark icons and system fits.
        needInitStatusBar = false
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .applySystemFits(true)
            .init()
        // Registered before the view is filled, so events can arrive while setData runs;
        // unRegister in onDestroy is the matching call.
        xEventManager.register(this)

        // Each read falls back to "", 0 or false, so an intent not built by open() gives the view
        // empty ids instead of nulls.
        val isRegister = intent.getBooleanExtra("isRegister", false)
        val commodityBSkuId = intent.getStringExtra(CommodityBSkuId) ?: ""
        val commoditySkuId = intent.getStringExtra(CommoditySkuId) ?: ""
        val commodityGoodsId = intent.getStringExtra(CommodityGoodsId) ?: ""
        val commodityAssetId = intent.getStringExtra(CommodityAssetId) ?: ""
        val commodityCardType = intent.getStringExtra(CommodityCardType) ?: ""
        val commodityActivityUrl = intent.getStringExtra(CommodityActivityUrl) ?: ""
        val commodityActivityType = intent.getIntExtra(CommodityActivityType, 0)
        val commodityIsFromMyAssets = intent.getBooleanExtra(CommodityIsFromMyAssets, false)
        val commodityIsHasGive = intent.getBooleanExtra(CommodityIsHasGive, false)
        val commodityPreviousPage = intent.getStringExtra(CommodityPreviousPage) ?: ""
        val fromMyAssetsMenuId = intent.getIntExtra(CommodityFromMyAssetsMenuId, 0)
        val commodityActivityFetchDesc = intent.getStringExtra(CommodityActivityFetchDesc) ?: ""
        val commodityActivityActionDesc = intent.getStringExtra(CommodityActivityActionDesc) ?: ""
        // setData takes its arguments by position in an order unlike open(): from-my-assets comes
        // second, and the previous page follows has-give. Any change must follow setData's own
        // signature.
        commodityDetailsView.setData(

            isRegister,
            commodityIsFromMyAssets,
            commodityBSkuId,
            commoditySkuId,
            commodityGoodsId,
            commodityAssetId,
            commodityCardType,
            commodityActivityUrl,
            commodityActivityType,
            commodityIsHasGive,
            commodityPreviousPage,
            fromMyAssetsMenuId,
            commodityActivityFetchDesc,
            commodityActivityActionDesc
        )

        // Show type is set before the view is attached. The back listener calls the overridden
        // finish(), so the exit slide plays.
        commodityDetailsView.setShowType(true)
        setContentView(commodityDetailsView)
        commodityDetailsView.setBackListener {
            finish()
        }
    }

    /**
     * Every close path, including the back listener and the event handler, gets the
     * slide-out-to-the-right exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_right)
    }

    override fun onDestroy() {
        super.onDestroy()
        xEventManager.unRegister(this)
        // Both timers are cancelled and nulled so that no further ticks reach the view after the
        // activity is destroyed.
        commodityDetailsView.tagsTimer?.cancel()
        commodityDetailsView.tagsTimer = null
        commodityDetailsView.campaignTimer?.cancel()
        commodityDetailsView.campaignTimer = null
    }

    /**
     * Not sticky, so events posted before register() are not delivered. A null event gives a null
     * name, which matches no branch.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(baseEvent: XBaseEvent?) {
        when (baseEvent?.name) {
            "eventUpdateMyAllCollocation", "eventClosePresentGoodsDetailsAction" -> {
                finish()
            }
            "MembershipVipStatusUpdate" -> {
                // A VIP status change refreshes the open view in place rather than closing it.
                commodityDetailsView.updateVipStatus()
            }
        }
    }
}
