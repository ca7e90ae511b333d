/*
 * Supplies a NoLeakDialog built with this fragment's theme in place of the default dialog, and
 * converts dp to pixels using screen density.
 */
package com.ralvifen.common.ui.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.DialogFragment

/***
 * 实现非内存泄露的dialogFramgent
 */
open class NoLeakDialogFragment: DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws if the fragment is not attached to a context.
        return NoLeakDialog(requireContext(), theme)
    }

    fun dp2px(dpValue: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.displayMetrics
        ).toInt()
    }
}
