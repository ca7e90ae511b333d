/*
 * Bottom-sheet dialog fragment for picking a birth date on a wheel picker. Callers get an instance
 * from create(), configure it with chainable setters and then call show(). The OK button's
 * visibility is read only in onCreateView, so setShowOkButton must run before the view is built.
 * onCreateView bounds the wheel, selects the caller's date or a default based on the user's
 * region, and wires wheel changes to onSave and the OK button to onOkClick. selectedDate is shared
 * state written by setSelectedDate, the wheel listener and onCreateView, and onStart then sizes
 * the window.
 */
package com.rallenia.obteto.local.dialog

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
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.zyyoona7.picker.DatePickerView
import com.zyyoona7.picker.listener.OnDateSelectedListener
import com.zyyoona7.wheel.WheelView
import java.util.Calendar
import java.util.Date
import utils.UserInfoServiceManager

class BirthdayPickDialog : NoLeakDialogFragment() {

    /**
     * Null until onCreateView, so setSelectedDate called earlier only stores the date.
     */
    private var datePicker: DatePickerView? = null
    private var okButton: View? = null
    private var showOkButton = false
    private var mContext: Context? = null
    private var onClickListener: PickViewClickListener<Date>? = null
    /**
     * Readable by callers but written only inside this class.
     */
    var selectedDate: Date? = null
        private set
    /**
     * Caller-supplied initial date; when it is null, onCreateView falls back to the region-based
     * default.
     */
    private var birthdayDate: Calendar? = null
    companion object {
        @JvmStatic
        @Synchronized
        fun create(): BirthdayPickDialog {
            return BirthdayPickDialog()
        }
    }
    /**
     * Exact, case-sensitive match on the region code, for example "kr" gives 19 and any unlisted
     * code such as "us" gives 18.
     */
    fun adultAge(areaCode: String): Int {
        return when (areaCode) {
            "kr" -> 19
            "id" -> 21
            "th" -> 20
            else -> 18
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_birthday_pick, null)
        dialog?.window?.attributes?.windowAnimations = R.style.ObtetoBottomShellDialogAnimation
        okButton = view.findViewById(R.id.ok)
        datePicker = view.findViewById(R.id.datePicker)
        val endDate = Calendar.getInstance()
        val startAllowDate = Calendar.getInstance()
        // Kotlin turns this indexed assignment into Calendar.set(0, 0, 0), which sets the year,
        // month and day of month to zero and gives the lower bound of the wheel range.
        startAllowDate[0, 0] = 0
        val selectedDateTmp = Calendar.getInstance()

        val adultAge = adultAge(UserInfoServiceManager.getRegion())
        // Default is January 1 of the year adultAge years back, so with "th" (20) the wheel opens
        // on January 1, twenty years before the current year.
        selectedDateTmp.add(Calendar.YEAR, -adultAge)
        selectedDateTmp[Calendar.MONTH] = 0
        selectedDateTmp[Calendar.DATE] = 1
        val initDate = birthdayDate ?: selectedDateTmp
        setSelectedDate(initDate)
        datePicker?.setDateRange(startAllowDate, endDate, WheelView.OverRangeMode.HIDE_ITEM)
        // Repeats the selection after the range is applied; the call above already set it once,
        // before the range existed.
        datePicker?.setSelectedDate(initDate)
        datePicker?.rightTextSize = 14f
        datePicker?.setOnDateSelectedListener { _, _, _, date ->
            selectedDate = date
            // Every wheel change is pushed to onSave immediately, not only when OK is pressed.
            selectedDate?.let { onClickListener?.onSave(it) }
        }
        okButton?.setOnSafeClickListener {
            // onOkClick fires only when a date exists, but the dialog is dismissed either way.
            selectedDate?.let {
                onClickListener?.onOkClick(it)
            }
            dismiss()
        }
        okButton?.isSelected = true
        okButton?.visibility = if (showOkButton) View.VISIBLE else View.GONE
        isCancelable = true
        // Returning true for the back key consumes it, so back never closes the dialog, even
        // though isCancelable is true.
        dialog!!.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        // Reads the value back from the picker so selectedDate matches what the wheel shows, not
        // only the requested initDate.
        selectedDate = datePicker?.selectedDate
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window!!.attributes.dimAmount = 0.5f
            //设置Dialog大小
            val displayMetrics = DisplayMetrics()
            // requireActivity throws if the fragment is detached; by onStart it is attached.
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Full display width with content height; together with the BOTTOM gravity this gives
            // the bottom-sheet shape.
            it.window?.setLayout(displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setOnPickListener(onClickListener: PickViewClickListener<Date>): BirthdayPickDialog {
        this.onClickListener = onClickListener
        return this
    }

    /**
     * A null argument clears the stored date and selectedDate but leaves the wheel untouched.
     */
    fun setSelectedDate(initDate: Calendar?): BirthdayPickDialog {
        birthdayDate = initDate
        this.selectedDate = initDate?.time
        initDate?.let {
            this.datePicker?.setSelectedDate(initDate)
        }
        return this
    }

    fun setShowOkButton(showOkButton: Boolean): BirthdayPickDialog {
        this.showOkButton = showOkButton
        return this
    }

    fun show(dialogFragmentManager: FragmentManager, context: Context?) {
        mContext = context
        // Skipping show after state is saved avoids the IllegalStateException a fragment commit
        // would throw at that point.
        if (!dialogFragmentManager.isStateSaved) {
            super.show(dialogFragmentManager, null)
        }
    }


}
