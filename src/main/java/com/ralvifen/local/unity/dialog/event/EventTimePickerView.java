/*
 * Builds a two-wheel picker for choosing an event slot: a day wheel listing today plus the next 30
 * days, and an hour wheel of 24 whole-hour labels, both based on the server clock from
 * GlobalSettingService. Every constructor calls initView, which inflates the layout and then sets
 * up the day wheel before the hour wheel, because the hour setup also positions the day wheel.
 * When either wheel stops, ensureValidTime may move the selection forward. The listener then
 * receives the day with its separator swapped, the hour label and "0" as the offset.
 */
package com.ralvifen.local.unity.dialog.event;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.utils.DateUtil;
import com.rallenia.obteto.common.widget.WheelView;
import com.rallenia.obteto.local.service.GlobalSettingService;

import java.util.ArrayList;

import utils.TimeUtil;

public class EventTimePickerView extends FrameLayout {

    public WheelView dayWheel;
    public WheelView hourWheel;
    public TimeSelectListener selectListener;

    /**
     * Both wheel fields stay null until this runs, so the getters and setters here only work after
     * construction has finished.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_event_time_picker, this, true);
        initDayWheel();
        initHourWheel();
    }

    public String getSelectedDay() {
        return dayWheel.getSelectedText();
    }

    public String getSelectedHour() {
        return hourWheel.getSelectedText();
    }

    public final void initDayWheel() {
        dayWheel = findViewById(R.id.day);
        dayWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                // Validation runs first, so the hour read back below reflects any reset, while the
                // day comes from the text this wheel reported.
                ensureValidTime();
                if (selectListener != null) {
                    String date = swapDateSeparator(text);
                    if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(getSelectedHour())) {
                        selectListener.onTimeSelected(date, getSelectedHour(), String.valueOf(0));
                    }
                }
            }
        });
        ArrayList<String> days = new ArrayList<>();
        // 今天起往后30天的日期
        for (int i = 0; i <= 30; i++) {
            // Each entry is the server time shifted by i days in yyyy.MM.dd form; i runs from 0 to
            // 30, giving 31 entries with today at index 0.
            days.add(DateUtil.getDistanceDate(GlobalSettingService.INSTANCE.getServiceMillisecond(), i, "yyyy.MM.dd"));
        }
        dayWheel.setData(days);
    }

    /**
     * Moves both wheels to the current server hour plus offsether and rolls into the next day's
     * entry when the sum passes 23. With offset 2 at hour 22 the sum is 24, so the day index is 1
     * and the hour index 0; at hour 10 the day stays at index 0 and the hour index is 12. Only one
     * day of roll-over is handled, so the offset is expected to be under 24.
     */
    private void setDefalutDate(int offsether) {
        int hour = TimeUtil.INSTANCE.getDateHour(GlobalSettingService.INSTANCE.getServiceMillisecond()) + offsether;
        if (hour > 23) {
            dayWheel.setDefault(1);
            hour = hour - 24;
        } else {
            dayWheel.setDefault(0);
        }
        hourWheel.setDefault(hour);
    }

    // 验证下选择时间是否合法
    public final void ensureValidTime() {
        // The hour index is compared directly with the clock hour, which works because the hour
        // labels run 00:00 to 23:00 in order.
        int hour = TimeUtil.INSTANCE.getDateHour(GlobalSettingService.INSTANCE.getServiceMillisecond());
        int currentHourIndex = hourWheel.getData().indexOf(getSelectedHour());
        if (getSelectedDay().equals(dayWheel.getData().get(0))) {
            // For today, any hour up to and including the current one resets the selection to two
            // hours ahead.
            if (currentHourIndex < hour + 1) {
                setDefalutDate(2);
            }
        } else if (hour + 1 > 23 && dayWheel.getData().size() > 1 && getSelectedDay().equals(dayWheel.getData().get(1))) {
            // This branch applies only at hour 23 with tomorrow selected, where the bound hour + 1
            // - 24 works out to 0.
            if (currentHourIndex < hour + 1 - 24) {
                setDefalutDate(2);
            }
        } else if (getSelectedDay().equals(dayWheel.getData().get(dayWheel.getData().size() - 1)) && currentHourIndex > hour) {
            setDefalutDate(2);
        }
    }

    /**
     * A string containing a dash gets all its dashes turned into dots; any other string gets its
     * dots turned into dashes. So wheel text in yyyy.MM.dd form leaves as yyyy-MM-dd. A null
     * source throws.
     */
    public final String swapDateSeparator(String source) {
        if (source.contains("-")) {
            return source.replace("-", ".");
        }
        return source.replace(".", "-");
    }

    public final void initHourWheel() {
        hourWheel = findViewById(R.id.hour);
        hourWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                ensureValidTime();
                if (selectListener != null) {
                    String dayText = dayWheel.getSelectedText();
                    String date = swapDateSeparator(dayText);
                    if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(text)) {
                        selectListener.onTimeSelected(date, text, String.valueOf(0));
                    }
                }
            }
        });
        ArrayList<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Zero-padded labels keep index i equal to hour i, which ensureValidTime and
            // setDefalutDate rely on.
            hours.add(String.format("%02d:00", i));
        }
        hourWheel.setData(hours);

        // This needs the day wheel already filled, which is why initView calls initDayWheel first.
        setDefalutDate(2);

    }

    public void setSelectListener(TimeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Matching is by exact text, so the day must use the wheel's dotted format; a value with no
     * match leaves the selection unchanged.
     */
    public void setSelectedDay(String day) {
        ArrayList<String> days = dayWheel.getData();
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equals(day)) {
                dayWheel.setDefault(i);
            }
        }
    }

    /**
     * Expects the "HH:00" form, such as "09:00"; "9:00" matches nothing and changes nothing.
     */
    public void setSelectedHour(String hour) {
        ArrayList<String> hours = hourWheel.getData();
        for (int i = 0; i < hours.size(); i++) {
            if (hours.get(i).equals(hour)) {
                hourWheel.setDefault(i);
            }
        }
    }

    public interface TimeSelectListener {
        /**
         * This view always passes "0" for tzOffset.
         */
        void onTimeSelected(String date, String time, String tzOffset);
    }

    public EventTimePickerView(Context context) {
        super(context);
        initView();
    }

    public EventTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EventTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
