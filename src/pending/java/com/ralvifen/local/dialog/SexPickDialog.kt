/*
 * Lets the user pick one of two sex options from a wheel in a dialog pinned to the bottom of the
 * screen. The wheel's item listener records the choice as a string. Save and cancel dismiss the
 * dialog first, then report that choice or a cancel to the SelectionCallback. onCreateView sets
 * gravity and width, and onStart adds a transparent background and the display's full pixel width.
 */
package com.ralvifen.local.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.R
import com.zyyoona7.wheel.WheelView
import unnamed.SelectionCallback
import unnamed.WheelAdapter
import unnamed.WheelItemSelectedListener

class SexPickDialog : NoLeakDialogFragment() {
    private var wheelView: WheelView? = null
    private var cancelView: TextView? = null
    private var saveView: TextView? = null
    private var listener: SelectionCallback<String>? = null
    private var selectedValue: String? = null

    private fun onCancelClick(view: View?) {
        dismiss()
        listener?.onCancel()
    }

    private fun onSaveClick(view: View?) {
        dismiss()
        // If no selection has been recorded, the dialog closes without calling onSelect.
        selectedValue?.let { listener?.onSelect(it) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_sex_pick, null)
        val mWindow = dialog?.window
        val p = mWindow?.attributes
        p?.windowAnimations = R.style.DialogFragmentFromBottomAnimation
        cancelView = view.findViewById<TextView>(R.id.tvCancel)
        saveView = view.findViewById<TextView>(R.id.tvSave)
        wheelView = view.findViewById<WheelView>(R.id.wheelview)
        wheelView?.setShowDivider(true)
        wheelView?.setCurved(false)
        wheelView?.setOnItemSelectedListener(object : WheelItemSelectedListener {

            override fun onItemSelected(wheelView: WheelView, adapter: WheelAdapter<*>, position: Int) {
                // Position 0 stores sex_man and any other position stores sex_woman. These are
                // separate resources from the my_sex_ labels the wheel displays.
                selectedValue = if (position == 0) {
                    getString(R.string.sex_man)
                }else {
                    getString(R.string.sex_woman)
                }
            }
        })
        val list = mutableListOf(getString(R.string.my_sex_man), getString(R.string.my_sex_woman))
        wheelView?.setData(list)
        // A recorded value turns back into a position by the same rule: sex_man gives 0, anything
        // else gives 1.
        selectedValue?.let {
            wheelView?.setSelectedPosition(if (it == getString(R.string.sex_man)) 0 else 1)
        }
        cancelView?.setOnClickListener { onCancelClick(it) }
        saveView?.setOnClickListener{ onSaveClick(it) }
        isCancelable = true
        // Returning true for the back key consumes it, so back does not close the dialog even
        // though isCancelable is true.
        dialog!!.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        return view
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            this.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // The width is the display's pixel width, e.g. 1080 on a 1080×2400 screen, and the
            // height wraps the content.
            dialog.window?.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object

}
