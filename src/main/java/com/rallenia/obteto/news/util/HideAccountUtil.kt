package com.rallenia.obteto.news.util

import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Debug helpers; [getIpAddress] gives this device's address on the local network, shown on the
 * debug page as the address of the device's debug server.
 */
object HideAccountUtil {

    /** The first IPv4 address of an interface that is up and not loopback, or "" when none. */
    @JvmStatic
    fun getIpAddress(): String {
        try {
            for (networkInterface in NetworkInterface.getNetworkInterfaces()) {
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                for (address in networkInterface.inetAddresses) {
                    if (address is Inet4Address && !address.isLoopbackAddress) {
                        return address.hostAddress ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
