/*
 * Builds PendingIntent flags that always include FLAG_IMMUTABLE; with no argument the result is
 * FLAG_IMMUTABLE alone.
 */
package com.rallenia.obteto.common.utils

import android.app.PendingIntent

class PendingIntentUtil private constructor() {
    companion object {

        /**
         * 在传入的flag上加上FLAG_IMMUTABLE
         */
        @JvmStatic
        fun getFLagNormal(flag: Int = PendingIntent.FLAG_IMMUTABLE): Int {
            return PendingIntent.FLAG_IMMUTABLE or
                    flag
        }
    }
}
