/*
 * Shows a bottom sheet with two entries: one opens the energy history screen and the other opens a
 * web page. A `FragmentManager` is held from construction until `showIfNotSaved`, which decides
 * whether to show the sheet. The dialog is built in `onCreateDialog` and filled in `setupDialog`.
 * `onStart` then clears the window background so the inflated layout supplies the visible surface.
 */
package com.ralvifen.local.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.extend.ScreenUtil
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.widget.FixedHeightBottomSheetDialog
import com.ralvifen.local.activity.EnergyAcquisitionHistoryActivity
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.web.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import kotlin.jvm.JvmStatic
import utils.AppStateObservable

class EnergyMoreDialog() : BottomSheetDialogFragment() {
    /**
     * Screen height minus 80dp in pixels. For example, on a 2000px screen at 3x density, 80dp is
     * 240px, giving 1760.
     */
    private val peekHeight = DensityUtil.getScreenHeight() - ScreenUtil.dpToPx(80)

    /**
     * Set only by the secondary constructor. After the no-arg constructor it stays null, and
     * `showIfNotSaved` then does nothing.
     */
    private var fragmentManager: FragmentManager? = null
    private lateinit var bottomSheet: FixedHeightBottomSheetDialog

    constructor(dialogFragmentManager: FragmentManager) : this() {
        fragmentManager = dialogFragmentManager
        context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built on `AppStateObservable.topActivity` rather than the fragment's own context, with
        // the fixed `peekHeight`.
        bottomSheet =
            FixedHeightBottomSheetDialog(AppStateObservable.topActivity, R.style.TransBottomSheetDialogStyle, peekHeight)
        return bottomSheet
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
    }

    /**
     * Suppression needed because `setupDialog` is a library-restricted API of `DialogFragment`.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setCanceledOnTouchOutside(true)
        val view = View.inflate(context, R.layout.dialog_energy_more, null)
        dialog.setContentView(view)

        dialog.window?.let {
            // The library's sheet container is cleared as well, so only the layout's own
            // background shows.
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        }

        view.findViewById<LinearLayout>(R.id.ll_history).setOnClickListener {
            // Uses the fragment's `startActivity`, so it runs before `dismiss()`, while the
            // fragment is still attached.
            startActivity(Intent(AppStateObservable.topActivity, EnergyAcquisitionHistoryActivity::class.java))
            trackHistoryClick()
            dismiss()
        }

        view.findViewById<LinearLayout>(R.id.ll_illustrate).setOnClickListener {
            val intent = Intent(AppStateObservable.topActivity, WebViewActivity::class.java)
            intent.putExtra("url", ProtocolUrlHelper.getHybridUrl("#/BONergy"))
            intent.putExtra("show_toolbar", true)
            AppStateObservable.topActivity.startActivity(intent)
            dismiss()
        }
    }

    fun trackHistoryClick() {
        // Records the history click under the `PageEnergy` page and the `history_card` card.
        LocalTrack.clickWidgetSync {
            put("page", "PageEnergy")
            put("card", "history_card")
        }
    }

    fun showIfNotSaved() {
        // Showing after state is saved would make the fragment transaction throw, so the call is
        // skipped in that case.
        if (fragmentManager != null && !fragmentManager!!.isStateSaved) {
            fragmentManager?.let { super.show(it, "energy_more_dialog") }
        }
    }

    companion object {
        /**
         * Returns a new instance on every call.
         */
        @JvmStatic
        @Synchronized
        fun newInstance(fragmentManager: FragmentManager): EnergyMoreDialog {
            return EnergyMoreDialog(fragmentManager)
        }
    }
}
