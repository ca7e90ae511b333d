/*
 * Number-to-text extensions for Long, Int, Double and any Number. Each converts to Double and
 * hands off to NumberFormatter in localized, abbreviated or capped mode. The file also has a
 * distance label builder and a truncating two-decimal formatter.
 */
package com.rallenia.obteto.common.utils

import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.formatter.NumberFormatter
import com.rallenia.obteto.yac.common.R
import kotlin.math.ceil

/**
 * format是本地化格式
 * formatAbbreviated是缩数格式
 */


/**
 * 本地化格式
 */
fun Long.format(digits: Int = 0): String = NumberFormatter.format(this.toDouble(), true, digits)

/**
 * 缩数格式
 */
fun Long.formatAbbreviated(digits: Int = 0): String = NumberFormatter.format(this.toDouble(), false, digits)

/**
 * @param max 最大值
 * @param suffix 在超过最大值时, 显示的字尾, 比如 max=99, 则100余位的数字, 会显示成99+
 * 默认为空
 */
fun Long.formatLimit(max: Int, suffix: String = ""): String = NumberFormatter.format(this.toDouble(), limit = max, limitSuffix = suffix)

/**
 * The Int and Double overloads mirror the Long ones, where the second NumberFormatter argument
 * picks localized (true) or abbreviated (false).
 */
fun Int.format(digits: Int = 0): String = NumberFormatter.format(this.toDouble(), true, digits)

fun Int.formatAbbreviated(digits: Int = 0): String = NumberFormatter.format(this.toDouble(), false, digits)

fun Int.formatLimit(max: Int, suffix: String = ""): String = NumberFormatter.format(this.toDouble(), limit = max, limitSuffix = suffix)

fun Double.format(digits: Int = 0): String = NumberFormatter.format(this, true, digits)

fun Double.formatAbbreviated(digits: Int = 0): String = NumberFormatter.format(this, false, digits)

fun Double.formatLimit(max: Int, suffix: String = ""): String = NumberFormatter.format(this, limit = max, limitSuffix = suffix)

/**
 * 本地化格式, for callers that pass the number as an argument.
 */
fun format(value: Number, digits: Int = 0): String = NumberFormatter.format(value.toDouble(), true, digits)

fun formatLimit(value: Number, max: Int, suffix: String = ""): String = NumberFormatter.format(value.toDouble(), limit = max, limitSuffix = suffix)

fun formatAbbreviated(value: Number, digits: Int = 0): String = NumberFormatter.format(value.toDouble(), false, digits)

/**
 * Treats the value as meters. Below 1000 it is rounded up to a whole meter, so 12.3 becomes 13.0,
 * and goes into the meter string resource. From 1000 up it is divided by 1000, so 1500 becomes
 * 1.5, for the kilometer resource. Each number passes through Double.format with one digit and is
 * then inserted with String.format.
 */
fun Double.formatBy1000WithLimitName(): String {
    // todo 需要考虑 i18n 问题
    // todo 我觉得这个方法在 Double 里比较少见，应该放到 utils 类中
    return if (this < 1000) {
        getStrRes(R.string.global_distance_m_meter).format((ceil(this)).format(1))
    } else {
        getStrRes(R.string.global_distance_sent_kilometer).format((this / 1000.0).format(1))
    }
}

/**
 * 最多保留两位小数（舍去，不四舍五入），末尾的 0 不显示：1.239 -> "1.23"，2.0 -> "2"
 */
fun Double.keepNoMoreThanTwoPoints(): String =
    java.text.DecimalFormat("0.##").apply { roundingMode = java.math.RoundingMode.FLOOR }.format(this)
