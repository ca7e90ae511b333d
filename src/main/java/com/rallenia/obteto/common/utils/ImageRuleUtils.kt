/*
 * A single compile-time constant for image rules, usable in annotations and when branches.
 */
package com.rallenia.obteto.common.utils

object ImageRuleUtils {
    // 最大允许图片宽高比为2.4
    const val MAX_IMAGE_RATIO = 2.4f
}
