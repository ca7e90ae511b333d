package com.rallenia.obteto.local.buzz.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rallenia.obteto.R

/**
 * Dialog of the topic detail sheet: the content goes into super_bottom_sheet, a rounded frame
 * that a BottomSheetBehavior drives inside the coordinator of buzz_topic_detail_bottom_sheet_dialog.
 * The fragment looks the frame up by that id to set its corners, peek height and callbacks; a touch
 * outside the sheet cancels the dialog when it is cancelable on outside touch.
 */
internal class BuzzTopicDetailBottomSheetDialog(context: Context, theme: Int) :
    AppCompatDialog(context, theme) {

    private var cancelable = true

    private var canceledOnTouchOutside = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(wrapInBottomSheet(layoutInflater.inflate(layoutResID, null), null))
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapInBottomSheet(view, null))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(wrapInBottomSheet(view, params))
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        if (cancel) {
            cancelable = true
        }
        canceledOnTouchOutside = cancel
    }

    private fun wrapInBottomSheet(view: View, params: ViewGroup.LayoutParams?): View {
        val container = layoutInflater.inflate(R.layout.buzz_topic_detail_bottom_sheet_dialog, null)
        val bottomSheet = container.findViewById<FrameLayout>(R.id.super_bottom_sheet)
        // A swipe down may hide the sheet only when the dialog may be cancelled.
        BottomSheetBehavior.from(bottomSheet).isHideable = cancelable
        if (params == null) bottomSheet.addView(view) else bottomSheet.addView(view, params)
        container.findViewById<View>(R.id.touch_outside).setOnClickListener {
            if (cancelable && canceledOnTouchOutside && isShowing) {
                cancel()
            }
        }
        return container
    }
}
