package com.rallenia.obteto.common.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.yac.common.R

/**
 * Shows the dialog_loading layout as a wrap-sized dialog placed near mid-screen. show and dismiss
 * first check that the underlying Activity is not destroyed and that the showing state fits, and
 * they swallow any exception, so a bad state just skips the call.
 */
class LoadingDialog(
    context: Context,
     var canCancel: Boolean = true
) : Dialog(context, R.style.loading_dialog) {

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_loading, null))
        // Because the dialog is not cancelable, the framework's back handling does nothing, and
        // onBackPressed lets canCancel decide instead.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.run {
            attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The y offset is counted from the top of the screen. For example, a screen height of
            // 2000 and a dp2px result of 150 place the dialog 850 pixels down.
            attributes?.y =
                ScreenUtils.getScreenHeight(this@LoadingDialog.context) / 2 - DensityUtil.dp2px(50f)
            setAttributes(attributes)
            attributes?.gravity = Gravity.TOP
        }
    }

    private  fun isDismissSafe(): Boolean {
        // The cast expects the Dialog's themed wrapper around an Activity. Any other context
        // throws, and the try in show or dismiss absorbs it.
        val activity = (context as ContextThemeWrapper).baseContext as Activity
        return !activity.isDestroy && isShowing
    }

    private  fun isShowSafe(): Boolean {
        val activity = (context as ContextThemeWrapper).baseContext as Activity
        return !activity.isDestroy && !isShowing
    }

    override fun dismiss() {
        try {
            if (isDismissSafe()) {
                super.dismiss()
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed cannot cancel this dialog because it was made non-cancelable, so a
        // dismiss only happens through canCancel.
        super.onBackPressed()
        if (canCancel) {
            dismiss()
        }
    }

    override fun show() {
        try {
            if (isShowSafe()) {
                super.show()
            }
        } catch (e: Exception) {
            // ignore
        }
    }
}
