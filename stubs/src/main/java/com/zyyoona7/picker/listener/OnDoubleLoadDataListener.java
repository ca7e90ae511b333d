// Stands in for zyyoona7's OnDoubleLoadDataListener (not served): gives the second wheel's items for the first
// wheel's selection.
package com.zyyoona7.picker.listener;

import com.zyyoona7.wheel.WheelView;

import java.util.List;

public interface OnDoubleLoadDataListener {
    List<Object> onLoadData2(WheelView linkage1Wv);
}
