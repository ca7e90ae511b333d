package common.risk

import androidx.annotation.Keep

/**
 * 描述: 传感器信息
 */
@Keep
data class RiskSensorInfo(
    /**
     * Sensor的名称
     */
    val name: String? = null,
    /**
     * Sensor的简称
     */
    val alias: String? = null,
    /**
     * 设备运行时功率 对于静态数据, 为最大功率
     */
    val power: String? = null,
    /**
     * Sensor的提供商的名字
     */
    val supplier: String? = null,
    /**
     * 传感器返回的值
     */
    val value: String? = null
)
