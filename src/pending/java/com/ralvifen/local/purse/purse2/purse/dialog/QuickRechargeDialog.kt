/*
 * Hosts QuickRechargeView in a 454dp dialog and listens on the event bus only while showing. On
 * "deductionSuccess" it has the view track the charge and then closes.
 */
package com.ralvifen.local.purse.purse2.purse.dialog

import android.content.Context
import com.ralvifen.common.utils.DensityUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseDialog
import unnamed.EventBusManager
import unnamed.EventMessage

class QuickRechargeDialog(context: Context) : BaseDialog(context) {
    private val rechargeView by lazy {
        QuickRechargeView(context)
    }

   init {
        // 454dp converted to pixels.
        val height=DensityUtil.dp2px(454f)
       setContentAndHeight(rechargeView,height)
       setOnDismissListener {
            EventBusManager.getInstance().unregister(this)
       }
   }

    fun showRecharge(previousPage: String,activeType: Int){
        // The trailing lambda lets the view close the dialog.
        rechargeView.setData(previousPage,activeType) { dismiss() }
    }

    override fun show() {
        super.show()
        EventBusManager.getInstance().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onXBaseEvent(event: EventMessage?) {
        when (event?.eventName()) {
            "deductionSuccess"->{
                // Tracking happens before dismiss, while the view is still attached.
                rechargeView.trackChargeSuccess()
                dismiss()
            }
        }
    }
}
