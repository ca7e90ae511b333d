package com.rallenia.obteto.local.chat.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.DialogGiftReturnSureBinding

/**
 * Asks before a received present is returned (VipPresentDetailsCardDialog's refuse button; written from that caller,
 * in no file of the tree): cancel closes it, sure closes it and runs the callback set last.
 */
class GiftReturnSureDialog(activity: Activity) : Dialog(activity, R.style.normal_dialog) {
    private var clickCallback: (() -> Unit)? = null

    init {
        val binding = DialogGiftReturnSureBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSure.setOnClickListener {
            dismiss()
            clickCallback?.invoke()
        }
    }

    fun setClickCallback(callback: () -> Unit) {
        clickCallback = callback
    }
}
