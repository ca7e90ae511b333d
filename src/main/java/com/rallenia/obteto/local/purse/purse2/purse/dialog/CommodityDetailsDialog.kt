/*
 * Shows a CommodityDetailsView in a bottom sheet. The event bus is joined in show and left in the
 * dismiss listener, and that listener also cancels the view's two timers. While the sheet is
 * registered, some named events close it and a VIP status event refreshes the view. setData makes
 * the view's back action dismiss the sheet and passes the item details on to the view.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.content.Context
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.local.widget.BaseBottomSheetDialog
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommodityDetailsDialog(context: Context) : BaseBottomSheetDialog(context) {

    /**
     * Created lazily, but the first access is already in init, so it exists once construction
     * ends.
     */
    private val commodityDetailsView: CommodityDetailsView by lazy { CommodityDetailsView(context) }

    init {
        // 83% of the screen height, e.g. 2000 gives 1660.0, which is used in pixels as the
        // sheet height.
        val windowHeight = (ScreenUtils.getScreenHeight(context) * 0.83).toFloat()
        setChildViewAndHeight(commodityDetailsView, windowHeight.toInt())

        // Each show registers again, so every dismiss undoes it; setting the timers to null lets a
        // later dismiss skip them.
        setOnDismissListener {
            xEventManager.unRegister(this)
            commodityDetailsView.tagsTimer?.cancel()
            commodityDetailsView.tagsTimer = null
            commodityDetailsView.campaignTimer?.cancel()
            commodityDetailsView.campaignTimer = null
        }
    }

    /**
     * MAIN thread mode lets the handler dismiss or touch views directly. Non-sticky means only
     * events posted while the sheet is registered arrive.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: XBaseEvent?) {
        // A null event gives a null name, which matches no branch and is ignored.
        when (event?.name) {
            // 赠送礼物成功，关闭商品详情
            "eventPresentFriendSuccessAction",
            "eventClosePresentGoodsDetailsAction",
            "eventUpdateMyAllCollocation" -> dismiss()

            "MembershipVipStatusUpdate" -> commodityDetailsView.updateVipStatus()
        }
    }

    fun setData(
        isRegister: Boolean,
        isFromMyAssets: Boolean,
        bSkuId: String,
        skuId: String,
        goodsId: String,
        assetId: String,
        cardType: String,
        activityUrl: String,
        activityType: Int,
        isHasGive: Boolean,
        commodityFromMyAssetsMenu: Int,
        fromPage: String,
        commodityActivityFetchDesc: String,
        commodityActivityActionDesc: String
    ) {
        this.commodityDetailsView.setBackListener {
            dismiss()
        }
        this.commodityDetailsView.setData(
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
            commodityFromMyAssetsMenu,
            commodityActivityFetchDesc,
            commodityActivityActionDesc
        )
        this.commodityDetailsView.setShowType(false)
    }

    override fun show() {
        super.show()
        // Registers only after the sheet is shown, so events arrive only while it is visible.
        xEventManager.register(this)
    }

}
