/*
 * Listens to a bottom sheet's state changes and posts the kCompleteEditPageCloseNotification event
 * through XEventService whenever the sheet reaches the hidden state; slide progress is ignored.
 */
package com.ralvifen.local.unity.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import zap.XEventService

class BottomSheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            XEventService.postEvent(XBaseEvent("kCompleteEditPageCloseNotification", null))
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

}
