/*
 * Shows a dimmed notice dialog whose close control dismisses it, then posts a
 * CloseKitActivityEvent on the default EventBus for subscribers to handle.
 */
package com.ralvifen.editor.dialog

import android.util.DisplayMetrics
import android.view.View
import com.ralvifen.common.base.BaseDialogFragment
import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.editor.R
import org.greenrobot.eventbus.EventBus

class NoticeDialogFragment : BaseDialogFragment() {
    override fun getLayoutRes(): Int = R.layout.layout_editor_dialog_has_published

    override fun bindView(view: View) {
        val close = view.findViewById<View>(R.id.tv_main_dialog_shortcut_close)
        close.setOnSafeClickListener {
            // Allows state loss, so dismissing still works after the host's state is saved.
            dismissAllowingStateLoss()
            EventBus.getDefault().post(CloseKitActivityEvent())
        }
    }

    override fun getDimAmount(): Float = 0.6f

    /**
     * Width is 72% of the screen width, truncated: 1080 px gives 777 px.
     */
    override fun getWidth(displayMetrics: DisplayMetrics): Int {
        return (displayMetrics.widthPixels * 0.72f).toInt()
    }
}
