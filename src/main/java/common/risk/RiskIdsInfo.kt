/*
 * Holds optional device identifier strings as one immutable value; each field defaults to null, so
 * any subset may be filled.
 */
package common.risk

import androidx.annotation.Keep

/**
 * Keep stops shrinking from removing or renaming the class, so reflection-based serializers still
 * see these property names.
 */
@Keep
data class RiskIdsInfo(
    val androidId: String? = null,
    val serialNumber: String? = null,
    val bootId: String? = null,
    val oaid: String? = null,
    val adid: String? = null,
    val gaid: String? = null,
    val appSetId: String? = null,
    val drmId: String? = null,
    val devicesFinger: String? = null,
    val deviceMark: String? = null,
    val bdid: String? = null,
)
