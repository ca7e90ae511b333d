// Stands in for zyyoona7's OnDateSelectedListener (not served).
package com.zyyoona7.picker.listener;

import com.zyyoona7.picker.DatePickerView;

import java.util.Date;

public interface OnDateSelectedListener {
    void onDateSelected(DatePickerView datePickerView, int year, int month, Date date);
}
