/*
 * Offers one helper taking a possibly null FragmentActivity; calling it has no effect.
 */
package com.rallenia.obteto.local.utils

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity

object DialogUtil {
    @SuppressLint("SimpleDateFormat")
    fun checkAndShowOpenNotificationDialog(fragmentActivity: FragmentActivity?) {
    }

}
