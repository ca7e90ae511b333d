package common.risk

import androidx.annotation.Keep

/**
 * Runtime environment risk flags of the device, each reported as a string.
 */
@Keep
data class RiskEnvInfo(
    val env: String? = null,
    val jailBreak: String? = null,
    val root: String? = null,
    val attached: String? = null,
    val proxyType: String? = null,
    val proxyUrl: String? = null,
    val vpnIp: String? = null,
    val vpnMask: String? = null,
    val debugMode: String? = null,
    val xposed: String? = null,
    val magisk: String? = null,
    val inlinehook: String? = null,
    val frida: String? = null,  // frida 做动态注入的一种工具
    val multiEnv: String? = null,
    val virtualApp: String? = null,
    val emulator: String? = null,
    val adb: String? = null,
    val devMode: String? = null,
    val autoClick: String? = null,
    val isMockLocation: String? = null,
    val vpn: String? = null,
    val emulate: String? = null,
    val deviceFinger: String? = null,
    val anonymization: String? = null,
    val virtualCamera: String? = null,
    val searchGment: String? = null,
    val debugTool: String? = null,
    val cloudPhone: String? = null,
    val debuggable: String? = null,
    val virtualSystem: String? = null,
)
