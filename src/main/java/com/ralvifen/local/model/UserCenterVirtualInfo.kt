/*
 * Wraps one non-null UserCenterVirtualInfoMy in the field named target.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class UserCenterVirtualInfo(
    val target: UserCenterVirtualInfoMy,
)
