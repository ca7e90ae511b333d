/*
 * A loading dialog that shows the dialog_loading_tips layout with the framework's own cancelling
 * turned off, so only canCancel decides whether Back closes it. show and dismiss act only when the
 * owning Activity is not destroyed and the showing state allows the call. Both swallow any
 * exception, so a late call or a non-Activity context does nothing. onCreate sizes the window to
 * its content and sets its vertical offset.
 */
package com.rallenia.obteto.common.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.yac.common.R

/**
 * 刷新等待弹窗
 */
class LoadingDialogWithTips(context: Context, var canCancel: Boolean = true) :
    Dialog(context, R.style.loading_dialog) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_tips, null)
        setContentView(view)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

    }

    private fun isDismissSafe(): Boolean {
        // Dialog wraps the given context in a ContextThemeWrapper because a theme is passed, so
        // its base context must be an Activity; otherwise this cast throws and dismiss silently
        // skips.
        val targetActivity: Activity =
            (this.context as ContextThemeWrapper).baseContext as Activity  // 强制转化为非空
        return !isDestroy(targetActivity) && isShowing
    }

    private fun isShowSafe(): Boolean {
        val targetActivity: Activity =
            (this.context as ContextThemeWrapper).baseContext as Activity  // 强制转化为非空
        return !isDestroy(targetActivity) && !isShowing
    }

    override fun dismiss() {
        try {
            if (isDismissSafe()) {
                super.dismiss()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * The dialog was made non-cancelable in init, so the superclass call does not cancel it, and
     * closing on Back happens only through the canCancel check.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (canCancel) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val attributes: WindowManager.LayoutParams? = window?.attributes
        attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Half the screen height minus 50dp; e.g. a 2000px screen at density 3 gives y = 1000 -
        // 150 = 850.
        attributes?.y = ScreenUtils.getScreenHeight(context) / 2 - DensityUtil.dp2px(50f)
        window?.attributes = attributes

        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.gravity = Gravity.TOP

    }

    override fun show() {
        try {
            if (isShowSafe()) {
                super.show()
            }
        } catch (e: Exception) {
        }
    }
}
