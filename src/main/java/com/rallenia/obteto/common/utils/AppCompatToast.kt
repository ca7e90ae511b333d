/*
 * Shows toasts through one shared instance that remembers the last toast it displayed. Each text
 * showMsg call cancels that toast, then shows a new one whose view is an inflated TextView. The
 * resource overload resolves its text and delegates to it.
 */
package com.rallenia.obteto.common.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.rallenia.obteto.yac.common.R
import me.drakeet.support.toast.ToastCompat
import kotlin.LazyThreadSafetyMode

class AppCompatToast private constructor() {
    private var toastCompat: ToastCompat? = null


    fun showMsg(
        context: Context, @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.CENTER
    ) {
        val st = context.resources.getText(resId)
        showMsg(context, st, duration, gravity)
    }

    fun showMsg(
        context: Context, text: CharSequence, duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.CENTER,
        @LayoutRes layoutId: Int = R.layout.layout_common_toast_text
    ) {
        try {
            // Errors from cancelling the old toast are only printed, so the new toast is still
            // shown.
            toastCompat?.baseToast?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        toastCompat = null

        val compat = makeToast(context.applicationContext, text, duration)
        // The layout's root must be a TextView, or this cast throws ClassCastException.
        val textView = View.inflate(context.applicationContext, layoutId, null) as TextView
        textView.text = text
        compat.view = textView
        compat.setGravity(gravity, 0, 0)
        compat.show()
        toastCompat = compat
    }


    private fun makeToast(
        context: Context,
        st: CharSequence,
        duration: Int
    ): ToastCompat {
        return ToastCompat.makeText(context.applicationContext, st, duration)
    }

    companion object {
        /**
         * Created on first access under a lock, so all callers share one instance and its last
         * toast.
         */
        val instance: AppCompatToast by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AppCompatToast() }
    }
}
