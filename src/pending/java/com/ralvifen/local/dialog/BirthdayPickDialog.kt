/*
 * Shows a bottom-anchored date wheel for picking a birthday, bounded from a far-past date up to
 * now. The date listener keeps `selectedDate` current. `selectedDate` is also seeded from the
 * picker's initial selection once the view is built. Save passes that date to `callback` before
 * dismissing, and cancel dismisses then reports `onCancel`. Callers are expected to chain
 * `newInstance()`, `setCallback` and `showDialog`.
 */
package com.ralvifen.local.dialog

import android.content.Context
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
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.R
import com.zyyoona7.picker.DatePickerView
import com.zyyoona7.wheel.WheelView
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic
import com.zyyoona7.picker.listener.OnDateSelectedListener
import unnamed.SelectionCallback

class BirthdayPickDialog : NoLeakDialogFragment() {
    private var cancelButton: TextView? = null
    private var saveButton: TextView? = null
    private var datePicker: DatePickerView? = null
    private var initDate: Calendar? = null
    private var selectedDate: Date? = null
    private var callback: SelectionCallback<Date>? = null

    /**
     * Returns this so the call can be chained between `newInstance()` and `showDialog`.
     */
    fun setCallback(onClickListener: SelectionCallback<Date>): BirthdayPickDialog {
        callback = onClickListener
        return this
    }

    fun showDialog(dialogFragmentManager: FragmentManager, context: Context?) {
        // Showing after the manager's state is saved would throw, so the call returns without
        // showing.
        if (dialogFragmentManager.isStateSaved) {
            return
        }

        // Shown with a null tag.
        super.show(dialogFragmentManager, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_birthday_pick, null)

        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.DialogFragmentFromBottomAnimation
        }

        cancelButton = view.findViewById(R.id.tvCancel)
        saveButton = view.findViewById(R.id.tvSave)
        datePicker = view.findViewById(R.id.datePicker)

        // 日期选择器
        val nowDate: Calendar = Calendar.getInstance()

        val minDate: Calendar = Calendar.getInstance()
        // Year 0, month index 0 and day 0. A lenient `Calendar` rolls day 0 back into the previous
        // month, so the lower bound lies far in the past; time of day is kept from
        // `getInstance()`.
        minDate.set(0, 0, 0)

        // Despite its name, this becomes the initially selected date. It starts as today, or
        // `initDate` if present, while the range's upper bound is `nowDate`.
        var maxDate: Calendar = Calendar.getInstance()
        maxDate.set(nowDate.get(Calendar.YEAR), nowDate.get(Calendar.MONTH), nowDate.get(Calendar.DAY_OF_MONTH))

        if (initDate != null) {
            maxDate = initDate!!
        }

        datePicker?.run {
            setDateRange(minDate, nowDate, WheelView.OverRangeMode.HIDE_ITEM)
            setSelectedDate(maxDate)
            setRightTextSize(14f)
            setOnDateSelectedListener(object : OnDateSelectedListener {
                override fun onDateSelected(
                    selectedYear: Int,
                    selectedMonth: Int,
                    selectedDay: Int,
                    date: Date
                ) {
                    selectedDate = date
                }
            })
        }

        cancelButton?.setOnClickListener {
            onCancelClick()
        }

        saveButton?.setOnClickListener {
            onSaveClick()
        }

        isCancelable = true
        dialog!!.setOnKeyListener { _, keyCode, _ ->
            onBackKey(keyCode)
        }

        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog!!.window!!.attributes.run {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            dialog!!.window!!.attributes = this
        }

        // Seeds the result with the picker's initial selection, so saving without scrolling still
        // reports a date. With no picker it stays null, and save sends nothing.
        selectedDate = datePicker?.selectedDate

        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // `setLayout` below dispatches this same attributes object, so the zero dim takes
            // effect along with the size.
            dialog!!.window!!.attributes.dimAmount = 0f

            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            val w: Int = dm.widthPixels
            it.window?.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    // Consumes the back key so the dialog is not closed by it
    private fun onBackKey(keyCode: Int): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    private fun onCancelClick() {
        dismiss()
        callback?.onCancel()
    }

    private fun onSaveClick() {
        // Unlike cancel, the callback runs before `dismiss()`. A null date means only the dismiss
        // happens.
        selectedDate?.let {
            callback?.onSelect(it)
        }

        dismiss()
    }

    companion object {
        /**
         * Returns a new instance on every call; the callback must be attached afterwards with
         * `setCallback`.
         */
        @JvmStatic
        @Synchronized
        fun newInstance(): BirthdayPickDialog {
            return BirthdayPickDialog()
        }
    }
}
