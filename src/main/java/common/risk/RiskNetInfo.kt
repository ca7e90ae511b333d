package common.risk

import androidx.annotation.Keep

/**
 * 描述: 设备网络信息
 */
@Keep
data class RiskNetInfo(
    /**
     * 当前使用的IP
     */
    val ip: String? = null,
    /**
     * 当前蜂窝网络的IP
     */
    val cellIp: String? = null,
    /**
     * 当前蜂窝网络的IPv6
     */
    val cellIpv6: String? = null,
    /**
     * 当前使用的DNS
     */
    val dns: String? = null,
    /**
     * 数据代理
     */
    val proxy: String? = null,
    /**
     * WAP APN
     */
    val apn: String? = null,
    /**
     * 注册IP
     */
    val registIp: String? = null,
    /**
     * 是否使用代理(0:非代理  1:代理)
     */
    val isAgent: String? = null,
    /**
     * 当前WI-FI连接状态(0:未连接  1:连接)
     */
    val status: String? = null,
    /**
     * 当前支持的网络模式（0：未知 1：WIFI 2：2G 3：3G 4：4G 5：5G）
     */
    val networkType: String? = null,
    /**
     * SIM卡的唯一标识
     */
    val imsi: String? = null,
    /**
     * WIFI的MAC地址
     */
    val wifiMac: String? = null,
    /**
     * WIFI的SSID,需要权限获取到WLAN_STATE
     */
    val ssid: String? = null,
    /**
     * WIFI热点的MAC地址，需要权限获取到WLAN_STATE
     */
    val bssid: String? = null,

    val gateway: String? = null,
    val mask: String? = null,
)
