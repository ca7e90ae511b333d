/*
 * Album entries grouped by weekday, one nullable list per day, with capitalized property names
 * matching the weekday names.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class WeekBean : Serializable {

    var Monday: List<WeekDayDataBean>? = null
    var Tuesday: List<WeekDayDataBean>? = null
    var Wednesday: List<WeekDayDataBean>? = null
    var Thursday: List<WeekDayDataBean>? = null
    var Friday: List<WeekDayDataBean>? = null
    var Saturday: List<WeekDayDataBean>? = null
    var Sunday: List<WeekDayDataBean>? = null

}
