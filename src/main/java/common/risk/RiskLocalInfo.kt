/*
 * Holds optional location coordinates and address text as an IRiskInfo.
 */
package common.risk

import androidx.annotation.Keep

@Keep
data class RiskLocalInfo(
    val latitude: String? = null,
    val longitude: String? = null,
    val addressDetails: String? = null
) : IRiskInfo
