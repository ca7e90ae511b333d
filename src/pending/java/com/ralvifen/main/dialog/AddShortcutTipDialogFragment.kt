/*
 * Tip dialog, 72% of screen width with a 0.6 dim, which its close text dismisses.
 */
package com.ralvifen.main.dialog

import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import com.ralvifen.common.base.BaseDialogFragment
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.main.R

class AddShortcutTipDialogFragment : BaseDialogFragment() {

    override val layoutRes: Int
        get() = R.layout.main_dialog_shortcut_tip

    override fun bindView(root: View) {

        val closeTv = root.findViewById<TextView>(R.id.tv_main_dialog_shortcut_close)
        closeTv.setOnSafeClickListener {
            // Allowing state loss avoids an exception if the tap lands after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }

    }

    override fun getWidth(dm: DisplayMetrics): Int {
        // On a 1080-pixel-wide screen this gives 777, since toInt truncates 777.6.
        return (dm.widthPixels * 0.72f).toInt()
    }

    override fun getDimAmount(): Float = 0.6f

}
