package com.rallenia.obteto.news.util

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.AppCompatToast

/**
 * Shows short toasts from any thread; an empty text shows nothing.
 */
object ToastUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        val context = YacBaseApplication.context
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppCompatToast.instance.showMsg(context, text)
        } else {
            mainHandler.post { AppCompatToast.instance.showMsg(context, text) }
        }
    }

    @JvmStatic
    fun show(@StringRes resId: Int) {
        show(Util.getString(resId))
    }

    /** Shows [view] as the toast's content at the given gravity and offsets. */
    @JvmStatic
    fun toast(view: View, gravity: Int, xOffset: Int, yOffset: Int, duration: Int) {
        val toast = Toast(YacBaseApplication.context)
        @Suppress("DEPRECATION")
        toast.view = view
        toast.setGravity(gravity, xOffset, yOffset)
        toast.duration = if (duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        toast.show()
    }
}
