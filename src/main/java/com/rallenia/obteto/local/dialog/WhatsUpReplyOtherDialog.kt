package com.rallenia.obteto.local.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.WhatsUpDialogReplyOtherBinding

/**
 * 回复别人的"在干嘛"弹框：确认后回调 [ConfirmCallback]，关闭按钮只关闭弹框
 */
class WhatsUpReplyOtherDialog(context: Context) : Dialog(context, R.style.normal_dialog) {

    private val binding = WhatsUpDialogReplyOtherBinding.inflate(LayoutInflater.from(context))
    private var confirmCallback: ConfirmCallback? = null

    init {
        setContentView(binding.root)
        binding.btnSure.setOnClickListener {
            dismiss()
            confirmCallback?.confirm()
        }
        binding.imDialogBaseCancel.setOnClickListener {
            dismiss()
        }
    }

    fun setConfirmCallback(callback: ConfirmCallback) {
        confirmCallback = callback
    }
}
