package com.ralvifen.local.purse.purse2.purse.dialog

import android.content.Context
import com.ralvifen.common.utils.DensityUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseDialog
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.RechargeResultHelper

class QuickPurchaseDialog(context: Context): BaseDialog(context) {

    private val purchaseView by lazy {
        QuickPurchaseView(context)
    }

   init {
       // Fixed height of 500dp, converted to pixels.
       val height=DensityUtil.dp2px(500F)
       setContentAndHeight(purchaseView,height)
       // Unregisters on dismiss to pair with the registration in show.
       setOnDismissListener {
           EventBusManager.getInstance().unregister(this)
       }
   }

    /**
     * Each show variant gives the view a callback that closes this dialog.
     */
    fun showActive(previousPage: String,activeType: Int, unlockType:Int){
        purchaseView.setActiveData(previousPage,activeType,unlockType) { dismiss() }
    }

    fun showDiscount(previousPage: String,activeType: Int, unlockType:Int,
                     activityId: String,skuId: String,discountType: Int,
                     tags:ArrayList<String>?){
        purchaseView.setDiscountData(previousPage,activeType,unlockType,activityId,skuId,discountType,tags){
            dismiss()
        }
    }

    fun showEnergy(previousPage: String,activeType: Int, unlockType:Int){
        purchaseView.setEnergyData(previousPage,activeType,unlockType){
            dismiss()
        }
    }

    /**
     * Registers only once shown, so recharge events are handled only while the dialog is visible.
     */
    override fun show() {
        super.show()
        EventBusManager.getInstance().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onXBaseEvent(event: EventMessage?) {
        when (event?.eventName()) {
            "rechargeSuccess"->{
                purchaseView.refreshBalance()
                RechargeResultHelper.launch(context)
            }
        }
    }
}
