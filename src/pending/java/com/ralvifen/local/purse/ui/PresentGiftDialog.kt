/*
 * Shows a PresentGiftView in a dialog with no background dimming and reacts to recharge events
 * only while open. show registers the dialog on the EventBus, and the dismiss listener unregisters
 * it and releases the view. Events therefore arrive only between show and dismiss.
 */
package com.ralvifen.local.purse.ui

import android.content.Context
import com.ralvifen.common.utils.DensityUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.AudioCommand
import unnamed.BaseDialog
import unnamed.EventBusManager
import unnamed.EventMessage

class PresentGiftDialog(context: Context) : BaseDialog(context) {


    val presentGiftView: PresentGiftView by lazy { PresentGiftView(context) }

    /**
     * The view's completion callback closes the dialog only for sceneType 1. Other scenes leave it
     * open.
     */
    fun setData(previousPage: String, sceneType: Int, toUserId: String) {
        presentGiftView.setData(previousPage, sceneType, toUserId) {
            if (sceneType == 1) {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        window?.setDimAmount(0f)
    }

    init {
        setDialogView(presentGiftView,DensityUtil.dp2px(360f))
        setOnDismissListener {
            presentGiftView.release()
            EventBusManager.getInstance().unregister(this)
        }
    }

    @Subscribe(sticky = false,threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: EventMessage?) {
        when (event?.type) {
            "rechargeSuccess"->{
                if(isShowing){
                    presentGiftView.loadBalance(false)
                    val params = JSONObject()
                    val command = AudioCommand("purse_service")
                    command.action = "toastQuickRechargeSuccess"
                    command.params = params
                    command.send()
                }
            }
        }
    }

    override fun show() {
        super.show()
        EventBusManager.getInstance().register(this)
    }

}
