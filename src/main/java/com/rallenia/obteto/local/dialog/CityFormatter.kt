/*
 * Wheel formatter that shows an AreaInfoModel's name, or an empty string when the name is null.
 */
package com.rallenia.obteto.local.dialog

import com.rallenia.obteto.local.model.AreaInfoModel
import com.zyyoona7.wheel.formatter.SimpleTextFormatter

class CityFormatter : SimpleTextFormatter<AreaInfoModel>() {
    override fun text(item: AreaInfoModel): Any {
        return item.name ?: ""
    }
}
