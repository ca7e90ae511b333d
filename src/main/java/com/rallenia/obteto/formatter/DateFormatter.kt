package com.rallenia.obteto.formatter

import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.yac.common.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Elapsed time is measured against the device clock, so a timestamp slightly in the future counts
 * as "just now".
 */
object DateFormatter {

    /**
     * Thresholds are in milliseconds. The minute and hour thresholds also serve as divisors to
     * turn elapsed time into whole units.
     */
    private const val JUST_NOW_THRESHOLD = 1000 * 60
    private const val ONE_HOUR_THRESHOLD = 1000 * 60 * 60
    private const val ONE_DAY_THRESHOLD = 1000 * 60 * 60 * 24

    /**
     * The first configured locale is read once, when the object is initialised.
     */
    private val locale = YacBaseApplication.context.resources.configuration.locales.get(0)!!
    /**
     * Computed from the system default zone each time it is read.
     */
    private val todayZero: Long
        get() = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * The time of yesterday 00:00:00
     */
    val yesterdayZero: Long
        get() = LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    /**
     * formatCalendar is cleared and reused on each call. toYearCalendar is taken anew each time it
     * is read, and only its year is used.
     */
    private val formatCalendar = Calendar.getInstance()
    private val toYearCalendar: Calendar
        get() = Calendar.getInstance()
    /**
     * This shared formatter has its pattern replaced before every format call, so the pattern set
     * here is never used as it stands.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)

    /**
     * Today: "just now", minutes ago or hours ago;
     * yesterday: the yesterday text with "HH:mm";
     * earlier: "MM-dd HH:mm", or "yyyy-MM-dd HH:mm" for a previous year.
     */
    fun formatLong(timestamp: Long): String {
        return formatTimestamp(timestamp, true)
    }

    /**
     * Today: "just now", minutes ago or hours ago;
     * yesterday: the yesterday text without time;
     * earlier: "MM-dd", or "yyyy-MM-dd" for a previous year.
     */
    fun formatShort(timestamp: Long): String {
        return formatTimestamp(timestamp, false)
    }

    /**
     * short format: without time text
     * long format: with time text
     */
    private fun formatTimestamp(timestamp: Long, isLongFormat: Boolean): String {
        // Example: a timestamp 90,000 ms ago gives 90,000 / 60,000 = 1 minute, and one 7,500,000
        // ms ago gives 2 hours. Both results are truncated.
        val time = System.currentTimeMillis() - timestamp
        return when {
            // Any time since local midnight counts as relative time, even when it is many hours
            // ago.
            timestamp >= todayZero -> {
                when {
                    time < JUST_NOW_THRESHOLD -> getStrRes(R.string.global_content_time_justnow)
                    time < ONE_HOUR_THRESHOLD -> YacBaseApplication.context.getString(
                        R.string.global_content_time_minutes,
                        (time / JUST_NOW_THRESHOLD).format()
                    )
                    else -> YacBaseApplication.context.getString(
                        R.string.global_content_time_hours,
                        (time / ONE_HOUR_THRESHOLD).format()
                    )
                }
            }
            timestamp >= yesterdayZero -> {
                if (isLongFormat) {
                    YacBaseApplication.context.getString(
                        R.string.global_content_time_yesterday,
                        simpleDateFormat.apply {
                            applyPattern("HH:mm")
                        }.format(Date(timestamp))
                    )
                } else {
                    YacBaseApplication.context.getString(R.string.global_content_time_yesterday_wotime)
                }
            }
            else -> {
                // This branch covers everything before yesterday's midnight. The year is shown
                // only when it is earlier than the year of toYearCalendar.
                val time = formatCalendar.run {
                    clear()
                    timeInMillis = timestamp
                    val pattern = if (get(Calendar.YEAR) < toYearCalendar.get(Calendar.YEAR)) {
                        if (isLongFormat) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd"
                    } else {
                        if (isLongFormat) "MM-dd HH:mm" else "MM-dd"
                    }
                    simpleDateFormat.applyPattern(pattern)
                    simpleDateFormat.format(Date(timestamp))!!
                }
                time
            }
        }
    }

    /**
     * Formats the timestamp as "yyyy-MM-dd".
     */
    fun formatDate(timestamp: Long): String {
        // The shared formatter's pattern is replaced here too, so the next formatTimestamp call
        // sets its own pattern again.
        val time = simpleDateFormat.run {
            applyPattern("yyyy-MM-dd")
            simpleDateFormat.format(Date(timestamp))!!
        }
        return time
    }

    fun todayZero(): Long {
        return todayZero
    }

}
