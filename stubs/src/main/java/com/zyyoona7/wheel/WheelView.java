// Stands in for zyyoona7's WheelView (io.github.zyyoona7:wheelview, not served): a NumberPicker over a list of items.
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.zyyoona7.wheel.formatter.SimpleTextFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    /** What the wheel does with items outside the allowed range. */
    public enum OverRangeMode { NORMAL, CANNOT_SELECT, HIDE_ITEM }

    private final List<Object> data = new ArrayList<>();
    private SimpleTextFormatter<Object> textFormatter;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    @SuppressWarnings("unchecked")
    public void setTextFormatter(SimpleTextFormatter<?> formatter) {
        textFormatter = (SimpleTextFormatter<Object>) formatter;
        refresh();
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) data.addAll(items);
        refresh();
    }

    public List<Object> getData() {
        return new ArrayList<>(data);
    }

    private void refresh() {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        if (data.isEmpty()) return;
        String[] labels = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            labels[i] = String.valueOf(textFormatter != null ? textFormatter.formatText(item) : item);
        }
        setDisplayedValues(labels);
    }

    public int getSelectedPosition() {
        return getValue();
    }

    public void setSelectedPosition(int position) {
        if (position >= getMinValue() && position <= getMaxValue()) setValue(position);
    }

    public Object getSelectedItem() {
        int p = getValue();
        return p >= 0 && p < data.size() ? data.get(p) : null;
    }
}
