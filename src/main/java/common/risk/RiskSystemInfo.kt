/*
 * Holds device and system details as nullable strings that all default to null, so a caller can
 * set any subset by name and leave the rest out.
 */
package common.risk

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, so its name stays as declared in
 * the built app.
 */
@Keep
data class RiskSystemInfo(
    val os: String? = null,
    val systemVersion: String? = null,
    val kernelVersion: String? = null,
    val basebandVersion: String? = null,
    val ua: String? = null,
    val lastBootTime: String? = null,
    val firstBootTime: String? = null,
    val runTimes: String? = null,
    val timeZone: String? = null,
    val language: String? = null,
    val rtcTime: String? = null,
    val localTime: String? = null,
    val host: String? = null,
    val isNtp: String? = null,
    val uiName: String? = null,
    val uiVersion: String? = null,
    val baseOs: String? = null,
    val deviceName: String? = null,
    val systemLocationInfo: String? = null,
    val expansionMemory: String? = null,
    val expansionMemoryTotal: String? = null,
    val expansionMemoryUsage: String? = null,
    val expansionMemoryResite: String? = null,
)
