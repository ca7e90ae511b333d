/*
 * Holds device hardware identity strings; every field is nullable and defaults to null, so callers
 * set any subset by name.
 */
package common.risk

import androidx.annotation.Keep

@Keep
data class RiskHardwareInfo (
    val model:String?=null,
    val brand:String?=null,
    val manufacture:String?=null,//制造商
    val board:String?=null,
    val device:String?=null,
    val product:String?=null,
    val fingerprint:String?=null
    /*
    * FINGERPRINT : vivo/1820EEA-CN/1820:8.1.0/O11019/1566121214420:user/release-keys
    * */
)
