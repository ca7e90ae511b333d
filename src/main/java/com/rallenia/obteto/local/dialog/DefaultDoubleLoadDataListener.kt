/*
 * Fills the second wheel with the cityInfo of the first wheel's selected item, or an empty list
 * when nothing is selected or cityInfo is null.
 */
package com.rallenia.obteto.local.dialog

import com.rallenia.obteto.local.model.AreaInfoModel
import com.zyyoona7.picker.listener.OnDoubleLoadDataListener
import com.zyyoona7.wheel.WheelView

class DefaultDoubleLoadDataListener : OnDoubleLoadDataListener {
    override fun onLoadData2(linkage1Wv: WheelView): List<Any> {
        // The cast throws if the first wheel holds anything other than AreaInfoModel.
        return (linkage1Wv.selectedItem as AreaInfoModel?)?.cityInfo ?:
        emptyList()
    }
}
