/*
 * Holds background timing data: an optional change window with its colour and type, a list of
 * sunrise, sunset, early-morning and dusk times, and a save timestamp.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class TimeWeatherBean(
    var change_bg_info: ChangeBgInfo? = null,
    var bg_list: List<BgList>? = null,
    var saveTime: Long = 0,
) {
    /**
     * True only when the change info is null and the list is null or empty; saveTime is not
     * checked.
     */
    fun isEmpty() = change_bg_info == null && bg_list.isNullOrEmpty()

    @Keep
    data class ChangeBgInfo(
        var start_time: Long = 0L,
        var end_time: Long = 0L,
        var server_time: Long = 0L,
        var background_color: String = "",
        var background_type: Int = 0,
    )

    @Keep
    data class BgList(
        var sun_rise_time: Long = 0L,
        var sun_set_time: Long = 0L,
        var early_morning_end_time: Long = 0L,
        var dusk_star_time: Long = 0L,
    )
}
