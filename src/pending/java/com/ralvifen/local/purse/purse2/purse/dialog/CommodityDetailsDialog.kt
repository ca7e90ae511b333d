/*
 * Shows CommodityDetailsView in a dialog sized from the screen height. It listens on the event bus
 * only while showing. Dismissing it unregisters from the bus and stops the view's two timers. Some
 * events close the dialog and a VIP status event refreshes the view.
 */
package com.ralvifen.local.purse.purse2.purse.dialog

import android.content.Context
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.ScreenUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseDialog
import unnamed.EventBusManager
import unnamed.EventMessage

class CommodityDetailsDialog(context: Context) : BaseDialog(context) {

    private val detailsView by lazy {
        CommodityDetailsView(context)
    }

    init {
        // Height is 83% of the screen height, in pixels.
        val height=(ScreenUtils.getScreenHeight(context)*0.83).toInt()
        setContentAndHeight(detailsView, height)
        // Timers are cancelled and cleared on every dismiss, so none keeps running after the
        // dialog closes.
        setOnDismissListener {
            EventBusManager.getInstance().unregister(this)
            detailsView.tagsTimer?.cancel()
            detailsView.tagsTimer=null
            detailsView.campaignTimer?.cancel()
            detailsView.campaignTimer=null
        }
    }

    fun showDetails(
        fromMall: Boolean, skuId: String,
        goodsId: String, assetId: String,
        cardType: String, activityUrl: String, position: Int,
        hasGive: Boolean,fromPage: String
    ){
        // The view's back action closes this dialog.
        detailsView.setBackListener {
            dismiss()
        }
        detailsView.setData(fromMall,skuId,goodsId,assetId,cardType,activityUrl,position,hasGive,fromPage)
        // Runs after setData, on every showDetails call.
        detailsView.setShowType(false)
    }

    override fun show() {
        super.show()
        EventBusManager.getInstance().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onXBaseEvent(event: EventMessage?) {
        // The first three events all close the dialog; the VIP update only redraws the view.
        when (event?.eventName()) {
            "eventPresentFriendSuccessAction",
            "eventClosePresentGoodsDetailsAction",
            "eventUpdateMyAllCollocation" -> {
                dismiss()
            }
            "MembershipVipStatusUpdate"->{
                detailsView.updateVipView()
            }
        }
    }
}
