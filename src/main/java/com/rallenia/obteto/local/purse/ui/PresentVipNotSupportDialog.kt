package com.rallenia.obteto.local.purse.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.rallenia.obteto.databinding.PurseDialogPresentVipNotSupportBinding

/**
 * Tells the user the chosen friend cannot be given a VIP present; both the close icon and the
 * "know" button only dismiss it.
 */
class PresentVipNotSupportDialog(context: Context) : Dialog(context) {
    private val binding = PurseDialogPresentVipNotSupportBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.ivDialogClose.setOnClickListener { dismiss() }
        binding.tvKnow.setOnClickListener { clickCallback?.invoke(); dismiss() }
    }

    private var clickCallback: (() -> Unit)? = null

    /** Runs when the user takes the dialog's button (the VIP friend picker tracks it as "choose again"). */
    fun setClickCallback(callback: () -> Unit) {
        clickCallback = callback
    }
}
