/*
 * Carries one app's details as strings that all default to null, even the install time and the
 * running flag.
 */
package common.risk

import androidx.annotation.Keep

@Keep
data class RiskAppListInfo(
    val packageName: String? = null, // 包名
    val name: String? = null, // 应用名称
    val version: String? = null, // 版本
    val appType: String? = null, // 应用类型
    val inTime: String? = null, // 安装时间
    val isRunning: String? = null, // 是否正在运行
)
