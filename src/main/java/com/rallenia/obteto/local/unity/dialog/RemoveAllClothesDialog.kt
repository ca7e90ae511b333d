/*
 * A confirmation dialog: tapping confirm runs the stored callback and closes it, tapping cancel
 * only closes it. Views and listeners are bound in the constructor, so setClickCallback works any
 * time before the tap.
 */
package com.rallenia.obteto.local.unity.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.rallenia.obteto.R

class RemoveAllClothesDialog(private val activity: Activity) : Dialog(activity, R.style.normal_dialog) {

    /**
     * Stays null until setClickCallback; confirming without it just closes the dialog.
     */
    private var confirmResult: (() -> Unit)? = null
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView

    init {
        initDialog()
    }

    private fun initDialog() {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_remove_all_clothes)
        ownerActivity = activity

        tvConfirm = findViewById(R.id.tv_confirm)
        tvCancel = findViewById(R.id.tv_cancel)

        setListener()
    }

    private fun setListener() {
        tvConfirm.setOnClickListener {
            // Runs before dismiss, while the dialog still shows.
            confirmResult?.invoke()
            dismiss()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun dismiss() {
        // Repeat calls, such as a second quick tap, do nothing once hidden.
        if (isShowing) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val oldParams = window?.attributes
        oldParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        oldParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = oldParams
        window?.attributes?.gravity = Gravity.CENTER
    }

    /**
     * Replaces any earlier callback; only the latest one runs.
     */
    fun setClickCallback(confirmResult: () -> Unit) {
        this.confirmResult = confirmResult
    }
}
