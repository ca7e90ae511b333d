/*
 * A non-cancelable-by-outside-touch hint dialog that fills the screen width, sits in the centre,
 * and closes only through its confirm button. Views are bound in the constructor, and the layout
 * is applied in onCreate.
 */
package com.rallenia.obteto.local.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.rallenia.obteto.R

/**
 * Google Account 弹框
 */
class PurseGoogleAccountHintDialog(private val activity: Activity) : Dialog(activity, R.style.normal_dialog) {

    private lateinit var tvConfirm: android.widget.TextView
    private lateinit var tvContent: android.widget.TextView

    init {
        initDialog()
    }

    private fun initDialog() {
        // Touches outside the dialog do not close it, so the confirm button is the intended way
        // out.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.purse_dialog_google_account_hint)
        setOwnerActivity(activity)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvContent = findViewById(R.id.tv_content)
        setListener()
    }

    private fun setListener() {
        tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    override fun dismiss() {
        // Skips super.dismiss() when the dialog is already hidden, so repeated confirm taps do no
        // harm.
        if (isShowing) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        window?.attributes?.gravity = Gravity.CENTER
    }
}
