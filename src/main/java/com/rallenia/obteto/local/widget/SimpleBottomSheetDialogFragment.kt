/*
 * Shows a bottom sheet whose layout, view setup, cancel and drag behaviour are supplied through
 * setters, and reports why it closed. The setters must run before the dialog and view are created:
 * onCreateDialog reads the cancel and drag flags, and onCreateView inflates the stored layout id.
 * The dismiss methods set the reason to event, reaching the hidden state sets it to touch, and
 * onDismiss passes the current value to the listener. The window is drawn edge to edge with a
 * transparent navigation bar, and on Android 10+ the content is padded above the gesture area.
 */
package com.rallenia.obteto.local.widget

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R

/**
 * Description: Bottom Sheet Dialog
 */
class SimpleBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val DISMISS_REASON_EVENT = 1
        const val DISMISS_REASON_TOUCH = 2
    }

    private var dialogViewLayoutId: Int = 0
    private var createViewCallback: ((View) -> Unit)? = null
    private var customDismissListsner: ((Int) -> Unit)? = null
    /**
     * The default covers closes that go through neither a dismiss method nor the hidden-state
     * callback, such as back press or an outside tap.
     */
    private var dismissReason = DISMISS_REASON_TOUCH
    private var customCancelable = true
    private var touchDraggable = true

    override fun dismiss() {
        super.dismiss()
        dismissReason = DISMISS_REASON_EVENT
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        dismissReason = DISMISS_REASON_EVENT
    }

    // The build's fragment library (1.3.6) has no DialogFragment.dismissNow (1.6) to override: this dismisses as it.
    fun dismissNow() {
        // dismiss() already sets the event reason, so the repeated assignment leaves it unchanged.
        dismiss()
        dismissReason = DISMISS_REASON_EVENT
    }

    override fun getTheme(): Int {
        return R.style.TransBottomSheetDialogStyle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // One flag controls both back-press cancelling and outside-tap cancelling.
        bottomSheetDialog.setCancelable(customCancelable)
        bottomSheetDialog.setCanceledOnTouchOutside(customCancelable)
        // The as? cast yields null for a dialog that is not a BottomSheetDialog; the drag setting
        // and hidden-state tracking are then skipped.
        val behavior = (bottomSheetDialog as? BottomSheetDialog)?.behavior
        behavior?.isDraggable = touchDraggable
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The hidden state is reached when the sheet is swiped away, and this resets the
                // reason to touch even after an earlier event value.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissReason = DISMISS_REASON_TOUCH
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

        })
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // dialogViewLayoutId stays 0 unless setDialogLayout was called first, and inflating
        // resource id 0 throws.
        return inflater.inflate(dialogViewLayoutId, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        customDismissListsner?.invoke(dismissReason)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The caller's setup callback gets the freshly inflated view before the window styling
        // below is applied.
        createViewCallback?.invoke(view)
        dialog?.window?.let {
            // Together with the transparent background, flags and navigation bar color, this lets
            // the sheet draw behind the system bars down to the screen's bottom edge.
            WindowCompat.setDecorFitsSystemWindows(it, false)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            it.navigationBarColor = Color.TRANSPARENT
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setOnApplyWindowInsetsListener { v, insets ->
                val navigationBar = insets.systemGestureInsets.bottom
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, navigationBar)
                insets
            }
        }
    }

    fun setBottomCancelable(cancelable: Boolean) {
        this.customCancelable = cancelable
    }

    fun setTouchDraggable(isDraggable: Boolean) {
        this.touchDraggable = isDraggable
    }

    fun setDialogLayout(layoutId: Int, callback: (View) -> Unit) {
        this.dialogViewLayoutId = layoutId
        this.createViewCallback = callback
    }

    fun setOnDismissListener(dismissListener: (Int) -> Unit) {
        this.customDismissListsner = dismissListener
    }
}
