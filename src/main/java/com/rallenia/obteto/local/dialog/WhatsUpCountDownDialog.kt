package com.rallenia.obteto.local.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.WhatsUpDialogPopupShutDownBinding

/**
 * "在干嘛"倒计时弹框，确认按钮关闭弹框
 */
class WhatsUpCountDownDialog(context: Context) : Dialog(context, R.style.normal_dialog) {

    private val binding = WhatsUpDialogPopupShutDownBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.btnSure.setOnClickListener {
            dismiss()
        }
    }
}
