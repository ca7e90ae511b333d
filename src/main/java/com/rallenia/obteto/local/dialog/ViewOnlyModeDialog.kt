package com.rallenia.obteto.local.dialog

import android.app.Activity
import android.app.Dialog
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.DialogViewOnlyModeBinding

/**
 * 仅浏览模式弹框: shown when the user declines the privacy sheet on the start page; the left button
 * goes back to the sheet, the right one opens the view-only preview.
 */
class ViewOnlyModeDialog(private val activity: Activity) : Dialog(activity, R.style.normal_dialog) {

    private val binding = DialogViewOnlyModeBinding.inflate(activity.layoutInflater)

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOwnerActivity(activity)
    }

    fun setDialog(
        title: String,
        content: String,
        leftText: String,
        rightText: String,
        onLeft: () -> Unit,
        onRight: () -> Unit
    ) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvLeft.text = leftText
        binding.tvRight.text = rightText
        binding.tvLeft.setOnClickListener {
            dismiss()
            onLeft()
        }
        binding.tvRight.setOnClickListener {
            dismiss()
            onRight()
        }
    }
}
