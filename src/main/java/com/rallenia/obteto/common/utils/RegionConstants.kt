/*
 * Holds two-letter lowercase region codes as compile-time string constants, one for each country
 * or area named in its comment.
 */
package com.rallenia.obteto.common.utils

/**
 * Being const vals, these values are inlined at each place they are used.
 */
object RegionConstants {
    /**
     * 美国
     */
    const val AMERICA = "us"

    /**
     * 中国
     */
    const val CHINA = "cn"

    /**
     * 印度尼西亚
     */
    const val INDONESIA = "id"

    /**
     * 日本
     */
    const val JAPAN = "jp"

    /**
     * 韩国
     */
    const val KOREA = "kr"

    /**
     * 马来西亚
     */
    const val MALAY = "my"

    /**
     * 菲律宾
     */
    const val PHILIPPINES = "ph"

    /**
     * 新加坡
     */
    const val SINGAPORE = "sg"

    /**
     * 台湾
     */
    const val TAIWAN = "tw"

    /**
     * 泰国
     */
    const val THAILAND = "th"

    /**
     * 越南
     */
    const val VIETNAM = "vn"
}
