/*
 * Builds a top-anchored dialog with a close button and a recharge button, and the recharge button
 * opens PurseRechargeActivity with the stored previous page before dismissing. Callers may change
 * that page and set an action through the setters before the user taps, because the click listener
 * reads both fields at click time. Only the action ActionSpacePurchase adds a dialog click track.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.purse2.purse.activity.PurseRechargeActivity
import com.rallenia.obteto.track.LocalTrack

/**
 * @describe 空间购买自定义Dialog
 */
class RechargeHintDialog(private val activity: Activity) : Dialog(activity, R.style.normal_dialog) {

    private lateinit var ivDialogClose: AppCompatImageView
    private lateinit var tvRecharge: TextView

    /**
     * Sent to PurseRechargeActivity when the caller never calls setPreviousPage.
     */
    private var previousPage = "shopping_cart_popup_card"
    private var action: String = ""

    init {
        initDialog()
    }

    private fun initDialog() {
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.purse_dialog_recharge_hint)
        setOwnerActivity(activity)
        ivDialogClose = findViewById(R.id.iv_dialogClose)
        tvRecharge = findViewById(R.id.tv_recharge)
        setListener()
    }

    private fun localTrackClickDialog() {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setCard("extend_cube_popup_card")
                .setActionId("top_up")
                .build()
        }
    }

    private fun setListener() {
        ivDialogClose.setOnClickListener {
            dismiss()
        }
        tvRecharge.setOnClickListener {
            PurseRechargeActivity.open(activity, previousPage)
            // With the default empty action no tracking happens, and the track always uses its own
            // fixed card name rather than previousPage.
            if (action == ActionSpacePurchase) {
                localTrackClickDialog()
            }
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretches the window to full width, sizes its height to the content and offsets it 170
        // dp from the top edge through y.
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.y = DensityUtil.dp2px(170F)
        window?.attributes = lp
        window?.attributes?.gravity = Gravity.TOP
    }

    fun setAction(action: String) {
        this.action = action
    }

    fun setPreviousPage(previousPage: String) {
        this.previousPage = previousPage
    }

    companion object {
        const val ActionSpacePurchase = "actionSpacePurchase"
    }
}
