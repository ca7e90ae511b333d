package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.app.Activity
import android.app.Dialog
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.databinding.PurseDialogGoogleHintBinding

/**
 * Written from GooglePayClient's calls (the tree holds no copy): a hint about the Google account of a
 * subscription, with the message given and one button that closes it (its binding: tvContent, tvKnow).
 */
class PurseGoogleHintDialog(activity: Activity) : Dialog(activity, R.style.normal_dialog) {
    private val binding = PurseDialogGoogleHintBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setOwnerActivity(activity)
        binding.tvKnow.setOnClickListener { dismiss() }
    }

    fun setData(msg: String) {
        binding.tvContent.text = msg
    }
}
