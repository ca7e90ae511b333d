/*
 * Width-to-height ratios; for example, TYPE_3_4 holds 0.75.
 */
package com.rallenia.obteto.common.bean

// 宽高比
enum class RatioType(var value:Float) {
    TYPE_3_4(3f/4f),
    TYPE_1_1(1f),
    TYPE_4_3(4f/3f)
}
