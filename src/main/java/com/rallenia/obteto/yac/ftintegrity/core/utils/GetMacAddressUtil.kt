package com.rallenia.obteto.yac.ftintegrity.core.utils

import android.content.Context
import java.net.NetworkInterface

/**
 * Wi-Fi MAC address for the integrity report, read from the wlan0 interface as "aa:bb:..";
 * null when the interface or its address cannot be read.
 */
object GetMacAddressUtil {

    @JvmStatic
    fun getMacAddress(context: Context): String? {
        return try {
            val nif = NetworkInterface.getNetworkInterfaces()?.toList()?.firstOrNull { it.name.equals("wlan0", true) }
            nif?.hardwareAddress?.joinToString(":") { String.format("%02x", it) }
        } catch (e: Throwable) {
            null
        }
    }
}
