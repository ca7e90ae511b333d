/*
 * Data holder for optional input digest, SQLite version and language strings.
 */
package common.risk

import androidx.annotation.Keep

@Keep
data class RiskInputInfo(
    val inputMd5: String? = null,
    val sqlliteVersion: String? = null,
    val language: String? = null
)
