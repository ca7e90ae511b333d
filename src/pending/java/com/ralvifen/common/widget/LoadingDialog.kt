/*
 * Shows a loading dialog built from the dialog_loading layout and placed partway down the screen.
 * show and dismiss act only while the host Activity is alive and the showing state allows the
 * call, and they swallow any exception. Back closes the dialog only when canCancel is true.
 */
package com.ralvifen.common.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.yac.common.R

class LoadingDialog(context: Context, var canCancel: Boolean = true) :
    Dialog(context, R.style.loading_dialog) {
    init {
        //基本一直展示，不支持点击外部取消
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_loading, null))

        setCancelable(false)

        setCanceledOnTouchOutside(false)
    }

    private fun isDismissSafe(): Boolean {
        // Expects the dialog's context to be a ContextThemeWrapper around an Activity. Any other
        // context throws ClassCastException, which the try in show or dismiss catches, so nothing
        // happens.
        return !((context as ContextThemeWrapper).baseContext as Activity).isDestroy && isShowing
    }

    private fun isShowSafe(): Boolean {
        return !((context as ContextThemeWrapper).baseContext as Activity).isDestroy && !isShowing
    }

    override fun dismiss() {
        try {
            if (isDismissSafe()) {
                super.dismiss()
            }
        } catch (e: Exception) { }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // setCancelable(false) keeps the super call from cancelling, so this flag alone decides
        // whether Back dismisses the dialog.
        if (canCancel)
            dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // With gravity TOP, this puts the window's top edge half a screen minus 50dp down. For
        // example, if getScreenHeight returns 2000 and dp2px(50f) returns 150, y is 1000 - 150 =
        // 850.
        window?.attributes?.y = ScreenUtils.getScreenHeight(context) / 2 - DensityUtil.dp2px(50f)
        window?.attributes = window?.attributes
        window?.attributes?.gravity = Gravity.TOP
    }

    override fun show() {
        try {
            if (isShowSafe()) {
                super.show()
            }
        } catch (e: Exception) { }
    }
}
