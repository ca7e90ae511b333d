/*
 * Builds its content in init, so the views exist before the dialog is shown. The close button and
 * the recharge button both only dismiss it. onCreate then stretches the window to full width and
 * places it near the top of the screen.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.local.purse.R

/**
 * @description: bon不足时，弹出提示的弹框
 */
class BonEnergyNotEnoughHintDialog(private val activity: Activity) :
    Dialog(activity, R.style.normal_dialog) {


    private lateinit var ivDialogClose: AppCompatImageView

    private lateinit var tvRecharge: TextView

    private var previousPage: String = "shopping_cart_popup_card"

    init {
        initDialog()
    }

    /**
     * setContentView must run before the findViewById calls; without a layout the lookups find
     * nothing and the lateinit fields cannot be filled.
     */
    private fun initDialog() {
        setCanceledOnTouchOutside(true) //不限制touch外部 dismiss
        setContentView(R.layout.purse_dialog_bon_energy_hint)
        setOwnerActivity(activity)
        //bind view
        ivDialogClose = findViewById(R.id.iv_dialogClose)
        tvRecharge = findViewById(R.id.tv_recharge)

        setListener()
    }

    private fun setListener() {
        ivDialogClose.setOnClickListener {
            dismiss()
        }
        // Dismisses the dialog, just as the close button does.
        tvRecharge.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //set layout params
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // With TOP gravity this offset is measured down from the top edge, 170dp converted to
        // pixels.
        lp?.y = DensityUtil.dp2px(170.0f)
        window?.attributes = lp
        window?.attributes?.gravity = Gravity.TOP
    }

    /**
     * Replaces the default page tag held in previousPage.
     */
    fun setPreviousPage(previousPage: String) {
        this.previousPage = previousPage
    }


}
