/*
 * Inflates a layout with three wheel views and fills them with upcoming days, the hours 00 to 23
 * and the minutes 00 to 59. Each wheel's end-of-scroll handler reads the other two wheels' current
 * texts and converts the day from the dotted to the dashed form. It then passes all three to the
 * registered OnTimeSelectListener, skipping the call when any part is empty. The constructors run
 * initViews, so all wheels exist before any handler can fire, and the setSelected methods position
 * wheels by index or by matching text.
 */
package com.ralvifen.local.chat.bon.timepicker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ralvifen.common.utils.DateUtil;
import com.ralvifen.common.widget.WheelView;
import com.ralvifen.local.chat.R;
import com.ralvifen.local.service.GlobalSettingService;

import java.util.ArrayList;

public class LetsBonTimePickerView extends FrameLayout {

    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minWheel;
    /**
     * When null, wheel selections are ignored; it can be set any time after construction.
     */
    public OnTimeSelectListener selectListener;

    public LetsBonTimePickerView(Context context) {
        super(context);
        initViews();
    }

    public LetsBonTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LetsBonTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates into this view before looking up the wheels, since each init method finds its wheel
     * by id in the inflated layout.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_letsbon_time_picker, this, true);
        initDayWheel();
        initHourWheel();
        initMinWheel();
    }

    public final void initDayWheel() {
        dayWheel = findViewById(R.id.day);

        dayWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int position, String selectItemName) {
            }

            @Override
            public void endSelect(int position, String day) {
                if (selectListener == null) return;
                String dayStr = swapDateSeparator(day);
                if (TextUtils.isEmpty(dayStr) || TextUtils.isEmpty(getSelectedMin()) || TextUtils.isEmpty(getSelectedHour())) {
                    return;
                }
                selectListener.onTimeSelected(dayStr, getSelectedHour(), getSelectedMin());
            }
        });

        // 31 entries, for offsets 0 through 30, each formatted as yyyy.MM.dd and built from
        // GlobalSettingService's server time rather than the device clock.
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i <= 30; i++) {
            data.add(DateUtil.getDistanceDate(GlobalSettingService.instance.getServerMilliTime(), i, "yyyy.MM.dd"));
        }

        dayWheel.setData(data);
    }

    // Switches a date between the "yyyy.MM.dd" and "yyyy-MM-dd" forms
    public final String swapDateSeparator(String s) {
        // Decides by the presence of a dash, so a wheel value in yyyy.MM.dd form comes back as
        // yyyy-MM-dd and the reverse, while a string with neither separator is returned unchanged.
        return s.contains("-") ? s.replace("-", ".") : s.replace(".", "-");
    }

    public final void initHourWheel() {
        hourWheel = findViewById(R.id.hour);

        hourWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int position, String selectItemName) {

            }

            @Override
            public void endSelect(int position, String hour) {
                if (selectListener == null) return;
                // Reads the day from the wheel at event time rather than from a cached value, so
                // the report reflects the current position of all three wheels.
                String day = dayWheel.getSelectedText();
                String dayStr = swapDateSeparator(day);
                if (TextUtils.isEmpty(dayStr) || TextUtils.isEmpty(hour) || TextUtils.isEmpty(getSelectedMin())) {
                    return;
                }
                selectListener.onTimeSelected(dayStr, hour, getSelectedMin());
            }
        });
        ArrayList<String> data = new ArrayList<>();
        // Two-digit labels whose index equals the hour, which lets setSelectedHour use the hour
        // directly as a position.
        for (int i = 0; i < 24; i++) {
            data.add(String.format("%02d", i));
        }
        hourWheel.setData(data);
    }

    public String getSelectedDay() {
        return dayWheel.getSelectedText();
    }

    public String getSelectedHour() {
        return hourWheel.getSelectedText();
    }

    public String getSelectedMin() {
        return minWheel.getSelectedText();
    }

    public final void initMinWheel() {
        minWheel = findViewById(R.id.min);

        minWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int position, String selectItemName) {

            }

            @Override
            public void endSelect(int position, String min) {
                if (selectListener == null) return;
                String day = dayWheel.getSelectedText();
                String dayStr = swapDateSeparator(day);
                if (TextUtils.isEmpty(dayStr) || TextUtils.isEmpty(min) || TextUtils.isEmpty(getSelectedHour())) {
                    return;
                }
                selectListener.onTimeSelected(dayStr, getSelectedHour(), min);
            }
        });
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            data.add(String.format("%02d", i));
        }
        minWheel.setData(data);
    }

    public void setSelectListener(OnTimeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Matches by exact string against the wheel's yyyy.MM.dd entries, so a dashed date or a day
     * outside the 31-day range leaves the selection unchanged.
     */
    public void setSelectedDay(String day) {
        ArrayList<String> data = dayWheel.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(day)) {
                dayWheel.setDefault(i);
            }
        }
    }

    public void setSelectedHour(int hour) {
        hourWheel.setDefault(hour);
    }

    /**
     * The minute is used as the wheel index, which works for 0 to 59 because entry i is minute i.
     */
    public void setSelectedMin(int min) {
        minWheel.setDefault(min);
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(String day, String hour, String min);
    }
}
