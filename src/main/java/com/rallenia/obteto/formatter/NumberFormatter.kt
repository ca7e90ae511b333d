package com.rallenia.obteto.formatter

import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.xarc.xstorage.YacStorageType
import com.rallenia.obteto.xarc.xstorage.xStorageManager
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.min
import kotlin.math.pow

object NumberFormatter {

    private val locale = YacBaseApplication.context.resources.configuration.locales.get(0)!!
    private var internalNumberDivideTimes = 1
    private val numberFormat = NumberFormat.getNumberInstance(locale)
    private var internalNumberDivideEnable = false

    /**
     * The multiplier is read from disk once, at initialisation. A stored value that is not an
     * integer makes toInt() throw here.
     */
    init {
        val storageType = YacStorageType.DISK
        internalNumberDivideTimes = xStorageManager.getValue(
            "internal_number_divide_times", storageType, "unity_sp", "1", String::class.java
        )?.toInt() ?: 1
        internalNumberDivideEnable = xStorageManager.getValue(
            "internal_number_divide_enable", storageType, "unity_sp", false, Boolean::class.java
        ) ?: false
    }

    /**
     * Format the number according to different units (e.g.: 1.2M), used to display thousands of digits.
     *
     * @param number   Number to be formatted.
     * @param digits   Maximum number of decimal places.
     * @return Formatted number.
     */
    private fun formatAbbreviated(number: Double, digits: Int): String {
        // The first suffix is empty, so index 0 leaves the number unscaled.
        val (suffixes, positionStep) = getEastAsianSuffix()
        // log10 of 0 is negative infinity, and toInt() turns that into Int.MIN_VALUE, which picks
        // index 0.
        val magnitude: Int = log10(abs(number)).toInt()
        // Values below 9999 are never abbreviated. A negative number also falls under this test
        // and stays at index 0.
        var index: Int = if (magnitude < positionStep || number < 9999) 0 else magnitude / positionStep
        // Numbers beyond the largest unit stay in that unit. For example, 10^15 with the default
        // table gives 1,000,000B.
        if (index >= suffixes.size) {
            index = suffixes.size - 1
        }
        // Example: 1,234,567 has magnitude 6 with step 3, so index 2 gives 1.234567, shown as
        // "1.2M" with digits 1. With a step of 4, 123,456 gives index 1 and 12.3456 in the second
        // unit.
        val formattedNumber = number / 10.0.pow(index * positionStep)
        // This setting is shared with format() and stays as the last value written.
        numberFormat.maximumFractionDigits = digits
        return "${numberFormat.format(formattedNumber)}${suffixes[index]}"
    }

    /**
     * Returns the suffixes and the number of decimal places per step. East Asian units group by
     * 10^4 and the others by 10^3.
     */
    private fun getEastAsianSuffix(): Pair<Array<String>, Int> {
        return when {
            locale == Locale.TAIWAN -> {
                Pair(arrayOf("", "萬", "億"), 4)
            }
            locale == Locale.KOREA -> {
                Pair(arrayOf("", "만", "억"), 4)
            }
            locale == Locale.JAPAN -> {
                Pair(arrayOf("", "万", "亿"), 4)
            }
            locale == Locale("zh", "SG") || locale == Locale.CHINA -> {
                Pair(arrayOf("", "万", "亿"), 4)
            }
            //印尼
            locale == Locale("id", "ID") -> {
                Pair(arrayOf("", "K", "JT", "M"), 3)
            }
            //马来
            locale == Locale("ms", "MY") -> {
                Pair(arrayOf("", "K", "J", "B"), 3)
            }
            //越南
            locale == Locale("vi", "VN") -> {
                Pair(arrayOf("", "N", "Tr", "T"), 3)
            }
            else -> {
                Pair(arrayOf("", "K", "M", "B"), 3)
            }
        }
    }


    /**
     * Format global number.
     *
     * @param number   Number to be formatted.
     * @param full     Whether it is fully displayed (for example: 1234567), default: true.
     *                 if false, will be formatted according to 1.2M.
     * @param digits   Number of decimal places, default: 0.
     * @param limit    Default is 0, The threshold value to control the display information
     *                 when full == true.
     *                 For example, 99999 people follow. When digits == 0, limit == 9999, and
     *                 limitSuffix == '+', it will only display 9999+
     * @param limitSuffix  Default is empty. The suffix added according to limit.
     *                     For example, 99999 people follow. When digits == 0, limit == 9999,
     *                     and limitSuffix == '+', it will only display 9999+.
     * @return Formatted number.
     */
    fun format(
        number: Double, full: Boolean = true, digits: Int = 0,
        limit: Int = 0, limitSuffix: String = ""
    ): String {
        // The optional multiplier is applied before both the full and the abbreviated paths.
        val number = if (internalNumberDivideEnable) number * internalNumberDivideTimes else number
        return if (full) {
            //The maximum number of decimal places allowed
            numberFormat.maximumFractionDigits = digits
            // Example: 99,999 with a limit of 9999 and "+" shows 9999 in locale grouping, followed
            // by "+". The limit is ignored when it is 0 or less.
            if (limit > 0 && number > limit) {
                "${numberFormat.format(min(number, limit.toDouble()).toInt())}$limitSuffix"
            } else {
                numberFormat.format(number)
            }
        } else {
            formatAbbreviated(number, digits)
        }
    }

}
