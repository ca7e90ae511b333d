/*
 * Describes one installed app as nullable strings that all default to null. @Keep stops code
 * shrinking from removing or renaming the class and its members.
 */
package common.risk

import androidx.annotation.Keep

@Keep
data class RiskAppInfo(
    val appId: String? = null,

    val packageName: String? = null,

    val packageSize: String? = null,

    val installAddress: String? = null,

    val signMd5: String? = null,

    val appVersion: String? = null,

    val userId: String? = null,

    val uq_id: String? = null,

    val source: String? = null,

    val installTime: String? = null,

    val activateTime: String? = null
)
