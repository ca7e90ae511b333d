package com.rallenia.obteto.common.utils

import android.os.Build
import java.util.Locale

/**
 * The phone maker and model as the system reports them.
 */
object RomUtil {

    @JvmStatic
    fun getBrand(): String = Build.BRAND ?: ""

    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""

    private fun maker(): String = (Build.MANUFACTURER ?: "").lowercase(Locale.ROOT) + "|" +
        getBrand().lowercase(Locale.ROOT)

    @JvmStatic
    fun isOppo(): Boolean = maker().contains("oppo")

    @JvmStatic
    fun isVivo(): Boolean = maker().contains("vivo")
}
