package com.rallenia.obteto.common.utils.sheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet dialog whose sheet has rounded top corners in its own background color, opens at
 * [getPeekHeight] and tints the status bar with [getStatusBarColor]. Subclasses override the
 * getters and supply the content in onCreateView.
 */
open class SuperBottomSheetFragment : BottomSheetDialogFragment() {

    /** Height the sheet shows when it opens; by default half the screen. */
    open fun getPeekHeight(): Int = resources.displayMetrics.heightPixels / 2

    /** Radius in pixels of the sheet's top corners. */
    open fun getCornerRadius(): Float = 0f

    open fun getBackgroundColor(): Int = Color.WHITE

    open fun getStatusBarColor(): Int = Color.TRANSPARENT

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.window?.statusBarColor = getStatusBarColor()
        dialog.setOnShowListener {
            val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return@setOnShowListener
            val radius = getCornerRadius()
            sheet.background = GradientDrawable().apply {
                setColor(getBackgroundColor())
                cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            }
            BottomSheetBehavior.from(sheet).apply {
                peekHeight = getPeekHeight()
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        return dialog
    }
}
