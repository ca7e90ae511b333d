/*
 * Shows a caller-supplied view inside a Material bottom sheet, using fields the caller sets
 * beforehand for peek height, size, dim style, state callback and an optional arrow toggle.
 * onCreate reads noDimAmount to pick the dialog style. onActivityCreated then reads the remaining
 * fields, creates behavior and sizes the sheet container. The arrow click depends on behavior
 * having been assigned there. On dismiss, dismissView's vertical translation is reset to zero.
 */
package com.ralvifen.local.googleMap.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R

/**
 * Bottom sheet whose content view is set by the caller; contentView must be assigned before the
 * fragment creates its view, or the sheet closes.
 */
class CustomBottomSheetDialog3 : BottomSheetDialogFragment() {
    var contentView: View? = null
    /**
     * Assigned only in onActivityCreated when the content view has a View parent; the arrow
     * listener is attached after that assignment, so its clicks find it set.
     */
    lateinit var behavior: BottomSheetBehavior<View>

    var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    var dismissView: View? = null
    /**
     * With the default -1 (NO_ID), findViewById returns null, so no arrow listener is attached.
     */
    var arrowButtonId = -1
    var contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    var contentWidth = ViewGroup.LayoutParams.MATCH_PARENT
    var noDimAmount = true
    /**
     * Default is 30% of screen height, e.g. a 2000 px screen gives 600 px.
     */
    var peekHeight = (ScreenUtils.getScreenHeight(YacBaseApplication.context) * 0.3).toInt()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A sheet that the system re-creates has no view (a view is not saved), so it closes
        // instead of showing nothing.
        if (contentView == null) dismissAllowingStateLoss()
        return contentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a View parent the method returns here, leaving behavior uninitialized and the
        // size, peek and callback unapplied.
        val parent = view?.parent as? View ?: return
        behavior = BottomSheetBehavior.from(parent)
        behavior.peekHeight = peekHeight
        behavior.setBottomSheetCallback(bottomSheetCallback)

        //限制高度
        val bottomSheet: FrameLayout? = dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        // measure(0, 0) passes UNSPECIFIED specs, so measuredHeight is the content's natural
        // height; above the dimen cap the height is clamped, otherwise contentHeight (WRAP_CONTENT
        // by default) is used.
        bottomSheet!!.measure(0, 0)
        if (bottomSheet.measuredHeight > bottomSheet.resources.getDimensionPixelSize(R.dimen.bottom_sheet_allowedMaxHeight)) {
            bottomSheet.layoutParams.height = bottomSheet.resources.getDimensionPixelSize(R.dimen.bottom_sheet_allowedMaxHeight)
        } else {
            bottomSheet.layoutParams.height = contentHeight
        }
        bottomSheet.layoutParams.width = contentWidth
        view?.findViewById<View>(arrowButtonId)?.setOnClickListener {
            onArrowClick(
                this,
                it
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (noDimAmount) {
            // setStyle must run in onCreate, before the dialog is built, to take effect.
            setStyle(DialogFragment.STYLE_NORMAL,  R.style.BottomSheetDialog_NoDimAmount)
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissView?.translationY = 0f
    }

    companion object {
        private fun onArrowClick(dialog: CustomBottomSheetDialog3, view: View) {
            (view as ImageView).apply {
                val behavior = dialog.behavior
                // EXPANDED goes to COLLAPSED with the "show" arrow; any other state goes to
                // EXPANDED with the "hide" arrow. The clicked view must be an ImageView, or the
                // cast throws.
                behavior.state = if (dialog.behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    setImageResource(R.mipmap.bottom_sheet_show_arrow)
                    BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    setImageResource(R.mipmap.bottom_sheet_hide_arrow)
                    BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
