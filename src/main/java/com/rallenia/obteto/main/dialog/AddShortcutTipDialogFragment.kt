/*
 * Small tip dialog whose close button dismisses it. Its width is 72% of the screen width, and the
 * background is dimmed by 0.6.
 */
package com.rallenia.obteto.main.dialog

import android.util.DisplayMetrics
import android.view.View
import com.rallenia.obteto.common.base.BaseDialogFragment
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.main.R

class AddShortcutTipDialogFragment : BaseDialogFragment() {
    override fun getLayoutRes(): Int = R.layout.main_dialog_shortcut_tip

    override fun bindView(view: View) {
        val closeView = view.findViewById<View>(R.id.tv_main_dialog_shortcut_close)
        closeView.setOnSafeClickListener { dismissAllowingStateLoss() }
    }

    override fun getWidth(displayMetrics: DisplayMetrics): Int {
        // The result is truncated, so a 1080 px wide screen gives 777 (777.6).
        return (displayMetrics.widthPixels * 0.72F).toInt()
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }
}
