/*
 * FLAG_IMMUTABLE is OR-ed onto any given flag, e.g. FLAG_UPDATE_CURRENT, so the result always
 * includes it.
 */
package com.ralvifen.common.utils

import android.app.PendingIntent

class PendingIntentUtil {
    companion object {
        @JvmStatic
        fun getFLagNormal(flag: Int = PendingIntent.FLAG_IMMUTABLE): Int{
            return flag or PendingIntent.FLAG_IMMUTABLE
        }
    }
}
