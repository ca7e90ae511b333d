/*
 * Formats and compares timestamps for display. It converts between epoch values, Date, Calendar
 * and pattern strings, builds relative labels such as just now, minutes or hours ago, days ago or
 * yesterday, and builds countdown labels for time remaining. Several of the relative formatters
 * first turn a 10-digit seconds value into milliseconds. They then measure the elapsed time
 * against either the device clock or the server time from GlobalSettingService, and pick a label
 * by minute, hour and day thresholds. Label text comes from string resources through
 * YacBaseApplication.context or the getString extension, and clock style follows the system
 * 12/24-hour setting.
 */
package utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.formatLimit
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.service.GlobalSettingService
import java.sql.Timestamp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object TimeUtil {

    /**
     * Two hours in milliseconds: 60 * 60 * 1000 * 2 = 7,200,000. This fits in an Int.
     */
    const val count_down_time = 60 * 60 * 1000 * 2

    /**
     * 根据long 时间戳 返回 时:分
     * force24time 或系统设置为24时制时: 以24时制显示
     * 否则: 以12时制显示
     */
    private fun getTimeString(dateMillis: Long, force24time: Boolean = false): String {
        // A zero or negative timestamp yields an empty string instead of a formatted time.
        if (dateMillis <= 0L) return ""
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateMillis
        // Calendar.HOUR runs from 0 to 11, so midnight and noon are shown as 12. For example,
        // 12:05 gives HOUR 0, which is shown as 12.
        val hour = calendar.get(Calendar.HOUR).let { if (it == 0) 12 else it }
        val date = Date(dateMillis)
        val time: String
        // The 12-hour branch is taken only when the system is not set to 24-hour time and the
        // caller does not force it. For example, 13:05 becomes "1:05pm", and under 24-hour time it
        // becomes "13:05".
        if (!isTime24Hour(YacBaseApplication.context) && !force24time) {
            val otherMinute = calendar.get(Calendar.MINUTE)
            var sm = otherMinute.toString()
            // The AM/PM marker is read in the English locale and then lowercased, so the suffix is
            // always "am" or "pm" with no space before it.
            val amPm = SimpleDateFormat("aa", Locale.ENGLISH).format(date).lowercase(Locale.getDefault())
            // The minute is zero-padded by hand, because the 12-hour path builds the string itself
            // rather than using a pattern.
            time = if (otherMinute < 10)
                "${hour}:0${sm}${amPm}"
            else
                "${hour}:${sm}${amPm}"
        } else {
            time = SimpleDateFormat("HH:mm").format(date)
            if (force24time)
                return "$time"
        }
        return "$time"
    }

    /**
     * Defaults to the current device time. The result is a full date-time in the default locale.
     */
    fun simpleFormatDateByTime(timeStamp: Long = System.currentTimeMillis()): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(timeStamp))

    @Throws(ParseException::class)
    private fun stringToDate(strTime: String?, formatType: String): Date {
        // A new formatter is built on each call, using the default locale and time zone. A string
        // that cannot be parsed raises ParseException to the caller.
        val formatter = SimpleDateFormat(formatType)
        val date: Date
        date = formatter.parse(strTime)
        return date
    }


    /**
     * 时间前后比较
     *
     * @param aTime 要比较的时间
     * @param bTime 被比较的时间
     * @return aTime是否早于bTime
     */
    @Throws(ParseException::class)
    fun before(aTime: String, bTime: String): Boolean {
        // Both strings must match "yyyy-MM-dd HH:mm:ss" or ParseException is thrown. Equal times
        // return false, because only a strictly earlier aTime counts.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.parse(aTime).compareTo(sdf.parse(bTime)) < 0
    }

    @Throws(ParseException::class)
    fun stringToData(strTime: String?): Date = stringToDate(strTime, "yyyy-MM-dd")

    /**
     * Parses with the KK hour field (0–11) rather than HH, and the result is epoch milliseconds.
     * get12HoursTime, get12HoursTimeLong and getTimeFormatNew all go through this parse.
     */
    @Throws(ParseException::class)
    fun stringToLong(strTime: String?): Long = stringToDate(strTime, "yyyy-MM-dd KK:mm:ss").time


    /**
     * 时间处理：一分钟以内显示刚刚、超过1分钟显示分钟数、超过1小时且同一天显示小时数、相差一天显示昨天及时间、同一年显示月日及时间、否则显示具体年月日及时间
     *
     * @param oldTime 时间戳，10位或13位
     */
    fun formatTimeByPoi(context: Context, oldTime: Long): String {
        // 判断时间戳10位或13位
        val time = if (oldTime.toString().length == 13) oldTime / 1000 else oldTime
        // The server time is passed to Instant.ofEpochSecond below, so it is treated as seconds,
        // matching the normalized oldTime.
        val serviceTime = GlobalSettingService.getServiceTime()
        val oldDate = LocalDateTime.ofInstant(Instant.ofEpochSecond(time), ZoneId.systemDefault())
        val currentDate = LocalDateTime.ofInstant(Instant.ofEpochSecond(serviceTime), ZoneId.systemDefault())
        // Duration.between is positive when oldTime is before the server time. Each unit below is
        // a truncated whole count of that same span.
        val duration = Duration.between(oldDate, currentDate)
        val day = TimeUnit.MILLISECONDS.toDays(duration.toMillis())
        val hour = TimeUnit.MILLISECONDS.toHours(duration.toMillis())
        val min = TimeUnit.MILLISECONDS.toMinutes(duration.toMillis())
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration.toMillis())

        // Branches are checked in order, so only the first match counts. For example, 90 minutes
        // ago on the same day has min = 90, which fails the minute test, then hour = 1, which
        // gives the hours label. A time 23 hours ago that falls on the previous date skips the
        // hours label and reaches the day test.
        return when {
            seconds < 60 -> context.getString(R.string.global_content_time_justnow)  // 刚刚
            min < 60 -> context.getString(R.string.global_content_time_minutes, min.format())  // 分钟前
            // The dayOfYear check keeps the hours label for times on the same calendar date. Times
            // on an earlier date fall through to the yesterday or date branches.
            hour < 24 && oldDate.dayOfYear == currentDate.dayOfYear -> context.getString(R.string.global_content_time_hours, hour.format())  // 小时前
            // day is a whole count of 24-hour spans, so "yesterday" means between 24 and 48 hours
            // ago. Times less than 24 hours old on an earlier date drop to the month-day or
            // full-date formats.
            day == 1L -> context.getString(R.string.global_content_time_yesterday_wotime) + " " + oldDate.format(DateTimeFormatter.ofPattern("HH:mm"))  // 昨天 + 时间
            day < 365 && oldDate.year == currentDate.year -> oldDate.format(DateTimeFormatter.ofPattern("MM-dd HH:mm"))  // 显示月份 + 时间
            else -> oldDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))  // 显示具体日期
        }
    }

    /**
     * 时间格式转换
     */
    @Throws(ParseException::class)
    fun get12HoursTime(long_time: String): String {
        // The input string is parsed via stringToLong and then reformatted as 12-hour time with an
        // English am/pm marker. Spaces are removed after lowercasing, so "09:15 PM" first becomes
        // "09:15pm".
        return SimpleDateFormat("KK:mm aa", Locale.ENGLISH)
                .format(Date(stringToLong(long_time)))
                .lowercase(Locale.getDefault())
                .replace(" ", "")
                .let {
                    // The order of these checks matters. "00:30am" must become "12:30am" before
                    // the general leading-zero strip runs, which would otherwise give "0:30am".
                    // "09:15pm" becomes "9:15pm".
                    when {
                        it.startsWith("00") -> it.replaceFirst("00", "12")
                        it.startsWith("0") -> it.substring(1, it.length)
                        else -> it
                    }
                }
    }

    /**
     * 时间格式转换(包含日期)
     */
    @Throws(ParseException::class)
    fun get12HoursTimeLong(long_time: String): String {
        // This builds the same 12-hour time as get12HoursTime, with the date in front. It works on
        // the shape "yyyy-MM-dd 09:15 PM" before the steps below.
        return SimpleDateFormat("yyyy-MM-dd KK:mm aa", Locale.ENGLISH)
                .format(Date(stringToLong(long_time)))
                .lowercase(Locale.getDefault()).run {
                    // Only the last space, the one before am/pm, is removed. This leaves the
                    // single space between date and time for the split that follows.
                    val index = this.indexOfLast { it == ' ' }
                    val builder = StringBuffer(this)
                    builder.replace(index, index + 1, "")
                    builder.toString()
                }
                .replace("-", ".")
                .split(" ")
                .let {
                    StringBuilder().apply {
                        // If the split does not give at least two parts, nothing is appended and
                        // the method returns an empty string.
                        if (it.size > 1) {
                            append(it[0])
                            append(" ")
                            // The hour fix-ups match get12HoursTime: "00" becomes "12", and a
                            // single leading zero is dropped, giving "yyyy.MM.dd 9:15pm".
                            if (it[1].startsWith("00")) {
                                append(it[1].replaceFirst("00", "12"))
                            } else if (it[1].startsWith("0")) {
                                append(it[1].substring(1, it[1].length))
                            } else {
                                append(it[1])
                            }
                        }
                    }.toString()
                }
    }

    fun dateToString(date: Date): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)

    fun dateToString2(date: Date): String? = SimpleDateFormat("yyyy-MM-dd").format(date)

    fun dateToString3(date: Date): String? = SimpleDateFormat("yyyy/MM/dd").format(date)

    /**
     * Formats the current instant in GMT, whatever the device zone is. The US locale keeps the day
     * and month names in English, for example "Sun 5 Mar ..." followed by the time and "GMT".
     */
    fun getGMTDate(): String? {
        val cal = Calendar.getInstance()
        val sdf = SimpleDateFormat("EEE d MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(cal.time)
    }


    fun dateToCalendar(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    /**
     * The Long receivers below are epoch milliseconds, read in the device's default time zone.
     */
    fun Long.getDateYear(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        return calendar.get(Calendar.YEAR)
    }

    fun Long.getDateMonth(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        // Calendar.MONTH is zero-based, so one is added to give 1–12.
        return calendar.get(Calendar.MONTH) + 1
    }

    fun Long.getDateMonthStr(): String {
        val result = getDateMonth()
        // Pads to two digits, so 3 becomes "03" and 11 stays "11".
        return if (result < 10) {
            "0$result"
        } else result.toString()
    }

    fun Long.getDateDay(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    fun Long.getDateDayStr(): String {
        val result = getDateDay()
        return if (result < 10) {
            "0$result"
        } else result.toString()
    }


    fun Long.getDateHour(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        // HOUR_OF_DAY gives the hour on the 0–23 scale, unlike the 12-hour field used in
        // getTimeString.
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    fun Long.getDateMinute(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        return calendar.get(Calendar.MINUTE)
    }

    fun Long.getDateSecond(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        return calendar.get(Calendar.SECOND)
    }


    /**
     * 判断设置中是否打开了24小时制
     */
    fun isTime24Hour(context: Context): Boolean {
        val timeFormat = Settings.System.getString(context.contentResolver, Settings.System.TIME_12_24)
        // A missing setting (null) counts as 12-hour, so only the exact value "24" returns true.
        return timeFormat != null && timeFormat == "24"
    }

    /**
     * 判断是否当天
     */
    fun isToday(long_time: String): Boolean {
        // The localized year, month and day unit strings are replaced so that the text becomes a
        // "yyyy-MM-dd" value for the parse below.
        val dateFormat = long_time
            .replace(YacBaseApplication.context.getString(R.string.year), "-")
            .replace(YacBaseApplication.context.getString(R.string.month), "-")
            .replace(YacBaseApplication.context.getString(R.string.day), "")
        val today = Calendar.getInstance()
        today.time = Date(System.currentTimeMillis())
        val selectDate = Calendar.getInstance()
        try {
            // If parsing fails, the exception is printed and selectDate keeps the current time it
            // was created with. In that case the comparison below returns true.
            selectDate.time = stringToDate(dateFormat, "yyyy-MM-dd")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val daysDiff = selectDate.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
        val yearsDiff = selectDate.get(Calendar.YEAR) - today.get(Calendar.YEAR)
        // True only when both the day of year and the year match today's values in the default
        // zone.
        return !(daysDiff != 0 || yearsDiff != 0)
    }

    fun withinTwoHours(sendTimers: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        val diffTime = currentTime - sendTimers
        // Elapsed hours as a float. For example, 90 minutes gives 1.5, so the result is true. A
        // sendTimers value in the future gives a negative difference, which is also below 2.
        val diffHour = diffTime.toFloat() / (60 * 60 * 1000)
        return diffHour < 2.0f
    }


    /**
     * 格式化时间
     */
    fun getTimeFormat(long_time: String, force24time: Boolean = false): String {
        var longTime = long_time

        //统一处理毫秒
        if (longTime.toLong() / 1000000000000.toLong() < 1 &&
                longTime.toLong() / 1000000000.toLong() >= 1) {
            longTime += "000"
        }
        val today = Calendar.getInstance()
        today.time = Date(System.currentTimeMillis())
        val selectDate = Calendar.getInstance()
        try {
            selectDate.time = Date(longTime.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The yesterday check uses the day-of-year difference, so it applies only within the same
        // calendar year.
        if (selectDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            val daysDiff = selectDate.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)   // 相差的天数

            if (daysDiff == -1) {
                return YacBaseApplication.context.getString(R.string.global_content_time_yesterday_wotime)
            }
        }

        if (selectDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            val daysDiff = selectDate.get(Calendar.MONTH) - today.get(Calendar.MONTH)
            val daysDiffDay = selectDate.get(Calendar.DAY_OF_MONTH) - today.get(Calendar.DAY_OF_MONTH)
            // Same year, month and day means today, so only the clock time is shown, in 12- or
            // 24-hour form through getTimeString.
            if (daysDiff == 0 && daysDiffDay == 0) {
                return getTimeString(longTime.toLong(), force24time)
            }
        }

        // Older or future dates are shown without zero-padding. For example, the fifth of March is
        // shown as year-3-5. The leading unary plus does not change the month value.
        return "${selectDate.get(Calendar.YEAR)}-${+selectDate.get(Calendar.MONTH) + 1}-${selectDate.get(Calendar.DAY_OF_MONTH)}"
    }

    /**
     * 格式化时间  偏长的
     */
    @SuppressLint("SimpleDateFormat")
    fun getTimeFormatLong(longTime: String): String? {
        var time = longTime
        // The same seconds-to-milliseconds normalization as in getTimeFormat.
        if (time.toLong() / 1000000000000.toLong() < 1 &&
                time.toLong() / 1000000000.toLong() >= 1) {
            time += "000"
        }
        val todayDate = Timestamp(time.toLong())
        val nowDate = Timestamp(System.currentTimeMillis())

        val today = Calendar.getInstance()
        today.time = Date(System.currentTimeMillis())
        val selectDate = Calendar.getInstance()
        try {
            selectDate.time = Date(time.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val diffTime = nowDate.time - todayDate.time
        // Whole days elapsed, truncated toward zero. A time up to 24 hours in the future also
        // gives 0, and its negative hour and minute counts lead to the just-now label.
        val day = diffTime / (24 * 60 * 60 * 1000)
        val hour = diffTime / (60 * 60 * 1000)
        val min = diffTime / (60 * 1000)
        var showTime = SimpleDateFormat("yyyy/MM/dd").format(todayDate)
        // The default slash-separated full date is returned when no branch matches. That happens
        // when the time is more than a day in the future, which makes day negative.
        when {
            // For example, a difference of 3.5 days gives day = 3, so the days-ago label is shown.
            // Seven days or more switches to month/day, and 365 days or more shows the full year.
            day in 1..6 ->
                return YacBaseApplication.context.getString(R.string.global_content_time_days).format(day.format())
            day in 7..364 ->
                return SimpleDateFormat("MM/dd").format(todayDate)
            day >= 365 ->
                return SimpleDateFormat("yyyy/MM/dd").format(todayDate)
            day == 0L -> // 同一天
                showTime = when {
                    hour >= 1 ->
                        YacBaseApplication.context.getString(R.string.global_content_time_hours).format(hour.format())
                    min >= 1 ->
                        YacBaseApplication.context.getString(R.string.global_content_time_minutes).format(min.format())
                    else ->
                        YacBaseApplication.context.getString(R.string.global_content_time_justnow)
                }

        }
        return showTime
    }

    /**
     * 格式化时间
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun getTimeFormatNew(long_time: String): String? {
        // The input is a "yyyy-MM-dd KK:mm:ss" string parsed to milliseconds. The normalization
        // below therefore leaves any result of at least 1e12 unchanged.
        var longTime = stringToLong(long_time).toString()
        if (longTime.toLong() / 1000000000000.toLong() < 1 &&
                longTime.toLong() / 1000000000.toLong() >= 1) {
            longTime += "000"
        }
        val todayDate = Timestamp(longTime.toLong())
        val nowDate = Timestamp(System.currentTimeMillis())

        val today = Calendar.getInstance()
        today.time = Date(System.currentTimeMillis())
        val selectDate = Calendar.getInstance()
        try {
            selectDate.time = Date(longTime.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The thresholds match getTimeFormatLong. The difference is that the counts here are
        // joined to the day_ago, hour_ago and minute_ago resources rather than filled into format
        // patterns.
        val diffTime = nowDate.time - todayDate.time
        val day = diffTime / (24 * 60 * 60 * 1000)
        val hour = diffTime / (60 * 60 * 1000)
        val min = diffTime / (60 * 1000)
        var showTime = SimpleDateFormat("yyyy/MM/dd").format(todayDate)
        when {
            day in 1..6 ->
                return day.toString() + YacBaseApplication.context.getString(R.string.day_ago)
            day in 7..364 ->
                return SimpleDateFormat("MM/dd").format(todayDate)
            day >= 365 ->
                return SimpleDateFormat("yyyy/MM/dd").format(todayDate)
            day == 0L -> // 同一天
                showTime = when {
                    hour >= 1 ->
                        hour.toString() + YacBaseApplication.context.getString(R.string.hour_ago)
                    min >= 1 ->
                        min.toString() + YacBaseApplication.context.getString(R.string.minute_ago)
                    else -> YacBaseApplication.context.getString(R.string.global_content_time_justnow)
                }

        }
        return showTime
    }


    /**
     * 格式化时间：一天以上显示天数，同一天显示小时、分钟或刚刚，出错时返回空串
     */
    fun getTimeStateNew(longTime: String): String {
        var showTime = ""
        try {
            var time = longTime
            // An empty input is treated as 0. The zero is not normalized, so it means the epoch
            // start and gives a large day count.
            if (time.isEmpty()) {
                time = "0"
            }
            if (time.toLong() / 1000000000000.toLong() < 1 &&
                    time.toLong() / 1000000000.toLong() >= 1) {
                time += "000"
            }
            val todayDate = Timestamp(time.toLong())
            val nowDate = Timestamp(System.currentTimeMillis())
            Calendar.getInstance().time = Date(System.currentTimeMillis())
            Calendar.getInstance().time = Date(time.toLong())

            val diffTime = nowDate.time - todayDate.time
            // Whole days elapsed. Any value of one or more gives a days-ago label here, with no
            // cut-over to a calendar date.
            val day = diffTime / (24 * 60 * 60 * 1000)
            // The dotted date is kept only when day is negative, that is, more than a day in the
            // future. Every other case replaces it.
            showTime = SimpleDateFormat("yyyy.MM.dd").format(todayDate)
            if (day >= 1) {
                return day.toString() + YacBaseApplication.context.getString(R.string.day_ago)
            }
            if (day == 0L) { // 同一天
                val hour = diffTime / (60 * 60 * 1000)
                showTime = if (hour >= 1) {
                    hour.toString() + YacBaseApplication.context.getString(R.string.hour_ago)
                } else {
                    val min = diffTime / (60 * 1000)
                    if (min >= 1) {
                        min.toString() + YacBaseApplication.context.getString(R.string.minute_ago)
                    } else {
                        YacBaseApplication.context.getString(R.string.global_content_time_justnow)
                    }
                }
            }
        } catch (e: Exception) {
            // A parse or format failure is printed and an empty string is returned.
            e.printStackTrace()
            showTime = ""
        }
        return showTime
    }

    /**
     * 剩余时间(天/时 或 时/分)
     */
    fun getDetailTimeRemaining(currentTime: Long, endTime: Long): String {
        // A zero or past end time falls through to a "00" hours "00" minutes label.
        if (endTime > currentTime) {
            val timeLeft = endTime - currentTime
            // With a day or more left, days and the hours beyond whole days are shown. For
            // example, 90,061,000 ms gives day = 1, shown as "01", and the remainder 3,661,000 ms
            // gives hour = 1, shown as "01".
            return if (timeLeft >= (24 * 3600 * 1000)) {// 剩余天数
                val day = timeLeft / (24 * 3600 * 1000)
                // Days from 10 upward go through the format extension instead of plain
                // interpolation.
                val dayStr = if (day < 10) "0$day" else day.format()
                val dayContent = getString(R.string.purchase_item_detail_time_limit_sales_day).format(dayStr)

                val hour = timeLeft % (24 * 3600 * 1000) / (1000 * 3600)
                val hourStr = if (hour < 10) "0$hour" else "$hour"
                val hourContent = getString(R.string.purchase_item_detail_time_limit_sales_hour).format(hourStr)

                "$dayContent $hourContent"
            } else if (timeLeft >= (60 * 60 * 1000)) {// 剩余小时数
                val hour = timeLeft / (60 * 60 * 1000)
                var hourStr = if (hour < 10) "0$hour" else "$hour"
                val hourContent = getString(R.string.purchase_item_detail_time_limit_sales_hour).format(hourStr)

                // Minutes left over after whole hours. For example, 5,400,000 ms gives hour 01 and
                // minute 30.
                val minute = (timeLeft % (60 * 60 * 1000)) / (60 * 1000)
                val minuteStr = if (minute < 10) "0$minute" else "$minute"
                val minuteContent = getString(R.string.purchase_item_detail_time_limit_sales_minute).format(minuteStr)

                "$hourContent $minuteContent"
            } else if (timeLeft >= (60 * 1000)) {// 剩余分钟数
                val hourContent = getString(R.string.purchase_item_detail_time_limit_sales_hour).format("00")
                val minute = (timeLeft / (60 * 1000))
                val minuteStr = if (minute < 10) "0$minute" else "$minute"
                val minuteContent = getString(R.string.purchase_item_detail_time_limit_sales_minute).format(minuteStr)
                "$hourContent $minuteContent"
            } else if (timeLeft > 0) {// 剩余秒数
                val hourContent = getString(R.string.purchase_item_detail_time_limit_sales_hour).format("00")
                val minuteContent = getString(R.string.purchase_item_detail_time_limit_sales_minute).format("01")
                "$hourContent $minuteContent"
            } else {
                val hourContent = getString(R.string.purchase_item_detail_time_limit_sales_hour).format("00")
                val minuteContent = getString(R.string.purchase_item_detail_time_limit_sales_minute).format("00")
                "$hourContent $minuteContent"
            }
        } else {
            val hourContent = getString(R.string.purchase_item_detail_time_limit_sales_hour).format("00")
            val minuteContent = getString(R.string.purchase_item_detail_time_limit_sales_minute).format("00")
            return "$hourContent $minuteContent"
        }
    }

    /**
     * 倒计时(天/时/分)
     */
    fun getDiscountDetailTimeRemaining(endTime: Long): String {
        // Remaining time is measured against the server clock in milliseconds rather than the
        // device clock.
        val currentTime = GlobalSettingService.getServiceMillisecond()
        if (endTime > currentTime) {
            val timeLeft = endTime - currentTime
            return when {
                // The same resource always receives three values in the order day, hour, minute.
                // Smaller spans fill the unused leading values with "00".
                timeLeft < (60 * 1000) // 不足1分钟
                -> getString(R.string.purchase_cashier_time_left_1).format("00", "00", "01")
                timeLeft < (60 * 60 * 1000) // 不足1小时
                -> {
                    val minute = timeLeft / (60 * 1000)
                    val minuteStr = if (minute < 10) "0$minute" else "$minute"
                    getString(R.string.purchase_cashier_time_left_1).format("00", "00", minuteStr)
                }
                timeLeft < (24 * 3600 * 1000) // 不足1天
                -> {
                    val hour = timeLeft / (60 * 60 * 1000)
                    val hourStr = if (hour < 10) "0$hour" else "$hour"
                    val minute = (timeLeft % (60 * 60 * 1000)) / (60 * 1000)
                    val minuteStr = if (minute < 10) "0$minute" else "$minute"
                    getString(R.string.purchase_cashier_time_left_1).format("00", hourStr, minuteStr)
                }
                else // 1天及以上
                -> {
                    val day = timeLeft / (24 * 3600 * 1000)
                    val dayStr = if (day < 10) "0$day" else "$day"
                    val hour = (timeLeft % (24 * 3600 * 1000)) / (1000 * 3600)
                    val hourStr = if (hour < 10) "0$hour" else "$hour"
                    // Taking the remainder by an hour also gives the minutes after whole days,
                    // because a day is a whole number of hours. For example, 1 day 2 h 3 min gives
                    // "01", "02", "03".
                    val minute = (timeLeft % (60 * 60 * 1000)) / (60 * 1000)
                    val minuteStr = if (minute < 10) "0$minute" else "$minute"
                    getString(R.string.purchase_cashier_time_left_1).format(dayStr, hourStr, minuteStr)
                }
            }
        } else { // end
            return getString(R.string.purchase_cashier_time_left_1).format("00", "00", "00")
        }
    }

    /**
     * 剩余时间标签
     */
    fun getItemTimeRemaining(endTime: Long): String {
        val currentTime = GlobalSettingService.getServiceMillisecond()
        if (endTime > currentTime) { // 没有结束的项目
            val timeLeft = endTime - currentTime
            return when {
                // Under one minute is shown as 1 minute, not 0. Zero appears only once the end
                // time has passed.
                timeLeft < (60 * 1000) // 不足1分钟
                -> getString(R.string.operation_tag_time_limit_minute).format(1)
                timeLeft < (60 * 60 * 1000) // < 1 hour
                -> getString(R.string.operation_tag_time_limit_minute).format((timeLeft / (60 * 1000)).formatLimit(999))
                timeLeft < (24 * 3600 * 1000) // < 1 day
                -> getString(R.string.operation_tag_time_limit_hour).format((timeLeft / (60 * 60 * 1000)).formatLimit(999))
                else -> getString(R.string.operation_tag_time_limit_day).format(
                        (timeLeft / (24 * 60 * 60 * 1000)).format()
                )
            }
        }
        // An end time at or before the server time shows 0 minutes.
        return getString(R.string.operation_tag_time_limit_minute).format(0)
    }


    fun getTime(times: String): String {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Elapsed time is measured against the device clock, not the server time.
        val currentTime = calendar.timeInMillis
        var needTime: Long
        try {
            needTime = dateFormat.parse(times).time
        } catch (e: java.text.ParseException) {
            e.printStackTrace()
            // If the string cannot be parsed, needTime becomes 0. The elapsed time is then very
            // large, which sends the call to the day-based branch.
            needTime = 0L
        }
        // Seconds elapsed as a double. A future time gives a negative value, which lands in the
        // just-now branch.
        var subtract = (currentTime - needTime) / 1000.0
        var showTime: String

        val sb = StringBuffer()
        when {
            (subtract < 60) -> showTime = sb.append(YacBaseApplication.context.getString(R.string.global_content_time_justnow)).toString()
            (subtract >= 60 && subtract < 60 * 60) -> {
                subtract /= 60
                showTime = sb.append(subtract.toInt().toString() + YacBaseApplication.context.getString(R.string.minute_ago)).toString() // 分钟
            }
            (subtract >= 60 * 60 && subtract < 60 * 60 * 24) -> {
                subtract /= (60 * 60)
                showTime = sb.append(subtract.toInt().toString() + YacBaseApplication.context.getString(R.string.hour_ago)).toString() // 小时
            }
            else -> {
                val today = LocalDateTime.now()
                var dateLong1: Long = 0
                var dateLong2: Long = 0
                // Both dates are parsed with only the date pattern. DateFormat.parse(String)
                // ignores trailing text, so a full date-time string is read as midnight of its
                // day.
                var sdf = SimpleDateFormat("yyyy-MM-dd")
                val todayStr = today.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                try {
                    dateLong1 = sdf.parse(todayStr).time
                    dateLong2 = sdf.parse(times).time
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // The gap is counted in calendar days between midnights. For example, a time 30
                // hours ago that falls two dates back gives 2 and the days-ago label. A gap of 0
                // or 1 is labelled yesterday.
                val diff = ((dateLong1 - dateLong2) / (1000 * 60 * 60 * 24)).toInt()
                showTime = if (diff < 2) {
                    YacBaseApplication.context.getString(R.string.yesterday)
                } else {
                    sb.append(diff.toString() + YacBaseApplication.context.getString(R.string.day_ago)).toString()
                }
            }
        }
        return showTime
    }
}
