package com.rallenia.obteto.local.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Written from its callers (the purse's quick recharge, quick purchase, cart and commodity dialogs; the tree holds
 * no copy): a bottom sheet that shows one child view at the height given, fully expanded.
 */
open class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    fun setChildViewAndHeight(view: View, height: Int) {
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        behavior.peekHeight = height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
