/*
 * Holds total and free RAM and ROM sizes as nullable strings, defaulting to null.
 */
package common.risk

import androidx.annotation.Keep

@Keep
data class RiskStorageInfo(
    val ramTotal: String? = null,   //RAM总大小
    val ramIdle: String? = null,    //RAM剩余的大小
    val romTotal: String? = null,   //手机ROM总大小
    val romIdle: String? = null     //手机ROM剩余的大小
)
