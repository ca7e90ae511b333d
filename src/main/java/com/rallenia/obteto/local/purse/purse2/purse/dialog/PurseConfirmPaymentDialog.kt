package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.databinding.PurseDialogConfirmPaymentBinding

/**
 * Written from its callers (gift, VIP gift, quick purchase, Unity shop; the tree holds no copy): asks the user to
 * confirm a payment of price coins and, when bBeansPrice is above 0, of that many B-beans too; answers the
 * callback "confirm" (tvSure) or "cancel" (tvClose) and closes.
 */
class PurseConfirmPaymentDialog(activity: Activity) : Dialog(activity, R.style.normal_dialog) {
    private val binding = PurseDialogConfirmPaymentBinding.inflate(layoutInflater)
    private var action: ((String) -> Unit)? = null

    init {
        setContentView(binding.root)
        setOwnerActivity(activity)
        binding.tvSure.setOnClickListener { answer("confirm") }
        binding.tvClose.setOnClickListener { answer("cancel") }
    }

    fun setPrice(price: Number, bBeansPrice: Number, action: (String) -> Unit) {
        this.action = action
        binding.tvTitle.text = price.toLong().toString()
        binding.llyBBeans.visibility = if (bBeansPrice.toLong() > 0) View.VISIBLE else View.GONE
        binding.tvBBeansPrice.text = bBeansPrice.toLong().toString()
    }

    private fun answer(result: String) {
        action?.invoke(result)
        dismiss()
    }
}
