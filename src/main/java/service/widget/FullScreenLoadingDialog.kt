/*
 * A full-screen, title-less dialog that shows an inflated loading layout, with show and dismiss
 * skipped when the host activity is destroyed. The background color and alpha given through the
 * setters are applied in onCreate, so they must be set before the first show. A back press
 * dismisses the dialog only when canCancel is true.
 */
package service.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.isDestroy

class FullScreenLoadingDialog(context: Context, var canCancel: Boolean = true) : Dialog(context) {

    /**
     * The defaults are color 0 (transparent) with alpha 1 out of 255.
     */
    private var backGroundColor: Int = 0
    private var backGroundAlpha = 1
    private var rootView: View = LayoutInflater.from(context)
            .inflate(R.layout.full_screen_dialog_loading_tips, null)

    private fun isDismissSafe(): Boolean {
        // Assumes that context is a ContextThemeWrapper wrapping an Activity; any other context
        // throws here, and dismiss and show catch that and do nothing.
        val dialogContext = (context as ContextThemeWrapper).baseContext
        return !(dialogContext as Activity).isDestroy() && isShowing
    }

    private fun isShowSafe(): Boolean {
        val dialogContext = (context as ContextThemeWrapper).baseContext
        return !(dialogContext as Activity).isDestroy() && !isShowing
    }

    override fun dismiss() {
        try {
            // Dismisses only while the activity is alive and the dialog is showing; any exception
            // is swallowed.
            if (isDismissSafe()) super.dismiss()
        } catch (_: Exception) {
        }
    }

    override fun onBackPressed() {
        // Because onCreate calls setCancelable(false), the base handler does not cancel, so
        // canCancel alone decides.
        super.onBackPressed()
        if (canCancel) dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(rootView)
        window?.apply {
            val params: WindowManager.LayoutParams? = attributes
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setCancelable(false)
            // ColorDrawable alpha ranges from 0 to 255.
            setBackgroundDrawable(ColorDrawable(backGroundColor).apply {
                alpha = backGroundAlpha
            })
            // Nothing behind the dialog is dimmed, so only the drawable sets the background.
            setDimAmount(0f)
        }
    }

    fun setBackgroundAlpha(alpha: Int) {
        backGroundAlpha = alpha
    }

    fun setBackgroundColor(backgroundColor: Int) {
        backGroundColor = backgroundColor
    }

    fun setCancelableOnTouch(canTouchCancel: Boolean) {
        setCanceledOnTouchOutside(canTouchCancel)
    }

    override fun show() {
        try {
            // Shows only while the activity is alive and the dialog is not already showing.
            if (isShowSafe()) super.show()
        } catch (_: Exception) {
        }
    }
}
