/*
 * Hosts QuickPurchaseView in a 500dp bottom sheet. Each set*Data call passes its arguments through
 * to the view, along with a callback that closes the sheet. While the sheet is shown it listens on
 * the app event manager and refreshes the balance on "rechargeSuccess". Dismissing the sheet stops
 * the listening.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.content.Context
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.local.widget.BaseBottomSheetDialog
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.getXEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// B's class at A's path (PurseService opens it): its base, bus and the view calls point at A's types, and
// its show* members carry the set* names A's PurseService calls, with QuickPurchaseView's parameters.
class QuickPurchaseDialog(context: Context): BaseBottomSheetDialog(context) {

    /**
     * Created on first access, which happens in init.
     */
    private val purchaseView by lazy {
        QuickPurchaseView(context)
    }

   init {
       // 500dp converted to pixels for the current screen density.
       val height=DensityUtil.dp2px(500F)
       setChildViewAndHeight(purchaseView,height)
       setOnDismissListener {
           // Pairs with the registration in show, so a dismissed sheet receives no events.
           getXEventManager().unRegister(this)
       }
   }

    fun setActiveData(previousPage: String, action: Int, num: Int){
        // The trailing lambda lets the view close this sheet.
        purchaseView.setActiveData(previousPage, action, num) { dismiss() }
    }

    fun setDiscountData(previousPage: String, discountNum: Int, activityType: Int,
                        activityId: String, skuId: String, count: Int,
                        campaignIds: ArrayList<String>?){
        purchaseView.setDiscountData(previousPage, discountNum, activityType, activityId, skuId, count, campaignIds){
            dismiss()
        }
    }

    fun setEnergyData(previousPage: String, ownEnergy: Int, needEnergy: Int){
        purchaseView.setEnergyData(previousPage, ownEnergy, needEnergy){
            dismiss()
        }
    }

    override fun show() {
        super.show()
        getXEventManager().register(this)
    }

    /**
     * Delivered on the main thread, so the view can update directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onXBaseEvent(event: XBaseEvent?) {
        when (event?.name) {
            "rechargeSuccess"->{
                purchaseView.refreshBalance()
            }
        }
    }
}
