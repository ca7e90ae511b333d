/*
 * Holds one background state as an immutable value: day or night, a "#" color string, a
 * millisecond transition window and server time, with every field but the color defaulting to
 * zero.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class WeatherUnityBean(
    /*
    * 渐变渐渐时间起始时间戳，单位毫秒
    * */
    val start_time: Long = 0,
    /*
    * 渐变渐渐时间结束时间戳，单位毫秒
    * */
    val end_time: Long = 0,
    /*
    * 背景枚举 1日间
    * 0黑夜
    * */
    val background_type: Int = 0,
    /*
    * 服务器时间，时间戳，单位毫秒
    * */
    val server_time: Long = 0,
    /*
    * 背景颜色，色值字符 含“#”
    * */
    val background_color : String?
)
