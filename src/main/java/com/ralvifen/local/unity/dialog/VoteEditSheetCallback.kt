/*
 * Posts the same close notification as the dialog's close icon when the sheet is swiped to the
 * hidden state; slide progress is ignored.
 */
package com.ralvifen.local.unity.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import zap.XEventService

class VoteEditSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            XEventService.postEvent(XBaseEvent("kCompleteEditPageCloseNotification", null))
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
