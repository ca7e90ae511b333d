/*
 * Holds display settings as nullable strings; only lightChangeValue is mutable, and
 * onRefreshLightChange rewrites it.
 */
package common.risk

import androidx.annotation.Keep

@Keep
data class RiskDisplayInfo(
    var lightChangeValue: String? = null,

    val resolution: String?= null,
    val bAutoLock: String?= null,
    val bAutoLight: String?= null,
    val brightness: String?= null,
) {
    fun onRefreshLightChange(value: Float) {
        // Zero, including -0f, becomes "0" rather than "0.0"; other values use Float.toString, so
        // 0.5f gives "0.5".
        lightChangeValue = if (value == 0f) { "0"} else { value.toString() }
    }
}
