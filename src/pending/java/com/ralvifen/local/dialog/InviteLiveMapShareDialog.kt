/*
 * A bottom-anchored, non-cancelable dialog that lets the user choose how long a live map share
 * invite stays valid. The radio group's selection is stored in validity. The invite button passes
 * that value to the caller on the button's tag, through the shared clickListener. The cancel text
 * sends its own view through the same listener and then closes the dialog. The caller tells the
 * two clicks apart by the view it receives. onStart then sizes the window to the full screen width
 * and a fixed share of its height.
 */
package com.ralvifen.local.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioGroup
import android.widget.TextView
import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.R

class InviteLiveMapShareDialog : NoLeakDialogFragment() {

    var clickListener: View.OnClickListener? = null
    /**
     * Starts at 1, the same value the rb_24hours option sets; 2 is set by rb_always.
     */
    private var validity = 1

    companion object

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_invite_live_map_share, null)
        val rgShare = view.findViewById<RadioGroup>(R.id.rg_share)
        val mbInvite = view.findViewById<MaterialButton>(R.id.mb_invite)
        val tvCancel = view.findViewById<TextView>(R.id.tv_Cancel)
        // A checked id other than the two known options leaves validity at its last value.
        rgShare.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_24hours) {
                validity = 1
            } else if (checkedId == R.id.rb_always) {
                validity = 2
            }
        }
        mbInvite.setOnClickListener {
            // The tag is the only way validity reaches the listener, so it is set before onClick;
            // this button does not dismiss the dialog.
            mbInvite.tag = validity
            clickListener?.onClick(mbInvite)
        }
        tvCancel.setOnClickListener {
            clickListener?.onClick(tvCancel)
            dismiss()
        }
        // With back press and outside taps disabled, the cancel text is the only exit the dialog
        // itself offers.
        isCancelable = false
        val window = dialog?.window
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setDimAmount(0.4f)
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // On a 1080x2400 screen this gives 1080 by 2023 pixels, since 2400 * 0.843 = 2023.2,
            // truncated.
            dialog.window?.setLayout(dm.widthPixels, (dm.heightPixels * 0.843).toInt())
        }
    }
}
