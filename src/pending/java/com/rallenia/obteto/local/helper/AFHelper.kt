/*
 * Sends day-2 and day-4 retention events through LocalTrack.afTrack. It compares the calendar day
 * of registration with that of the server time in the device's default time zone. MMKV flags let
 * each event fire only once per install data.
 */
package com.rallenia.obteto.local.helper

import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.track.LocalTrack
import java.text.SimpleDateFormat
import java.util.Locale
import utils.UserInfoServiceManager

class AFHelper {

    /**
     * 时间戳转为当天零点的时间戳
     */
    private fun formatLongToDateLong(date: Long): Long {
        val pattern = "yyyy/MM/dd"
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        val dateString = dateFormat.format(date)
        val parse = dateFormat.parse(dateString)
        if (parse == null) return 0L
        return parse.time
    }

    /**
     * AF 事件上报
     */
    private fun track(event: String, params: String) {
        // The params string becomes the only key, mapped to true, e.g. {"day2_retention": true}.
        val value = hashMapOf(params to true)
        LocalTrack.afTrack(event, value)
    }

    /**
     * 次日/四日留存
     */
    fun reportRetention2Or4Day() {
        // Both sources hold seconds and are scaled to milliseconds.
        val registerTime = UserInfoServiceManager.registerTimeLong10Bit * 1000L
        val serviceTime = GlobalSettingService.serviceTime * 1000L

        if (registerTime == 0L || serviceTime == 0L || serviceTime <= registerTime) return
        val registerTimeStr = formatLongToDateLong(registerTime)
        val serviceTimeStr = formatLongToDateLong(serviceTime)

        if (registerTimeStr == 0L || serviceTimeStr == 0L) return
        // Counts calendar days, not elapsed time: registering at 23:00 and opening at 01:00 the
        // next day gives midnights 86400000 apart, so days = 1 after only two hours.
        val days = (serviceTimeStr - registerTimeStr) / 86400000L

        // days 1 is the second day and days 3 the fourth. The flag is written before tracking, so
        // the event is not sent again on later runs.
        if (days == 1L) {
            if (MMKVHelper.getValue("retention_2_day", false) == false) {
                MMKVHelper.putValue("retention_2_day", true)
                track("af_day2_retention", "day2_retention")
            }
        }

        if (days == 3L) {
            if (MMKVHelper.getValue("retention_4_day", false) == false) {
                MMKVHelper.putValue("retention_4_day", true)
                track("af_day4_retention", "day4_retention")
            }
        }
    }
}
