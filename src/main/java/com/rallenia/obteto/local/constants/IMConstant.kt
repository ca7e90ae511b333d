/*
 * Instant-messaging constants: a URL holder and a group countdown duration.
 */
package com.rallenia.obteto.local.constants

object IMConstant {
    object Url {
        const val parrotUrl : String = ""
    }

    /**
     * 86400000 = 24 × 60 × 60 × 1000 milliseconds, one day.
     */
    const val group_count_down_time :Long = 86400000  //24小时
}
