/*
 * Shows a dialog 72% of the screen width over a 60% dim. Its close control dismisses the dialog
 * and then posts an event asking the kit activity to close.
 */
package com.rallenia.obteto.editor.dialog

import android.util.DisplayMetrics
import android.view.View
import com.rallenia.obteto.common.base.BaseDialogFragment
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.editor.R
import org.greenrobot.eventbus.EventBus

class NoticeDialogFragment : BaseDialogFragment() {
    override fun getLayoutRes(): Int {
        return R.layout.layout_editor_dialog_has_published
    }

    override fun getWidth(displayMetrics: DisplayMetrics): Int {
        // For example, a 1080 px wide display gives 777.6, which is truncated to 777 px.
        return (displayMetrics.widthPixels * 0.72f).toInt()
    }

    override fun getDimAmount(): Float = 0.6f

    override fun bindView(view: View) {
        // Dismissing with state loss allowed lets the tap close the dialog even after the host has
        // saved its instance state, instead of throwing.
        view.findViewById<View>(R.id.tv_main_dialog_shortcut_close).setOnSafeClickListener(){
            dismissAllowingStateLoss()
            EventBus.getDefault().post(CloseKitActivityEvent())
        }
    }
}
