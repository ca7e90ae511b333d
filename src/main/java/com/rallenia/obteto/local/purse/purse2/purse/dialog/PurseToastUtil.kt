package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.rallenia.obteto.local.purse.databinding.PurseDialogChargeErrorHintBinding
import com.rallenia.obteto.local.purse.databinding.PurseDialogChargeSuccessHintBinding

/**
 * Written from its callers (GooglePayClient, RechargeService; the tree holds no copy): the recharge's result
 * toasts, each showing its hint layout.
 */
object PurseToastUtil {

    fun showChargeSuccess(context: Context?) {
        context ?: return
        show(context, PurseDialogChargeSuccessHintBinding.inflate(LayoutInflater.from(context)).root)
    }

    fun showChargeError(context: Context?) {
        context ?: return
        show(context, PurseDialogChargeErrorHintBinding.inflate(LayoutInflater.from(context)).root)
    }

    @Suppress("DEPRECATION")
    private fun show(context: Context, view: android.view.View) {
        Toast(context).apply {
            this.view = view
            duration = Toast.LENGTH_SHORT
        }.show()
    }
}
