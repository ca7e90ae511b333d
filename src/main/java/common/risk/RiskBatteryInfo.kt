/*
 * Carries battery readings as nullable strings, so callers must parse the percentage, temperature
 * and voltage themselves.
 */
package common.risk

import androidx.annotation.Keep

@Keep
data class RiskBatteryInfo(
    val charging: String? = null, // 设备是否正在充电
    val health: String? = null, // 设备的健康状况
    val pct: String? = null, // 电池电量百分比
    val temp: String? = null, // 电池温度
    val voltage: String? = null, // 电池电压
    val capacity: String? = null // 电池容量
)
