// Stands in for zyyoona7's DatePickerView (not served): year, month and day wheels kept inside a date range.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zyyoona7.picker.listener.OnDateSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.Calendar;
import java.util.Date;

public class DatePickerView extends LinearLayout {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private Calendar start;
    private Calendar end;
    private OnDateSelectedListener listener;
    private float rightTextSize;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        year = new NumberPicker(context);
        month = new NumberPicker(context);
        day = new NumberPicker(context);
        addView(year, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(month, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Calendar now = Calendar.getInstance();
        year.setMinValue(1900);
        year.setMaxValue(now.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        setSelectedDate(now);
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> {
            fitDays();
            clamp();
            if (listener != null) {
                listener.onDateSelected(this, year.getValue(), month.getValue(), getSelectedDate());
            }
        };
        year.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);
        day.setOnValueChangedListener(onChange);
    }

    public void setDateRange(Calendar start, Calendar end, WheelView.OverRangeMode mode) {
        this.start = (Calendar) start.clone();
        this.end = (Calendar) end.clone();
        year.setMinValue(Math.max(1, start.get(Calendar.ERA) == 0 ? 1 : start.get(Calendar.YEAR)));
        year.setMaxValue(end.get(Calendar.YEAR));
        clamp();
    }

    public void setSelectedDate(Calendar date) {
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        fitDays();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
        clamp();
    }

    public Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue());
        return c.getTime();
    }

    public float getRightTextSize() {
        return rightTextSize;
    }

    public void setRightTextSize(float size) {
        rightTextSize = size;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener l) {
        listener = l;
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Moves the selection back inside the range. */
    private void clamp() {
        Date d = getSelectedDate();
        Calendar target = null;
        if (start != null && d.before(start.getTime()) && start.get(Calendar.ERA) != 0) target = start;
        if (end != null && d.after(end.getTime())) target = end;
        if (target != null) {
            year.setValue(target.get(Calendar.YEAR));
            month.setValue(target.get(Calendar.MONTH) + 1);
            fitDays();
            day.setValue(target.get(Calendar.DAY_OF_MONTH));
        }
    }
}
