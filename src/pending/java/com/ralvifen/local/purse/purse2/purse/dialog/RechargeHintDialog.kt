/*
 * Shows a full-width prompt that sends the user to the recharge screen. The constructor builds the
 * views and wires both buttons. setPreviousPage and setAction only matter if they are called
 * before the user taps recharge. A recharge tap opens PurseRechargeActivity, may log a tracking
 * click, then dismisses. The close icon only dismisses.
 */
package com.ralvifen.local.purse.purse2.purse.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.purse2.purse.activity.PurseRechargeActivity
import com.ralvifen.track.LocalTrack

class RechargeHintDialog(private val activity: Activity) :
    Dialog(activity, R.style.normal_dialog) {

    private lateinit var ivDialogClose: AppCompatImageView
    private lateinit var tvRecharge: TextView

    /**
     * This source page is passed to PurseRechargeActivity; the default is used unless
     * setPreviousPage is called.
     */
    private var previousPage: String = "shopping_cart_popup_card"
    /**
     * Only "actionSpacePurchase" makes a recharge tap send the tracking event; the empty default
     * sends none.
     */
    private var action :String  = ""



    init {
        initViews()
    }

    private fun initViews() {
        this.setCanceledOnTouchOutside(true)
        setContentView(R.layout.purse_dialog_recharge_hint)
        this.ownerActivity = activity

        // View 初始化
        ivDialogClose = findViewById(R.id.iv_dialogClose)
        tvRecharge = findViewById(R.id.tv_recharge)

        // 绑定点击事件
        bindClickListeners()
    }


    /**
     * The parameters are built inside the lambda given to clickDialogAsync, with a fixed card and
     * action id.
     */
    private fun localTrackClickDialog() {
        LocalTrack.clickDialogAsync {
            LocalTrack.PageParams().apply {
                withCard("extend_cube_popup_card")
                withActionId("top_up")
            }.toJson()
        }
    }

    fun setAction(action: String) {
        this.action = action;
    }

    private fun bindClickListeners() {
        ivDialogClose.setOnClickListener(::onCloseClick)
        tvRecharge.setOnClickListener(::onRechargeClick)
    }

    fun setPreviousPage(previousPage: String) {
        this.previousPage = previousPage;
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Recharge is launched whatever the action is; tracking is added only for the space-purchase
     * action.
     */
    private fun onRechargeClick(view: View) {
        PurseRechargeActivity.start(activity, previousPage)
        if (action == "actionSpacePurchase") {
            localTrackClickDialog()
        }
        dismiss()
    }

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window fills the screen width, takes its height from the content, and is offset
        // vertically by 170dp converted to pixels.
        val attributes = this.window?.attributes
        attributes?.width =  ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height =  ViewGroup.LayoutParams.WRAP_CONTENT
        attributes?.y = DensityUtil.dp2px(170f)

        this.window?.attributes = attributes
        val attributes1 = this.window?.attributes
        attributes1?.gravity = Gravity.TOP
    }

}
