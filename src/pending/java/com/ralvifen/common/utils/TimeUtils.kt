/*
 * Converts between epoch milliseconds, Date objects and formatted strings, and turns time
 * differences into display text. Each formatting method builds a new SimpleDateFormat from a
 * pattern constant, using the default locale and time zone. The relative-time methods take a
 * publish time and a current time in milliseconds. They return null when the publish time is
 * later, and otherwise pick a resource string by the size of the difference. Older times fall back
 * to long2Str or date2String with a pattern constant. getCommentTime and getCommentTimeString
 * delegate to the other relative-time methods.
 */
package com.ralvifen.common.utils

import android.annotation.SuppressLint
import android.content.Context
import com.ralvifen.yac.common.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtils {

    const val DATE_FORMAT_YMD = "yyyy-MM-dd"
    const val DATE_FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss"

    /**
     * Of these numbered patterns, pattern3, pattern4, pattern8, pattern13 and pattern14 are the
     * ones this object's methods use for their date fallbacks.
     */
    const val pattern1 = "yyyy.MM.dd"
    const val pattern2 = "yyyy.MM.dd hh:mm aa"
    const val pattern3 = "yyyy-MM-dd HH:mm"
    const val pattern4 = "yyyy-MM-dd"
    const val pattern5 = "yyyy"
    const val pattern6 = "MM"
    const val pattern7 = "dd"
    const val pattern8 = "HH:mm"
    const val pattern9 = "yyyy/MM/dd"
    const val pattern10 = "MM/dd"
    const val pattern11 = "yyyy-MM"
    const val pattern13 = "MM-dd HH:mm"
    const val pattern14 = "yyyy MM-dd HH:mm"
    const val pattern15 = "MM-dd"
    const val pattern16 = "yy.MM.dd"

    /** 去掉小数末尾多余的0和小数点 */
    private fun String.subZeroAndDot(): String {
        // Trims only when a dot appears after the first character. The first regex removes all
        // trailing zeros and the second removes a dot left bare, so "1.50" becomes "1.5" and
        // "2.00" becomes "2".
        return if (this.indexOf(".") > 0) {
            val withoutZero = this.replace("0+?$".toRegex(), "")
            withoutZero.replace("[.]$".toRegex(), "")
        } else this
    }


    /**
     * @param format 时间格式
     * @param date  Date类型的时间
     * @return String类型时间
     */
    @SuppressLint("SimpleDateFormat")
    fun date2String(date: Date, format: String?): String {
        return SimpleDateFormat(format).format(date)
    }

    /**
     * 时间格式转化
     * @param date Date
     */
    fun date2String(date: Date): String {
        return date2String(date, DATE_FORMAT_YMD)
    }

    @SuppressLint("SimpleDateFormat")
    fun long2Str(millisecond: Long, pattern: String): String {
        return SimpleDateFormat(pattern).format(Date(millisecond))
    }

    /**
     * 得到今天零点的时间
     * @return 返回date格式的今天零点
     */
    val todayDateTime: Date
        get() {
            // Resets the clock fields of the current moment, giving midnight at the start of today
            // in the default time zone; the order of the field writes does not matter.
            val cal = Calendar.getInstance()
            cal.time = Date()
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.MILLISECOND] = 0
            return cal.time
        }

    /**
     * 秒转小时
     */
    fun formatSecondToHour(seconds: Long): String {
        if (seconds <= 0) return "0"
        // Divides in float, rounds to two decimals and then trims: 5400 seconds gives "1.50" and
        // then "1.5", while 3600 gives "1.00" and then "1".
        return String.format("%.2f", (seconds / 3600f)).subZeroAndDot()
    }

    /**
     * @param millisecond 毫秒数
     * @param pattern 时间格式
     */
    @SuppressLint("SimpleDateFormat")
    fun long2StrNull(millisecond: Long?, pattern: String): String {
        val sDateFormat = SimpleDateFormat(pattern)
        val date = if (millisecond != null) Date(millisecond) else null
        // A null millisecond gives an empty string.
        return if (date != null) sDateFormat.format(date) else ""
    }

    /**
     * @param millisecond Date类型的时间
     * @param pattern 时间格式
     * @return  String类型时间
     */
    @SuppressLint("SimpleDateFormat")
    fun long2Str(millisecond: Date, pattern: String): String {
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.format(millisecond)
    }

    /**
     * 秒数转换成时分秒(00:00)
     */
    fun formatCountDownTime(seconds: Long): String {
        if (seconds <= 0) return "00:00"

        // Splits the value into seconds, minutes and hours: 3725 gives sec 5, minSum 62, min 2 and
        // hr 1, so "01:02:05". Under an hour, 125 gives "02:05" with no hour field.
        val sec = seconds % 60L
        val minSum = seconds / 60L
        val min = minSum % 60L
        val hr = minSum / 60L

        if (hr == 0L) {
            return "${format02d(min)}:${format02d(sec)}"
        } else {
            return "${format02d(hr)}:${format02d(min)}:${format02d(sec)}"
        }
    }

    private fun format02d(time: Long): String {
        return String.format("%02d", time)
    }

    /**
     * 字符串转换时间戳
     * @return 毫秒
     */
    fun string2Millis(time: String): Long {
        return string2Millis(time, DATE_FORMAT_YMD)
    }

    /**
     * 字符串转换时间戳
     * @param time
     * @param format 时间格式
     * @return 毫秒
     */
    fun string2Millis(time: String, format: String?): Long {
        // A ParseException is printed and -1 is returned instead of the exception being thrown.
        try {
            val sdf = SimpleDateFormat(format)
            return sdf.parse(time).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return -1
    }

    fun getLoaderTime(): Long {
        // Current time minus one day and one extra second, converted to whole seconds by integer
        // division.
        return (System.currentTimeMillis() - 1000 - (24 * 60 * 60 * 1000)) / 1000
    }


    /** 判断time是否为currentTime的今天或昨天, 其他情况返回空字符串 */
    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun getDayIsToday(context: Context, currentTime: Long, time: Long?): String {
        var day = ""
        time?.let {
            // Formatting each instant to its yyyy-MM-dd day and parsing it back gives the midnight
            // millis of both days. The difference is then 0 on the same calendar day and exactly
            // 86,400,000 when time falls on the day before currentTime. Any other gap, or a null
            // time, leaves the empty string.
            val format = SimpleDateFormat(DATE_FORMAT_YMD)
            val serverDay = format.format(Date(currentTime))
            val otherDay = format.format(Date(time))
            val serverCalendar = format.parse(serverDay)?.time ?: 0L
            val otherCalendar = format.parse(otherDay)?.time ?: 0L
            val dayTime: Long = serverCalendar - otherCalendar
            if (dayTime == 0L) {
                day = context.getString(R.string.mine_profile_profile_center_today)
            } else if (dayTime == 1000 * 60 * 60 * 24L) {
                day = context.getString(R.string.mine_profile_profile_center_yesterday)
            }
        }
        return day
    }

    /** 计算时长*/
    fun timeParse(duration: Long): String {
        var time = ""
        // Whole minutes and the leftover whole seconds, each zero-padded only when below 10:
        // 125000 ms gives "02:05", and 6,000,000 ms gives "100:00".
        val minute = duration / 60000
        val seconds = duration % 60000
        val second = Math.floor(seconds.toDouble() / 1000).toLong()

        if (minute < 10) time += "0"
        time += "$minute:"

        if (second < 10) time += "0"
        time += second

        return time
    }

    /**
     * 个人主页发布时间格式化
     *
     * @param context
     * @param startTime 发布时间
     * @param endTime 当前时间
     * */
    fun getProfilePublishTime(context: Context, startTime: Long, endTime: Long): String? {
        // Buckets the gap by integer division into under 60 seconds, under 60 minutes and under 24
        // hours. For example, 7,200,000 ms gives secondDiff 7200, which is 120 minutes, so the
        // hours text with 2. Older posts show only the HH:mm clock time of startTime, with no
        // date.
        val milliSecondDiff = (endTime - startTime)
        if (milliSecondDiff < 0) {
            return null
        }
        val secondDiff = milliSecondDiff / 1000
        if (secondDiff < 60) {
            return context.getString(R.string.content_view_contentstream_time_justnow)
        } else if (secondDiff / 60 < 60) {
            val minutes = secondDiff / 60
            return String.format(
                context.getString(R.string.content_view_contentstream_time_minutesago), minutes
            )
        } else if ((secondDiff / 60 / 60) < 24) {
            val hours = secondDiff / 60 / 60
            return String.format(context.getString(R.string.content_view_contentstream_time_hours), hours)
        } else {
            return long2Str(startTime, pattern8)
        }
    }

    /**
     * case  1: 少于1分钟 返回刚刚
     * case  2: 1-59分钟 返回5分钟前
     * case  3: 1小时-23小时 返回12小时前
     * case  4: 1-6天 返回2天前
     * case  5: 不在同一年,返回"2019 11-15 13:30"
     * case  6: 在同一年,返回"11-15 13:30"
     *
     * @param context
     * @param startTime 发布时间
     * @param endTime 当前时间
     * */
    fun getServerTimeFormatText(context: Context, startTime: Long, endTime: Long): String? {
        // Uses the same buckets as getProfilePublishTime plus a days bucket below 7, so 3 days
        // gives the days text with 3. After that, the calendar year of each time picks pattern13
        // for the same year or pattern14 with the year included.
        val milliSecondDiff = (endTime - startTime)
        if (milliSecondDiff < 0) {
            return null
        }
        val secondDiff = milliSecondDiff / 1000
        if (secondDiff < 60) {
            return context.getString(R.string.content_view_contentstream_time_justnow)
        } else if (secondDiff / 60 < 60) {
            val minutes = secondDiff / 60
            return String.format(
                context.getString(R.string.content_view_contentstream_time_minutesago), minutes
            )
        } else if ((secondDiff / 60 / 60) < 24) {
            val hours = secondDiff / 60 / 60
            return String.format(context.getString(R.string.content_view_contentstream_time_hours), hours)
        } else if ((secondDiff / 60 / 60 / 24) < 7) {
            val days = secondDiff / 60 / 60 / 24
            return String.format(context.getString(R.string.content_view_contentstream_time_daysago), days)
        } else {
            val startCalendar = Calendar.getInstance()
            startCalendar.time = Date(startTime)
            val endCalendar = Calendar.getInstance()
            endCalendar.time = Date(endTime)
            val yearDiff = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)
            if (yearDiff == 0) {
                return long2Str(startTime, pattern13)
            } else {
                return long2Str(startTime, pattern14)
            }
        }
    }

    /**
     * case  1: 同一天, 1分钟内 返回的文案:刚刚
     * case  2: 同一天, 1小时内 返回的文案:5分钟前
     * case  3: 同一天, 1小时以上 返回的文案:3小时前
     * case  4: 前一天 返回的文案:昨天 13:30
     * case  5: 同一年的更早日期 返回的文案:05-01 13:30
     * case  6: 上一年或更久 返回的文案:2019-02-04
     *
     * @param context
     * @param startTime 发布时间
     * @param endTime 当前时间
     * */
    fun getServerTimeFormatTime(context: Context, startTime: Long, endTime: Long): String? {

        //时间差
        val milliSecondDiff = (endTime - startTime)

        if (milliSecondDiff < 0) {
            return null
        }

        //当前的年份和日期
        val endCalendar = Calendar.getInstance()
        endCalendar.time = Date(endTime)

        // The day-of-year and year of each time, in the default time zone, drive the calendar
        // checks below rather than the raw gap.
        val allDay = endCalendar.get(Calendar.DAY_OF_YEAR)
        val endYear = endCalendar.get(Calendar.YEAR)

        //发布的年份和日期
        val startCalendar = Calendar.getInstance()
        startCalendar.time = Date(startTime)
        val currentDay = startCalendar.get(Calendar.DAY_OF_YEAR)
        val startYear = startCalendar.get(Calendar.YEAR)


        //==============发布时和当前时间在同一年同一天=================
        if (endYear == startYear && allDay == currentDay) {
            val secondDiff = milliSecondDiff / 1000
            if (secondDiff < 60) {
                return context.getString(R.string.content_view_contentstream_time_justnow)
            } else if (secondDiff / 60 < 60) {
                val minutes = secondDiff / 60
                return String.format(
                    context.getString(R.string.content_view_contentstream_time_minutesago),
                    minutes
                )
            } else if ((secondDiff / 60 / 60) < 24) {
                val hours = secondDiff / 60 / 60
                return String.format(
                    context.getString(R.string.content_view_contentstream_time_hours),
                    hours
                )
            }
        }
        //发布时间
        val publishTime = Date(startTime)
        //==============发布时和当前时间差为一天=================
        // case 1: 同一年的相邻两天
        if (endYear == startYear && allDay == currentDay + 1) {
            // The previous calendar day in the same year shows the yesterday text plus the HH:mm
            // time, however many hours apart the two times are.
            return context.getString(R.string.content_view_contentstream_time_yestarday) + " " + date2String(
                publishTime, pattern8
            )
        }

        // case 2: 跨年, 当前时间是1月1日
        if (endYear == (startYear + 1) && allDay == 1) {
            // Today is 1 January and the start is in the previous year: a gap under 24 hours shows
            // the yesterday text, and otherwise the yyyy-MM-dd date.
            val secondDiff = milliSecondDiff / 1000
            //如果相差24小时以上就按照日期
            if ((secondDiff / 60 / 60) >= 24) {
                if (endYear - startYear == 0) {
                    //同一年
                    return long2Str(startTime, pattern13)
                } else {
                    return long2Str(startTime, pattern4)
                }
            } else {
                //如果相差不足24小时就按照昨天
                return context.getString(R.string.content_view_contentstream_time_yestarday) + " " + date2String(
                    publishTime, pattern8
                )
            }
        }

        //==============发布时和当前时间差至少是一天以上=================
        if (endYear - startYear == 0) {
            //同一年
            return long2Str(startTime, pattern13)
        } else {
            // Any earlier year shows only the yyyy-MM-dd date, while the same year takes the
            // pattern13 month-day and time.
            return long2Str(startTime, pattern4)
        }
    }

    /**
     * case  1: 不足1天 按个人主页发布时间格式
     * case  2: 不足2天 返回的文案---昨天 13:30
     * case  3: 不超过356天 返回的文案---03-15 13:30(月-日 小时:分钟)
     * case  4: 更久 返回的文案---2019-03-15 13:30
     *
     * @param context
     * @param startTime 发布时间
     * @param endTime 当前时间
     * */
    fun getCommentTime(context: Context, startTime: Long, endTime: Long): String? {

        //时间差
        val milliSecondDiff = (endTime - startTime)

        if (milliSecondDiff < 0) {
            return null
        }
        //发布时间
        val publishTime = Date(startTime)

        // The gap is measured in fractional days. Under 1 day defers to getProfilePublishTime,
        // whose relative texts cover that range. 1.5 days gives the yesterday text with HH:mm, and
        // 10 days gives pattern13. Beyond 356 days, the full pattern3 date and time is shown.
        val day = (milliSecondDiff / 1000 / 60 / 60 / 24.0f)
        if (day < 1) {
            return getProfilePublishTime(context, startTime, endTime)
        }

        // case 2: 不足2天 显示昨天的时间
        if (day <= 2) {
            return context.getString(R.string.content_view_contentstream_time_yestarday) + " " + date2String(
                publishTime, pattern8
            )
        }

        // case 3:  发布日期之后一年内
        if (day <= 356) {
            return date2String(publishTime, pattern13)
        }
        return date2String(publishTime, pattern3)
    }

    /**
     * 按getServerTimeFormatTime格式化, 出错时返回"yyyy-MM-dd"
     *
     * @param context
     * @param startTime 发布时间
     * @param endTime 当前时间
     * */
    fun getCommentTimeString(context: Context, startTime: String, endTime: Long): String? {
        return try {
            // A non-numeric startTime gives null from the catch.
            getServerTimeFormatTime(context, startTime.toLong(), endTime)
        } catch (e: Exception) {
            // When getServerTimeFormatTime throws after startTime parsed, the raw value is shown
            // as a yyyy-MM-dd date.
            startTime.toLongOrNull()?.let { long2Str(it, pattern4) }
        }

    }
}
