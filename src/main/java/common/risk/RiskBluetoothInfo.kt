/*
 * Carries Bluetooth on/off and connection state, MAC address and name as strings that each default
 * to null.
 */
package common.risk

import androidx.annotation.Keep

@Keep
data class RiskBluetoothInfo(
    val enabled: String? = null, // 蓝牙是否打开
    val isRef: String? = null,
    val connected: String? = null, // 蓝牙是否连接
    val bluetoothMac: String? = null, // 蓝牙mac地址
    val bluetoothName: String? = null, // 蓝牙名称
)
