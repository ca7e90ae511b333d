/*
 * Bottom sheet dialog that pins both its collapsed peek height and its window height to the one
 * pixel value passed in. On creation it finds the sheet view by the Material design_bottom_sheet
 * id and sets its behavior's peek height. It then resizes the window to full width by that height,
 * anchored at the bottom. A value of zero or less leaves both settings as the base dialog made
 * them.
 */
package com.rallenia.obteto.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FixedHeightBottomSheetDialog(
    context: Context, theme: Int, private val fixedHeight: Int
) : BottomSheetDialog(context, theme) {


    private fun setMaxHeight(maxHeight: Int) {
        if (maxHeight <= 0) return
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            maxHeight
        )
        window?.setGravity(Gravity.BOTTOM)
    }


    private fun setPeekHeight(peekHeight: Int) {
        if (peekHeight <= 0) return
        bottomSheetBehavior?.peekHeight = peekHeight
    }


    val bottomSheetBehavior: BottomSheetBehavior<View>?
        get() {
            val bottomSheet = window
                ?.findViewById<View>(
                    R.id.design_bottom_sheet
                )
            // Null when the window or sheet view is absent, so setPeekHeight then silently does
            // nothing.
            return if (bottomSheet != null) BottomSheetBehavior.from(bottomSheet) else null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so the sheet view exists and the window layout set here replaces the base
        // dialog's.
        super.onCreate(savedInstanceState)
        setPeekHeight(fixedHeight)
        setMaxHeight(fixedHeight)
    }
}
