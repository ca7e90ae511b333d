/*
 * Measures and formats dates against the current clock: milliseconds elapsed since a date, a date
 * shifted by whole days, a chat-style label for a message time, and the current time as text. The
 * shared formatter is repatterned by the last two functions, so each sets its own pattern before
 * formatting rather than relying on the previous one. Labels for yesterday and weekdays come from
 * string resources through getString and getStrRes.
 */
package com.rallenia.obteto.common.utils

import android.annotation.SuppressLint
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.yac.common.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
object DateUtil {
    // format yyyy-MM-dd
    private val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun farFromNow(date: Date): Long {
        return farFromNow(date.time)
    }

    fun farFromNow(date: Long): Long {
        val now = System.currentTimeMillis()
        // The result is positive for past moments and negative for future ones.
        return now - date
    }

    fun farFromNow(date: String, pattern: String?): Long {
        // Expects year, month and day digits separated by dashes. Fewer than three parts throws an
        // index error, and non-digit parts throw NumberFormatException.
        val dates = date
            .split("-".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, hence the minus one. The time of day stays at the
        // current time, so the difference is measured from that time on the given day.
        calendar[dates[0].toInt(), dates[1].toInt() - 1] = dates[2].toInt()
        val given = calendar.time
        return farFromNow(given)
    }

    /**
     * @param startTimeMillisecond 开始日期
     * @param distanceDay   与开始日期距离差
     * @return 获得当天或距离当天的日期
     */
    @JvmStatic
    fun getDistanceDate(startTimeMillisecond: Long, distanceDay: Int, format: String?): String {
        val dft: DateFormat = SimpleDateFormat(format)
        val beginDate = Date(startTimeMillisecond)
        val date = Calendar.getInstance()
        date.time = beginDate
        // Adding to DATE lets Calendar roll across months and years, so day 31 plus 1 moves to the
        // first of the next month; a negative distanceDay moves backwards.
        date[Calendar.DATE] = date[Calendar.DATE] + distanceDay
        var endDate: Date? = null
        try {
            // Formatting and then parsing keeps only the fields the pattern holds; with
            // "yyyy-MM-dd" the time of day is cut to midnight.
            endDate = dft.parse(dft.format(date.time))
        } catch (e: ParseException) {
            e.printStackTrace()
            return dft.format(endDate)
        }
        return dft.format(endDate)
    }

    fun getFormattedTimeDifference(messageTime: Long): String {
        val messageCalendar = Calendar.getInstance()
        messageCalendar.timeInMillis = messageTime
        val currentTime = Calendar.getInstance()
        val timeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val monthDayTimeFormat: DateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
        val yearTimeFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // A message from another year shows the full date. Within the year, the same day shows
        // HH:mm, the previous day shows the yesterday label with the time, the same week shows the
        // weekday and time, and anything else shows MM-dd HH:mm.
        return if (currentTime[Calendar.YEAR] == messageCalendar[Calendar.YEAR]) {
            if (currentTime[Calendar.DAY_OF_YEAR] == messageCalendar[Calendar.DAY_OF_YEAR]) { // 同一天
                timeFormat.format(messageCalendar.time)
            } else if (currentTime[Calendar.DAY_OF_YEAR] -
                messageCalendar[Calendar.DAY_OF_YEAR] == 1
            ) { // 昨天
                getString(R.string.global_content_time_yesterday, timeFormat.format(messageCalendar.time))
            } else if (currentTime[Calendar.WEEK_OF_YEAR] == messageCalendar[Calendar.WEEK_OF_YEAR]) { // 显示星期获取点击时间
                val week = arrayOf(
                    getStrRes(R.string.message_chat_chat_time_sunday),
                    getStrRes(R.string.message_chat_chat_time_monday),
                    getStrRes(R.string.message_chat_chat_time_tuesday),
                    getStrRes(R.string.message_chat_chat_time_wednesday),
                    getStrRes(R.string.message_chat_chat_time_thrusday),
                    getStrRes(R.string.message_chat_chat_time_friday),
                    getStrRes(R.string.message_chat_chat_time_saturday)
                )
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
                // this array, which starts at Sunday.
                week[messageCalendar[Calendar.DAY_OF_WEEK] - 1] + " " + timeFormat.format(messageCalendar.time)
            } else {
                monthDayTimeFormat.format(messageCalendar.time)
            }
        } else yearTimeFormat.format(messageCalendar.time)
    }

    fun getyyyy_MM_dd(): String {
        formatter.applyPattern("yyyy-MM-dd")
        return formatter.format(System.currentTimeMillis())
    }

    fun getyyyy_MM_dd_HH_mm_ss_SS(): String {
        // SS prints milliseconds with at least two digits: 7 ms prints as 07 and 123 ms as 123.
        formatter.applyPattern("yyyy-MM-dd HH:mm:ss:SS")
        return formatter.format(System.currentTimeMillis())
    }
}
