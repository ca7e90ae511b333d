/*
 * Formats and parses timestamps for display. Absolute dates go through a SimpleDateFormat built
 * fresh on each call, which uses the default locale and time zone. Relative labels choose between
 * localized resource strings (just now, minutes, hours, days, yesterday) and a date pattern, based
 * on the gap between a start and an end time in epoch milliseconds. The relative helpers chain:
 * getCommentTime hands gaps under a day to getProfilePublishTime, getCommentTimeString tries
 * getServerTimeFormatTime first, and the dated fallbacks go through date2String or long2Str. The
 * remaining helpers turn durations in seconds or milliseconds into clock-style strings, and the
 * object holds no mutable state.
 */
package com.rallenia.obteto.common.utils

import android.annotation.SuppressLint
import android.content.Context

import com.rallenia.obteto.yac.common.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtils {
    /**
     * Default pattern for date2String and string2Millis when the caller passes no format.
     */
    private const val DATE_FORMAT_YMD = "yyyy-MM-dd"
    private const val DATE_FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss"

    // yyyy.MM.dd
    const val pattern1 = "yyyy.MM.dd"

    // yyyy.MM.dd hh:mm aa
    const val pattern2 = "yyyy.MM.dd hh:mm aa"

    // yyyy-MM-dd HH:mm
    const val pattern3 = "yyyy-MM-dd HH:mm"

    // yyyy-MM-dd
    const val pattern4 = "yyyy-MM-dd"

    // yyyy
    const val pattern5 = "yyyy"

    // MM
    const val pattern6 = "MM"

    // dd
    const val pattern7 = "dd"

    // HH:mm
    const val pattern8 = "HH:mm"

    // yyyy/MM/dd
    const val pattern9 = "yyyy/MM/dd"

    // MM/dd
    const val pattern10 = "MM/dd"

    // yyyy-MM
    const val pattern11 = "yyyy-MM"

    // MM-dd HH:mm
    const val pattern13 = "MM-dd HH:mm"

    // yyyy MM-dd HH:mm
    const val pattern14 = "yyyy MM-dd HH:mm"

    // MM-dd
    const val pattern15 = "MM-dd";

    // yy.MM.dd
    const val pattern16 = "yy.MM.dd";

    @SuppressLint("SimpleDateFormat")
    @JvmOverloads
    fun date2String(date: Date, format: String? = DATE_FORMAT_YMD): String? {
        val sdf = SimpleDateFormat(format)
        return sdf.format(date)
    }

    /**
     * Returns epoch milliseconds read in the default time zone; text that does not match the
     * pattern prints the stack trace and yields -1.
     */
    @JvmOverloads
    fun string2Millis(time: String, format: String? = DATE_FORMAT_YMD): Long {
        val sdf = SimpleDateFormat(format)
        return try {
            val date = sdf.parse(time)
            date.time
        } catch (e: ParseException) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * 格式化为两位数，不足补零
     * @param time
     * @return
     */

    private fun format02d(time: Long): String {
        // Pads to at least two digits, so 5 becomes "05"; values of 100 or more keep all their
        // digits.
        return String.format("%02d", time)
    }

    /**
     * 使用正则表达式去掉多余的.与0
     *
     * @param s
     * @return
     */


    private fun subZeroAndDot(s: String): String {
        var s = s
        // Only strings with a dot after the first character are trimmed, so a whole number like
        // "10" keeps its zero.
        if (s.indexOf(".") > 0) {
            // Strips trailing zeros: "1.50" becomes "1.5", and "2.00" becomes "2.", which the next
            // line reduces to "2".
            s = s.replace("0+?$".toRegex(), "")
            s = s.replace("[.]$".toRegex(), "")
        }
        return s
    }


    /**
     * 格式化时间 00:00
     *
     * @param seconds
     * @return
     */
    fun formatCountDownTime(seconds: Long): String {
        // Zero or negative input gives the two-field form.
        if (seconds <= 0) {
            return "00:00"
        }

        // Example: 3725 seconds gives second 5, minuteTemp 62, minute 2 and hour 1, so the result
        // is "01:02:05"; under an hour only two fields appear, so 125 gives "02:05".
        val second = seconds % 60
        val minuteTemp = seconds / 60
        val minute = minuteTemp % 60
        val hour = minuteTemp / 60
        return if (hour == 0L) {
            format02d(minute) + ":" + format02d(second)
        } else {// 大于一个小时
            format02d(hour) + ":" + format02d(minute) + ":" + format02d(second)
        }
    }


    /**
     * 格式化多少小时：
     * @param seconds s
     * @return
     */
    fun formatSecondToHour(seconds: Long): String {
        if (seconds <= 0) {
            return "0"
        }
        // Hours to two decimals: 5400 seconds gives "1.50", trimmed to "1.5", and 3600 gives
        // "1.00", trimmed to "1".
        val second = String.format("%.2f", seconds / 3600f)
        return subZeroAndDot(second)
    }


    /**
     * 讨论回复时间判断
     *
     * @param context
     * @param startTime
     * @param endTime
     * @return
     */
    fun getCommentTime(context: Context, startTime: Long, endTime: Long): String? {
        // A start after the end returns null rather than a label.
        if (endTime - startTime < 0) {
            return null
        }

        val date = Date(startTime)
        val mis = endTime - startTime
        val seconds = mis / 1000
        val minutes = seconds / 60
        val h = minutes / 60
        // d is fractional days but is built from whole hours, so the branch is chosen by elapsed
        // time rather than calendar day. A 30-hour gap gives d 1.25 and the yesterday form; under
        // 1 goes to getProfilePublishTime; up to 356 shows month-day and time; beyond that the
        // year is included.
        val d = h / 24f
        return if (d < 1) {
            getProfilePublishTime(context, startTime, endTime)
        } else if (d <= 2) {
            context.getString(R.string.global_content_time_yesterday, date2String(date, "HH:mm"))
        } else if (d <= 356) {
            date2String(date, "MM-dd HH:mm")
        } else {
            date2String(date, "yyyy-MM-dd HH:mm")
        }
    }

    /**
     * 讨论回复时间判断，解析失败时格式为yyyy-MM-dd
     *
     * @param context
     * @param startTime
     * @param endTime   毫秒.
     * @return
     */
    fun getCommentTimeString(context: Context, startTime: String, endTime: Long): String? {
        val date = "yyyy-MM-dd"
        // A numeric startTime later than endTime returns null from getServerTimeFormatTime and
        // never reaches the fallback.
        return try {
            // A non-numeric startTime throws here; the fallback below parses it as a yyyy-MM-dd
            // date string instead.
            getServerTimeFormatTime(context, startTime.toLong(), endTime)
        } catch (e: Exception) {
            // Parses startTime as yyyy-MM-dd and formats it back in the same pattern; if that
            // parse also fails, -1 is formatted, giving the local date one millisecond before the
            // epoch.
            long2Str(string2Millis(startTime, date), date)
        }
    }

    /**
     * Both instants are cut to their local calendar dates by formatting and re-parsing with
     * yyyy-MM-dd, so their difference is a whole number of days in milliseconds.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun getDayIsToday(context: Context, currentTime: Long, time: Long?): String {
        var text = ""
        if (time != null) {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val todayDate = sdf.format(Date(currentTime))
            val targetDate = sdf.format(Date(time))
            val d1 = sdf.parse(todayDate)?.time ?: 0L
            val d2 = sdf.parse(targetDate)?.time ?: 0L
            // Only a difference of exactly 0 or exactly 24 hours gives a label. Any other day, a
            // later target, or a null time returns the empty string.
            val dNum = d1 - d2
            if (dNum == 0L) {
                text = context.getString(R.string.global_content_time_today_wotime)
            } else if (dNum == 24 * 60 * 60 * 1000L) {
                text = context.getString(R.string.global_content_time_yesterday_wotime)
            }
        }
        return text
    }

    fun getLoaderTime(): Long {
        // Epoch seconds for now minus one day (86400000 ms) and one extra second.
        return (System.currentTimeMillis() - 1000 - 86400000) / 1000
    }

    /**
     * 返回 刚刚、几分钟、几小时，超过一天时返回 HH:mm
     *
     * @param startTime
     * @param endTime
     * @return
     */
    fun getProfilePublishTime(context: Context, startTime: Long, endTime: Long): String? {
        if (endTime - startTime < 0) {
            return null
        }

        val mis = endTime - startTime
        val seconds = mis / 1000
        // The thresholds cascade on truncated units: 7,300,000 ms is 7300 s, 121 min and 2 h, so
        // it gives the hours label.
        if (seconds < 60) {
            return context.getString(R.string.global_content_time_justnow)
        }

        val minutes = seconds / 60
        if (minutes < 60) {
            return String.format(context.getString(R.string.global_content_time_minutes),
                    minutes.format())
        } else {
            val hours = minutes / 60
            return if (hours < 24) {
                String.format(context.getString(R.string.global_content_time_hours),
                        hours.format())
            } else {
                // A gap of a day or more shows only the start's HH:mm, with no date.
                long2Str(startTime, pattern8)
            }
        }
    }

    /**
     * 返回 刚刚、几分钟、几小时、几天，超过七天时返回日期时间
     */
    fun getServerTimeFormatText(context: Context, startTime: Long, endTime: Long): String? {
        if (endTime - startTime < 0) {
            return null
        }

        val mis = endTime - startTime
        val seconds = mis / 1000
        if (seconds < 60) {
            return context.getString(R.string.global_content_time_justnow)
        }
        val minutes = seconds / 60
        if (minutes < 60) {
            return String.format(context.getString(R.string.global_content_time_minutes),
                    minutes.format())
        }
        val hours = minutes / 60
        if (hours < 24) {
            return String.format(context.getString(R.string.global_content_time_hours),
                    hours.format())
        }
        val days = hours / 24
        // Same cascade as getProfilePublishTime plus a days step below 7. From 7 days on, the year
        // is shown only when the calendar years differ, so a start in late December read in
        // January gets yyyy MM-dd HH:mm.
        if (days < 7) {
            return String.format(context.getString(R.string.global_content_time_days),
                    days.format())
        }
        val calendar1 = Calendar.getInstance()
        calendar1.time = Date(startTime)
        val calendar2 = Calendar.getInstance()
        calendar2.time = Date(endTime)
        val subYear = calendar2[Calendar.YEAR] - calendar1[Calendar.YEAR]
        return if (subYear == 0) {
            long2Str(startTime, "MM-dd HH:mm")
        } else {
            long2Str(startTime, "yyyy MM-dd HH:mm")
        }
    }

    /**
     * 同一天返回 刚刚、几分钟、几小时；前一天返回昨天；否则返回日期时间
     */
    fun getServerTimeFormatTime(context: Context, startTime: Long, endTime: Long): String? {
        if (endTime - startTime < 0) {
            return null
        }
        val calendar1 = Calendar.getInstance()
        calendar1.time = Date(startTime)
        val calendar2 = Calendar.getInstance()
        calendar2.time = Date(endTime)
        val endYear = calendar2[Calendar.YEAR]
        val startYear = calendar1[Calendar.YEAR]
        val endDay = calendar2[Calendar.DAY_OF_YEAR]
        val startDay = calendar1[Calendar.DAY_OF_YEAR]
        // Relative labels apply only when both instants fall on the same local calendar day, so
        // the gap is normally under 24 hours and the hours check catches what the earlier checks
        // do not.
        if (endYear == startYear && endDay == startDay) {
            val mis = endTime - startTime
            val seconds = mis / 1000
            if (seconds < 60) {
                return context.getString(R.string.global_content_time_justnow)
            }
            val minutes = seconds / 60
            if (minutes < 60) {
                return String.format(context.getString(R.string.global_content_time_minutes),
                        minutes.format())
            }
            val hours = minutes / 60
            if (hours < 24) {
                return String.format(context.getString(R.string.global_content_time_hours),
                        hours.format())
            }
        }
        val date = Date(startTime)
        // Yesterday means the previous day in the same year, or day 1 of the next year with under
        // 24 hours elapsed. For example, 23:00 on a year's last day read at 08:00 on day 1 is 9
        // hours and gets the yesterday label.
        if (endYear == startYear && endDay == startDay + 1 || endYear == startYear + 1 && endDay == 1 && (endTime - startTime) / 1000 / 60 / 60 < 24) {
            // 昨天
            return context.getString(R.string.global_content_time_yesterday,
                date2String(date, pattern8))
        }
        val subYear = calendar2[Calendar.YEAR] - calendar1[Calendar.YEAR]
        return if (subYear == 0) {
            // 同一年，不显示年份
            long2Str(startTime, "MM-dd HH:mm")
        } else {
            // 跨年，显示年份
            long2Str(startTime, "yyyy-MM-dd HH:mm")
        }
    }


    fun getTodayDateTime(): Date {
        // Local midnight at the start of today in the default time zone, with every time-of-day
        // field cleared.
        val c = Calendar.getInstance()
        c.time = Date()
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.MILLISECOND] = 0
        return c.time
    }


    /**
     * long time to string
     *
     * @param millisecond  time in milliseconds
     * @param pattern      The pattern of date,
     * ex: "yyyy.MM.dd"
     * @return time string
     */
    @SuppressLint("SimpleDateFormat")
    fun long2Str(millisecond: Long, pattern: String): String {
        // A new formatter per call, using the default locale and time zone.
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(Date(millisecond))
    }

    /**
     * long time to string
     *
     * @param millisecond  time in milliseconds
     * @param pattern      The pattern of date,
     * ex: "yyyy.MM.dd"
     * @return time string
     */
    @SuppressLint("SimpleDateFormat")
    fun long2StrNull(millisecond: Long?, pattern: String): String {
        val sdf = SimpleDateFormat(pattern)

        // With a null millisecond, time stays null and an empty string is returned.
        var time : Date? = null

        millisecond?.apply {
            time = Date(this)
        }

        return time?.let { sdf.format(it) } ?: ""
    }

    /**
     * date to string
     *
     * @param millisecond  the date
     * @param pattern      The pattern of date,
     * ex: "yyyy.MM.dd"
     * @return time string
     */
    @SuppressLint("SimpleDateFormat")
    fun long2Str(millisecond: Date, pattern: String): String {
        // Overload that formats the given Date directly.
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(millisecond)
    }

    /**
     * 转换【分：秒】
     *
     * @param duration 时间（毫秒）
     * @return
     */
    fun timeParse(duration: Long): String? {
        var time: String? = ""
        // Minutes are not capped at 60: 3,725,000 ms gives 62 minutes and 5 seconds, "62:05".
        val minute: Long = duration / 60000
        // Seconds are floored, so 59,999 ms gives "00:59".
        val seconds: Long = Math.floor((duration % 60000).toDouble() / 1000).toLong()
        if (minute < 10) {
            time += "0"
        }
        time += "$minute:"
        if (seconds < 10) {
            time += "0"
        }
        time += seconds.toString()
        return time
    }

    /**
     * 四舍五入至秒
     * @param duration 时间（毫秒）
     * @return
     */
    fun timeParseRound(duration: Long): String? {
        var time: String? = ""
        val minute: Long = duration / 60000
        val seconds: Long = duration % 60000
        // Seconds are rounded rather than floored, so 1,500 ms gives "00:02".
        val round = Math.round((seconds.toDouble()) / 1000)
        if (minute < 10) {
            time += "0"
        }
        time += "$minute:"
        if (round < 10) {
            time += "0"
        }
        time += round.toString()
        return time
    }



}
