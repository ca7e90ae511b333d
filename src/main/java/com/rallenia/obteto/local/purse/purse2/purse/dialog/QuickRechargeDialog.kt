/*
 * Shows a QuickRechargeView in a 454 dp bottom sheet that closes when the view calls back or when
 * a "deductionSuccess" event arrives. show() registers the dialog for events and the dismiss
 * listener unregisters it, so events reach it only while it is showing.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.content.Context
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.local.widget.BaseBottomSheetDialog
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.getXEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 快捷充值
 */
class QuickRechargeDialog(context: Context) : BaseBottomSheetDialog(context) {

    private val quickRechargeView: QuickRechargeView by lazy {
        QuickRechargeView(context)
    }

    init {
        val sheetHeight = DensityUtil.dp2px(454F)
        setChildViewAndHeight(quickRechargeView, sheetHeight)
        setOnDismissListener {
            getXEventManager().unRegister(this)
        }

        // Runs only when the dialog is cancelled, not on a plain dismiss(), so closes after a
        // charge or after a view callback are not tracked as cancels.
        setOnCancelListener {
            quickRechargeView.localTrackClickCancelWidget()
        }
    }

    /**
     * 收到扣款提示Event
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: XBaseEvent?) {
        when (event?.name) {
            "deductionSuccess" -> {
                quickRechargeView.localTrackChargeSuccess()
                dismiss()
            }
        }
    }

    fun setData(previousPage: String, totalPrice: Int) {
        quickRechargeView.setData(previousPage, totalPrice) {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // 注册事件
        getXEventManager().register(this)
    }

}
