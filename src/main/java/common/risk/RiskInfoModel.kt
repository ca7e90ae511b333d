/*
 * Bundles per-category snapshots (network, system, storage, ids, sensors and others) into one
 * IRiskInfo record, each nullable and defaulting to null so a partial gather still builds.
 */
package common.risk

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * gatherTime defaults to 0 through an unsigned literal converted to Long yet accepts null; sensor
 * is a mutable java.util.ArrayList rather than a read-only List.
 */
@Keep
data class RiskInfoModel(
    val gatherTime: Long? = 0U.toLong(),
    val suqid: String? = null,
    val net: RiskNetInfo? = null,
    val local: RiskLocalInfo? = null,
    val display: RiskDisplayInfo? = null,
    val bluetooth: RiskBluetoothInfo? = null,
    val system: RiskSystemInfo? = null,
    val storage: RiskStorageInfo? = null,
    val chip: RiskChipInfo? = null,
    val hardware: RiskHardwareInfo? = null,
    val ids: RiskIdsInfo? = null,
    val sim: RiskSimInfo? = null,
    val camera: RiskCameraInfo? = null,
    val sensor: ArrayList<RiskSensorInfo>? = null,
    val battery: RiskBatteryInfo? = null,
    val input: RiskInputInfo? = null,
    val mediaFiles: RiskMediaFilesInfo? = null,
    val appInfo: RiskAppInfo? = null,
    val env: RiskEnvInfo? = null
) : IRiskInfo
