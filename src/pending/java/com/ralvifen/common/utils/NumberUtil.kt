/*
 * Formats numbers as short display strings: a Double floored to at most two decimals, and counts
 * written in thousands with a k suffix and one truncated decimal. The Int? and Long? variants
 * differ on null, zero, negatives and values above 100000.
 */
package com.ralvifen.common.utils

import java.math.RoundingMode
import java.text.DecimalFormat

val format = DecimalFormat("0.##")

fun Double.keepNoMoreThanTwoPoints(): String {
    // The rounding mode is set on each call because the formatter is shared. FLOOR truncates, so
    // 1.239 gives 1.23 and 2.50 gives 2.5.
    format.roundingMode = RoundingMode.FLOOR
    return format.format(this)
}

/**
 * 数字的格式化 超过一千使用k单位表示，超过十万使用100k+
 * @receiver Long
 * @return String
 */
fun Long?.formatByThousand(): String {
    if (this != null) {
        if (this <= 0) {
            return "0"
        }
        if (this < 1000) {
            return this.toString()
        }

        if (this <= 99999) {
            val tmp1: Long = this / 1000
            // This is the hundreds digit, truncated. For 12345, tmp1 is 12 and tmp2 is 3, giving
            // "12.3k"; 12045 gives "12k".
            val tmp2 = (this % 1000 / 100).toInt()
            return if (tmp2 == 0) {
                "${tmp1}k"
            } else {
                "$tmp1.${tmp2}k"
            }
        }
        if (this == 100000L) {
            return "100k"
        }
        return "100k+"
    }
    return "0"
}
/**
 * 数字的格式化 超过一千使用k单位表示，超过十万使用100k+
 * @receiver Int
 * @return String
 */
fun Int?.formatByThousand(): String {
    if (this != null) {
        // Unlike the Long version, negatives and null give an empty string, and zero prints "0"
        // through toString.
        if (this<0) return ""
        if (this < 1000) {
            return this.toString()
        }

        if (this <= 99999) {
            val tmp1: Int = this / 1000
            val tmp2 = (this % 1000 / 100)
            return if (tmp2 == 0) {
                "${tmp1}k"
            } else {
                "$tmp1.${tmp2}k"
            }
        }
        if (this == 100000) {
            return "100k"
        }
        return "100k+"
    }
    return ""
}
/**
 * @description: 数字格式化，超过一千使用k单位表示，超过十万时显示整千数加k+，达到一百万时显示999k+
 * @receiver Int?
 * @return String
 */
fun Int?.formatBy1000WithLimit(): String {
    // Delegates to the Long version, so null and non-positive input both give "0".
    if (this != null) return this.toLong().formatBy1000WithLimit()
    return "0"
}
fun Long?.formatBy1000WithLimit(): String {
    if (this != null) {
        if (this <= 0) {
            return "0"
        } else if (this < 1000) {
            return this.toString()
        } else if (this <= 99999) {
            val tmp1: Long = this / 1000
            val tmp2 = (this % 1000 / 100).toInt()
            return if (tmp2 == 0) {
                "${tmp1}k"
            } else {
                "$tmp1.${tmp2}k"
            }
        } else if (this == 100000L) {
            return "100k"
        } else if (this >= 1000000) {
            return "999k+"
        } else {
            // Values from 100001 to 999999 show whole thousands plus k+, e.g. 150999 gives
            // "150k+".
            return "${this / 1000}k+"
        }

    }
    return "0"
}
